/*
 * Base fragment that writes a debug log line, tagged with the runtime subclass's simple name, when
 * it pauses and when it is destroyed.
 */
package com.fendavio.app;

import android.util.Log;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

    private final String LOG_TAG = this.getClass().getSimpleName();

    @Override
    public void onPause() {
        Log.d(LOG_TAG, "OnPause called");
        super.onPause();
    }

    @Override
    public void onDestroy() {
        Log.d(LOG_TAG, "OnDestroy called");
        super.onDestroy();
    }
}
