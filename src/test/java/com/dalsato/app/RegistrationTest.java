/*
 * Runs MainActivity's registration flow against a local RegistrationServer. Each call sets the
 * registration.url system property to the server's address, builds a fresh activity, fills the
 * form, clicks register, and returns the text of the toast that appears. The server stops and the
 * property is cleared after every test.
 */
package com.dalsato.app;

import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import registration.RegistrationServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    RegistrationServer server;
    String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which getPort then reads back.
        server = new RegistrationServer(0);
        url = "http://127.0.0.1:" + server.getPort() + RegistrationServer.PATH;
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("registration.url");
    }

    @Test
    public void formRegistrationsReachTheServerAndItsAnswerIsShown() throws Exception {
        // The first registration gets id 1, so the second answer must carry id 2, and the server
        // must hold both bodies in the order they were sent.
        register(url, "Asha Verma");
        JSONObject answer = new JSONObject(register(url, "Ravi Nair"));
        assertEquals("success", answer.getString("status"));
        assertEquals(2, answer.getInt("id"));
        assertEquals("ravi@example.com", answer.getJSONObject("registration").getString("email"));
        assertEquals(2, server.registrations.size());
        assertEquals("Asha Verma", new JSONObject(server.registrations.get(0)).getString("name"));
    }

    @Test
    public void errorsShowTheStatusCodeOrTheErrorClass() throws Exception {
        assertEquals("404", register(url.replace("registration.php", "other.php"), "Asha Verma"));
        server.stop();
        // Once the server is stopped, the connection is refused, and the toast shows the error's
        // class name instead of a status code.
        assertEquals("NoConnectionError", register(url, "Asha Verma"));
    }

    private static String register(String url, String name) throws InterruptedException {
        System.setProperty("registration.url", url);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) main.findViewById(R.id.name)).setText(name);
        ((EditText) main.findViewById(R.id.email)).setText(name.split(" ")[0].toLowerCase() + "@example.com");
        ((EditText) main.findViewById(R.id.mobile)).setText("9800000000");
        ShadowToast.reset();
        main.findViewById(R.id.register).performClick();
        // Polls up to 400 times at 25 ms each, about 10 seconds. Each pass idles the main looper
        // so that callbacks posted there can run and show the toast.
        for (int i = 0; i < 400 && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
