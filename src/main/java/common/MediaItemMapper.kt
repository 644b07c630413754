package common

import android.net.Uri
import coil.map.Mapper
import coil.request.Options
import com.fendavio.app.nextgen.uimodel.MediaItem

/**
 * A media item that is not a file on this device (planograms, attachments) loads from its uri.
 */
class MediaItemMapper : Mapper<MediaItem, Uri> {
    override fun map(data: MediaItem, options: Options): Uri = Uri.parse(data.uri)
}
