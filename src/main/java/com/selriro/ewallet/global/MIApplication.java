package com.selriro.ewallet.global;

import android.support.c.b_2;

import com.birbit.android.jobqueue.i;
import com.crashlytics.android.c.k;
import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.selriro.ewallet.global.crash.CrashlyticsTree;
import com.selriro.ewallet.model.data.BarcodeProfileData;
import com.selriro.ewallet.model.data.Name;
import com.selriro.ewallet.model.data.UserProfile;
import com.selriro.ewallet.model.database.EmptyModel;
import com.selriro.ewallet.util.AppSettings;
import com.selriro.ewallet.util.EncryptedDbHelper;

import net.sqlcipher.database.SQLiteException;

public class MIApplication extends b_2 {

    /**
     * Set in onCreate, so getInstance returns null until the application has been created.
     */
    private static MIApplication instance;
    private static boolean databaseError;
    private AppSettings session;
    private i jobManager;

    public static MIApplication getInstance() {
        return instance;
    }
    public AppSettings getSession() {
        return session;
    }

    /**
     * Requires onCreate to have created session; before that this throws NullPointerException.
     */
    public void setToken(String token) {
        session.setUserAuthToken(token);
    }

    public boolean hasDatabaseError() {
        return databaseError;
    }

    public String getToken() {
        return session.getUserAuthToken();
    }

    /**
     * Does nothing before onCreate has set instance.
     */
    public static void clearUserTables() {
        if (instance != null) {
            Delete.tables(UserProfile.class, Name.class, BarcodeProfileData.class);
        }
    }

    private void plantLogger() {
        h.a.a_2.a(new CrashlyticsTree());
    }

    private void initCrashlytics() {
        b.a.a.a.c_2.a(this, new com.crashlytics.android.a_2.a_3().a(
                new k.a_2().a(false).a()
        ).a());
    }

    private void initSession() {
        if (session == null) {
            session = new AppSettings(this);
        }
    }

    private void initJobManager() {
        com.birbit.android.jobqueue.b.a_2 configuration =
                new com.birbit.android.jobqueue.b.a_2.a_3(getApplicationContext())
                        .a();
        jobManager = new i(configuration);
        jobManager.a();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so clearUserTables and AuthInterceptor can reach the application during
        // startup.
        instance = this;
        plantLogger();

        initCrashlytics();

        // The database must be configured before clearUserTables and the news loader touch any
        // table; EmptyModel only anchors the database config.
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseConfig(new DatabaseConfig.Builder(EmptyModel.class).openHelper(EncryptedDbHelper::new).build() ).build());
        initJobManager();
        // Every launch starts signed out: user tables are wiped and the token is cleared. If
        // clearUserTables throws, initSession is skipped and session stays null. A SQLiteException
        // sets databaseError instead of ending startup.
        try {
            clearUserTables();
            initSession();
            session.setUserAuthToken(null);
            new TwitterNewsLoader().loadTweets(this);
        } catch (SQLiteException e) {

            h.a.a_2.a(e);
            databaseError = true;
        }

    }



}
