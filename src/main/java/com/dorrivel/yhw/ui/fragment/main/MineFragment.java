/*
 * Runs the personal-center screen: a header with the user's round avatar and name or a
 * login/register prompt, a settings list filtered by login state and account flags, and an
 * agreement line with two clickable links. Whenever the fragment becomes visible through onResume
 * or onHiddenChanged, a logged-in user is drawn from the cached AppConfig info; otherwise
 * checkNetwork runs and, when online, calls loadUserInfo. loadUserInfo renews the session by
 * token, caches the result and redraws the header and list. On failure it resets the header, logs
 * out and opens LoginActivity. While logged out, clicks on protected entries go through
 * LoginActivity with request code 8, and onActivityResult then starts the screen that was asked
 * for.
 */
package com.dorrivel.yhw.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.jallatro.adapter.holder.RvConvertViewHolder;
import com.dorrivel.lib.ImageLoader;
import com.dorrivel.lib.base.BaseRvAdapter;
import com.dorrivel.lib.data.EventBusInfo;
import com.dorrivel.lib.data.UserSimpleInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.result.HttpResult;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.ImageUtil;
import com.dorrivel.lib.util.NetWorkUtil;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StatusBarUtils;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.adapter.item.SetItem;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.ui.activity.browse.BrowseHistoryActivity;
import com.dorrivel.yhw.ui.activity.collect.CollectActivity;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.scan.CodeScanActivity;
import com.dorrivel.yhw.ui.activity.users.UserInfoActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.lib.util.CircleTransformation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 个人中心页面
 */
