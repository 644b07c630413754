/*
 * Inflates the navigation drawer layout and binds it to a view model built from the repository's
 * items and the current app state.
 */
package com.fendavio.app.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.fendavio.app.FendavioApplication;

import viewmodel.NavigationDrawerViewModel;

import core.AppState;

import repository.NavigationRepository;

import databinding.NavigationDrawerBinding;

public class NavigationDrawerFragment extends Fragment {

    /**
     * Resolved when the fragment is constructed, so the application's component must already exist
     * by then.
     */
    private final NavigationRepository navigationRepository = FendavioApplication.getInstance().getComponent().navigationRepository();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes false so the fragment manager, not the inflater, attaches the view to the
        // container.
        NavigationDrawerBinding binding = NavigationDrawerBinding.inflate(inflater, container, false);
        binding.setViewModel(new NavigationDrawerViewModel(navigationRepository.getItems(), AppState.current()));
        return binding.getRoot();
    }
}
