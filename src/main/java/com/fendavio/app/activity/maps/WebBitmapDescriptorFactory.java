/*
 * Builds icons for MapWebFragment by reading a raw resource, Base64 encoding it and adding a PNG
 * data URI prefix so the page's JavaScript can use it directly.
 */
package com.fendavio.app.activity.maps;

import android.content.res.Resources;

public class WebBitmapDescriptorFactory implements BitmapDescriptorFactory {

    private Resources mResources;

    public WebBitmapDescriptorFactory(Resources resources) {
        mResources = resources;
    }

    @Override
    public BitmapDescriptor fromResource(int resourceId) {
        String base64Data = "data:image/png;base64," + Utils.getBase64StringFromResource(mResources, resourceId);
        return new WebBitmapDescriptor(base64Data);
    }
}
