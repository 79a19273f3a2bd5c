// Stand-in for Twitter Kit's tweet model (not served): one entry of "entities.urls".
package com.twitter.sdk.android.core.models;

import com.google.gson.annotations.SerializedName;

public class UrlEntity {
    @SerializedName("expanded_url")
    public String expandedUrl;

    @SerializedName("display_url")
    public String displayUrl;
}
