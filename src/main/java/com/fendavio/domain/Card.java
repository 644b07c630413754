/*
 * A fixed set of card colours, plus a transparent style and a grey label style.
 */
package com.fendavio.domain;

public enum Card {
    TRANSPARENT,
    WHITE,
    RED,
    GREEN,
    GREEN_LIGHT,
    YELLOW,
    ORANGE,
    GREY,
    GREY_LABEL
}
