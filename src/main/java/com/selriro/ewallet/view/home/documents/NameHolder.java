/*
 * Keeps one Name, given at construction, in a private field.
 */
package com.selriro.ewallet.view.home.documents;

import com.selriro.ewallet.model.data.Name;

public class NameHolder {
    private Name name;

    public NameHolder(Name name) {
        this.name = name;
    }

}
