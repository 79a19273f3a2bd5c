/*
 * A thin static front for Timber debug logging: log passes the message with no format arguments,
 * and debug formats it with args.
 */
package app.logging;

import timber.log.Timber;

/**
 * The app's log calls, handed to Timber (and through its planted trees to crash reporting).
 */
public class Logger {

    public static void log(String message) {
        Timber.d(message);
    }

    public static void debug(String message, Object... args) {
        Timber.d(message, args);
    }
}
