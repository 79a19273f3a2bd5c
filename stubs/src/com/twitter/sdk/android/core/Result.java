// Stand-in for Twitter Kit core (not served): a successful response's parsed data.
package com.twitter.sdk.android.core;

public class Result<T> {
    /**
     * Twitter Kit's Result also carries the Retrofit response; this one holds only the data.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
