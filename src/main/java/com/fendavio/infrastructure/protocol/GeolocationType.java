/*
 * Kinds of location fix; stored type strings must match these names exactly.
 */
package com.fendavio.infrastructure.protocol;

public enum GeolocationType {

    checkIn, checkOut, review, audit;

}
