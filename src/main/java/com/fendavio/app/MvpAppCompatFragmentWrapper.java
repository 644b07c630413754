package com.fendavio.app;

import com.arellomobile.mvp.MvpAppCompatFragment;
import com.fendavio.utils.CrashlyticsUtils;

//Used to avoid crashes in onDetach; the exception is reported instead
public class MvpAppCompatFragmentWrapper extends MvpAppCompatFragment {
    @Override
    public void onDetach() {
        // Any Exception from super.onDetach is reported and swallowed; Errors still propagate.
        try {
            super.onDetach();
        } catch (Exception e) {
            CrashlyticsUtils.logException(e);
        }
    }
}
