/*
 * Wraps one ConfigurationStore row that holds the login, auth token, language, flags and an
 * encrypted secret, plus a cached avatar looked up by emirate id. The constructor loads the row,
 * or starts a blank one. It then looks up the avatar and builds the cipher; the avatar lookup
 * reads the emirate id from the row, so the row must be loaded first. Most setters change the row
 * and save it asynchronously. setEmirateId also reloads the avatar and posts its URI on the
 * default EventBus.
 */
package com.selriro.ewallet.util;

import ae.uaewallet.android.R;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.selriro.ewallet.model.barcode.StringQueryTask;
import com.selriro.ewallet.model.data.AvatarTable;
import com.selriro.ewallet.model.data.ConfigurationStore;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import se.simbio.encryption.Encryption;

public class AppSettings {
    /**
     * Static, so every instance shares one row object, and each constructor replaces it with a
     * fresh load from the database.
     */
    private static ConfigurationStore store;
    private Context context;
    private AvatarTable avatar;
    private Encryption cipher;

    public AppSettings(Context context) {
        this.context = context;
        store = SQLite.select().from(ConfigurationStore.class).querySingle();
        if (store == null) {
            store = new ConfigurationStore();
        }

        loadAvatar();
        initCipher();
    }

    private void initCipher() {
        cipher = Encryption.getDefault(context.getString(R.string.personal),
                context.getString(R.string.changer), new byte[16]);
    }

    private void loadAvatar() {

        /*
        The Avatar uri is always saved with the emirateId
         */

        avatar = new AvatarTable();

        // avatar already holds a blank row, so getAvatarUri works before the lookup answers or
        // when no emirate id is stored; the callback then replaces it.
        if (!TextUtils.isEmpty(store.getEmirateId()))
            AvatarTable.getAvatarFromDB(store.getEmirateId(), result -> avatar = result);
    }

    private void refreshAvatar() {

        AvatarTable.getAvatarFromDB(store.getEmirateId(), new AvatarTable.DBCallback() {
            @Override
            public void onResult(AvatarTable result) {
                avatar = result;
                // Subscribers on the default bus receive the new URI string.
                EventBus.getDefault().post(result.getAvatarUri());
            }
        });
    }

    public boolean isEnglish() {
        return "en".equals(getLanguage());
    }

    public void setLogin(String login) {
        // Only the in-memory row changes here; it reaches the database with the next save that
        // another setter makes.
        store.setLogin(login);
    }

    public String getLogin() {
        return store.getLogin();
    }

    public void setSecret(String secret) {

        // An empty or null secret is stored as is, without encryption. Otherwise the ciphertext is
        // saved only when encryptAsync succeeds, and an error leaves the old value in place.
        if (TextUtils.isEmpty(secret)) {
            store.setSicret(secret);
            store.saveAsync();
        } else {

            cipher.encryptAsync(secret, new Encryption.Callback() {
                @Override
                public void onSuccess(String info) {
                    store.setSicret(info);
                    store.saveAsync();
                }

                @Override
                public void onError(Exception e) {

                }
            });
        }
    }

    public void decryptSecret(Callback<String> callback) {
        StringQueryTask task = new StringQueryTask(cipher, callback);
        // The stored value goes to StringQueryTask together with the cipher, and the result
        // reaches callback later.
        task.execute(store.getSicret());
    }

    public void setUserAuthToken(String token) {
        store.setUserAuthToken(token);
        // Saved synchronously, unlike the other setters, so the token is in the database when this
        // returns.
        store.save();
    }

    public String getUserAuthToken() {
        return store.getUserAuthToken();
    }

    public boolean isTouchIdEnabled() {
        return store.isTouchId();
    }

    public void setTouchIdEnabled(boolean enabled) {
        store.setTouchId(enabled);
        store.saveAsync();
    }

    public void setEmirateId(String emirateId) {
        store.setEmirateId(emirateId);
        store.saveAsync();
        refreshAvatar();
    }

    public String getEmirateId() {
        return store.getEmirateId();
    }

    public void saveAvatar(String emirateId, Uri uri) {
        avatar.setAvatarUri(uri.toString());
        avatar.setEmirateId(emirateId);
        avatar.saveAsync(emirateId, uri);
    }

    public String getAvatarUri() {
        return avatar.getAvatarUri();
    }

    public void setLanguage(String lang) {
        store.setLanguage(lang);
        store.saveAsync();
    }

    public String getLanguage() {

        // Example: with nothing stored, a device language of "ar" gives "ar" and "fr" gives "en";
        // a stored non-empty value always wins.
        String defaultLang = TextUtils.equals(Locale.getDefault().getLanguage(), "ar") ? "ar" : "en";
        String lang = store.getLanguage();
        return !TextUtils.isEmpty(lang) ? lang : defaultLang;
    }

    public boolean isNetworkDialogShown() {
        return store.isShownNetworkDialog();
    }

    public void setNetworkDialogShown(boolean shown) {
        store.setShownNetworkDialog(shown);
        store.saveAsync();
    }

    public interface Callback<T> {
        void onResult(T object);
    }

    public void markIntroShown() {
        store.setIntro(true);
        store.saveAsync();
    }

    public boolean isIntroShown() {
        return store.isIntro();
    }
}
