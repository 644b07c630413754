/*
 * Fills the accessibility node of a TextInputLayout's host from the layout's text, hint, helper,
 * placeholder, counter and error state. The platform delegate initialises the node first. This
 * code then overwrites the text, hint, labelling, traversal order, max length and error, and j0's
 * delegate gets the last word on the node. Events are populated in the same two stages.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateWrapper {
    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    public final TextInputLayout layout;

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        AccessibilityNodeInfo infoInner = info.nodeInfo;
        this.platformDelegate.onInitializeAccessibilityNodeInfo(host, infoInner);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence editTextString = null;
        if (editText != null) {
            editTextString = editText.getText();
        }
        CharSequence hintString = textInputLayout.getHint();
        CharSequence helperText = textInputLayout.getHelperText();
        CharSequence errorText = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLen = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDesc = textInputLayout.getCounterOverflowDescription();

        boolean isEmpty = TextUtils.isEmpty(editTextString);
        boolean isHintEmpty = TextUtils.isEmpty(hintString);
        boolean hintExpanded = textInputLayout.z1;
        boolean isErrorEmpty = TextUtils.isEmpty(errorText);
        // True when either the error text or the counter overflow description is non-empty; if
        // both are set, setError below prefers the error text.
        boolean hasErrorOrCounterOverflow = !(isErrorEmpty && TextUtils.isEmpty(counterOverflowDesc));

        String hint;
        if (!isHintEmpty) {
            hint = hintString.toString();
        } else {
            hint = "";
        }

        // Append the helper text only while it is actually displayed
        if (!TextUtils.isEmpty(helperText)) {
            IndicatorController indicator = textInputLayout.r0;
            // For example, hint Email and a shown helper Required give Email, Required; with no
            // hint, the helper text is used alone.
            if (indicator.captionState == 2 && indicator.helperTextView != null && !TextUtils.isEmpty(indicator.helperText)) {
                if (TextUtils.isEmpty(hint)) {
                    hint = helperText.toString();
                } else {
                    hint = hint + ", " + helperText;
                }
            }
        }

        StartViews startViews = textInputLayout.i0;
        View labelView = startViews.labelView;
        // 0 is View.VISIBLE: a visible label both labels the node and precedes it in traversal,
        // and otherwise traversal follows leadingView.
        if (labelView.getVisibility() == 0) {
            infoInner.setLabeledBy(labelView);
            infoInner.setTraversalAfter(labelView);
        } else {
            infoInner.setTraversalAfter(startViews.leadingView);
        }

        // Text priority is the typed text, else the hint (with the placeholder appended when z1 is
        // false), else the placeholder alone.
        if (!isEmpty) {
            infoInner.setText(editTextString);
        } else if (!TextUtils.isEmpty(hint)) {
            infoInner.setText(hint);
            if (!hintExpanded && placeholderText != null) {
                infoInner.setText(hint + ", " + placeholderText);
            }
        } else if (placeholderText != null) {
            infoInner.setText(placeholderText);
        }

        if (!TextUtils.isEmpty(hint)) {
            // Below API 26 the node has no separate hint text, so the hint is folded into the
            // text; typed abc with hint Email reads abc, Email.
            if (Build.VERSION.SDK_INT >= 26) {
                info.setHintText(hint);
            } else {
                infoInner.setText(!isEmpty ? editTextString + ", " + hint : hint);
            }
            info.setShowingHintText(isEmpty);
        }

        // Max length is reported only when the text length equals counterMaxLen exactly: with a
        // limit of 10, ten characters report 10 while nine report -1.
        infoInner.setMaxTextLength(editTextString == null || editTextString.length() != counterMaxLen ? -1 : counterMaxLen);
        if (hasErrorOrCounterOverflow) {
            infoInner.setError(!isErrorEmpty ? errorText : counterOverflowDesc);
        }

        textInputLayout.j0.getDelegate().onInitializeAccessibilityNodeInfo(info);
    }

    @Override
    public final void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        super.onPopulateAccessibilityEvent(host, event);

        this.layout.j0
                .getDelegate()
                .onPopulateAccessibilityEvent(event);
    }
}
