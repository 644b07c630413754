package com.fendavio.app.nextgen.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavio.app.AppRun;
import com.fendavio.app.FendavioApplication;
import com.fendavio.app.R;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/** A visit as the user makes it: signed in, today's route saved as the sync saves it, the store select from the drawer. */
public final class VisitRun {
    private VisitRun() {
    }

    /** Signs ivanov in, saves today's route from the stub server (ReportSyncService) and opens the store select from the drawer. */
    public static Activity storeSelect() throws InterruptedException {
        // The process's Realm keeps the user of an earlier test; the app then opens the main screen at once.
        Activity first = AppRun.next(AppRun.launch());
        Activity main = first.findViewById(R.id.login_button) == null ? first : AppRun.signIn(first, "ivanov", "ivanov123");
        FendavioApplication.getInstance().getAppServices().reportSyncService.fetchTodayRoutes().blockingGet();
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.StoreSelectFragment, 0);
        AppRun.waitFor("the store select", () -> current(main) instanceof StoreSelectFragment && rows(main, R.id.store_list, R.id.text_address).size() > 0);
        return main;
    }

    /** From the drawer's store select, opens the store's visit of the contract and the hub's chore. */
    public static void openChore(Activity main, String address, String contract, String chore) throws InterruptedException {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.StoreSelectFragment, 0);
        AppRun.waitFor("the stores", () -> rows(main, R.id.store_list, R.id.text_address).contains(address));
        tap(main, R.id.store_list, R.id.text_address, address);
        AppRun.waitFor("the visits", () -> rows(main, R.id.report_list, R.id.text_contract).contains(contract));
        tap(main, R.id.report_list, R.id.text_contract, contract);
        AppRun.waitFor("the hub", () -> rows(main, R.id.tasks_list, R.id.chore_name).contains(chore));
        tap(main, R.id.tasks_list, R.id.chore_name, chore);
    }

    /** Taps the row of the list that shows the text and waits for the screen it opens. */
    public static void tap(Activity main, int list, int textId, String text) {
        RecyclerView rows = main.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView label = rows.getChildAt(i).findViewById(textId);
            if (label != null && label.getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The fragment the main screen's navigation shows. */
    public static Fragment current(Activity main) {
        NavHostFragment host = (NavHostFragment) ((AppCompatActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The texts of one view of each row of a list. */
    public static List<String> rows(Activity main, int list, int textId) {
        List<String> out = new ArrayList<>();
        View rows = main.findViewById(list);
        if (!(rows instanceof ViewGroup)) return out;
        ViewGroup group = (ViewGroup) rows;
        for (int i = 0; i < group.getChildCount(); i++) {
            TextView label = group.getChildAt(i).findViewById(textId);
            if (label != null) out.add(label.getText().toString());
        }
        return out;
    }
}
