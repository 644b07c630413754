package com.fendavio.domain.errors;

/**
 * The device's location is turned off or can't be had. Posted in a WarningEvent; MainActivity
 * then opens the system location settings.
 */
public class LocationNotAvailableException extends RuntimeException {

    public LocationNotAvailableException() {
        super("Location is not available");
    }
}
