/*
 * Renders one menu row hosted by a MineFragment. The item data is a string resource id that serves
 * both as the row label and as the key for its icon and destination. onConvert shows the label,
 * picks an icon and keeps the id in itemType; onClick later switches on that same id to build the
 * Intent for the target screen. For the scan entry it first checks the camera permission and, if
 * it is missing, asks for it through the fragment instead of building an intent. Only a logged-in
 * user is sent straight to the target; otherwise the intent is handed to the login screen.
 */
package com.dorrivel.yhw.adapter.item;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.tribes_module.ui.activity.management.TribalManagementListActivity;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.address.AddressManagerActivity;
import com.dorrivel.yhw.ui.activity.coupons.CouponsActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.mine.InviteActivity;
import com.dorrivel.yhw.ui.activity.mine.MineCustomerActivity;
import com.dorrivel.yhw.ui.activity.mine.MyEarningsActivity;
import com.dorrivel.yhw.ui.activity.mine.WealthManagementActivity;
import com.dorrivel.yhw.ui.activity.order.OrderActivity;
import com.dorrivel.yhw.ui.activity.requirement.RequirementManagerActivity;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.users.SafeOptionActivity;
import com.dorrivel.yhw.ui.activity.verification.VerificationServiceActivity;
import com.dorrivel.yhw.ui.fragment.main.MineFragment;

import pub.devrel.easypermissions.EasyPermissions;

public class SetItem extends BaseRvItemHelper<Integer> {
    @BindView(R.id.tv_name)
    TextView item;
    @BindView(R.id.tv_state)
    TextView tvState;

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_set;
    }

    /**
     * Permission requests and the login result go through this fragment, so their callbacks arrive
     * there and not at the context.
     */
    private MineFragment fragment;

    public SetItem(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void bindHolder(RecyclerView.ViewHolder holder) {
        super.bindHolder(holder);
    }

    /**
     * Holds the resource id last passed to onConvert; onClick reads it, so a bind must happen
     * before any click.
     */
    private int itemType;

    @Override
    public void onConvert(Integer itemName, int position) {
        // For example, binding R.string.my_order shows that label, sets the my_orders icon and
        // makes a later click open OrderActivity.
        this.itemType = itemName;
        item.setText(itemName);
        // An id outside the listed cases gets no icon here, and a click on it builds no intent.
        switch (itemName) {
            case R.string.my_wealth:
                setIcon(R.mipmap.my_assets);
                break;
            case R.string.my_order:
                setIcon(R.mipmap.my_orders);
                break;
            case R.string.my_qr_code:
                setIcon(R.mipmap.my_code);
                break;
            case R.string.my_profit:
                setIcon(R.mipmap.my_profit);
                break;
            case R.string.he_xiao_service:
                setIcon(R.mipmap.my_hexiao_service);
                break;
            case R.string.my_address:
                setIcon(R.mipmap.my_address);
                break;
            case R.string.tribal_management:
                setIcon(R.mipmap.tribes_administer);
                break;
            case R.string.customer:
                setIcon(R.mipmap.my_customer);
                break;
            case R.string.my_requirement:
                setIcon(R.mipmap.my_orders);
                break;
            case R.string.my_coupons:
                setIcon(R.mipmap.my_wallet);
                break;
            case R.string.my_scan:
                setIcon(R.mipmap.my_scan);
                break;
            case R.string.set:
                setIcon(R.mipmap.my_set);
                break;
        }
    }

    private void setIcon(@DrawableRes int resId) {
        // Puts the drawable to the left of the label at its intrinsic size and leaves top, right
        // and bottom empty.
        item.setCompoundDrawablesWithIntrinsicBounds(item.getContext().getResources().getDrawable(resId), null, null, null);
    }

    @OnClick(R.id.tv_name)
    public void onClick(View view) {
        // Only tv_name is wired to this method, so this check holds for every click the binding
        // delivers.
        if (view.getId() == R.id.tv_name) {
            // intent stays null when itemType matches no case, or for the scan entry when the
            // camera permission is missing.
            Intent intent = null;
            Context context = item.getContext();
            switch (itemType) {
                case R.string.my_wealth:
                    intent = new Intent(context, WealthManagementActivity.class);
                    break;
                case R.string.my_order:
                    intent = new Intent(context, OrderActivity.class);
                    break;
                case R.string.my_qr_code:
                    intent = new Intent(context, InviteActivity.class);
                    break;
                case R.string.my_profit:
                    intent = new Intent(context, MyEarningsActivity.class);
                    break;
                case R.string.set:
                    intent = new Intent(context, SafeOptionActivity.class);
                    break;
                case R.string.he_xiao_service:
                    intent = new Intent(context, VerificationServiceActivity.class);
                    break;
                case R.string.my_address:
                    intent = new Intent(context, AddressManagerActivity.class);
                    break;
                case R.string.tribal_management:
                    intent = new Intent(view.getContext(), TribalManagementListActivity.class);
                    break;
                case R.string.customer:
                    intent = new Intent(context, MineCustomerActivity.class);
                    break;
                case R.string.my_requirement:
                    intent = new Intent(context, RequirementManagerActivity.class);
                    break;
                case R.string.my_coupons:
                    intent = new Intent(context, CouponsActivity.class);
                    break;
                case R.string.my_scan:
                    String[] perms = {Manifest.permission.CAMERA};
                    // With CAMERA granted the scanner opens with scan_type "all"; without it the
                    // request below is sent and nothing is launched on this click.
                    if (EasyPermissions.hasPermissions(view.getContext(), perms)) {
                        intent = new Intent(context, CodeScanActivity.class);
                        intent.putExtra("scan_type", "all");
                    } else {
                        // The request uses code 101 and is made on the fragment, so its outcome
                        // comes back to that fragment's permission callback.
                        EasyPermissions.requestPermissions(fragment,
                                "要允许" + view.getResources().getString(R.string.app_name)
                                        + "访问此设备的相机和访问本地存储。",
                                101, perms);
                    }
                    break;
            }

            // Not logged in: go to login first and let it open the target afterwards
            if (DisplayUtils.isLoggedIn(getContext())) {
                // A null intent here means there is nothing to open: either an unmatched id or a
                // pending camera request.
                if (intent != null)
                    context.startActivity(intent);
            } else {
                Intent loginIntent = new Intent(context, LoginActivity.class);
                // The target intent, which may be null, goes along as navigate_activity. The login
                // screen is started for a result with request code 8, so the fragment learns how
                // it ended.
                loginIntent.putExtra("navigate_activity", intent);
                fragment.startActivityForResult(loginIntent, 8);
            }
        }
    }
}
