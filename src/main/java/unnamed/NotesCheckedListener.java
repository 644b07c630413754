package unnamed;

import android.view.View;
import android.widget.RadioGroup;

import com.fendavio.app.R;
import com.google.android.material.button.MaterialButton;

/**
 * The report comment dialog's comment types: "allowed" hides the photo button, "not allowed" and
 * "shop closed" show it, since those are stored only with the store's photo of the day.
 */
public final class NotesCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final ReportCommentDialog dialog;

    public NotesCheckedListener(ReportCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        MaterialButton photo = (MaterialButton) dialog.binding.sendButton;
        if (checkedId == R.id.notes_option_allowed) {
            photo.setVisibility(View.GONE);
        } else if (checkedId == R.id.notes_option_not_allowed || checkedId == R.id.notes_option_shop_closed) {
            photo.setVisibility(View.VISIBLE);
        }
    }
}
