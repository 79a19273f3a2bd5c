/*
 * Gson response body that gives a token and a list of Question objects; both fields are public and
 * have no accessors.
 */
package com.selriro.ewallet.model.data.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selriro.ewallet.model.data.Question;

import java.util.List;

public class QuestionResponse {

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("questions")
    public List<Question> questions;
}
