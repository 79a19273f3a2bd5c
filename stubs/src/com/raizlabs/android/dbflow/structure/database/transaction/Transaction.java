// Stand-in for DBFlow 4 (not served): Transaction, an ITransaction queued to run off the main
// thread in a database transaction, its success callback posted to the main looper.
package com.raizlabs.android.dbflow.structure.database.transaction;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class Transaction {

    public interface Success {
        void onSuccess(Transaction transaction);
    }

    /**
     * DBFlow keeps one queue thread per database and the app has one database: transactions run
     * one at a time, in the order they were queued.
     */
    private static final ExecutorService QUEUE = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "DBFlow Transaction Queue");
        thread.setDaemon(true);
        return thread;
    });

    private final ITransaction transaction;
    private final DatabaseDefinition databaseDefinition;
    private final Success success;
    private Future<?> future;

    private Transaction(Builder builder) {
        transaction = builder.transaction;
        databaseDefinition = builder.databaseDefinition;
        success = builder.success;
    }

    static void postToMainThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public void execute() {
        future = QUEUE.submit(() -> {
            try {
                executeSync();
            } catch (RuntimeException e) {
                // DBFlow's queue logs a failed transaction and goes on with the next.
                Log.e("DBFlow", "Transaction failed", e);
            }
        });
    }

    /**
     * A failure propagates unchanged from here, whereas DBFlow hands it to an error callback
     * (which this stub lacks) or rethrows it wrapped in a RuntimeException.
     */
    public void executeSync() {
        databaseDefinition.executeTransaction(transaction);
        if (success != null) {
            postToMainThread(() -> success.onSuccess(this));
        }
    }

    /**
     * Drops the transaction if it has not started yet.
     */
    public void cancel() {
        if (future != null) {
            future.cancel(false);
        }
    }

    public static final class Builder {
        private final ITransaction transaction;
        private final DatabaseDefinition databaseDefinition;
        private Success success;

        public Builder(ITransaction transaction, DatabaseDefinition databaseDefinition) {
            this.transaction = transaction;
            this.databaseDefinition = databaseDefinition;
        }

        public Builder success(Success success) {
            this.success = success;
            return this;
        }

        public Transaction build() {
            return new Transaction(this);
        }
    }
}
