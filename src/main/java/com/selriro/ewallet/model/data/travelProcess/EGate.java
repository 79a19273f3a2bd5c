/*
 * Plain Gson model that carries an image URL string and a header text string, with a constructor
 * and a getter and setter for each.
 */
package com.selriro.ewallet.model.data.travelProcess;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EGate extends BaseTravelProcessModel {
    @SerializedName("imageUrl")
    @Expose
    private String imageUrl;

    @SerializedName("headerText")
    @Expose
    private String headerText;

    public EGate(String imageUrl, String headerText) {
        this.imageUrl = imageUrl;
        this.headerText = headerText;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
