package com.fendavio.app;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide Generated API
 */
@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
