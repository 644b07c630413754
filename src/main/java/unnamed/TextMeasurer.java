/*
 * Keeps a text paint configured from a style and caches the measured width and ascent of a string
 * for a host that is held weakly. setTextStyle reconfigures the paint and marks the metrics dirty,
 * and updateTextMetrics remeasures them and clears the flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

public final class TextMeasurer {
    /**
     * Flag 1 is Paint.ANTI_ALIAS_FLAG.
     */
    public final TextPaint paint = new TextPaint(1);
    public float textWidth;
    public float textAscent;
    public boolean dirty = true;
    public WeakReference viewRef;
    public TextStyleSpec currentStyle;
    public final StyleCallback callback;

    public TextMeasurer(TextHost attachedView) {
        this.viewRef = new WeakReference(null);
        this.callback = new StyleCallback(this);
        // The weak reference lets the host be collected while this measurer still exists; every
        // use checks get() for null.
        this.viewRef = new WeakReference(attachedView);
    }

    public final void setTextStyle(TextStyleSpec textStyle, Context context) {
        // Identity comparison: passing the same instance again changes nothing and does not notify
        // the host.
        if (this.currentStyle != textStyle) {
            this.currentStyle = textStyle;
            WeakReference weakReference = this.viewRef;
            TextStyleSpec style = this.currentStyle;
            if (style != null) {
                TextPaint textPaint = this.paint;
                StyleCallback styleCallback = this.callback;
                // The measure state is applied first, then the host's drawable state is copied
                // into the paint, then the draw state is applied, so the draw setup sees the
                // host's current state.
                style.configureMeasureState(context, textPaint, styleCallback);
                TextHost host = (TextHost) weakReference.get();
                if (host != null) {
                    textPaint.drawableState = host.getState();
                }
                style.configureDrawState(context, textPaint, styleCallback);
                this.dirty = true;
            }
            // The host is notified even when the new style is null, in which case the paint keeps
            // the previous style's settings.
            TextHost host2 = (TextHost) weakReference.get();
            if (host2 != null) {
                host2.onTextChanged();
                host2.onStateChange(host2.getState());
            }
        }
    }

    public final void updateTextMetrics(String str) {
        TextPaint textPaint = this.paint;
        // A null string gives width 0 and ascent 0. Font ascent is negative, so abs turns it into
        // a positive height above the baseline.
        this.textWidth = str == null ? 0.0f : textPaint.measureText((CharSequence) str, 0, str.length());
        this.textAscent = str == null ? 0.0f : Math.abs(textPaint.getFontMetrics().ascent);
        this.dirty = false;
    }
}
