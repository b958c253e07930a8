/*
 * Joins tribes two ways. The first is from the tribe's H5 page, by feeding its WebViewClient the
 * app's hash-marked links. The second is through the audit screen, opened with an invite short
 * link. Each action is repeated or given a wrong input, so both the success toast and the refusal
 * toast are checked. The invite link comes from a real request made as account 13800000002 before
 * the login switches to 13800000001 for the join.
 */
package com.dorrivel.yhw.ui.activity.tribes;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.dorrivel.yhw.AppLogin;
import com.tencent.smtt.sdk.WebView;

import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.request.tribe.TribeId;
import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.invite.TribalInvitationSubmitAuditActivity;
import com.dorrivel.tribes_module.data.api.helper.UserSettingsHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs 41 and 42: joining a tribe and claiming its coupon from its H5 page, and joining by an invite QR. */
@RunWith(RobolectricTestRunner.class)
public class JoinTribeTest {
    /**
     * A JUnit rule, so each test runs inside its own use of it; its server's base URL builds every
     * address below.
     */
    @Rule public BackendRule backend = new BackendRule();

    @Test
    public void joinsFromTheTribesPageAndClaimsItsCouponOnce() {
        AppLogin.login("13800000001", "abc123456");
        // The page address points at tribe 2's detail page on the test server.
        Intent intent = new Intent().putExtra("tribal_h5_url", backend.server.baseUrl() + "tribe/index.php/_BUSINESS/Tribe/tribe_detail/2?mac_type=APP")
                .putExtra("title", "湾区坚果联盟");
        Activity page = Robolectric.buildActivity(TribesDetailsActivity.class, intent).setup().get();
        // The web view is the first child of the container.
        WebView web = (WebView) ((android.view.ViewGroup) page.findViewById(R.id.container)).getChildAt(0);
        // tribe 2 lets members in at once: the page reloads, and a second try is refused as a member's
        String address = web.getUrl();
        // Blanking the page first lets the await below detect a reload: the URL returns to the
        // saved address only when the page is loaded again.
        web.loadUrl("about:blank");
        // Calling shouldOverrideUrlLoading directly plays out the page following the #apply_view#
        // link for tribe 2.
        web.getWebViewClient().shouldOverrideUrlLoading(web, backend.server.baseUrl() + "#apply_view#tribe_id=2");
        BackendRule.await(() -> address.equals(web.getUrl())); // joined: the page is loaded again
        web.getWebViewClient().shouldOverrideUrlLoading(web, backend.server.baseUrl() + "#apply_view#tribe_id=2");
        BackendRule.await(() -> "您已是该部落成员".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // The coupon link for package 2 is claimed once, then refused on the second try.
        web.getWebViewClient().shouldOverrideUrlLoading(web, backend.server.baseUrl() + "#gain_package#package_id=2");
        BackendRule.await(() -> "领取成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        web.getWebViewClient().shouldOverrideUrlLoading(web, backend.server.baseUrl() + "#gain_package#package_id=2");
        BackendRule.await(() -> "您已领取过该卡券".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void joinsByAScannedInviteLinkAndRefusesAWrongOne() {
        AppLogin.login("13800000002", "abc123456");
        // A one-slot array lets the callback hand its result out of the anonymous class; null
        // means the request has not answered yet.
        final String[] link = new String[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(UserSettingsHelper.createInviteCode(JsonUtils.toJson(new TribeId("2"))))
                .execute(new BaseResultCallback<com.dorrivel.tribes_module.data.response.tribe.ShortUrl>() {
                    @Override public void onSuccess(com.dorrivel.tribes_module.data.response.tribe.ShortUrl r) { link[0] = r.urlShort; }
                    // An error stores an empty link so the wait below still ends.
                    @Override public void onError(RequestResultException e) { link[0] = ""; }
                });
        BackendRule.await(() -> link[0] != null);

        // Logs in as the joining account after the invite code was made under the other one.
        AppLogin.login("13800000001", "abc123456");
        // Appending one character spoils the code, which must be refused with the invalid-code
        // toast while into_tribes stays hidden.
        Activity wrong = Robolectric.buildActivity(TribalInvitationSubmitAuditActivity.class,
                new Intent().putExtra("html_link", link[0] + "x")).setup().get();
        BackendRule.await(() -> "邀请码无效".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(View.GONE, wrong.findViewById(R.id.into_tribes).getVisibility());

        Activity audit = Robolectric.buildActivity(TribalInvitationSubmitAuditActivity.class,
                new Intent().putExtra("html_link", link[0])).setup().get();
        BackendRule.await(() -> ((android.widget.TextView) audit.findViewById(R.id.user_info_text)).getText().toString().contains("13800000001"));
        assertEquals(View.GONE, audit.findViewById(R.id.into_tribes).getVisibility()); // the scan only reads the code
        audit.findViewById(R.id.submit).performClick(); // the join request; tribe 2 lets members in at once
        BackendRule.await(audit::isFinishing);
        // After joining, the audit screen finishes and has started the tribe screen.
        assertEquals(DivisionTribeActivity.class.getName(), org.robolectric.Shadows.shadowOf(audit).getNextStartedActivity().getComponent().getClassName());
    }
}
