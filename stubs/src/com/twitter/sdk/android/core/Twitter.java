// Stand-in for Twitter Kit core (not served): initialize() keeps the configuration, and a later
// call replaces it, as in Twitter Kit. The timeline stand-in needs nothing from it: it reads the
// project's own backend, which asks for no OAuth.
package com.twitter.sdk.android.core;

public class Twitter {
    private static TwitterConfig config;

    public static synchronized void initialize(TwitterConfig config) {
        Twitter.config = config;
    }
}
