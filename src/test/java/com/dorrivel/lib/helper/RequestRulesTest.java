/*
 * Drives HttpRequestBuilderImpl, RxRetrofitManager and BaseSubscriber to pin down how results
 * reach callbacks. execute() sends one otherLogin request through the builder and waits until
 * onSuccess or onError has filled data or error. Each test queues ScriptedServer answers in
 * exactly the order its requests consume them, then checks server.calls or paths() for what was
 * sent. The expired-session tests depend on DisplayUtils.saveLoginInfo storing a token that is
 * then sent to User/loginByTokenWakeUp before the request is repeated. The last test uses Flowable
 * errors and a TestScheduler instead of the server.
 */
package com.dorrivel.lib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.dorrivel.lib.ScriptedServer;
import com.dorrivel.lib.data.PersistentCookieStore;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.flowable.BaseSubscriber;
import com.dorrivel.lib.data.response.ResponseMessage;
import com.dorrivel.lib.helper.login.LoginService;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.RetrofitManager;

import io.reactivex.Flowable;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * The request rules every screen rests on: HttpRequestBuilderImpl and RxRetrofitManager hand the
 * data or the server's error to the callback, and on an expired session (type 5) log in again with
 * the stored token and repeat the request; BaseSubscriber's network checks.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRulesTest {

    /**
     * Login data whose sessions block carries user id 7 and the token the re-login is expected to
     * send.
     */
    private static final String USER_7 = "{\"sessions\":{\"user_id\":\"7\",\"api_token\":\"token-7\"}}";

    private ScriptedServer server;
    private Context context;
    private LoginInfo data;
    private RequestResultException error;
    /**
     * Set in onSuccess from getErrorType(), to show that the answer's error field is readable
     * inside the callback.
     */
    private String type;

    @Before
    public void setUp() throws Exception {
        server = new ScriptedServer();
        context = RuntimeEnvironment.getApplication();
        PersistentCookieStore.getInstance(context).removeAll();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Returns a new Flowable on each call; each subscription sends one request to
     * User/other_login.
     */
    private Flowable<com.dorrivel.lib.data.result.HttpResult<LoginInfo>> otherLogin() {
        return RetrofitManager.createService(LoginService.class).otherLogin("{}");
    }

    private void execute() throws Exception {
        // Both fields are cleared first, so the wait below is for this request's outcome and not a
        // value left by the previous one.
        data = null;
        error = null;
        HttpRequestBuilderImpl.create(context).setFlowableSilent(otherLogin()).execute(new BaseResultCallback<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                type = getErrorType();
                data = result;
            }

            @Override
            public void onError(RequestResultException e) {
                error = e;
            }
        });
        ScriptedServer.await(() -> data != null || error != null);
    }

    @Test
    public void builderHandsOnDataOrTheServersError() throws Exception {
        // The first answer succeeds with errorType "ok" and the second fails with type 3; the two
        // execute() calls consume them in that order.
        server.answer("User/other_login", "success", "ok", "", USER_7)
                .answer("User/other_login", "error", "3", "wrong password", "null");
        execute();
        assertEquals("7", data.userSimpleInfo.userId);
        assertEquals("ok", type); // the answer's message is set before onSuccess
        execute();
        assertEquals("wrong password", error.getErrorMessage());
        assertEquals("3", error.getErrorType());
    }

    @Test
    public void builderLogsInAgainOnAnExpiredSessionAndRepeatsTheRequest() throws Exception {
        server.answer("User/other_login", "error", "5", "please log in", "null");
        execute(); // not logged in: the error is the answer
        assertEquals("5", error.getErrorType());
        // Only one request went out, so no re-login was attempted without a stored token.
        assertEquals(Arrays.asList("User/other_login"), server.paths());

        // Stores user 7's token so that the next type 5 answer can be met with a token login.
        DisplayUtils.saveLoginInfo(context, "7", "13800000001", "token-7");
        // Three answers for the expected sequence: the request fails with 5, the token login
        // succeeds and sets a new cookie, and the repeat succeeds.
        server.answer("User/other_login", "error", "5", "please log in", "null")
                .answer("User/loginByTokenWakeUp", "success", "", "", USER_7, "PHPSESSID=new; Path=/")
                .answer("User/other_login", "success", "", "", USER_7);
        execute();
        assertEquals("7", data.userSimpleInfo.userId);
        // calls is not cleared between the two execute() runs, so the first test's request is
        // still at index 0 and the re-login sequence follows it.
        assertEquals(Arrays.asList("User/other_login", "User/other_login", "User/loginByTokenWakeUp", "User/other_login"), server.paths());
        // The token login's p is JSON holding only api_token.
        assertEquals("{\"api_token\":\"token-7\"}", server.calls.get(2).p);
        assertEquals("PHPSESSID=new", server.calls.get(3).cookie); // the new session's cookie goes with the repeat
        // The token login's answer also sets the user kept in AppConfig.
        assertEquals("7", AppConfig.getUserInfo().userId);
    }

    @Test
    public void rxRetrofitManagerLogsInAgainAndReportsCodes() throws Exception {
        DisplayUtils.saveLoginInfo(context, "7", "13800000001", "token-7");
        // The same re-login sequence through RxRetrofitManager; the fourth answer is for the
        // second subscription.
        server.answer("User/other_login", "error", "5", "please log in", "null")
                .answer("User/loginByTokenWakeUp", "success", "", "", USER_7)
                .answer("User/other_login", "success", "0", "done", USER_7)
                .answer("User/other_login", "error", "4", "no such user", "null");
        // The anonymous listener writes into this array for the test to read: index 0 holds the
        // data and index 1 the error.
        final Object[] got = new Object[2];
        RequestResultsListener<LoginInfo> listener = new RxRequestResults<LoginInfo>() {
            @Override
            public void onSuccess(LoginInfo result) {
                got[0] = result;
            }

            @Override
            public void onError(RequestResultException e) {
                got[1] = e;
            }
        };
        RxRetrofitManager.create(context).setFlowableNoLoading(otherLogin()).subscribe(listener);
        // The code "0" comes only from the third answer, so reaching it means both the re-login
        // and the repeat happened.
        ScriptedServer.await(() -> "0".equals(listener.getCode()));
        assertEquals("7", ((LoginInfo) got[0]).userSimpleInfo.userId);
        assertEquals("done", listener.getMessage());

        // The listener is reused, so got[0] keeps the first result while this subscription fills
        // got[1].
        RxRetrofitManager.create(context).setFlowableNoLoading(otherLogin()).subscribe(listener);
        ScriptedServer.await(() -> got[1] != null);
        assertEquals("no such user", ((RequestResultException) got[1]).getErrorMessage());
    }

    @Test
    public void baseSubscriberShowsItsViewOnNetworkFailures() throws Exception {
        View view = new View(context);
        final RequestResultException[] failure = new RequestResultException[1];
        // Flowable.error fails synchronously on subscribe, so the checks below need no waiting.
        Flowable.<Integer>error(new SocketTimeoutException()).subscribe(new BaseSubscriber<Integer>(context, view) {
            @Override
            public void success(Integer result) {
            }

            @Override
            public void error(RequestResultException e) {
                failure[0] = e;
            }
        });
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("连接超时", failure[0].getErrorMessage());

        // A null active network makes the connectivity check see no network.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        final boolean[] called = new boolean[1];
        BaseSubscriber<Integer> offline = new BaseSubscriber<Integer>(context, view) {
            @Override
            public void success(Integer result) {
                called[0] = true;
            }
        };
        // Hidden first, so the VISIBLE check below shows that this subscriber made it visible.
        view.setVisibility(View.GONE);
        // A TestScheduler holds the subscription's work until triggerActions(), so the state can
        // be checked before anything runs.
        io.reactivex.schedulers.TestScheduler request = new io.reactivex.schedulers.TestScheduler();
        Flowable.just(1).subscribeOn(request).subscribe(offline);
        assertTrue(offline.isDisposed()); // no network: the request is dropped at once
        assertEquals(View.VISIBLE, view.getVisibility());
        request.triggerActions(); // what the request would do runs: nothing reaches the screen
        assertFalse(called[0]);
    }
}
