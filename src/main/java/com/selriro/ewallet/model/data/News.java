/*
 * Holds one news item, made up of an identifier, an author name in two forms, the message text and
 * four URL strings, and lets Android pass it between components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle fields in the same order, because a parcel is read back by
 * position with no field names.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public class News implements Parcelable {

    /**
     * Set by the full constructor or from a parcel; this class has no accessor for it.
     */
    UUID uUID;
    String author;
    String authorAr;
    String message;
    String imageUrl;
    String displayUrl;
    String actualUrl;
    String tweetUrl;

    public News() {
    }

    public News(UUID uUID, String author, String authorAr, String message, String imageUrl, String displayUrl,
                String actualUrl, String tweetUrl) {
        this.uUID = uUID;
        this.author = author;
        this.authorAr = authorAr;
        this.message = message;
        this.imageUrl = imageUrl;
        this.displayUrl = displayUrl;
        this.actualUrl = actualUrl;
        this.tweetUrl = tweetUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // UUID is not a Parcelable type, so it goes through Java serialization; a null uUID is
        // written and read back as null.
        dest.writeSerializable(uUID);
        dest.writeString(author);
        dest.writeString(authorAr);
        dest.writeString(message);
        dest.writeString(imageUrl);
        dest.writeString(displayUrl);
        dest.writeString(actualUrl);
        dest.writeString(tweetUrl);
    }

    protected News(Parcel in) {
        // The cast matches the writeSerializable call in writeToParcel; reading fields in any
        // other order would assign strings to the wrong fields or fail on the UUID cast.
        uUID = (UUID) in.readSerializable();
        author = in.readString();
        authorAr = in.readString();
        message = in.readString();
        imageUrl = in.readString();
        displayUrl = in.readString();
        actualUrl = in.readString();
        tweetUrl = in.readString();
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

    public String getActualUrl() {
        return actualUrl;
    }

    public String getAuthor() {
        return author;
    }

    public String getAuthorAr() {
        return authorAr;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMessage() {
        return message;
    }

    public String getTweetUrl() {
        return tweetUrl;
    }

    public void setActualUrl(String actualUrl) {
        this.actualUrl = actualUrl;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setAuthorAr(String authorAr) {
        this.authorAr = authorAr;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setTweetUrl(String tweetUrl) {
        this.tweetUrl = tweetUrl;
    }

    @Override
    public String toString() {
        // Wraps each string field in single quotes but prints uUID bare through its own toString.
        return "News{" + "uUID=" + uUID + ", author='" + author + '\'' + ", authorAr='" + authorAr + '\''
                + ", message='" + message + '\'' + ", imageUrl='" + imageUrl + '\'' + ", displayUrl='" + displayUrl + '\''
                + ", actualUrl='" + actualUrl + '\'' + ", tweetUrl='" + tweetUrl + '\'' + '}';
    }
}
