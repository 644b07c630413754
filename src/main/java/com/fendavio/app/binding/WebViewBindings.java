/*
 * Binding adapters that load a URL into a WebView, toggle its vertical scrollbar, and attach a
 * bottom-reached listener to an EulaWebView.
 */
package com.fendavio.app.binding;

import android.webkit.WebView;

import androidx.databinding.BindingAdapter;

import com.fendavio.app.view.EulaWebView;

public class WebViewBindings
{
    @BindingAdapter({"bind:loadUrl"})
    public static void setLoadUrl(WebView webView, String url) {
        webView.loadUrl(url);
    }

    /**
     * bind:visible sets only the vertical scrollbar; the view's own visibility is not changed.
     */
    @BindingAdapter({"bind:visible"})
    public static void setVerticalScrollBarEnabled(WebView webView, boolean enabled) {
        webView.setVerticalScrollBarEnabled(enabled);
    }

    @BindingAdapter({"bind:onBottomReached"})
    public static void setOnBottomReached(EulaWebView webView, EulaWebView.OnBottomReachedListener listener) {
        webView.setOnBottomReachedListener(listener);
    }
}
