/*
 * Describes one document file as a DBFlow model that can also pass between Android components in a
 * Parcel. Its fields are name, uri, date, type, status, imageURL and the processID it belongs to.
 * writeToParcel and the Parcel constructor must handle the seven strings in the same order, or
 * values land in the wrong fields. CREATOR is how Android rebuilds instances from a Parcel.
 */
package com.selriro.ewallet.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DocFile extends BaseModel implements Parcelable {

    private String processID;

    private String name;

    private String uri;

    private String date;

    private String type;

    private String status;

    private String imageURL;

    public DocFile() {
    }

    /**
     * Sets only name and imageURL; the other fields stay null.
     */
    public DocFile(String name, String imageURL) {
        this.name = name;
        this.imageURL = imageURL;
    }

    /**
     * Reads in the order writeToParcel wrote: name, uri, date, type, status, processID, imageURL.
     * This is not the declaration order, where processID comes first.
     */
    protected DocFile(Parcel in) {
        name = in.readString();
        uri = in.readString();
        date = in.readString();
        type = in.readString();
        status = in.readString();
        processID = in.readString();
        imageURL = in.readString();
    }

    public String getDate() {
        return date;
    }

    public String getImageURL() {
        return imageURL;
    }

    public String getName() {
        return name;
    }

    public String getProcessID() {
        return processID;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    /**
     * Android looks up this static field by name to unparcel a DocFile and arrays of DocFile.
     */
    public static final Creator<DocFile> CREATOR = new Creator<DocFile>() {
        @Override
        public DocFile createFromParcel(Parcel in) {
            return new DocFile(in);
        }

        @Override
        public DocFile[] newArray(int size) {
            return new DocFile[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
            return "DocFile{" +
                    "processID='" + processID + '\'' +
                    ", name='" + name + '\'' +
                    ", uri='" + uri + '\'' +
                    ", date='" + date + '\'' +
                    ", type='" + type + '\'' +
                    ", status='" + status + '\'' +
                    ", imageURL='" + imageURL + '\'' +
                    '}';

    }

    /**
     * Any field added here must be read at the same position in the Parcel constructor. Null
     * strings are written and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(uri);
        dest.writeString(date);
        dest.writeString(type);
        dest.writeString(status);
        dest.writeString(processID);
        dest.writeString(imageURL);
    }
}
