/*
 * ImageConfig that also carries a decoder.
 */
package unnamed;

import android.util.Size;

import java.util.List;

public final class SizedImageConfig extends ImageConfig {
    public final ApkHelper decoder;

    public SizedImageConfig(Size size, int code, String label, ApkHelper decoder, ImageSettings settings, ImageOptions options, ImageProperties properties, ImageAttributes attributes, List list) {
        super(size, code, label, settings, options, properties, attributes, list);
        // A null size throws NullPointerException here, unless the superclass constructor has
        // already thrown.
        size.getClass();
        this.decoder = decoder;
    }
}
