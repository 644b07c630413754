package com.fendavio.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The user manual's web view. It tells its listener when the text has been scrolled to the end,
 * which enables the accept button.
 */
public class EulaWebView extends WebView {

    /**
     * Called with the web view once its content has been scrolled to the bottom.
     */
    public interface OnBottomReachedListener {
        void onBottomReached(android.view.View view);
    }

    private OnBottomReachedListener mOnBottomReachedListener;

    public EulaWebView(Context context) {
        super(context);
    }

    public EulaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EulaWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnBottomReachedListener(OnBottomReachedListener listener) {
        mOnBottomReachedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The content height is in CSS pixels; scaled, it is compared with the bottom of the view.
        float contentHeight = getContentHeight() * getResources().getDisplayMetrics().density;
        if (mOnBottomReachedListener != null && t + getHeight() >= contentHeight) {
            mOnBottomReachedListener.onBottomReached(this);
        }
    }
}
