/*
 * Tells the MVP library how to fill CommentDialogFragment's presenter field. getPresenterFields
 * returns a single entry: it names the field mPresenter, makes it a LOCAL presenter with no tag,
 * and types it CommentDialogPresenter. It asks the fragment's providePresenter method to build the
 * instance and assigns the result back through bind.
 */
package com.fendavio.app.nextgen.ui;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.fendavio.app.nextgen.view.CommentDialogPresenter;

import java.util.ArrayList;
import java.util.List;

public class CommentDialogFragment$$PresentersBinder extends PresenterBinder<CommentDialogFragment> {
    @Override
    public List<PresenterField<CommentDialogFragment>> getPresenterFields() {
        List<PresenterField<CommentDialogFragment>> presenters = new ArrayList<>(1);

        PresenterField<CommentDialogFragment> presenterField;

        presenterField = new mPresenterBinder();
        presenters.add(presenterField);

        return presenters;
    }

    public class mPresenterBinder extends PresenterField<CommentDialogFragment> {
        public mPresenterBinder() {
            super("mPresenter", PresenterType.LOCAL, null, CommentDialogPresenter.class);
        }

        /**
         * The cast holds only if the library passes the presenter produced for this field.
         */
        public void bind(CommentDialogFragment target, MvpPresenter presenter) {
            target.mPresenter = (CommentDialogPresenter) presenter;
        }

        public MvpPresenter<?> providePresenter(CommentDialogFragment target) {
            // Delegating here means the presenter is built with the store id from the fragment's
            // arguments rather than through a no-argument constructor.
            return target.providePresenter();
        }

    }

}
