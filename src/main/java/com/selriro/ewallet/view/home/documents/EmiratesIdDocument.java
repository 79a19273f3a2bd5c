/*
 * Holds the Emirates ID card's data: NameHolder keeps the holder's name, and this class keeps the
 * number and expiry date. Both are plain strings with no format checks, set once and only read
 * back.
 */
package com.selriro.ewallet.view.home.documents;

import com.selriro.ewallet.model.data.Name;

/**
 * The Emirates ID card among the profile's travel documents: its number and expiry date as the
 * profile holds them.
 */
public class EmiratesIdDocument extends NameHolder {
    private String number;
    private String expiryDate;

    public EmiratesIdDocument(Name name, String number, String expiryDate) {
        super(name);
        this.number = number;
        this.expiryDate = expiryDate;
    }

    public String getNumber() {
        return number;
    }

    public String getExpiryDate() {
        return expiryDate;
    }
}
