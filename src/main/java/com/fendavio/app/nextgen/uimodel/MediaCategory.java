/*
 * A fixed set of eight category constants that carry nothing beyond their names and order.
 */
package com.fendavio.app.nextgen.uimodel;

public enum MediaCategory {
    Display,
    Improvement,
    Before,
    After,
    CheckIn,
    CheckOut,
    CustomService,
    Declined
}
