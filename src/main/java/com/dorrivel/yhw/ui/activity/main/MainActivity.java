/*
 * Hosts the app's main screen: a bottom TabLayout whose tabs come from two parallel resource
 * arrays, and four fragments that are created lazily in one container and switched by hiding all
 * but the selected one. The "blog" tab never shows a fragment; selecting it snaps back to the
 * previous tab and opens TribesActivity, going through LoginActivity (request 166) first when no
 * user is logged in. init sets up the status bar, the optional grey filter, the tabs and the home
 * fragment, and may upload device details; onResume refreshes the cart badge. The activity also
 * handles back-to-exit, a "position" extra on new intents, and dialogs driven by NIM online-status
 * events.
 */
package com.dorrivel.yhw.ui.activity.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindString;
import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.back.NimCallBack;
import com.netease.nim.uikit.utils.YunXinUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;
import com.dorrivel.yhw.data.entity.CartGoods;
import com.dorrivel.yhw.data.model.PhoneParam;
import com.dorrivel.yhw.data.model.response.user.CartAmount;
import com.dorrivel.yhw.data.service.UserService;
import com.dorrivel.yhw.ui.activity.login.LoginActivity;
import com.dorrivel.yhw.ui.activity.tribes.TribesActivity;
import com.dorrivel.yhw.ui.fragment.main.CategoryFragment;
import com.dorrivel.yhw.ui.fragment.main.HomeFragment;
import com.dorrivel.yhw.ui.fragment.main.MineFragment;
import com.dorrivel.yhw.ui.fragment.main.ShopCarFragment;
import com.dorrivel.yhw.ui.view.CustomDialog;
import com.dorrivel.yhw.util.CartGoodsUtils;
import com.dorrivel.yhw.util.DaoSessionManager;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 主页
 */
public class MainActivity extends BaseActivity {
    @BindString(R.string.local_default)
    String localDefault;
    /**
     * Each entry is a string resource; tabs are identified by comparing getResourceId(i, 0) with
     * R.string ids, so order here must match tabIcons index for index.
     */
    @BindArray(R.array.home_tab_title)
    TypedArray tabTitles;
    @BindArray(R.array.home_tab_icon)
    TypedArray tabIcons;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Each fragment stays null until its tab is first shown; non-null means it has already been
     * added to R.id.container.
     */
    private HomeFragment homeFragment;
    private CategoryFragment categoryFragment;
    private ShopCarFragment shopCarFragment;
    private MineFragment mineFragment;

    /**
     * Count view inside the cart tab; assigned in addCustomTabs, so refreshCartBadge relies on the
     * tabs having been built first.
     */
    private TextView cartBadge;
    /**
     * Static, so it outlives this instance within the process; it holds the last non-blog tab
     * position so a blog selection can be reverted.
     */
    private static int selectedTabIndex = 0;

