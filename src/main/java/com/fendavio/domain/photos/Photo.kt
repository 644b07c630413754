/*
 * Abstract base that gives each photo subclass a media category, a file path and a name.
 */
package com.fendavio.domain.photos

import com.fendavio.app.nextgen.uimodel.MediaCategory

abstract class Photo {
    abstract val category: MediaCategory
    abstract val path: String
    abstract val name: String
}
