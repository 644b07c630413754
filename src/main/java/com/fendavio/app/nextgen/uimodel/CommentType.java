package com.fendavio.app.nextgen.uimodel;

import android.content.Context;

import com.fendavio.app.R;

/**
 * The store visit comment the merchandiser picks: allowed to work, not allowed, or store closed.
 * Reports keep the constant's name (toString) in commentType.
 */
public enum CommentType {
    ALLOWED,
    NOT_ALLOWED,
    CLOSED;

    /**
     * The label the merchandiser picked the type by, for a type stored by name; null or an unknown
     * name gives "".
     */
    public static String convertToRus(Context context, String commentType) {
        if (ALLOWED.toString().equals(commentType)) {
            return context.getString(R.string.notes_option_allowed);
        } else if (NOT_ALLOWED.toString().equals(commentType)) {
            return context.getString(R.string.notes_option_not_allowed);
        } else if (CLOSED.toString().equals(commentType)) {
            return context.getString(R.string.notes_option_shop_closed);
        }
        return "";
    }
}
