// Stand-in for DBFlow 4 (not served): QueryTransaction, runs a single-row query in a transaction
// and posts the row (or null) to its callback on the main looper.
package com.raizlabs.android.dbflow.structure.database.transaction;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class QueryTransaction<T> implements ITransaction {

    public interface QueryResultSingleCallback<T> {
        void onSingleQueryResult(QueryTransaction transaction, T tResult);
    }

    private final Where<T> query;
    private final QueryResultSingleCallback<T> singleResultCallback;

    public QueryTransaction(Where<T> query, QueryResultSingleCallback<T> singleResultCallback) {
        this.query = query;
        this.singleResultCallback = singleResultCallback;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        T result = query.querySingle(databaseWrapper);
        if (singleResultCallback != null) {
            Transaction.postToMainThread(() -> singleResultCallback.onSingleQueryResult(this, result));
        }
    }
}
