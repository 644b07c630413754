/*
 * Builds the navigation drawer's entries from the application's Show. It looks up a fixed set of
 * screens by name and turns each into an item: the title comes from the screen, and the click
 * handler posts a view event carrying the screen name and the user on the default EventBus. A
 * separate logout item posts a UserLogoutEvent instead and is reached through getExitItem rather
 * than the list. The binder and the LINEAR arrangement tell the layout how to render the list.
 * This class fills the list once, in the constructor, and does not change it afterwards.
 */
package com.fendavio.app.viewmodel;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;

import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.fendavio.app.adapter.binder.ItemBinder;
import com.fendavio.app.events.UserLogoutEvent;
import com.fendavio.app.events.ViewEventBuilder;
import com.fendavio.app.view.Arrangement;
import com.fendavio.dao.User;
import com.fendavio.routing.Screen;
import com.fendavio.routing.Show;

import java.util.Optional;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

public class NavigationDrawerViewModel extends BaseObservable {

    /**
     * Drawer entries in display order; the order of the add calls in the constructor decides what
     * the user sees.
     */
    @Bindable
    public ObservableArrayList<NavigationDrawerItemViewModel> items;
    private final User mUser;
    private final ItemBinder<NavigationDrawerViewModel> mDrawerItemBinder;
    private NavigationDrawerItemViewModel mExitItem;

    public NavigationDrawerViewModel(User user, ItemBinder<NavigationDrawerViewModel> itemBinder) {
        items = new ObservableArrayList<>();
        mUser = user;
        mDrawerItemBinder = itemBinder;

        // Each lookup yields an Optional. A screen missing from the Show still produces an item,
        // with an empty title and a handler that posts an empty screen name.
        Show show = FendavioApplication.getSelf().getShow();
        Optional<Screen> startScreen = show.getScreenByName("store_select");
        Optional<Screen> syncScreen = show.getScreenByName("sync");
        Optional<Screen> routeScreen = show.getScreenByName("route");
        Optional<Screen> payoutSelectScreen = show.getScreenByName("payout_select");
        Optional<Screen> reportsLiveScreen = show.getScreenByName("reports_live");
        Optional<Screen> courseSelectScreen = show.getScreenByName("course_select");
        Optional<Screen> techInfoScreen = show.getScreenByName("tech_info");
        Optional<Screen> userManualScreen = show.getScreenByName("user_manual");
        show.getScreenByName("user_profile");

        // The logout entry is not added to items, so it is only reachable through getExitItem.
        mExitItem = new NavigationDrawerItemViewModel(
                FendavioApplication.getSelf().getString(R.string.title_logout),
                makeLogoutHandler());

        // Entries are added as store_select, sync, route, payout_select, reports_live,
        // course_select, user_manual, tech_info, so user_manual comes before tech_info even though
        // the lookups run in the other order.
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(startScreen),
                makeViewHandler(startScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(syncScreen),
                makeViewHandler(syncScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(routeScreen),
                makeViewHandler(routeScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(payoutSelectScreen),
                makeViewHandler(payoutSelectScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(reportsLiveScreen),
                makeViewHandler(reportsLiveScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(courseSelectScreen),
                makeViewHandler(courseSelectScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(userManualScreen),
                makeViewHandler(userManualScreen, user)));
        items.add(new NavigationDrawerItemViewModel(
                getScreenTitle(techInfoScreen),
                makeViewHandler(techInfoScreen, user)));
    }

    public User getUser() {
        return mUser;
    }

    public NavigationDrawerItemViewModel getExitItem() {
        return mExitItem;
    }

    public ItemBinder<NavigationDrawerViewModel> getDrawerItemBinder() {
        return mDrawerItemBinder;
    }

    public Arrangement getArrangement() {
        return Arrangement.LINEAR;
    }

    /**
     * Reduces the Optional to its screen name, with "" when the screen was not found, so both
     * handler forms share one implementation.
     */
    private Consumer<Bundle> makeViewHandler(Optional<Screen> optionalScreen, User user) {
        return makeViewHandler(optionalScreen.map(Screen::getName).orElse(""), user);
    }

    /**
     * The screen and user are captured when the item is built. On each click, the Bundle handed in
     * is first given to the builder, then the user and screen are set on it, and a fresh event is
     * posted.
     */
    private Consumer<Bundle> makeViewHandler(String screen, User user) {
        return data ->
                EventBus.getDefault().post(new ViewEventBuilder()
                        .fromBundle(data)
                        .setUser(user)
                        .setScreen(screen)
                        .build());
    }

    /**
     * The Bundle argument is ignored; every click posts a new UserLogoutEvent.
     */
    private Consumer<Bundle> makeLogoutHandler() {
        return data -> EventBus.getDefault().post(new UserLogoutEvent());
    }

    /**
     * Falls back to an empty title when the screen is absent.
     */
    private String getScreenTitle(Optional<Screen> optionalScreen) {
        return optionalScreen.map(Screen::getTitle).orElse("");
    }
}
