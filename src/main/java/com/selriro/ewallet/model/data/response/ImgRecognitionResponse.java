/*
 * Gson response body that holds a process_ID string and a response string, mapped to the JSON keys
 * process_ID and response.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImgRecognitionResponse {

    /**
     * The Java field and its accessors keep the underscore from the JSON key; Gson matches on the
     * SerializedName value, not the field name.
     */
    @Expose
    @SerializedName("process_ID")
    private String process_ID;

    @Expose
    @SerializedName("response") private String response;

    public String getProcess_ID() {
        return process_ID;
    }

    public String getResponse() {
        return response;
    }

    public void setProcess_ID(String process_ID) {
        this.process_ID = process_ID;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
