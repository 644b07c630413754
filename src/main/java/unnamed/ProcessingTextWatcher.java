/*
 * Watches an EditText and hands newly entered text to the shared Payload instance. onTextChanged
 * acts only when the view is not in edit mode, the watcher is enabled and Payload.k is set. Its
 * next step then depends on Payload's state. The static reprocessText helper reprocesses the whole
 * text of an attached view and restores its selection. The s91 processor is created on first need
 * and reused afterwards.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class ProcessingTextWatcher implements TextWatcher
{
    /**
     * Null until onTextChanged first needs it, then kept for later calls.
     */
    public s91 processor;
    public final EditText editText;
    /**
     * True from construction; while false, onTextChanged does nothing.
     */
    public boolean enabled;
    
    public ProcessingTextWatcher(final EditText editText) {
        this.editText = editText;
        this.enabled = true;
    }
    
    @Override
    public final void afterTextChanged(final Editable editable) {
    }
    
    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
    }
    
    public static void reprocessText(final EditText editText, final int n) {
        // Does nothing unless n is 1 and the view is attached to a window.
        if (n == 1 && editText != null && editText.isAttachedToWindow()) {
            final Editable editableText = editText.getEditableText();
            // Both selection ends are read before processing so they can be put back. If only one
            // end is valid, a cursor goes there; if neither is, nothing is restored.
            final int selectionStart = Selection.getSelectionStart(editableText);
            final int selectionEnd = Selection.getSelectionEnd(editableText);
            final Payload payload = Payload.a();
            int i;
            // A null Editable is treated as having length 0.
            if (editableText == null) {
                i = 0;
            }
            else {
                i = editableText.length();
            }
            payload.e(editableText, 0, i);
            // Restore the selection that processing may have moved.
            if (selectionStart >= 0 && selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionStart, selectionEnd);
            }
            else if (selectionStart >= 0) {
                Selection.setSelection(editableText, selectionStart);
            }
            else if (selectionEnd >= 0) {
                Selection.setSelection(editableText, selectionEnd);
            }
        }
    }
    
    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        final EditText editText = this.editText;
        if (editText.isInEditMode() || !this.enabled || Payload.k == null) {
            return;
        }
        // Only insertions and same-length replacements in Spannable text are handled. For example,
        // deleting 3 characters gives before 3 and count 0, so the change is skipped.
        if (before <= count && charSequence instanceof Spannable) {
            final int state = Payload.a().b();
            if (state != 0) {
                // State 1 processes just the changed range. For example, start 5 with count 2
                // covers offsets 5 to 7.
                if (state == 1) {
                    final Spannable spannable = (Spannable)charSequence;
                    Payload.a().e(spannable, start, count + start);
                    return;
                }
                // States 0 and 3 fall through to hand over the processor; every other state
                // returns here.
                if (state != 3) {
                    return;
                }
            }
            final Payload payload = Payload.a();
            s91 processor;
            if ((processor = this.processor) == null) {
                processor = new s91(editText);
                this.processor = processor;
            }
            payload.f(processor);
        }
    }
}
