// Stand-in for Twitter Kit's tweet model (not served): one entry of "entities.media", of which the
// app reads the picture's https address.
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class MediaEntity {
    @SerializedName("media_url_https")
    public String mediaUrlHttps;
}
