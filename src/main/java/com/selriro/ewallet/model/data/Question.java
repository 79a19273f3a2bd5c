/*
 * Holds a question's text, type, code and lookup id, which Gson reads and writes under the keys in
 * each SerializedName. It also carries a Calendar stamped when the object is built. That Calendar
 * is transient, so Gson neither writes it nor restores it.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Locale;

public class Question {
    /**
     * Transient, so it stays null on an instance Gson builds from JSON. getCalendar fills it on
     * demand for that reason.
     */
    private transient Calendar calendar;

    @Expose
    @SerializedName("question")
    private String question;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("lookupid")
    private String lookupid;

    public Question(String question, String type) {
        calendar = Calendar.getInstance(Locale.getDefault());
        this.question = question;
        this.type = type;
    }

    public Calendar getCalendar() {
        // A deserialized instance arrives here with null, so the first call records the time of
        // this call rather than when the object was made.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLookupid() {
        return lookupid;
    }

    public void setLookupid(String lookupid) {
        this.lookupid = lookupid;
    }
}
