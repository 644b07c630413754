/*
 * Opens the user manual from the navigation drawer against a stub server, then checks the page
 * address and the accept button. The button stays disabled until the page is scrolled, or is
 * enabled at once when there is no network. Accepting stores a read mark in shared preferences,
 * and that mark keeps the button enabled on later visits. openManual signs in when the launch does
 * not already reach the main screen, and page searches the view tree for the manual's web view.
 */
package com.fendavio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.Navigation;

import com.fendavio.app.AppRun;
import com.fendavio.app.R;
import com.fendavio.app.view.EulaWebView;
import com.google.android.material.navigation.NavigationView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** User manual: the drawer's manual page from the server's doc address, and its read mark. */
@RunWith(RobolectricTestRunner.class)
public class UserManualFragmentTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The first screen after launch is either the main screen or a sign-in screen, and only the
     * latter needs the credentials. The wait ends when the navigation controller's current
     * destination is the manual.
     */
    static MainActivity openManual() throws Exception {
        Activity first = AppRun.next(AppRun.launch());
        MainActivity main = (MainActivity) (first instanceof MainActivity ? first : AppRun.signIn(first, "ivanov", "ivanov123"));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.userManualFragment, 0);
        AppRun.waitFor("the manual", () -> Navigation.findNavController(main, R.id.nav_host_fragment)
                .getCurrentDestination().getId() == R.id.userManualFragment);
        return main;
    }

    /**
     * A depth-first search that returns the first EulaWebView under view, or null. A view that is
     * not a group skips the loop, because the instanceof test is part of the loop's condition.
     */
    static EulaWebView page(View view) {
        if (view instanceof EulaWebView) return (EulaWebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EulaWebView found = page(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void theManualFromTheDocAddressIsMarkedReadOnceScrolledThrough() throws Exception {
        MainActivity main = openManual();
        EulaWebView page = page(main.getWindow().getDecorView());
        // The expected address is the stub server's base plus the wiki page title, compared with
        // the URL that Robolectric's web view shadow last recorded.
        assertEquals("http://127.0.0.1:" + server.port() + "/index.php?title=Инструкция_Fendavio",
                shadowOf(page).getLastLoadedUrl());
        View accept = main.findViewById(R.id.accept);
        assertFalse(accept.isEnabled());
        page.scrollTo(0, 100);
        // A scroll to 100 is already enough to enable the button.
        assertTrue(accept.isEnabled());
        accept.performClick();
        assertTrue(main.getSharedPreferences("Preferences", Context.MODE_PRIVATE).getBoolean("manual.is_read", false));
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.syncFragment, 0);
        AppRun.waitFor("the sync screen", () -> true);
        main = openManual();
        // The button is enabled without any scrolling, because the stored read mark is in place
        // when the manual opens again.
        assertTrue("read before", main.findViewById(R.id.accept).isEnabled());
    }

    @Test
    public void withoutNetworkTheManualCanBeAcceptedAtOnce() throws Exception {
        shadowOf((ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = openManual();
        assertTrue(main.findViewById(R.id.accept).isEnabled());
    }
}
