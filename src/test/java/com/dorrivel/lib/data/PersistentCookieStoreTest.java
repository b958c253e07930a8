/*
 * Checks, through real login requests answered by ScriptedServer, that the app's cookie store
 * sends a session cookie back, keeps it across a simulated restart, and drops it once the server
 * expires it. restart() nulls the store singleton by reflection and clears the shared HTTP client,
 * so the next getInstance rebuilds the store from what was saved. setUp calls restart() before
 * removeAll so the wipe reaches this test's store. login() sends one request and waits until
 * either callback has run.
 */
package com.dorrivel.lib.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.dorrivel.lib.ScriptedServer;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginService;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.RetrofitManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.URI;

/** The session cookie: sent back on later requests, dropped when it expires, kept across starts. */
@RunWith(RobolectricTestRunner.class)
public class PersistentCookieStoreTest {

    private ScriptedServer server;
    private Context context;
    /**
     * Counts finished logins, successes and errors alike; login() waits for it to pass the value
     * it had before the call.
     */
    private int done;

    @Before
    public void setUp() throws Exception {
        server = new ScriptedServer();
        context = RuntimeEnvironment.getApplication();
        restart(); // an earlier test's store and client belong to its own application
        PersistentCookieStore.getInstance(context).removeAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Drops the process's cookie store and HTTP client, as a new start of the app has neither. */
    private static void restart() throws Exception {
        Field instance = PersistentCookieStore.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null static field makes the next getInstance(context) build a new store, which has to
        // read its cookies back from storage.
        instance.set(null, null);
        RetrofitManager.setOkHttpClient(null);
    }

    private void login() throws Exception {
        final int before = done;
        HttpRequestBuilderImpl.create(context)
                .setFlowableSilent(RetrofitManager.createService(LoginService.class).login("{}"))
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        done++;
                    }

                    @Override
                    public void onError(RequestResultException e) {
                        done++;
                    }
                });
        ScriptedServer.await(() -> done > before);
    }

    @Test
    public void sessionCookieGoesBackUntilItExpiresAndOutlivesARestart() throws Exception {
        String user = "{\"sessions\":{\"user_id\":\"7\"}}";
        // Four answers, one for each of the four login() calls: set PHPSESSID=abc, no cookie,
        // expire it with Max-Age=0, no cookie.
        server.answer("User/login", "success", "", "", user, "PHPSESSID=abc; Path=/")
                .answer("User/login", "success", "", "", user)
                .answer("User/login", "success", "", "", user, "PHPSESSID=gone; Max-Age=0; Path=/")
                .answer("User/login", "success", "", "", user);
        login();
        login();
        // The second request carries the cookie that the first answer set.
        assertEquals("PHPSESSID=abc", server.calls.get(1).cookie);

        // a new start reads the stored cookie back
        restart();
        // Read from a store rebuilt after restart(), so the value must have been saved.
        assertEquals("abc", PersistentCookieStore.getInstance(context).get(URI.create("http://www.mall.example/")).get(0).getValue());

        login();
        login();
        // The third answer expired the cookie with Max-Age=0, so the fourth request goes out with
        // no Cookie header.
        assertNull(server.calls.get(3).cookie);
    }
}
