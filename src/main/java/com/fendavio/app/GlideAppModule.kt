/*
 * Lets Glide load images directly from MediaItem models: when a MediaItem is requested, it uses a
 * loader made by MediaItemLoaderFactory to turn it into an InputStream for decoding.
 */
package com.fendavio.app

import android.content.Context

import com.fendavio.app.glide.MediaItemLoaderFactory
import com.fendavio.app.nextgen.uimodel.MediaItem
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

import java.io.InputStream

@GlideModule
class GlideAppModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // append puts this loader after any already registered for MediaItem to InputStream, so
        // those are tried first.
        registry.append(MediaItem::class.java, InputStream::class.java, MediaItemLoaderFactory())
        super.registerComponents(context, glide, registry)
    }
}
