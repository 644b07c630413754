package com.fendavio.app

import coil.map.Mapper
import coil.request.Options
import com.fendavio.app.nextgen.uimodel.MediaItem
import java.io.File

/**
 * Coil components for [MediaItem]s: the app's image loader is built with them so that views can
 * load a media item directly.
 */
object MediaItemComponents {
    /**
     * A photo stored on this device loads from its file; other items are left to the next mapper.
     */
    class MediaItemMapperAdapter : Mapper<MediaItem, File> {
        override fun map(data: MediaItem, options: Options): File? =
            File(data.uri).takeIf { it.isFile }
    }
}
