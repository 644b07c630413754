/*
 * Turns a Uri into a Bitmap, raising IOException where the platform would give null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.IOException

/** Reads a photo from a content or file Uri. */
object BitmapLoader {
    @JvmStatic
    fun decode(context: Context, uri: Uri): Bitmap {
        val stream = context.contentResolver.openInputStream(uri) ?: throw IOException("Cannot open $uri")
        // use closes the stream even when decoding throws, and a null decode result becomes an
        // IOException.
        return stream.use { BitmapFactory.decodeStream(it) } ?: throw IOException("Cannot decode $uri")
    }
}
