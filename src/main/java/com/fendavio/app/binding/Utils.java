package com.fendavio.app.binding;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fendavio.app.R;

public class Utils
{
    /**
     * The child fragment manager of the screen shown: the view's context must be an
     * AppCompatActivity whose nav_host_fragment shows a screen (its primary navigation fragment).
     * Otherwise the cast or the chained call throws.
     */
    public static FragmentManager getChildFragmentManager(View view) {
        return ((AppCompatActivity) view.getContext())
                .getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager()
                .getPrimaryNavigationFragment()
                .getChildFragmentManager();
    }
}
