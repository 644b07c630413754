package com.fendavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import android.Manifest;
import android.app.Application;

import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.activity.SplashActivity;
import com.fendavio.infrastructure.server.ProductionServerImpl;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import stubs.server.StubServer;

/**
 * Runs the app as Android does under Robolectric, against the stub server on this machine: starts
 * the launcher activity, follows the activities it starts, signs in, and prints what a screen shows.
 */
public final class AppRun {
    private AppRun() {
    }

    /** The threads, by name, on which an exception went uncaught since the last launch. */
    public static final List<String> uncaught = new CopyOnWriteArrayList<>();

    /**
     * Starts the stub of the company's server and points the app at it. An uncaught exception on a
     * background thread (Firebase Sessions' lifecycle client throws on Robolectric's binder-less
     * service connection) is printed as the JVM would print it: Crashlytics' handler, finding no
     * handler before its own, would exit the test JVM instead.
     */
    public static StubServer startServer() throws Exception {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        StubServer server = StubServer.start(0, Files.createTempDirectory("stub-server"));
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** As startServer, with the SKU model bundles that stubs/models/make_models.py writes (Debian's python3-onnx). */
    public static StubServer startServerWithModels(Path dataDir) throws Exception {
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> e.printStackTrace());
        }
        Process models = new ProcessBuilder("python3", "stubs/models/make_models.py", dataDir.resolve("models").toString())
                .inheritIO().start();
        assertEquals("make_models.py", 0, models.waitFor());
        StubServer server = StubServer.start(0, dataDir);
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
        return server;
    }

    /** WorkManager on the app's own configuration (its worker factory), running work as it is enqueued. */
    public static FendavioApplication runWorkAsEnqueued() {
        FendavioApplication app = (FendavioApplication) RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app, new Configuration.Builder(app.getWorkManagerConfiguration())
                .setExecutor(new SynchronousExecutor()).build());
        return app;
    }

    /** The test WorkManager goes with this test's app: later tests' apps don't run work through it. */
    public static void stopWork() {
        WorkManagerTestInitHelper.closeWorkDatabase();
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * The camera allowed, as the user allows it. FileProvider keeps its roots per process, and under
     * Robolectric each test's app has its own data directory: the roots an earlier test's app left are dropped.
     */
    public static void allowCamera(Application app) throws Exception {
        java.lang.reflect.Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The launcher activity, as the app's start opens it. An exception uncaught on a background
     * thread (Firebase's session and Crashlytics threads, which find no Play services here) is
     * printed: Crashlytics' handler would end the test JVM.
     */
    public static Activity launch() {
        uncaught.clear();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            uncaught.add(thread.getName());
            System.out.println("Uncaught in " + thread.getName());
            e.printStackTrace(System.out);
        });
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * Follows the intent the activity started, as Android would. The main screen's start runs the sync
     * on WorkManager's threads; the test goes on once that sync has ended, so that its writes don't
     * meet the test's own.
     */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        Activity next = Robolectric.buildActivity(classOf(intent), intent).setup().get();
        if (next instanceof MainActivity) {
            WorkManager work = WorkManager.getInstance(next);
            for (int i = 0; i < 1200; i++) {
                ShadowLooper.idleMainLooper();
                try {
                    if (work.getWorkInfosForUniqueWork("global_sync").get().stream().allMatch(info -> info.getState().isFinished())) break;
                    Thread.sleep(50);
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        }
        return next;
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

    /**
     * Starts the app and signs the user in where it asks; the app keeps a sign-in (its
     * singletons live on in the test JVM) and then opens the main screen at once.
     */
    public static Activity startSignedIn(String user, String password) throws InterruptedException {
        Activity first = next(launch());
        return first.findViewById(R.id.email_input) == null ? first : signIn(first, user, password);
    }

    /** Opens the main screen's drawer and taps the item, as the user does. */
    public static void openDrawerItem(Activity main, int itemId) throws InterruptedException {
        ((DrawerLayout) main.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.nav_view).findViewById(itemId).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The screen the main activity's navigation host shows. */
    public static Fragment currentScreen(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Waits until a view of the activity shows the text. */
    public static View waitForText(Activity activity, String text) throws InterruptedException {
        View[] found = new View[1];
        waitFor("\"" + text + "\"", () -> (found[0] = withText(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** Sends a request to the stub server as the user, signed in the way the app signs in; returns the reply. */
    public static String call(StubServer server, String method, String path, String user, String password,
                              String contentType, byte[] body) {
        try {
            String hash = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest(password.getBytes(StandardCharsets.UTF_8)));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
            c.setRequestMethod(method);
            c.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString(
                    (user + ":" + hash).getBytes(StandardCharsets.UTF_8)));
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", contentType);
                c.getOutputStream().write(body);
            }
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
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
