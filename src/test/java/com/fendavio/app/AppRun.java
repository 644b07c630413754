package com.fendavio.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendavio.app.activity.SplashActivity;
import com.fendavio.infrastructure.server.ProductionServerImpl;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Runs the app as Android does under Robolectric, against the stub server on this machine: starts
 * the launcher activity, follows the activities it starts, signs in, and prints what a screen shows.
 */
public final class AppRun {
    private AppRun() {
    }

    /** Starts the stub of the company's server and points the app at it. */
    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0, Files.createTempDirectory("stub-server"));
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** The launcher activity, as the app's start opens it. */
    public static Activity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Follows the intent the activity started, as Android would. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        return Robolectric.buildActivity(classOf(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper run until the condition holds (work off the main thread posts back to it). */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** Signs in on the login form and returns the activity the sign-in opens. */
    public static Activity signIn(Activity login, String user, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.email_input)).setText(user);
        ((TextView) login.findViewById(R.id.password_input)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        waitFor("the sign-in", () -> shadowOf(login).peekNextStartedActivity() != null);
        return next(login);
    }

    /**
     * The main screen as the app's start opens it for ivanov, through the sign-in form: a session an
     * earlier test left (the app's graph outlives a test) is ended first, as the drawer's logout ends it.
     */
    public static Activity mainScreen() throws Exception {
        endSession();
        // WorkManager outlives a test too: an earlier test's sync, kept under its unique name, would
        // stand in for the one this start enqueues.
        androidx.work.WorkManager work = androidx.work.WorkManager.getInstance(FendavioApplication.getInstance());
        work.cancelAllWork().getResult().get();
        work.pruneWork().getResult().get();
        return signIn(next(launch()), "ivanov", "ivanov123");
    }

    /** Ends the session as the drawer's logout item does (login state cleared, the Room user made inactive). */
    public static void endSession() {
        var session = FendavioApplication.getInstance().getAppServices().sessionManager;
        session.userRepository.setLoginState(Boolean.FALSE);
        session.logout();
    }

    /** Signs out through the drawer's logout item and waits until nobody is signed in. */
    public static void signOut(Activity main) throws InterruptedException {
        if (main == null || main.isDestroyed()) {
            endSession();
            return;
        }
        ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.string.title_logout, 0);
        waitFor("the sign-out", () -> FendavioApplication.getInstance().getAppServices().sessionManager.getActiveUser() == null);
    }

    /** One line a visible view: its class, id and text or hint. */
    public static String screen(Activity activity) {
        StringBuilder out = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        dump(activity.getWindow().getDecorView(), "  ", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = "";
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            text = tv.getText().length() > 0 ? " \"" + tv.getText() + "\""
                    : tv.getHint() != null ? " hint \"" + tv.getHint() + "\"" : "";
        }
        if (!id.isEmpty() || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), indent + "  ", out);
        }
    }
}
