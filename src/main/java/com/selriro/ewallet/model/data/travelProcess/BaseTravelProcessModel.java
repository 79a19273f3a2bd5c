/*
 * Empty common supertype extended by EGate, EmiratesID and Passport.
 */
package com.selriro.ewallet.model.data.travelProcess;

public class BaseTravelProcessModel {
    public BaseTravelProcessModel() {
    }
}