    //定位
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;
    /**
     * Stores each fix as strings under local_city, latitude and longitude. Latitude and longitude
     * come from double concatenation and are never empty, so the first callback stops location
     * updates.
     */
    private AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            String city = location.getCity();
            String latitude = location.getLatitude() + "";
            String longitude = location.getLongitude() + "";
            preferences.putString("local_city", city);
            preferences.putString("latitude", latitude);
            preferences.putString("longitude", longitude);
            if (!TextUtils.isEmpty(city) || !TextUtils.isEmpty(latitude) || !TextUtils.isEmpty(longitude)) {
                locationClient.stopLocation();
                ToastUtils.show("定位成功,目前定位城市:" + location.getCity());
            }
        }
    };
    private static final String[] permissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Opened in init; the location listener and onDestroy both read it, so they depend on init
     * having run.
     */
    private SharedPrefs preferences;

    @Override
    public void init(Bundle savedInstanceState) {
        // On Lollipop and later the content is laid out behind a transparent status bar; on KitKat
        // only the translucent-status flag is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //透明状态栏
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //透明状态栏
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            // For these two manufacturers the translucent-status flag is added back even on
            // Lollipop and later, on top of the transparent colour.
            if (Build.MANUFACTURER.equals("Meizu") || Build.MANUFACTURER.equals("Xiaomi")) {
                WindowManager.LayoutParams winParams = window.getAttributes();
                winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.setAttributes(winParams);
            }
        }

        // Must be set before any location callback or onDestroy uses it.
        preferences = SharedPrefs.open(this);

        ((BaseApplication) getApplication()).initSdks();
        //设置全局灰色主题
        applyGrayTheme();
        // 添加底部导航栏
        addCustomTabs();

        showFragment(R.string.home);

        // The upload is skipped once local_version_code equals "2.9.7"; that key is written only
        // when an upload succeeds.
        String oldVersionCode = SharedPrefs.open(this).getString("local_version_code", "");
        if (!oldVersionCode.equals("2.9.7")) {
            uploadDeviceParams();
        }
    }

    private void addCustomTabs() {
        // One tab per title; tabIcons needs at least as many entries as tabTitles.
        for (int i = 0; i < tabTitles.length(); i++) {
            String tabTitle = tabTitles.getString(i);
            View custom = LayoutInflater.from(this).inflate(R.layout.bottom_tab, null, false);
            TextView tabCount = (TextView) custom.findViewById(R.id.count);
            TextView tabName = (TextView) custom.findViewById(R.id.tab);
            // The cart tab is found by its title resource, not its position, so reordering the
            // arrays keeps the badge on the right tab.
            if (tabTitles.getResourceId(i, 0) == R.string.car) {
                cartBadge = tabCount;
            }
            tabName.setText(tabTitle);
            Drawable drawable = tabIcons.getDrawable(i);
            assert drawable != null;
            // setCompoundDrawables draws using the drawable's own bounds, so without setting them
            // the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tabName.setCompoundDrawables(null, drawable, null, null);
            tabLayout.addTab(tabLayout.newTab().setCustomView(custom));
        }
    }

    /**
     * 设置全局灰色主题
     */
    private void applyGrayTheme() {
        if (SharedPrefs.open(this).getBoolean("is_set_theme_gray", false)) {
            View decorView = getWindow().getDecorView();
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Saturation 0 maps every colour to grey; drawing the decor view through a hardware
            // layer with this paint greys the whole window.
            cm.setSaturation(0f);
            paint.setColorFilter(new ColorMatrixColorFilter(cm));
            decorView.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main_n;
    }

    @Override
    public void initEvent() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Non-blog tabs are remembered and shown; the blog tab opens a separate screen
                // instead.
                if (tabTitles.getResourceId(tab.getPosition(), 0) != R.string.blog) {
                    selectedTabIndex = tab.getPosition();
                    showFragment(tabTitles.getResourceId(tab.getPosition(), 0));
                } else {
                    // Reselecting the previous tab keeps the blog tab from staying selected; this
                    // re-enters onTabSelected with a non-blog tab, whose showFragment call only
                    // hides and shows fragments.
                    tabLayout.getTabAt(selectedTabIndex).select();
                    Intent tribalActivity = new Intent(getApplicationContext(), TribesActivity.class);
                    // When logged out, the session is cleared and the TribesActivity intent rides
                    // along to LoginActivity; onActivityResult starts it after a successful login
                    // with request 166.
                    if (!DisplayUtils.isLoggedIn(MainActivity.this)) {
                        BaseApplication.logout();
                        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                        intent.putExtra("tribalActivity", tribalActivity);
                        startActivityForResult(intent, 166);
                        return;
                    }
                    startActivity(tribalActivity);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * select() fires the tab listener, so this also switches fragments; getTabAt returns null for
     * an index out of range.
     */
    public void selectTab(int index) {
        tabLayout.getTabAt(index).select();
    }

    /**
     * 选择主页面
     *
     * @param titleId tab标签
     */
    public void showFragment(@StringRes int titleId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Everything except the target is hidden, then the target is added or shown, all in one
        // transaction; for blog nothing is queued and nothing is committed.
        if (titleId != R.string.blog) {
            hideFragmentsExcept(transaction, titleId);
        }
        switch (titleId) {
            case R.string.home://首页
                // The first visit creates and adds the fragment; later visits only show it if it
                // is hidden.
                if (homeFragment == null) {
                    homeFragment = HomeFragment.getInstance();
                    transaction.add(R.id.container, homeFragment);
                } else if (homeFragment.isHidden()) {
                    transaction.show(homeFragment);
                }
                break;
            case R.string.category://分类
                if (categoryFragment == null) {
                    categoryFragment = CategoryFragment.getInstance();
                    transaction.add(R.id.container, categoryFragment);
                } else if (categoryFragment.isHidden()) {
                    transaction.show(categoryFragment);
                }
                break;
            case R.string.blog://圈子
                break;
            case R.string.car://购物车

                if (shopCarFragment == null) {
                    shopCarFragment = ShopCarFragment.getInstance();
                    transaction.add(R.id.container, shopCarFragment);
                } else if (shopCarFragment.isHidden()) {
                    transaction.show(shopCarFragment);
                }

                break;
            case R.string.mine:
                if (mineFragment == null) {
                    mineFragment = MineFragment.newInstance();
                    transaction.add(R.id.container, mineFragment);
                } else if (mineFragment.isHidden()) {
                    transaction.show(mineFragment);
                }
                break;
        }
        if (titleId != R.string.blog) {
            // Allowing state loss lets this run after onSaveInstanceState without throwing, at the
            // cost of losing the change if the activity state is later restored.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent in selectTabFromIntent sees the new extras.
        setIntent(intent);
        selectTabFromIntent();
    }

    private void selectTabFromIntent() {
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("position")) {
            return;
        }
        // -1 is out of range, so a non-int extra changes nothing.
        int position = intent.getIntExtra("position", -1);
        if (0 <= position && position < tabTitles.length()) {
            // selectTab then fires the listener, which repeats the same switch; for the blog
            // position showFragment does nothing and the listener takes the login/tribes path.
            showFragment(tabTitles.getResourceId(position, 0));
            selectTab(position);
        }
    }

    /**
     * 统计设备信息
     */
    @SuppressLint("MissingPermission")
    private void uploadDeviceParams() {
        final String DEVICE_PREFERENCE_NAME = "device_log";

        // Runs only when READ_PHONE_STATE has been granted; otherwise nothing is stored or sent.
        if (EasyPermissions.hasPermissions(this, android.Manifest.permission.READ_PHONE_STATE)) {

            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            String release = android.os.Build.VERSION.RELEASE;
            String userId = DisplayUtils.getUserId(this);
            String account = DisplayUtils.getAccount(this);
            final String versionCode = "2.9.7";

            SharedPrefs devicesPreference =
                    SharedPrefs.open(this, DEVICE_PREFERENCE_NAME);

            // device_log is written before the request, so a later call for the same user skips
            // the upload whatever the request's outcome was.
            if (!devicesPreference.getString("user_id", "").equals(userId)) {
                devicesPreference.getPreferences().edit()
                        .putString("user_id", userId)
                        .putString("account", account)
                        .putString("imei", null)
                        .putString("imsi", null)
                        .putString("android_id", null)
                        .putString("mac", null)
                        .putString("brand", brand)
                        .putString("model", model)
                        .putString("release", release)
                        .apply();
                // Brand and model are joined with "/", for example brand "abc" and model "x1" give
                // "abc/x1".
                PhoneParam param = new PhoneParam(userId, account, brand + "/" + model, model, release, versionCode,
                        "android", null, null, null, null, null, 2);
                // The request runs silently and is tied to this activity's lifecycle; success
                // records the version code so init skips later uploads, and errors are ignored.
                HttpRequestBuilderImpl.create(this).setFlowableSilentWithLifecycle(
                        RetrofitManager
                                .createService(UserService.class)
                                .updatePhoneParms(JsonUtils.toJson(param)), this).subscribe(new BaseResultCallback<String>() {
                    @Override
                    public void onSuccess(String res) {
                        SharedPrefs.open(MainActivity.this).putString("local_version_code", versionCode);
                    }

                    @Override
                    public void onError(RequestResultException e) {

                    }
                });
            }
        }
    }

    private void hideFragmentsExcept(FragmentTransaction transaction, @StringRes int titleId) {
        // Fragments never created are skipped; the one matching titleId is left as it is.
        if (homeFragment != null && R.string.home != titleId) {
            transaction.hide(homeFragment);
        }
        if (categoryFragment != null && R.string.category != titleId) {
            transaction.hide(categoryFragment);
        }
        if (shopCarFragment != null && R.string.car != titleId) {
            transaction.hide(shopCarFragment);
        }
        if (mineFragment != null && R.string.mine != titleId) {
            transaction.hide(mineFragment);
        }
    }

    /**
     * Logged-in users get the count from the server; otherwise it is summed from the locally
     * stored cart.
     */
    public void refreshCartBadge() {
        if (DisplayUtils.isLoggedIn(MainActivity.this)) {
            HttpRequestBuilderImpl.create(this).setFlowableSilent(
                    RetrofitManager.createService(UserService.class).getCartAmount()
            ).execute(new BaseResultCallback<CartAmount>() {
                @Override
                public void onSuccess(CartAmount res) {
                    // The amount is compared as a string, so only the exact text "0" hides the
                    // badge; "150" shows as "99+", while "5" shows as "5".
                    cartBadge.setVisibility(res.amount.equals("0") ? View.GONE : View.VISIBLE);
                    cartBadge.setText(Long.parseLong(res.amount) > 99 ? "99+" : res.amount);
                }

                @Override
                public void onError(RequestResultException e) {
                    // Only a ResponseMessageException hides the badge; other failures leave its
                    // last state in place.
                    if (e.getThrowable() instanceof ResponseMessageException) {

                        cartBadge.setVisibility(View.GONE);
                    }
                }
            });
        }else {
            List<CartGoods> goodsList = CartGoodsUtils.loadAllCartGoods();
            long goodsNum = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                long quantity = 0;
                try {
                    // A quantity that does not parse counts as 0; for example "2", "abc" and "3"
                    // sum to 5.
                    quantity = Long.parseLong(goodsList.get(i).getQuantity());
                } catch (NumberFormatException e) {
                    quantity = 0;
                }
                goodsNum += quantity;
            }
            if (goodsNum == 0) {
                cartBadge.setVisibility(View.GONE);
            } else {
                cartBadge.setVisibility(View.VISIBLE);
                cartBadge.setText(goodsNum > 99 ? "99+" : String.valueOf(goodsNum));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the local cart and DAO session, resets is_check, then exits the whole app through
        // AppManager.
        CartGoodsUtils.clearCartGoods();
        DaoSessionManager.release();
        preferences.putBoolean("is_check", false);
        AppManager.getInstance().exitApp(getApplicationContext());
    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshCartBadge();
    }

    @Override
    public void onBackPressed() {
        // Uses homeFragment without a null check, so it depends on init having shown home first.
        if (homeFragment.isVisible()) {
            final CustomDialog customDialog = new CustomDialog(this, "是否退出？");
            customDialog.show();
            customDialog.setDialogListener(new CustomDialog.CustomDialogListener() {
                @Override
                public void onSubmit() {
                    customDialog.dismiss();
                    finish();
                }

                @Override
                public void onCancel() {
                    customDialog.dismiss();
                }
            });
        } else {
            // Selecting the first tab goes through the tab listener, which switches the visible
            // fragment.
            tabLayout.getTabAt(0).select();
        }
    }

    //////////////////////////////////////////云信登录///////////////////////////////
    private void observeLoginStatus(boolean register) {
        // Passing true adds loginStatusObserver to the NIM online-status events and false removes
        // it.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(loginStatusObserver, register);

    }

    Observer<StatusCode> loginStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode statusCode) {
            handleStatus(statusCode);
        }

        public void handleStatus(StatusCode code) {
            // A status that will never auto-login again shows the kicked-out dialog; a password
            // error alone shows the expired-login dialog.
            if (code.wontAutoLoginForever()) {
                showKickedOutDialog();
            } else if (code == StatusCode.PWD_ERROR) {
                showLoginExpiredDialog();
            }
        }
    };

    private void showKickedOutDialog() {
        // The refresh flag stays false while the dialog is open and is set back to true by either
        // button.
        YunXinUtils.setRefreshYunXinLogin(false);
        OverallSingleDiaLog.getInstance(this, getLifecycle()).newBuilder()
                .setMessage("提示")
                .setCancelable(false)
                .setTitle("该账户在其他设备登录成功，您不能在多台设备同时登录。")
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        YunXinUtils.setRefreshYunXinLogin(true);
                        BaseApplication.logout();
                        AppManager.getInstance().popAllActivities();
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        YunXinUtils.setRefreshYunXinLogin(true);
                        reloginYunXin();
                        dialog.dismiss();
                    }
                })
                .build(new String[0])
                .show();
    }

    private void reloginYunXin() {
        // Logs in again with the stored NIM login info; after the base handling runs, both failure
        // and exception end in the expired-login dialog.
        NimUIKit.login(YunXinUtils.getYunXinLoginInfo(), new NimCallBack(AppConfig.getUserInfo()) {
            @Override
            public void success(LoginInfo loginInfo) {
                YunXinUtils.setYunXinErrorAgainLogin(true);
            }

            @Override
            public void onFailed(int code) {
                super.onFailed(code);
                showLoginExpiredDialog();
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                showLoginExpiredDialog();
            }
        });
    }

    private void showLoginExpiredDialog() {
        // The session is cleared and all activities are popped before the dialog is built on this
        // activity's lifecycle.
        BaseApplication.logout();
        YunXinUtils.setYunXinErrorAgainLogin(true);
        AppManager.getInstance().popAllActivities();
        OverallSingleDiaLog.getInstance(this, getLifecycle())
                .newBuilder()
                .setMessage("提示")
                .setCanceledOnTouchOutside(true)
                .setTitle("登录信息失效，请重新登录!")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BaseApplication.logout();
                        // The confirm button pops LoginActivity, found by its class name.
                        AppManager.getInstance().popActivity(AppManager.getInstance().getActivityByName(LoginActivity.class.getName()));
                        dialog.dismiss();
                    }
                })
                .build(new String[0])
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 166 is the request started from the blog tab; the result data is expected to carry
            // the TribesActivity intent given to LoginActivity.
            if (requestCode == 166) {
                Intent tribalActivity = data.getParcelableExtra("tribalActivity");
                if (tribalActivity!=null){
                    startActivity(tribalActivity);
                }
            }
        }
    }
}
