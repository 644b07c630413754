package com.fendavio.app.activity.maps;

/**
 * A class that wraps around our webview-used images
 */
public class WebBitmapDescriptor implements BitmapDescriptor {

    private String mImageData;

    WebBitmapDescriptor(String imageData) {
        mImageData = imageData;
    }

    /**
     * A data URI, passed as-is into the marker script call.
     */
    public String getImageData() {
        return mImageData;
    }
}
