/*
 * Login screen contract: show a status string resource, toggle lost-password text, and enter the
 * app; entry is never queued.
 */
package com.fendavio.app.nextgen.view;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

public interface LoginView extends MvpView {

    void setLoginStatusText(int resId);

    @StateStrategyType(SkipStrategy.class)
    void enterToApp();

    void displayLostPasswordText(boolean hide);

}
