// Stand-in for DBFlow 4 (not served): Where, a SELECT with its conditions, run over the table's
// database. Values go in as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        this.from = from;
        this.conditions = conditions;
    }

    public Class<T> getTable() {
        return from.getTable();
    }

    private String getQuery(List<String> args) {
        StringBuilder query = new StringBuilder("SELECT ").append(from.getSelect().getColumns())
                .append(" FROM ").append(FlowManager.getTableName(getTable()));
        for (int i = 0; i < conditions.length; i++) {
            query.append(i == 0 ? " WHERE " : " AND ");
            conditions[i].appendConditionToQuery(query, args);
        }
        return query.toString();
    }

    private FlowCursor query(DatabaseWrapper wrapper, String suffix) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args) + suffix;
        return wrapper.rawQuery(query, args.toArray(new String[0]));
    }

    private DatabaseWrapper getDatabase() {
        return FlowManager.getDatabaseForTable(getTable()).getWritableDatabase();
    }

    /**
     * The first matching row, or null when none matches.
     */
    public T querySingle() {
        return querySingle(getDatabase());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        FlowCursor cursor = query(wrapper, " LIMIT 1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = adapter.newInstance();
            adapter.loadFromCursor(cursor, model);
            return model;
        } finally {
            cursor.close();
        }
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        List<T> models = new ArrayList<>();
        FlowCursor cursor = query(getDatabase(), "");
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    /**
     * Reads the first column of the first row as a number, as DBFlow does; meant for
     * selectCountOf.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        FlowCursor cursor = query(wrapper, "");
        try {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public AsyncQuery<T> async() {
        return new AsyncQuery<>(this);
    }
}
