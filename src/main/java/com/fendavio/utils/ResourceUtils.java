package com.fendavio.utils;

import android.content.Context;

public class ResourceUtils {

    /**
     * Get R.string resource by its name.
     *
     * @param resourceName String - name is as in the .R.java file
     * @return String - the resource text, or the name itself if no such resource exists
     */
    public static String getStringResourceByName(Context context, String resourceName) {
        final String packageName = context.getPackageName();
        final int resId = context.getResources().getIdentifier(resourceName, "string", packageName);
        // getIdentifier returns 0 when this package has no string of that name. In that case the
        // name itself is returned, so a missing resource shows its key.
        if(resId == 0) {
            return resourceName;
        } else {
            return context.getString(resId);
        }
    }

}
