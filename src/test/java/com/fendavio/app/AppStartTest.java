package com.fendavio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.fendavio.app.activity.MainActivity;
import com.fendavio.app.nextgen.ui.LoginActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.StubServer;

/**
 * Starts the app as Android does (the manifest's Application, then the launcher activity) against
 * the stub server and prints what the screen shows: the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRun.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void nobodySignedInOpensTheLoginForm() {
        Activity login = AppRun.next(AppRun.launch());
        System.out.println(AppRun.screen(login));
        assertEquals(LoginActivity.class, login.getClass());
        assertNotNull(login.findViewById(R.id.email_input));
        assertNotNull(login.findViewById(R.id.password_input));
        assertNotNull(login.findViewById(R.id.login_button));
    }

    @Test
    public void signingInWithTheServersUserOpensTheMainScreen() throws Exception {
        Activity main = AppRun.signIn(AppRun.next(AppRun.launch()), "ivanov", "ivanov123");
        System.out.println(AppRun.screen(main));
        assertEquals(MainActivity.class, main.getClass());
        // The sync screen's resume logged its screen view to Analytics, whose threads threw nothing.
        assertEquals(List.of(), AppRun.uncaught);
    }

    @Test
    public void aWrongPasswordLeavesTheLoginFormUnsignedIn() throws Exception {
        Activity login = AppRun.next(AppRun.launch());
        ((TextView) login.findViewById(R.id.email_input)).setText("ivanov");
        ((TextView) login.findViewById(R.id.password_input)).setText("wrong");
        login.findViewById(R.id.login_button).performClick();
        // The form enables its button again once the refused request has come back.
        AppRun.waitFor("the refusal", () -> login.findViewById(R.id.login_button).isEnabled());
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(FendavioApplication.getInstance().getAppServices().sessionManager.auth.getCurrentUser());
    }
}
