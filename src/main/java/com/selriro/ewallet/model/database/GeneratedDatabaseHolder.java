/*
 * Builds the app's database registry: it fills the holder's typeConverters map first, then creates
 * EmptyModel_Database, whose constructor registers every table adapter with this holder.
 */
package com.selriro.ewallet.model.database;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.UUIDConverter;

import java.util.UUID;

/**
 * What DBFlow's annotation processor generates as the holder of the app's databases. FlowManager
 * loads it by this name. The UUID converter is registered before the database, because News_Table
 * asks the holder for it while it is built.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(UUID.class, new UUIDConverter());
        new EmptyModel_Database(this);
    }
}
