// Stand-in for DBFlow 4 (not served): From, the table of a SELECT; its queries run with no WHERE.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.AsyncQuery;

import java.util.List;

public class From<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public T querySingle() {
        return where().querySingle();
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public AsyncQuery<T> async() {
        return where().async();
    }

    Select getSelect() {
        return select;
    }

    Class<T> getTable() {
        return table;
    }
}
