/*
 * Checks the friend-verification switch in the tribe settings, both on screen and as the backend
 * keeps it. When logged out, the settings screen only shows a login toast. When logged in, the
 * first row's switch starts checked. Turning it off is confirmed by asking the friend API directly
 * until the stored status reads "0".
 */
package com.dorrivel.tribes_module.ui.activity.mine;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.tribes_module.R;
import com.dorrivel.yhw.AppLogin;
import com.dorrivel.yhw.BackendRule;
import com.kyleduo.switchbutton.SwitchButton;
import com.quatelio.friend_module.api.holder.ApiService;
import com.quatelio.friend_module.model.chat.FriendAuthorityStatus;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 55: the friend-verification switch in the tribe settings. */
@RunWith(RobolectricTestRunner.class)
public class FriendVerificationSettingTest {
    @Rule public BackendRule backend = new BackendRule();

    /**
     * The settings list has no window size under the test runner, so it is measured and laid out
     * by hand, which makes the adapter create row 0's holder; without this the holder lookup
     * returns null.
     */
    private static SwitchButton verifySwitch(TribeSettingActivity settings) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.verify_switch);
    }

    /** The setting as the server keeps it. */
    private static String stored() {
        // A one-slot array lets the anonymous callback hand its result back. An error message
        // fills the slot too, so the wait below ends on failure as well, and the caller then sees
        // the message instead of "0".
        final String[] status = new String[1];
        HttpRequestBuilderImpl.create(RuntimeEnvironment.getApplication())
                .setFlowableSilent(ApiService.getInstance().getFriendAuthority())
                .execute(new BaseResultCallback<FriendAuthorityStatus>() {
                    @Override public void onSuccess(FriendAuthorityStatus r) {
                        status[0] = r.webimFriendStatus;
                    }
                    @Override public void onError(RequestResultException e) {
                        status[0] = e.getErrorMessage();
                    }
                });
        // The request answers on another thread; await runs the main looper until either callback
        // has filled the slot.
        BackendRule.await(() -> status[0] != null);
        return status[0];
    }

    @Test
    public void showsFriendVerificationOnAndSwitchesItOff() {
        TribeSettingActivity loggedOut = Robolectric.buildActivity(TribeSettingActivity.class).setup().get();
        // The switch is looked up only to lay the list out; when logged out the screen answers
        // with the login toast.
        verifySwitch(loggedOut);
        BackendRule.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        AppLogin.seededUser();
        TribeSettingActivity settings = Robolectric.buildActivity(TribeSettingActivity.class).setup().get();
        SwitchButton toggle = verifySwitch(settings);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The switch turns checked only after the server's status has loaded.
        BackendRule.await(toggle::isChecked); // on until it is switched off
        toggle.setChecked(false);
        // stored() sends a fresh request on each poll, so the wait lasts until the change has
        // reached the server.
        BackendRule.await(() -> "0".equals(stored()));
    }
}
