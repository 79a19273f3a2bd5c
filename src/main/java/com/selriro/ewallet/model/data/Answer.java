/*
 * Holds a code and its answer text as a Gson model with the JSON keys "answer" and "code". Both
 * fields carry @Expose, so they are kept when Gson is set to skip fields that lack it.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Answer {
    @Expose
    @SerializedName("answer")
    private String answer = "";

    @Expose
    @SerializedName("code")
    private String code;

    public Answer(String code) {
        this.code = code;
    }

    public Answer(String answer, String code) {
        this.answer = answer;
        this.code = code;
    }

    /**
     * Equality and hashCode use code alone, so two Answers with the same code but different answer
     * texts are equal. Changing code while the object sits in a hash set or map breaks lookups.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Answer)) return false;
        final Answer other = (Answer) obj;
        return code.equals(other.code);
    }

    @Override
    public int hashCode() {
        return code.hashCode();
    }

    public String getAnswer() {
        return answer;
    }

    public String getCode() {
        return code;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Answer{" +
                "answer='" + answer + '\'' +
                ", code='" + code + '\'' +
                '}';
    }
}
