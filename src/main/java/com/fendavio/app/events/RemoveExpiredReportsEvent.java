/*
 * Stateless marker event with no payload; its arrival alone is the signal.
 */
package com.fendavio.app.events;

public class RemoveExpiredReportsEvent {

    public RemoveExpiredReportsEvent() {

    }
}
