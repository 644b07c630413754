package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendavio.app.R;

import unnamed.AppComponent;
import unnamed.AttachmentSync;
import unnamed.BaseFragment;
import unnamed.CourseSelectBinding;
import unnamed.CourseSelectEventListener;
import unnamed.CourseSelectFragmentArgs;
import unnamed.CourseSelectViewModel;
import unnamed.CourseSubscription;
import unnamed.EventBusHolder;
import unnamed.ItemLayout;
import unnamed.mt0;

/**
 * A fragment representing a list of Items.
 */
public class CourseSelectFragment extends BaseFragment {
    @NonNull
    public final AttachmentSync repository;
    @NonNull
    public final CourseSelectEventListener eventListener;
    @Nullable
    public CourseSubscription subscription = null;
    /**
     * Set only in D from the arguments. F passes it to the view model as a value, so D must run
     * before F.
     */
    public long courseId;


    public CourseSelectFragment() {
        repository = AppComponent.getInstance().getServices().attachmentSync;
        eventListener = new CourseSelectEventListener(this);
    }

    @Override
    public final void A() {
        J0 = true;
        // The title comes from a string resource. Unlike the other fragments, this screen does not
        // depend on any loaded record.
        String title = q(R.string.title_course_select);
        requireBaseActivity().o().a0(title);
        requireBaseActivity().o().Y(null);
    }

    @Override
    public final void D(@NonNull Context ctx) {
        super.D(ctx);
        CourseSelectFragmentArgs args =
                CourseSelectFragmentArgs.fromBundle(V());
        courseId = args.courseId;
    }

    @NonNull
    @Override
    public final View F(
            @NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        CourseSelectBinding binding =
                (CourseSelectBinding) mt0.a(inflater, R.layout.course_select, container, false);
        // The view model copies courseId when it is built here, so a later change to the field
        // does not reach it.
        CourseSelectViewModel viewModel =
                new CourseSelectViewModel(this.courseId, new ItemLayout(6, R.layout.course_item));
        binding.setViewModel(viewModel);

        return binding.i0;
    }

    @Override
    public final void L() {
        J0 = true;
        // The same k/i pairing across L and M as the other fragments and the activity's
        // onPause/onResume.
        EventBusHolder.b().k(this.eventListener);
    }

    @Override
    public final void M() {
        J0 = true;
        EventBusHolder.b().i(this.eventListener);
    }
}
