/*
 * Popup adapter that hands out its completion adapter and shows the text view's popup on demand.
 */
package unnamed;

public final class TextPopupAdapter extends PopupBase {
    public final CompletionAdapter completionDelegate;
    public final EditableTextView textView;

    public TextPopupAdapter(EditableTextView textView, EditableTextView anchor, CompletionAdapter completionAdapter) {
        super(anchor);
        this.textView = textView;
        this.completionDelegate = completionAdapter;
    }

    @Override
    public final PopupHost getCompletionDelegate() {
        return this.completionDelegate;
    }

    @Override
    public final boolean showOrUpdatePopup() {
        EditableTextView textView = this.textView;
        // Always returns true. If the internal popup is already showing, nothing else happens;
        // otherwise the view's popup field is shown with the view's current text direction and
        // alignment.
        if (textView.getInternalPopup().isShowing()) {
            return true;
        }
        textView.popup.show(textView.getTextDirection(), textView.getTextAlignment());
        return true;
    }
}
