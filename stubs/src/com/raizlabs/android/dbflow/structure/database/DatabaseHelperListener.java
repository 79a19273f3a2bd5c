// Stand-in for DBFlow 4 (not served): DatabaseHelperListener. The app never registers one (the
// open helpers are handed null), so it declares no callbacks.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseHelperListener {
}
