/*
 * Configures and builds an Android StaticLayout for a text at a fixed width. The constructor sets
 * defaults: normal alignment, unlimited lines, no extra spacing, padding included and no
 * ellipsize. Callers adjust the public fields, then build() normalizes text and width,
 * pre-ellipsizes single-line text and passes each setting to StaticLayout.Builder.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.android.material.textfield.TextInputLayout;

public final class StaticLayoutBuilder
{
    public CharSequence text;
    public final TextPaint paint;
    public final int width;
    public Layout.Alignment alignment;
    public int maxLines;
    /**
     * Exclusive end of the text range to lay out; it starts at the full length, and build() clamps
     * it to the possibly shortened text.
     */
    public int end;
    public float lineSpacingMult;
    public float lineSpacingAdd;
    public boolean includePad;
    public int hyphenationFrequency;
    /**
     * When set, its target is cast to TextInputLayout, and that layout supplies the break
     * strategy.
     */
    public MultiDispatchListener inputLayoutHolder;
    /**
     * Selects RTL or LTR text direction and, for single-line text, opposite alignment.
     */
    public boolean rtl;
    public TextUtils.TruncateAt ellipsize;
    
    public StaticLayoutBuilder(final CharSequence text, final TextPaint paint, final int width) {
        this.text = text;
        this.paint = paint;
        this.width = width;
        this.end = text.length();
        this.alignment = Layout.Alignment.ALIGN_NORMAL;
        this.maxLines = Integer.MAX_VALUE;
        this.lineSpacingAdd = 0.0f;
        this.lineSpacingMult = 1.0f;
        this.hyphenationFrequency = 1;
        this.includePad = true;
        this.ellipsize = null;
    }
    
    public final StaticLayout build() {
        int max;
        CharSequence ellipsize;
        if (this.text == null) {
            this.text = "";
        }
        // A negative width is clamped to 0 before it is used both for ellipsizing and as the
        // layout width.
        max = Math.max(0, this.width);
        ellipsize = this.text;
        if (this.maxLines == 1) {
            // Single-line text is shortened to fit within max pixels before layout, using the
            // chosen ellipsize mode.
            ellipsize = TextUtils.ellipsize(ellipsize, this.paint, max, this.ellipsize);
        }
        // end can exceed the shortened text: a 20-character text ellipsized to 12 characters gives
        // min(12, 20) = 12, which keeps the range in bounds.
        this.end = Math.min(ellipsize.length(), this.end);
        // This overwrites the alignment field itself, so later builds keep ALIGN_OPPOSITE.
        if (this.rtl && this.maxLines == 1) {
            this.alignment = Layout.Alignment.ALIGN_OPPOSITE;
        }
        final StaticLayout.Builder obtain = StaticLayout.Builder.obtain(ellipsize, 0, this.end, this.paint, max);
        obtain.setAlignment(this.alignment);
        obtain.setIncludePad(this.includePad);
        TextDirectionHeuristic textDirectionHeuristic;
        if (this.rtl) {
            textDirectionHeuristic = TextDirectionHeuristics.RTL;
        }
        else {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        }
        obtain.setTextDirection(textDirectionHeuristic);
        if (this.ellipsize != null) {
            obtain.setEllipsize(this.ellipsize);
        }
        obtain.setMaxLines(this.maxLines);
        // Spacing is passed on only when it differs from the defaults of 0 added and a 1.0
        // multiplier.
        if (this.lineSpacingAdd != 0.0f || this.lineSpacingMult != 1.0f) {
            obtain.setLineSpacing(this.lineSpacingAdd, this.lineSpacingMult);
        }
        // Hyphenation frequency is applied only to multi-line layouts.
        if (this.maxLines > 1) {
            obtain.setHyphenationFrequency(this.hyphenationFrequency);
        }
        if (this.inputLayoutHolder != null) {
            // Follow the break strategy of the input layout's text field
            final TextInputLayout inputLayout = (TextInputLayout)this.inputLayoutHolder.target;
            obtain.setBreakStrategy(inputLayout.B0.getBreakStrategy());
        }
        return obtain.build();
    }
}
