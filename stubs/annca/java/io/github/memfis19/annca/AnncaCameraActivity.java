// A stand-in for the Annca camera library: where the library's camera screen would take a photo,
// this one writes a plain 640x480 JPEG to the requested path and returns RESULT_OK.
package io.github.memfis19.annca;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class AnncaCameraActivity extends Activity {
    public static final String EXTRA_FILE_PATH = "io.github.memfis19.annca.file_path";
    public static final String EXTRA_MEDIA_ACTION = "io.github.memfis19.annca.media_action";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_FILE_PATH);
        Bitmap picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (FileOutputStream out = new FileOutputStream(path)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK);
        } catch (IOException | NullPointerException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
