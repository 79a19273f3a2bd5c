/*
 * Marker subtype of BaseTravelProcessModel with no fields or behaviour.
 */
package com.selriro.ewallet.model.data.travelProcess;

public class EmiratesID extends BaseTravelProcessModel{

}
