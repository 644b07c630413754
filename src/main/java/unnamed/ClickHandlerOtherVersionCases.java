package unnamed;

import android.view.View;

import com.fendavio.realm.dbmodel.RealmMedia;

/**
 * ClickHandler's case 10, moved here unchanged: a media row of another version (a RealmMedia cell
 * whose MediaViewHolder hands the tapped media to onMediaClick). Nothing in the app has such a row
 * or constructs this case; the current media catalogue shows MediaItems (ClickHandler cases 2 and
 * 3).
 */
public final class ClickHandlerOtherVersionCases implements View.OnClickListener {
    public final int caseId;
    public final Object target;
    public final Object payload;

    public ClickHandlerOtherVersionCases(Object target, int caseId, Object payload) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int selector = caseId;
        Object payload = this.payload;
        Object target = this.target;
        switch (selector) {
            case 10:
                RealmMedia media = (RealmMedia) target;
                MediaViewHolder holder2 = (MediaViewHolder) payload;
                // Realm objects that are no longer valid, such as deleted ones or ones from a
                // closed realm, are not passed on.
                if (media.isValid()) {
                    ((Consumer2) holder2.onMediaClick).accept(media);
                    return;
                }
                return;
        }
    }
}