public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * A RESULT_OK result carrying this request code makes onActivityResult reload the user info
     * through loadUserInfo.
     */
    private static final int REQUEST_REFRESH = 1001;

    @BindView(R.id.user_image)
    ImageView userImage;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.login_and_register)
    TextView loginAndRegister;
    @BindView(R.id.list_set)
    RecyclerView recyclerView;
    @BindView(R.id.refurbished)
    Button refurbished;
    @BindView(R.id.not_network_layout)
    LinearLayout notNetworkLayout;
    @BindView(R.id.agreement)
    TextView agreement;
    /**
     * Holds string resource ids in display order; refreshSetList reads each id by index and
     * decides whether to show it.
     */
    @BindArray(R.array.set_list)
    TypedArray setTitleArray;
    @BindString(R.string.cargo_bean)
    String cargoBean;
    @BindString(R.string.ready_money)
    String readyMoney;

    /**
     * Created on the first refreshSetList call and reused afterwards, so later calls only swap its
     * data.
     */
    private BaseRvAdapter<Integer> setAdapter;

    /**
     * Circular version of default_head_rectangle, built once in init and used as the placeholder
     * and error image for every avatar load.
     */
    private Drawable defaultHeadDrawable;


    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        view.findViewById(R.id.toolbar).setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()), 0, 0);
        // Decodes the rectangle resource, crops it to a circle bitmap, then wraps it as a
        // Drawable.
        defaultHeadDrawable = ImageUtil.toDrawable(getResources(), ImageUtil.toCircleBitmap(ImageUtil.decodeResource(getResources(), R.mipmap.default_head_rectangle)));
        setLazyLoad(true);
        setupAgreement();
        version.setText("当前版本号: v2.9.7");
    }

    private void setupAgreement() {
        agreement.setHighlightColor(Color.parseColor("#00000000")); //设置点击后的颜色为透明
        final String str = getResources().getString(R.string.mine_agreement);
        final String serviceAgreement = getResources().getString(R.string.service_agreement);
        final String privateAgreement = getResources().getString(R.string.private_agreement);
        final int blueColor = getResources().getColor(R.color.blue_0099FF);
        // Each agreement title inside the mine_agreement text gets its own ClickableSpan, and
        // SpanBuilder applies the result to the agreement TextView.
        SpanBuilder.of(str)
                .span(serviceAgreement, new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // The title with its 《 》 brackets removed becomes the page title, so
                        // 《Terms》 is shown as Terms. The service agreement URL goes in event_url.
                        startActivity(new Intent(getContext(), EventWebActivity.class)
                                //将上面获取到的string传给标题span
                                .putExtra("event_name", serviceAgreement.replace("《", "").replace("》", ""))
                                .putExtra("event_url", ApiUrls.getServiceAgreementUrl()));

                    }

                    //这部分可以设置一些文本的状态
                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // updateDrawState is overridden without calling super, so the default link
                        // styling is replaced: no underline, blue text.
                        ds.setUnderlineText(false);
                        ds.setColor(blueColor);
                    }

                }).span(privateAgreement, new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Same as the service link, but with the privacy policy title and URL.
                startActivity(new Intent(getContext(), EventWebActivity.class)
                        //将上面获取到的string传给标题span
                        .putExtra("event_name", privateAgreement.replace("《", "").replace("》", ""))
                        .putExtra("event_url", ApiUrls.getPrivacyPolicyUrl()));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(blueColor);
            }
        }).applyTo(agreement); //将样式赋给控件
    }

    /**
     * onResume also fires while the fragment is hidden behind a sibling, so work is skipped unless
     * it is actually shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!this.isHidden()) {
            // A logged-in user is drawn from cached info with no request. Otherwise checkNetwork
            // leads to loadUserInfo, whose else branch resets the header for the logged-out state.
            if (DisplayUtils.isLoggedIn(getContext())) {
                showUserInfo(AppConfig.getUserInfo());
            } else {
                checkNetwork();
            }
        }
    }

    /**
     * Covers switching between fragments with show/hide, which does not call onResume; it repeats
     * the onResume logic.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isVisible()) {
            if (DisplayUtils.isLoggedIn(getContext())) {
                showUserInfo(AppConfig.getUserInfo());
            } else {
                checkNetwork();
            }
        }
    }

    /**
     * Shows the no-network layout and stops when offline. The refurbished button calls this again
     * to retry.
     */
    private void checkNetwork() {
        if (NetWorkUtil.isNetworkAvailable(getContext())) {
            notNetworkLayout.setVisibility(View.GONE);
            loadUserInfo();
        } else {
            notNetworkLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 滚动到顶部
     */
    public void scrollToTop() {
        scrollView.scrollTo(0, 0);
        scrollView.setFocusable(false);   //取消获取焦点
    }

    /**
     * Sends a silent request only when a token flowable exists and the user is logged in. Every
     * other case just redraws the header and list for the current login state.
     */
    public void loadUserInfo() {
        Flowable<HttpResult<LoginInfo>> loginFlowable = LoginManager.wakeUpByToken(getContext());
        if (loginFlowable != null && DisplayUtils.isLoggedIn(getContext())) {
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilent(loginFlowable)
                    .execute(new BaseResultCallback<LoginInfo>() {
                        @Override
                        public void onSuccess(LoginInfo loginInfo) {
                            // loadUserInfo is also called outside pull-to-refresh, so the refresh
                            // animation is finished only if it is running.
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            // The cache is updated before showUserInfo because refreshSetList,
                            // called from it, reads the verifyStatus, demandStatus and
                            // tribeManager flags from AppConfig.getUserInfo().
                            AppConfig.setUserInfo(loginInfo.userSimpleInfo);
                            // The boolean passed is true when the response carries a non-empty
                            // getYunXinId value.
                            TribeInfoCache.refresh(getContext(), !StringUtils.isEmpty(loginInfo.getYunXinId()));
                            showUserInfo(loginInfo.userSimpleInfo);
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            if (refresh.isRefreshing()) {
                                refresh.finishRefresh();
                            }
                            // Falls back to the cached wechatAvatar, or to the default rectangle
                            // resource when that is empty, then switches the header to the login
                            // prompt.
                            ImageLoader.with(getContext()).asDrawable()
                                    .load(StringUtils.isEmpty(AppConfig.getUserInfo().wechatAvatar) ? R.mipmap.default_head_rectangle : AppConfig.getUserInfo().wechatAvatar)
                                    .placeholder(defaultHeadDrawable).error(defaultHeadDrawable)
                                    .transform(new CircleTransformation(getContext()))
                                    .into(userImage);
                            loginAndRegister.setVisibility(View.VISIBLE);
                            userName.setVisibility(View.GONE);
                            // Runs before BaseApplication.logout, so the list is filtered using
                            // the login state as it stood before logout.
                            refreshSetList();
                            ToastUtils.show(exception.getErrorMessage());
                            BaseApplication.logout();
                            Intent intent = new Intent(getContext(), LoginActivity.class);
                            getContext().startActivity(intent);
                        }
                    });
        } else {
            // Reached when the user is logged out or when wakeUpByToken returned null. The header
            // follows DisplayUtils.isLoggedIn; the name text is not set here.
            boolean isLogin = DisplayUtils.isLoggedIn(getContext());
            loginAndRegister.setVisibility(isLogin ? View.GONE : View.VISIBLE);
            userName.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            // Only a logged-out user gets the default small avatar; a logged-in user keeps
            // whatever image is already shown.
            if (!DisplayUtils.isLoggedIn(getContext())) {
                ImageLoader.with(getContext()).asDrawable()
                        .error(defaultHeadDrawable)
                        .placeholder(defaultHeadDrawable)
                        .load(R.mipmap.default_img_small)
                        .transform(new CircleTransformation(getContext()))
                        .into(userImage);
            }
            if (refresh.isRefreshing()) {
                refresh.finishRefresh();
            }
            refreshSetList();
        }
    }


    /**
     * A null userInfo changes nothing: the header and the list keep their current state.
     */
    private void showUserInfo(UserSimpleInfo userInfo) {
        if (userInfo != null) {
            loginAndRegister.setVisibility(View.GONE);
            userName.setVisibility(View.VISIBLE);
            userName.setText(userInfo.userName);
            ImageLoader.with(getContext()).asDrawable()
                    .error(defaultHeadDrawable)
                    .placeholder(defaultHeadDrawable)
                    .load(StringUtils.isEmpty(userInfo.wechatAvatar) ? R.mipmap.default_img_small : userInfo.wechatAvatar)
                    .transform(new CircleTransformation(getContext()))
                    .into(userImage);
            refreshSetList();
        }
    }

    /**
     * Builds the visible settings ids from set_list. he_xiao_service needs login and verifyStatus,
     * my_requirement needs login and demandStatus, tribal_management needs login and tribeManager,
     * and my_profit needs login only. Example: a logged-in user with verifyStatus true and the
     * other two flags false sees he_xiao_service and my_profit, but not my_requirement or
     * tribal_management.
     */
    private void refreshSetList() {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < setTitleArray.length(); i++) {
            // getResourceId returns 0 for an item that is not a resource. That 0 matches none of
            // the filters and is added as is.
            int resId = setTitleArray.getResourceId(i, 0);
            if ((!DisplayUtils.isLoggedIn(getContext()) && resId == R.string.he_xiao_service)) {
                continue;
            } else if (DisplayUtils.isLoggedIn(getContext()) && !AppConfig.getUserInfo().verifyStatus && resId == R.string.he_xiao_service) {
                continue;
            } else if (!DisplayUtils.isLoggedIn(getContext()) && resId == R.string.my_requirement) {
                continue;
            } else if (DisplayUtils.isLoggedIn(getContext()) && !AppConfig.getUserInfo().demandStatus && resId == R.string.my_requirement) {
                continue;
            } else if (!DisplayUtils.isLoggedIn(getContext()) && resId == R.string.tribal_management) {
                continue;
            } else if (DisplayUtils.isLoggedIn(getContext()) && !AppConfig.getUserInfo().tribeManager && resId == R.string.tribal_management) {
                continue;
            } else if (!DisplayUtils.isLoggedIn(getContext()) && resId == R.string.my_profit) {
                continue;
            }
            list.add(resId);
        }
        // The first call creates the adapter and attaches it to the RecyclerView; later calls
        // replace the data and redraw all rows.
        if (setAdapter == null) {
            setAdapter = new BaseRvAdapter<Integer>(list) {
                @Override
                protected RvConvertViewHolder.ConvertListener<Integer> createConvertHelper(int viewType) {
                    return new SetItem(MineFragment.this);
                }
            };
            recyclerView.setAdapter(setAdapter);
        } else {
            setAdapter.setData(list);
            setAdapter.notifyDataSetChanged();
        }
        // Load-more is turned off on every call, and nested scrolling is disabled so the list
        // moves with the enclosing NestedScrollView.
        setAdapter.getExtraHelper().setLoadMoreEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void initEvent() {
        // Pull-to-refresh reruns the same session renewal used on visibility changes.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadUserInfo();
            }
        });
    }

    /**
     * refurbished only rechecks the network, and login_and_register has no case, so for both the
     * intent stays null.
     */
    @OnClick({R.id.refurbished, R.id.user_image, R.id.user_saw, R.id.user_collect, R.id.login_and_register})
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.user_image:
                intent = new Intent(getContext(), UserInfoActivity.class);
                break;
            case R.id.refurbished:
                checkNetwork();
                break;
            case R.id.user_saw:
                intent = new Intent(getContext(), BrowseHistoryActivity.class);
                break;
            case R.id.user_collect:
                intent = new Intent(getContext(), CollectActivity.class);
                break;
        }

        // While logged out, every bound click, refurbished and login_and_register included, logs
        // out and starts LoginActivity with request code 8. The requested intent, possibly null,
        // rides along as navigate_activity.
        if (DisplayUtils.isLoggedIn(getContext())) {
            if (intent != null) {
                startActivity(intent);
            }

        } else {
            BaseApplication.logout();
            Intent loginIntent = new Intent(getContext(), LoginActivity.class);
            loginIntent.putExtra("navigate_activity", intent);
            startActivityForResult(loginIntent, 8);
        }
    }

    /**
     * A "login" bus event with message "login_success" scrolls the page to the top. Any exception
     * thrown while reading the event is printed and ignored.
     */
    @Override
    public void onMessage(EventBusInfo event) {
        try {
            String busType = event.getBusType();
            if ("login".equals(busType)) {
                String busMsg = event.getBusMsg();
                if ("login_success".equals(busMsg)) {
                    scrollToTop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only RESULT_OK results are acted on; any other result code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = null;
            switch (requestCode) {
                case 8:
                    scrollToTop();
                    // The intent saved at click time comes back from LoginActivity and is started
                    // below. If it is absent, nothing is started.
                    intent = data.getParcelableExtra("navigate_activity");
                    break;
                case 100:
                    // Opens the scanner in "all" mode only if the camera permission is now held.
                    if (EasyPermissions.hasPermissions(getActivity(), new String[]{"android.permission.CAMERA"})) {
                        intent = new Intent(getContext(), CodeScanActivity.class);
                        intent.putExtra("scan_type", "all");
                    }
                    break;
                case REQUEST_REFRESH:
                    loadUserInfo();
                    break;

            }
            if (intent != null) {
                startActivity(intent);
            }
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine_n;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Opens the scanner for any granted request code. The context check avoids starting it once
     * the fragment is detached.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Intent intent = new Intent(getContext(), CodeScanActivity.class);
        intent.putExtra("scan_type", "all");
        if (getContext() != null) {
            getContext().startActivity(intent);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    /**
     * Passes the results to EasyPermissions, which calls onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


}
