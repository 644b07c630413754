/*
 * Categories a media item can carry; Display is Media's fallback default.
 */
package com.fendavio.infrastructure.protocol;

public enum MediaCategory {
    Display, Improvement, Standard, Review, Audit, Before, After, CustomService, CheckIn, CheckOut, Check, CustomerCheck, Action, SkuBefore, SkuAfter
}
