/*
 * Stores one key/value pair tagged with a processID as a DBFlow model row, so a set of fields can
 * be kept per process. The fields are package-private, and DocFields_Table reads and writes them
 * directly.
 */
package com.selriro.ewallet.model.data;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Map;

public class DocFields extends BaseModel {
    long id;
    String processID;
    String key;
    String value;

    public DocFields() {
    }

    /**
     * Copies key and value from the map entry. The id stays 0 until an insert assigns it.
     */
    public DocFields(String processID, Map.Entry<String, String> field) {
        this.processID = processID;
        this.key = field.getKey();
        this.value = field.getValue();
    }

    public long getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getProcessID() {
        return processID;
    }

    public String getValue() {
        return value;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProcessID(String processID) {
        this.processID = processID;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
