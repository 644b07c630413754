package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the sync screen (layout sync): the task list, the news banner with its text, the start
 * button and the sync state line.
 */
public final class SyncBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView items;
    public final ConstraintLayout newsLayout;
    public final TextView newsText;
    public final MaterialButton startWork;
    public final TextView syncMessage;

    public SyncBinding(ConstraintLayout root, RecyclerView items, ConstraintLayout newsLayout, TextView newsText,
                       MaterialButton startWork, TextView syncMessage) {
        this.root = root;
        this.items = items;
        this.newsLayout = newsLayout;
        this.newsText = newsText;
        this.startWork = startWork;
        this.syncMessage = syncMessage;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
