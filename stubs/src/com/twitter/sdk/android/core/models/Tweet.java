// Stand-in for Twitter Kit's tweet model (not served): the fields of a statuses JSON object that
// the app reads, filled by Gson.
package com.twitter.sdk.android.core.models;

public class Tweet {
    public String text;
    public TweetEntities entities;
}
