/*
 * Enumerates four profile field kinds: text, number, date and credit card.
 */
package com.fendavio.app.nextgen.adapters.userProfileAdapter

enum class ProfileCategoryType {
    TEXT,
    NUMBER,
    DATE,
    CREDIT_CARD
}
