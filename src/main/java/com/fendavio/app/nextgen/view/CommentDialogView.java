/*
 * Contract for the comment dialog: redraw from a report, delivered once and not repeated on
 * reattach.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;
import com.fendavio.realm.dbmodel.Report;

public interface CommentDialogView extends MvpView {

    @StateStrategyType(OneExecutionStateStrategy.class)
    void refreshView(Report item);

}
