// Stand-in for Twitter Kit's tweet model (not served): a tweet's "entities" object.
package com.twitter.sdk.android.core.models;

import java.util.List;

public class TweetEntities {
    public List<UrlEntity> urls;
    public List<MediaEntity> media;
}
