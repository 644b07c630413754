package unnamed;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.fendavio.app.R;
import com.fendavio.app.nextgen.ui.SynchronizeFragment;

/**
 * Clicks on the sync screen. Kind 0, the start button: the day's work begins at the store select
 * (the toolbar's sync item runs the sync again). Kind 1, the news banner: the banner is closed.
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
                NavHostFragment.findNavController(fragment).navigate(R.id.action_syncFragment_to_StoreSelectFragment);
                break;
            default:
                fragment.binding.newsLayout.setVisibility(View.GONE);
                break;
        }
    }
}
