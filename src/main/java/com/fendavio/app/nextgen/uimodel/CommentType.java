package com.fendavio.app.nextgen.uimodel;

/**
 * The store visit comment the merchandiser picks: allowed to work, not allowed, or store closed.
 * Reports keep the constant's name (toString) in commentType.
 */
public enum CommentType {
    ALLOWED,
    NOT_ALLOWED,
    CLOSED
}
