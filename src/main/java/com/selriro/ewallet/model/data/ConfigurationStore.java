/*
 * Holds one row of app settings and session values as a DBFlow model keyed by id: the intro and
 * touch-ID flags, whether the network dialog was shown, language, login, emirateId, sicret and a
 * user auth token. Reads and writes go through plain getters and setters. ConfigurationStore_Table
 * maps each field to a column and back, and saveAsync hands the object to DBFlow to persist off
 * the calling thread.
 */
package com.selriro.ewallet.model.data;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;
import com.selriro.ewallet.model.database.EmptyModel;

public class ConfigurationStore extends BaseModel {

    /**
     * Auto-increment primary key. It is 0 until a save assigns one, and the table adapter's
     * exists() treats 0 or less as a row that was never stored.
     */
    private int id;

    private boolean intro;

    private String language;

    private String login;

    private String sicret;

    private String emirateId;

    private boolean touchId;

    private boolean shownNetworkDialog;

    private String userAuthToken;

    public String getEmirateId() {
        return emirateId;
    }

    public int getId() {
        return id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLogin() {
        return login;
    }

    public String getSicret() {
        return sicret;
    }

    public String getUserAuthToken() {
        return userAuthToken;
    }

    public boolean isIntro() {
        return intro;
    }

    public boolean isShownNetworkDialog() {
        return shownNetworkDialog;
    }

    public boolean isTouchId() {
        return touchId;
    }

    /**
     * Queues a save (insert or update) of this object on the database registered for EmptyModel
     * and returns at once. A read made right after this call may not yet see the change.
     */
    public void saveAsync(){
        FastStoreModelTransaction<ConfigurationStore> transaction = FastStoreModelTransaction.saveBuilder(FlowManager.getModelAdapter(ConfigurationStore.class))
                .add(this)
                .build();
        FlowManager.getDatabase(EmptyModel.class).beginTransactionAsync(transaction).build().execute();
    }

    public void setEmirateId(String emirateId) {
        this.emirateId = emirateId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntro(boolean intro) {
        this.intro = intro;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setShownNetworkDialog(boolean shownNetworkDialog) {
        this.shownNetworkDialog = shownNetworkDialog;
    }

    public void setSicret(String sicret) {
        this.sicret = sicret;
    }

    public void setTouchId(boolean touchId) {
        this.touchId = touchId;
    }

    public void setUserAuthToken(String userAuthToken) {
        this.userAuthToken = userAuthToken;
    }
}
