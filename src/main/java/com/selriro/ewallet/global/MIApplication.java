/*
 * Sets up the app process on start. It keeps a static handle to itself, sends error logs to
 * Crashlytics, opens the DBFlow database through an encrypted helper and starts a job queue. It
 * then wipes the cached user tables, clears the stored auth token and starts a news load. A
 * SQLiteException during that reset is caught and recorded in a static flag that hasDatabaseError
 * exposes. The session object holds the auth token that RetrofitClient's AuthInterceptor reads on
 * every request.
 */
package com.selriro.ewallet.global;

import android.support.multidex.MultiDexApplication;

import com.birbit.android.jobqueue.JobManager;
import com.crashlytics.android.core.CrashlyticsCore;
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

public class MIApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate before any other startup step, so getInstance and clearUserTables see
     * null only before onCreate runs.
     */
    private static MIApplication instance;
    /**
     * Static and false by default; set true only when the startup reset throws SQLiteException.
     */
    private static boolean databaseError;
    private AppSettings session;
    private JobManager jobManager;

    public static MIApplication getInstance() {
        return instance;
    }
    public AppSettings getSession() {
        return session;
    }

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
     * The instance guard makes calls before onCreate do nothing; otherwise all rows of the three
     * user tables are deleted.
     */
    public static void clearUserTables() {
        if (instance != null) {
            Delete.tables(UserProfile.class, Name.class, BarcodeProfileData.class);
        }
    }

    private void plantLogger() {
        timber.log.Timber.plant(new CrashlyticsTree());
    }

    private void initCrashlytics() {
        io.fabric.sdk.android.Fabric.with(this, new com.crashlytics.android.Crashlytics.Builder().core(
                new CrashlyticsCore.Builder().disabled(false).build()
        ).build());
    }

    private void initSession() {
        // Guarded so a repeated call keeps the existing AppSettings instead of replacing it.
        if (session == null) {
            session = new AppSettings(this);
        }
    }

    private void initJobManager() {
        com.birbit.android.jobqueue.config.Configuration configuration =
                new com.birbit.android.jobqueue.config.Configuration.Builder(getApplicationContext())
                        .build();
        jobManager = new JobManager(configuration);
        jobManager.start();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        plantLogger();

        initCrashlytics();

        // Has to run before clearUserTables and the news loader, because both of them use DBFlow
        // tables.
        FlowManager.init(new FlowConfig.Builder(this).addDatabaseConfig(new DatabaseConfig.Builder(EmptyModel.class).openHelper(EncryptedDbHelper::new).build() ).build());
        initJobManager();
        // If clearUserTables throws, initSession is skipped and session stays null, so getSession,
        // getToken and setToken are left without a session for the rest of the process.
        try {
            clearUserTables();
            initSession();
            // Each process start begins signed out: with the token cleared, AuthInterceptor adds
            // no Bearer header until setToken stores a new one.
            session.setUserAuthToken(null);
            new TwitterNewsLoader().loadTweets(this);
        } catch (SQLiteException e) {

            timber.log.Timber.e(e);
            databaseError = true;
        }

    }



}
