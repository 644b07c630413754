/*
 * Kinds of content a lesson page can hold.
 */
package com.fendavio.infrastructure.protocol;

public enum LessonPageType {

    TEXT, PICTURE, VIDEO, PDF

}
