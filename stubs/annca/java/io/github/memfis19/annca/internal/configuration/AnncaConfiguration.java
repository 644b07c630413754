// A stand-in for the Annca camera library: the configuration its camera intent carries.
package io.github.memfis19.annca.internal.configuration;

import android.app.Activity;

/**
 * Builder gathers activity, request code, media action and file path; build copies them into final
 * public fields.
 */
public class AnncaConfiguration {
    public final Activity activity;
    public final int requestCode;
    public final int mediaAction;
    public final String filePath;

    private AnncaConfiguration(Builder builder) {
        activity = builder.activity;
        requestCode = builder.requestCode;
        mediaAction = builder.mediaAction;
        filePath = builder.filePath;
    }

    public static class Builder {
        private final Activity activity;
        private final int requestCode;
        private int mediaAction;
        private String filePath;

        public Builder(Activity activity, int requestCode) {
            this.activity = activity;
            this.requestCode = requestCode;
        }

        public Builder setMediaAction(int mediaAction) {
            this.mediaAction = mediaAction;
            return this;
        }

        public Builder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public AnncaConfiguration build() {
            return new AnncaConfiguration(this);
        }
    }
}
