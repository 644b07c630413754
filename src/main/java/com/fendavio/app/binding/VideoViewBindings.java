/*
 * Loads the bound URI into a VideoView and starts playback on every binding.
 */
package com.fendavio.app.binding;

import android.net.Uri;
import android.widget.VideoView;

import androidx.databinding.BindingAdapter;

public class VideoViewBindings
{
    @BindingAdapter({"bind:videoPath"})
    public static void setVideoPath(VideoView videoView, Uri uri)
    {
        videoView.setVideoURI(uri);
        videoView.start();
    }
}
