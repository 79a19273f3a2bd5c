/*
 * Holds an error code with English and Arabic message text, which Gson reads and writes under the
 * JSON keys code, messageEN and messageAR.
 */
package com.selriro.ewallet.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Error {

    @SerializedName(value = "code")
    @Expose
    private String code;

    @SerializedName(value = "messageEN")
    @Expose
    private String messageEN;

    @SerializedName(value = "messageAR")
    @Expose
    private String messageAR;

    public String getCode() {
        return code;
    }

    public String getMessageAR() {
        return messageAR;
    }

    public String getMessageEN() {
        return messageEN;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessageAR(String messageAR) {
        this.messageAR = messageAR;
    }

    public void setMessageEN(String messageEN) {
        this.messageEN = messageEN;
    }

    @Override
    public String toString() {
        // Only the two messages are wrapped in single quotes, while code is printed bare; a null
        // field shows as null.
        return "Error{" + "code=" + code + ", messageEN='" + messageEN + '\'' + ", messageAR='" + messageAR + '\'' + '}';
    }
}
