/*
 * Turns a ServerType into a localized label from the app's string resources, using the context
 * given at construction. TEST and UNDEFINED both get the unknown label.
 */
package com.fendavio.domain;

import android.content.Context;

import com.fendavio.app.R;

public class ServerTypeMapper {
    private final Context mContext;

    public ServerTypeMapper(Context context) {
        mContext = context;
    }

    public String toLocString(ServerType type) {
        int res;
        switch (type) {
            case DEBUG:
                res = R.string.server_type_debug;
                break;
            case RELEASE:
                res = R.string.server_type_release;
                break;
            default:
                res = R.string.server_type_unknown;
        }
        return mContext.getString(res);
    }

}
