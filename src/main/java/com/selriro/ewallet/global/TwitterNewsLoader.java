package com.selriro.ewallet.global;

import ae.uaewallet.android.R;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.b_2;
import com.twitter.sdk.android.core.j;
import com.twitter.sdk.android.core.m;
import com.twitter.sdk.android.core.models.o;
import com.twitter.sdk.android.core.s;
import com.twitter.sdk.android.core.v;
import com.twitter.sdk.android.tweetui.l;
import com.twitter.sdk.android.tweetui.r;
import com.selriro.ewallet.model.data.News;

import java.util.ArrayList;
import java.util.List;

public class TwitterNewsLoader {
    public static final String TAG = TwitterNewsLoader.class.getSimpleName();



    /**
     * The outcome arrives asynchronously. On success or failure the News table is replaced, never
     * merged.
     */
    public void loadTweets(final MIApplication application) {
        TwitterAuthConfig config = new TwitterAuthConfig(application.getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                application.getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET));
        // The SDK is initialised on every call, before the timeline is built.
        m.a(new s.a_2(application)
                .a(config).a());
        final r userTimeline =
                new r.a_2().a("ExampleNewsFeed").a();

        userTimeline.a(1L, new b_2<l<com.twitter.sdk.android.core.models.m>>() {
            @Override
            public void a(j<l<com.twitter.sdk.android.core.models.m>> result) {
                List<News> tweets = new ArrayList<>();
                for (com.twitter.sdk.android.core.models.m tweet : result.a.b) {
                    News news = new News();
                    news.setAuthor(application.getString(R.string.author_tweeter));
                    news.setAuthorAr(application.getString(R.string.author_ar_tweeter));
                    String message = tweet.A;
                    for (String str : message.split(" "))
                        if (str.contains("https")) {
                            h.a.a_2.a("success: " + str);

                            news.setTweetUrl(str);
                            message = message.replace(str, "");
                        }
                    news.setMessage(message);
                    // Only the first entry of each list is used; a missing or empty list leaves
                    // those fields unset.
                    if (tweet.d != null) {
                        o entities = tweet.d;
                        if (entities.b != null && !entities.b.isEmpty()) {
                            news.setActualUrl(entities.b.get(0).f);
                            news.setDisplayUrl(entities.b.get(0).g);
                        }
                        if (entities.d != null && !entities.d.isEmpty()) {
                            if (entities.d.get(0).b != null)
                                // get the first picture
                                news.setImageUrl(entities.d.get(0).b);
                        }
                    }

                    tweets.add(news);
                    // At most five items are stored; further tweets in the page are ignored.
                    if (tweets.size() >= 5) {
                        break;
                    }
                }



                h.a.a_2.a("success: " + tweets.size());
                // Delete then insert keeps only the latest batch; an empty result leaves the table
                // empty.
                Delete.tables(News.class);
                FlowManager.getModelAdapter(News.class).insertAll(tweets);
            }

            @Override
            public void a(v exception) {
                // On failure the table is refilled from the bundled twits_messages array, one item
                // per string, with no URLs or images.
                Delete.tables(News.class);
                List<News> defaultNews = new ArrayList<>();
                String[] texts = application.getResources().getStringArray(R.array.twits_messages);
                for (String text : texts) {
                    News news = new News();
                    news.setAuthor(application.getString(R.string.author_tweeter));
                    news.setAuthorAr(application.getString(R.string.author_ar_tweeter));
                    news.setMessage(text);
                    defaultNews.add(news);
                }
                FlowManager.getModelAdapter(News.class).insertAll(defaultNews);

            }
        });


    }
}
