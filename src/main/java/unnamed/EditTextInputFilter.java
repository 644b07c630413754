package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * An {@link InputFilter} that passes inserted text through {@link TextProcessor} when it is ready,
 * and otherwise registers a callback for the view.
 */
public final class EditTextInputFilter implements InputFilter {
    public final TextView view;
    public ProcessorReadyCallback watcher;

    public EditTextInputFilter(TextView textView) {
        view = textView;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned,
                               int destStart, int destEnd) {
        if (view.isInEditMode()) {
            return charSequence;
        }

        final int loadState = TextProcessor.get().getLoadState();
        switch (loadState) {
            case 1: {
                // Skip null input and the view setting its own text into an empty buffer.
                if ((destStart != 0 || destEnd != 0 || spanned.length() != 0 || charSequence != view.getText())
                        && charSequence != null) {
                    if (start != 0 || end != charSequence.length()) {
                        charSequence = charSequence.subSequence(start, end);
                    }

                    return TextProcessor.get().process(charSequence, 0, charSequence.length());
                }

                break;
            }
            case 0:
            case 3:
                // Not ready yet: register a callback bound to this view.
                TextProcessor processor = TextProcessor.get();
                if (watcher == null) {
                    watcher = new ProcessorReadyCallback(view, this);
                }
                processor.registerCallback(watcher);
                break;
            default:
                break;
        }
        return charSequence;
    }
}
