// Stand-in for DBFlow 4 (not served): OpenHelper, what opens a database for its definition.
package com.raizlabs.android.dbflow.structure.database;

public interface OpenHelper {

    DatabaseWrapper getDatabase();

    void closeDB();
}
