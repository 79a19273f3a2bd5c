/*
 * Refreshes the local News table from a Twitter user timeline. It initialises the Twitter SDK with
 * keys from string resources and asks for one page of the timeline. On success it maps up to five
 * tweets into News rows; on failure it builds rows from a fixed string array instead. Either way
 * the table is emptied and rewritten, so it holds only the latest batch. Results arrive through
 * the callback, not as a return value of loadTweets.
 */
package com.selriro.ewallet.global;

import ae.uaewallet.android.R;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.models.TweetEntities;
import com.twitter.sdk.android.core.TwitterConfig;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.tweetui.TimelineResult;
import com.twitter.sdk.android.tweetui.UserTimeline;
import com.selriro.ewallet.model.data.News;

import java.util.ArrayList;
import java.util.List;

public class TwitterNewsLoader {
    public static final String TAG = TwitterNewsLoader.class.getSimpleName();



    public void loadTweets(final MIApplication application) {
        TwitterAuthConfig config = new TwitterAuthConfig(application.getString(R.string.com_twitter_sdk_android_CONSUMER_KEY),
                application.getString(R.string.com_twitter_sdk_android_CONSUMER_SECRET));
        Twitter.initialize(new TwitterConfig.Builder(application)
                .twitterAuthConfig(config).build());
        final UserTimeline userTimeline =
                new UserTimeline.Builder().screenName("ExampleNewsFeed").build();

        // The callback replaces the whole News table in both branches, so whichever branch runs
        // last decides its contents.
        userTimeline.next(1L, new Callback<TimelineResult<com.twitter.sdk.android.core.models.Tweet>>() {
            @Override
            public void success(Result<TimelineResult<com.twitter.sdk.android.core.models.Tweet>> result) {
                List<News> tweets = new ArrayList<>();
                for (com.twitter.sdk.android.core.models.Tweet tweet : result.data.items) {
                    News news = new News();
                    news.setAuthor(application.getString(R.string.author_tweeter));
                    news.setAuthorAr(application.getString(R.string.author_ar_tweeter));
                    String message = tweet.text;
                    // Each space-separated word containing https is treated as a link: the last
                    // such word becomes the tweet URL, and every such word is removed from the
                    // message with its spaces left behind. For example, "Read A B" where A and B
                    // both contain https gives tweetUrl B and message "Read  ". replace removes
                    // every occurrence of the word, including ones inside longer words.
                    for (String str : message.split(" "))
                        if (str.contains("https")) {
                            timber.log.Timber.d("success: " + str);

                            news.setTweetUrl(str);
                            message = message.replace(str, "");
                        }
                    news.setMessage(message);
                    if (tweet.entities != null) {
                        TweetEntities entities = tweet.entities;
                        // Only the first URL entity is used, and it supplies both the expanded
                        // target and the short display form.
                        if (entities.urls != null && !entities.urls.isEmpty()) {
                            news.setActualUrl(entities.urls.get(0).expandedUrl);
                            news.setDisplayUrl(entities.urls.get(0).displayUrl);
                        }
                        // Only the first media item is looked at; its HTTPS image URL is stored
                        // when it is not null.
                        if (entities.media != null && !entities.media.isEmpty()) {
                            if (entities.media.get(0).mediaUrlHttps != null)
                                // get the first picture
                                news.setImageUrl(entities.media.get(0).mediaUrlHttps);
                        }
                    }

                    tweets.add(news);
                    // The size check runs after the add, so the fifth tweet is kept and then the
                    // loop stops; fewer tweets are all kept.
                    if (tweets.size() >= 5) {
                        break;
                    }
                }



                timber.log.Timber.d("success: " + tweets.size());
                // Delete followed by insert makes the table mirror this batch exactly; an empty
                // timeline leaves the table empty.
                Delete.tables(News.class);
                FlowManager.getModelAdapter(News.class).insertAll(tweets);
            }

            @Override
            public void failure(TwitterException exception) {
                // Fallback rows: one News per entry of the resource array, with the same author
                // labels but no URLs or image.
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
