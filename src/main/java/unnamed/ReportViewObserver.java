/*
 * Observer for a report comment dialog, with kind choosing what it does. Kind 0 copies a
 * ReportStoreCommentModel into the dialog: it checks the notes radio option that matches the
 * comment type and fills the comment input. Any other kind reads the value as a Boolean result
 * that either closes the dialog or keeps it open.
 */
package unnamed;

import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.app.nextgen.uimodel.ReportStoreCommentModel;

public final class ReportViewObserver implements Observer<Object>
{

	public final int kind;

	public final ReportCommentDialog view;

	public ReportViewObserver(ReportCommentDialog view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public final void onChanged(Object obj) {
		switch (kind) {
			case 0: {
				ReportStoreCommentModel m = (ReportStoreCommentModel)obj;
				CommentType type = m.getCommentType();
				// When the comment type is null, the radio selection is left as it was, but the
				// comment text is still written below.
				if (type != null)
				{
					switch(type) {
						case ALLOWED:
							((RadioGroup) view.binding.notesOptions).check(R.id.notes_option_allowed);
							break;
						case NOT_ALLOWED:
							((RadioGroup) view.binding.notesOptions).check(R.id.notes_option_not_allowed);
							break;
						case CLOSED:
							((RadioGroup) view.binding.notesOptions).check(R.id.notes_option_shop_closed);
							break;
						// CommentType values other than the three listed leave the radio group
						// unchanged.
						default:
							break;
					}
				}
				((AppCompatEditText) view.binding.commentInput).setText(m.getComment());
				break;
			}
			default:
				Boolean isOk = (Boolean) obj;
				// Unboxing throws NullPointerException if obj is null. True (the comment was
				// stored) closes the dialog; false shows the text_req_photo toast and keeps it open.
				if (isOk) view.dismiss();
				else Toast.makeText(view.requireContext(), R.string.text_req_photo, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
