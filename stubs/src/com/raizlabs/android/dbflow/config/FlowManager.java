// Stand-in for DBFlow 4 (not served): FlowManager, the entry point that loads the database holder
// and hands out databases and model adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Unlike DBFlow, this stub never opens databases during init, whatever the FlowConfig asks for.
 */
public final class FlowManager {

    /**
     * DBFlow's processor writes its holder under a fixed name. Here the project's own source holds
     * it (there is no processor), so this is the name it is looked up by.
     */
    private static final String DEFAULT_DATABASE_HOLDER_CLASSNAME =
            "com.selriro.ewallet.model.database.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Only loads the holder; no database is opened until it is first used, so an unreadable file
     * is reported there and not here.
     */
    public static void init(FlowConfig flowConfig) {
        // A second init (Robolectric creates a fresh application per test in one JVM) closes the
        // databases of the first, which belong to the previous application's files.
        if (holder != null) {
            for (DatabaseDefinition definition : holder.getDatabaseDefinitions()) {
                definition.close();
            }
        }
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName(DEFAULT_DATABASE_HOLDER_CLASSNAME).newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + DEFAULT_DATABASE_HOLDER_CLASSNAME, e);
        }
    }

    public static FlowConfig getConfig() {
        return config;
    }

    /**
     * Before init this stub fails with a NullPointerException, whereas DBFlow throws an
     * IllegalStateException asking for init.
     */
    public static Context getContext() {
        return config.getContext();
    }

    /**
     * An unregistered class throws IllegalArgumentException in this stub, whereas DBFlow throws
     * its own InvalidDBConfiguration.
     */
    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition definition = holder.getDatabase(databaseClass);
        if (definition == null) {
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return definition;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition definition = holder.getDatabaseForTable(table);
        if (definition == null) {
            throw new IllegalArgumentException("Table " + table.getName() + " is not registered");
        }
        return definition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    /**
     * This stub always gives the table's ModelAdapter, whereas DBFlow also looks for view and
     * query model adapters.
     */
    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
