// Stand-in for Twitter Kit core (not served): why a request failed (no connection, an HTTP error,
// a body that is not a tweet list).
package com.twitter.sdk.android.core;

public class TwitterException extends RuntimeException {
    public TwitterException(String detailMessage) {
        super(detailMessage);
    }

    public TwitterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
