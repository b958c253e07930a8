/*
 * Renders one row of a tribe member's basic-data list, where the row's item is a string resource
 * id that picks which UserInfo field is shown and what a tap does. onConvert first resets the
 * hidden switch, the arrow drawable and the top margin, then applies the case for the item, so
 * settings from one case don't carry over to another row. The name, introduction and bright-points
 * rows open an editing screen through the fragment with request code 112. The phone-hidden-state
 * row shows a switch instead; changing it sends an update request and, on success, passes the new
 * status string to the registered OnHidePhoneNumberListener.
 */
package com.dorrivel.yhw.adapter.item;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.kyleduo.switchbutton.SwitchButton;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.lib.util.PhoneUtil;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.tribes_module.data.api.helper.UserSettingsHelper;
import com.dorrivel.tribes_module.data.response.tribe.StaffContact;
import com.dorrivel.tribes_module.data.response.tribe.UserInfo;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.tribes.BrightPointsActivity;
import com.dorrivel.yhw.ui.activity.tribes.PersonalIntroductionActivity;
import com.dorrivel.yhw.ui.activity.tribes.UpdateNameActivity;
import com.dorrivel.yhw.ui.fragment.tribal.BasicDataFragment;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class BasicDataItem extends BaseRvItemHelper<Integer> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.hide_button)
    SwitchButton hideButton;
    /**
     * Used as the starting point for editing screens, so results come back to it, and as the
     * context and lifecycle argument for the show-mobile request.
     */
    private BasicDataFragment fragment;
    private UserInfo userInfo;
    private String userId;
    /**
     * Handle of the latest show-mobile request; while it is not disposed, further switch changes
     * are refused.
     */
    private Disposable hideStateRequest;
    private OnHidePhoneNumberListener onHidePhoneNumberListener;

    public BasicDataItem(BasicDataFragment fragment, UserInfo userInfo,String userId) {
        this.fragment = fragment;
        // A null userInfo becomes an empty UserInfo, so reads in onConvert never run on a null
        // object, although its fields may still be null.
        this.userInfo = userInfo == null ? new UserInfo() : userInfo;
        this.userId = userId;
    }

    @Override
    public void onConvert(Integer item, int position) {
        // item is a string resource id, so setText resolves it to the row label.
        title.setText(item);
        hideButton.setVisibility(View.GONE);
        status.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.icon_more, 0);

        // The margins are set on the item view's own layout params; the phone, introduction and
        // hidden-state rows get a 6dp top gap, and all others keep zero.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);

        switch (item) {
            case R.string.name:
                status.setText(userInfo.realName);
                break;
            case R.string.phone_number:
                layoutParams.setMargins(0, DensityUtil.dp2px(title.getContext(), 6.0F), 0, 0);
                // "1" shows the full number, any other state shows it masked
                if (!StringUtils.isEmpty(userInfo.showMobile)) {
                   status.setText(userInfo.showMobile.equals("1")?userInfo.mobile:PhoneUtil.maskPhone(userInfo.mobile));

                } else {
                    // With no show state at all, the number is shown unmasked.
                    status.setText(userInfo.mobile);
                }
                break;
            case R.string.introduction:
                layoutParams.setMargins(0, DensityUtil.dp2px(title.getContext(), 6.0F), 0, 0);
                status.setText(userInfo.brief);
                break;
            case R.string.bright_points:
                // Joins the merits with "/", e.g. ["a", "b", "c"] gives "a/b/c"; a null or empty
                // list leaves the status text unchanged.
                if (userInfo.merit != null && userInfo.merit.size() > 0) {

                    StringBuilder tall = new StringBuilder();
                    for (int i = 0; i < userInfo.merit.size(); i++) {
                        tall.append(userInfo.merit.get(i));
                        if (i < userInfo.merit.size() - 1) {
                            tall.append("/");
                        }
                    }

                    status.setText(tall.toString());
                }
                break;

            case R.string.phone_hidden_state:
                hideButton.setVisibility(View.VISIBLE);
                // Sets the state without firing the change listener, so binding the row sends no
                // request; checked stands for state "2".
                hideButton.setCheckedImmediatelyNoEvent("2".equals(userInfo.showMobile));

                status.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, 0, 0);
                layoutParams.setMargins(0, DensityUtil.dp2px(title.getContext(), 6.0F), 0, 0);
                break;
        }

        // Only the name, bright-points and introduction rows build an intent; for any other row
        // the intent stays null and a tap does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                Intent intent = null;
                switch (item){
                    case R.string.name:
                        intent = new Intent(context, UpdateNameActivity.class);
                        intent.putExtra("tribal_user_real_name",userInfo.realName);
                        break;
                    case R.string.bright_points:
                        intent = new Intent(context, BrightPointsActivity.class);
                        // The merit list must be an ArrayList at runtime, or this cast throws.
                        intent.putStringArrayListExtra("tribal_user_merit",(ArrayList<String>)userInfo.merit);
                        break;
                    case R.string.introduction:
                        intent = new Intent(context, PersonalIntroductionActivity.class);
                        intent.putExtra("tribal_user_brief",userInfo.brief);
                        break;
                }

                if (intent != null) {
                    // Started from the fragment rather than the view context, so the result with
                    // request code 112 is delivered to BasicDataFragment.
                    fragment.startActivityForResult(intent, 112);
                }
            }
        });

        // Checked sends state "2" and unchecked sends "1", serialized to JSON inside a
        // StaffContact together with userId.
        hideButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // a previous request is still running
                if(hideStateRequest != null && !hideStateRequest.isDisposed()){
                    ToastUtils.show("点击过快,稍等重试");
                    return;
                }

                // The returned Disposable is kept in hideStateRequest, which is how the check
                // above detects a request that has not finished.
                hideStateRequest = HttpRequestBuilderImpl.create(fragment.getContext())
                        .setFlowableSilentWithLifecycle(UserSettingsHelper.updateShowMobile(JsonUtils.toJson(
                                new StaffContact(isChecked?"2":"1",userId)
                        )),fragment)
                        .subscribe(new BaseResultCallback<String>() {
                            @Override
                            public void onSuccess(String s) {
                                // Only the listener is told of the new state here;
                                // userInfo.showMobile keeps its old value.
                                onHidePhoneNumberListener.onHidePhoneNumberChanged(isChecked?"2":"1");
                            }

                            @Override
                            public void onError(RequestResultException e) {
                                // On failure the switch is set back, without an event, to match
                                // userInfo.showMobile, which still holds the last known state.
                                hideButton.setCheckedImmediatelyNoEvent(userInfo.showMobile.equals("2"));
                                ToastUtils.show(e.getErrorMessage());
                            }
                        });
            }
        });
    }

    public void setOnHidePhoneNumberListener(OnHidePhoneNumberListener onHidePhoneNumberListener) {
        this.onHidePhoneNumberListener = onHidePhoneNumberListener;
    }

    /**
     * Receives "2" when the number is hidden or "1" when it is shown, after a successful update.
     */
    public interface OnHidePhoneNumberListener{
        void onHidePhoneNumberChanged(String newStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_tribes_basic_data;
    }
}
