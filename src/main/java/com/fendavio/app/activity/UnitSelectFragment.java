package com.fendavio.app.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendavio.app.R;

import unnamed.AppComponent;
import unnamed.BaseFragment;
import unnamed.ContentRepository;
import unnamed.FixedIntRange;
import unnamed.Unit2;
import unnamed.UnitSelectArgs;
import unnamed.UnitSelectBinding;
import unnamed.UnitSelectEventHandler;
import unnamed.UnitSelectViewModel;
import unnamed.fd1;
import unnamed.mt0;
import unnamed.o23;

public class UnitSelectFragment extends BaseFragment {
    public final ContentRepository courseRepository = AppComponent.getInstance().getGraph().contentRepository;
    public final UnitSelectEventHandler eventListener = new UnitSelectEventHandler(this);
    
    public Unit2 course;
    public long courseId;
    
    /**
     * get() is called without a check, so a group with args.groupId has to exist when this
     * fragment attaches. courseId is kept as passed, separate from the group.
     */
    @Override public final void D(Context context) {
        super.D(context);
        final UnitSelectArgs args = UnitSelectArgs.fromBundle(V());
        this.course = courseRepository.findGroupById(args.groupId).get();
        this.courseId = args.courseId;
    }
    
    @Override public final View F(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final UnitSelectBinding _binding = (UnitSelectBinding) mt0.a(inflater, R.layout.unit_select, container, false);
        _binding.setViewModel(new UnitSelectViewModel(
                this.course,
                this.courseId,
                new FixedIntRange(28, R.layout.unit_item),
                new FixedIntRange(9, R.layout.exam_item)));
        return _binding.i0;
    }
    
    @Override public final void A() {
        super.A();
        // Reads course, which is only assigned in D.
        final String title = this.course.title;
        final o23 supportActionBar = this.k().o();
        supportActionBar.Y(null);
        supportActionBar.a0(title);
    }
    
    /**
     * L and M pass the same eventListener instance to fd1.b(), so the call made in M uses the
     * instance from L.
     */
    @Override public final void L() {
        super.L();
        fd1.b().k(this.eventListener);
    }
    
    @Override public final void M() {
        super.M();
        fd1.b().i(this.eventListener);
    }
}
