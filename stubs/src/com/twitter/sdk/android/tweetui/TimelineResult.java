// Stand-in for Twitter Kit tweet-ui (not served): one page of a timeline.
package com.twitter.sdk.android.tweetui;

import java.util.List;

public class TimelineResult<T> {
    /**
     * Twitter Kit's TimelineResult also carries a TimelineCursor; this one holds only the items.
     */
    public final List<T> items;

    public TimelineResult(List<T> items) {
        this.items = items;
    }
}
