package unnamed;

import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.uimodel.CommentType;
import com.fendavio.app.nextgen.uimodel.ReportStoreCommentModel;

public final class ReportViewObserver implements LiveDataObserver
{

	public final int kind;

	public final ReportCommentDialog view;

	public ReportViewObserver(ReportCommentDialog view, int kind) {
		this.kind = kind;
		this.view = view;
	}

	@Override
	public final void accept(Object obj) {
		switch (kind) {
			case 0: {
				ReportStoreCommentModel m = (ReportStoreCommentModel)obj;
				CommentType type = m.getCommentType();
				// A null comment type leaves the radio selection as it is, but the comment text is
				// still set.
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
						default:
							break;
					}
				}
				((AppCompatEditText) view.binding.commentInput).setText(m.getComment());
				break;
			}
			default:
				Boolean isOk = (Boolean) obj;
				// Unboxing throws NullPointerException if obj is null. False shows the
				// text_req_photo toast instead of taking a photo.
				if (isOk) view.takePhoto();
				else Toast.makeText(view.requireContext(), R.string.text_req_photo, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
