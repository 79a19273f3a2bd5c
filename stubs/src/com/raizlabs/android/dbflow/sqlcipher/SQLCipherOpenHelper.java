// Stand-in for DBFlow 4's sqlcipher module (not served): SQLCipherOpenHelper. SQLCipher's native
// library has no build for this host, so the file is opened through the framework's SQLite,
// unencrypted. A file that will not open is reported as SQLCipher reports it, as
// net.sqlcipher.database.SQLiteException.
package com.raizlabs.android.dbflow.sqlcipher;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.OpenHelper;

import net.sqlcipher.database.SQLiteException;

public abstract class SQLCipherOpenHelper extends SQLiteOpenHelper implements OpenHelper {

    private final DatabaseDefinition databaseDefinition;

    /**
     * Nothing is opened here; the file is opened on the first getDatabase.
     */
    public SQLCipherOpenHelper(DatabaseDefinition databaseDefinition, DatabaseHelperListener listener) {
        // The error handler does nothing: the framework's default would delete a file that does
        // not read as a database and start an empty one, where SQLCipher reports the failure.
        super(FlowManager.getContext(), databaseDefinition.getDatabaseFileName(), null,
                databaseDefinition.getDatabaseVersion(), db -> { });
        this.databaseDefinition = databaseDefinition;
    }

    /**
     * The key SQLCipher would open the file with. Without SQLCipher on this host it is not applied.
     */
    protected abstract String getCipherSecret();

    @Override
    public DatabaseWrapper getDatabase() {
        try {
            return new DatabaseWrapper(getWritableDatabase());
        } catch (android.database.sqlite.SQLiteException e) {
            SQLiteException cipherException = new SQLiteException(e.getMessage());
            cipherException.initCause(e);
            throw cipherException;
        }
    }

    @Override
    public void closeDB() {
        close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Only table creations run here, whereas DBFlow's helper also checks foreign-key support,
        // runs migrations and creates views.
        for (ModelAdapter modelAdapter : databaseDefinition.getModelAdapters()) {
            db.execSQL(modelAdapter.getCreationQuery());
        }
    }

    /**
     * As DBFlow does, runs the table creations again; they only add tables that are missing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The migrations and view creations that DBFlow runs on upgrade are skipped here.
        onCreate(db);
    }
}
