/*
 * Gson request body that sends a questionToken string with a list of Answer objects; both fields
 * are public and have no accessors, so callers set them directly.
 */
package com.selriro.ewallet.model.data.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.Answer;

import java.util.List;

public class AnswerRequest {

    @Expose
    @SerializedName("questionToken")
    public String questionToken;

    @Expose
    @SerializedName("answers")
    public List<Answer> answers;
}
