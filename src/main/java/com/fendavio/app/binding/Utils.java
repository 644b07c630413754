package com.fendavio.app.binding;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.fendavio.app.R;

public class Utils
{
    /**
     * The view's context must be an AppCompatActivity whose container_body holds a fragment.
     * Otherwise the cast or the chained call throws.
     */
    public static FragmentManager getChildFragmentManager(View view) {
        return ((AppCompatActivity) view.getContext())
                .getSupportFragmentManager()
                .findFragmentById(R.id.container_body)
                .getChildFragmentManager();
    }
}
