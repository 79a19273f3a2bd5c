// Stand-in for Twitter Kit tweet-ui (not served): a user's timeline, fetched as a JSON array of
// tweets with HttpURLConnection and Gson on a background thread from the project's backend
// stand-in, at <ewallet.api.url>1.1/statuses/user_timeline.json (the same base URL setting as the
// app's API). The callback runs on the main looper; no connection, a status other than 200 or a
// body that is not a tweet array all end in failure().
package com.twitter.sdk.android.tweetui;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class UserTimeline {
    /**
     * Twitter Kit's default page size.
     */
    private static final int MAX_ITEMS_PER_REQUEST = 30;
    private static final int TIMEOUT_MILLIS = 10000;

    private final String screenName;

    private UserTimeline(String screenName) {
        this.screenName = screenName;
    }

    /**
     * Loads one page of tweets newer than sinceId (the newest page when null).
     */
    public void next(final Long sinceId, final Callback<TimelineResult<Tweet>> cb) {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final List<Tweet> tweets = fetch(sinceId);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.success(new Result<>(new TimelineResult<>(tweets)));
                        }
                    });
                } catch (final Exception e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            cb.failure(e instanceof TwitterException ? (TwitterException) e
                                    : new TwitterException(e.getMessage(), e));
                        }
                    });
                }
            }
        }).start();
    }

    private List<Tweet> fetch(Long sinceId) throws Exception {
        // Read on each fetch, with the default used when the property is unset; Twitter Kit
        // instead calls Twitter's own API through its session.
        String base = System.getProperty("ewallet.api.url", "https://api.ewallet.example/");
        // Only screen_name, count and since_id are sent, while Twitter Kit's request also asks to
        // exclude replies and include retweets by default.
        String address = base + "1.1/statuses/user_timeline.json?screen_name="
                + URLEncoder.encode(screenName, "UTF-8") + "&count=" + MAX_ITEMS_PER_REQUEST
                + (sinceId != null ? "&since_id=" + sinceId : "");
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new TwitterException("HTTP " + code + " from " + address);
            }
            Type listType = new TypeToken<List<Tweet>>() { }.getType();
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Plain Gson leaves absent lists such as entities.urls null, whereas Twitter Kit's
                // parsing turns them into empty lists.
                List<Tweet> tweets = new Gson().fromJson(reader, listType);
                // An empty body parses to null, which is no timeline either.
                if (tweets == null) {
                    throw new TwitterException("Empty timeline response from " + address);
                }
                return tweets;
            }
        } finally {
            connection.disconnect();
        }
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
