// A stand-in for the Annca camera library (not served by any registry here): its camera screen is
// AnncaCameraActivity, which writes a picture where the camera would.
package io.github.memfis19.annca;

import android.content.Intent;

import io.github.memfis19.annca.internal.configuration.AnncaConfiguration;

public class Annca {
    private final AnncaConfiguration configuration;

    public Annca(AnncaConfiguration configuration) {
        this.configuration = configuration;
    }

    public Intent getCameraIntent() {
        return new Intent(configuration.activity, AnncaCameraActivity.class)
                .putExtra(AnncaCameraActivity.EXTRA_FILE_PATH, configuration.filePath)
                .putExtra(AnncaCameraActivity.EXTRA_MEDIA_ACTION, configuration.mediaAction);
    }
}
