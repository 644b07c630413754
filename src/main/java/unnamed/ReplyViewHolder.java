/*
 * Holds the views of one reply card: the root view itself as the card, plus the author, original
 * message, reply text and time labels.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.fendavio.app.R;
import com.google.android.material.card.MaterialCardView;

public final class ReplyViewHolder extends ReportViewHolder {

	public final MaterialCardView card;
	public final TextView author;
	public final TextView originalMessage;
	public final TextView replyText;
	public final TextView time;

	public ReplyViewHolder(View view) {
		super(view);
		card = (MaterialCardView) view;

		// Each lookup is checked with getClass before the cast, so a layout that lacks one of
		// these ids fails with a NullPointerException while the holder is being built.
		View findViewById = view.findViewById(R.id.tvAuthor);
		findViewById.getClass();
		author = (TextView) findViewById;
		View findViewById2 = view.findViewById(R.id.tvOriginalMessage);
		findViewById2.getClass();
		originalMessage = (TextView) findViewById2;
		View findViewById3 = view.findViewById(R.id.tvReplyText);
		findViewById3.getClass();
		replyText = (TextView) findViewById3;
		View findViewById4 = view.findViewById(R.id.tvTime);
		findViewById4.getClass();
		time = (TextView) findViewById4;
	}
}
