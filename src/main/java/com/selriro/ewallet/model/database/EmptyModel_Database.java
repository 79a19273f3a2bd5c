/*
 * Registers a model adapter for each of the eight tables with the shared DatabaseHolder, binds the
 * database to the EmptyModel class, and gives SQLite the name EWallet at version 1.
 * GeneratedDatabaseHolder constructs it, and all adapters are registered in this constructor, so
 * they exist before any table is queried.
 */
package com.selriro.ewallet.model.database;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.selriro.ewallet.model.data.AvatarTable_Table;
import com.selriro.ewallet.model.data.BarcodeProfileData_Table;
import com.selriro.ewallet.model.data.ConfigurationStore_Table;
import com.selriro.ewallet.model.data.DocFields_Table;
import com.selriro.ewallet.model.data.DocFile_Table;
import com.selriro.ewallet.model.data.Name_Table;
import com.selriro.ewallet.model.data.News_Table;
import com.selriro.ewallet.model.data.UserProfile_Table;

/**
 * What DBFlow's annotation processor generates for the database anchored on EmptyModel: its eight
 * tables, name and version. The original name and version were not recovered; these are new. The
 * database keeps SQLite's default of no foreign key enforcement.
 */
public final class EmptyModel_Database extends DatabaseDefinition {

    public EmptyModel_Database(DatabaseHolder holder) {
        addModelAdapter(new AvatarTable_Table(this), holder);
        addModelAdapter(new BarcodeProfileData_Table(this), holder);
        addModelAdapter(new ConfigurationStore_Table(this), holder);
        addModelAdapter(new DocFields_Table(this), holder);
        addModelAdapter(new DocFile_Table(this), holder);
        addModelAdapter(new Name_Table(this), holder);
        // Only News_Table also takes the holder, because it fetches a type converter from it while
        // it is built; that converter must already be registered.
        addModelAdapter(new News_Table(holder, this), holder);
        addModelAdapter(new UserProfile_Table(this), holder);
    }

    @Override
    public Class<?> getAssociatedDatabaseClassFile() {
        return EmptyModel.class;
    }

    @Override
    public String getDatabaseName() {
        return "EWallet";
    }

    @Override
    public int getDatabaseVersion() {
        // A schema change on an existing install needs this number raised, since SQLite runs its
        // upgrade path only when the stored version is lower.
        return 1;
    }
}
