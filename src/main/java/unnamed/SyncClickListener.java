package unnamed;

import android.view.View;

import com.fendavio.app.nextgen.ui.SynchronizeFragment;

/**
 * Clicks on the sync screen. Kind 0, the start button: the sync runs again, replacing a queued
 * one. Kind 1, the news banner: the banner is closed.
 */
public final class SyncClickListener implements View.OnClickListener {
    public final SynchronizeFragment fragment;
    public final int kind;

    public SyncClickListener(SynchronizeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.getViewModel().enqueueSync(true);
                break;
            default:
                fragment.binding.newsLayout.setVisibility(View.GONE);
                break;
        }
    }
}
