package com.fendavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fendavio.app.activity.MainActivity;

import com.fendavio.app.activity.SplashActivity;
import com.fendavio.app.nextgen.ui.LoginActivity;

import com.fendavio.infrastructure.server.ProductionServerImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Files;

import stubs.server.StubServer;

/**
 * Starts the app as Android does (the manifest's Application, then the launcher activity) against
 * the stub server and prints what the screen shows: the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    /** The stub of the company's server runs on this machine, and the app is pointed at it. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(0, Files.createTempDirectory("stub-server"));
        System.setProperty(ProductionServerImpl.ADDRESS_SETTING, "http://127.0.0.1:" + server.port() + "/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Follows the intent the activity started, as Android would. */
    static Activity next(Activity from) {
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

    /** One line a visible view: its class, id and text or hint. */
    static String screen(Activity activity) {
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

    @Test
    public void nobodySignedInOpensTheLoginForm() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity login = next(splash);
        System.out.println(screen(login));
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(login.findViewById(R.id.email_input));
        assertNotNull(login.findViewById(R.id.password_input));
        assertNotNull(login.findViewById(R.id.login_button));
    }

    @Test
    public void signingInWithTheServersUserOpensTheMainScreen() throws Exception {
        Activity login = next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        ((TextView) login.findViewById(R.id.email_input)).setText("ivanov");
        ((TextView) login.findViewById(R.id.password_input)).setText("ivanov123");
        login.findViewById(R.id.login_button).performClick();
        // The request runs off the main thread; its result comes back through the main looper.
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            started = shadowOf(login).peekNextStartedActivity();
        }
        assertNotNull("sign-in opened nothing", started);
        Activity main = next(login);
        System.out.println(screen(main));
        assertEquals(MainActivity.class, main.getClass());
    }
}
