// Stand-in for DBFlow 4 (not served): BaseModel, a model that saves itself through its table's
// ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class BaseModel {

    /**
     * Inserts the row, or updates it when the adapter finds it by its primary key.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).save(this);
    }

    @SuppressWarnings("unchecked")
    public boolean save(DatabaseWrapper databaseWrapper) {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).save(this, databaseWrapper);
    }
}
