// Stand-in for DBFlow 4 (not served): AsyncQuery, runs a query on the transaction queue and hands
// the result to a callback on the main thread.
package com.raizlabs.android.dbflow.sql.queriable;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.transaction.QueryTransaction;

public class AsyncQuery<T> {

    private final Where<T> where;
    private QueryTransaction.QueryResultSingleCallback<T> singleResultCallback;

    public AsyncQuery(Where<T> where) {
        this.where = where;
    }

    public AsyncQuery<T> querySingleResultCallback(QueryTransaction.QueryResultSingleCallback<T> callback) {
        singleResultCallback = callback;
        return this;
    }

    public void execute() {
        FlowManager.getDatabaseForTable(where.getTable())
                .beginTransactionAsync(new QueryTransaction<>(where, singleResultCallback))
                .build()
                .execute();
    }
}
