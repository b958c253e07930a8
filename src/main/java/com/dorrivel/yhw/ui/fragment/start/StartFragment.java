/*
 * Runs the app's launch screen as a chain of steps driven from onResume: a short countdown, then a
 * version-control request that sets app-wide config and the site URL. Next come an update check
 * against that site URL, optional APK download and install dialogs, and an automatic login when a
 * user is stored. The chain ends with either the service-agreement dialog or a move to an activity
 * page or MainActivity. Each step starts the next one only from its callbacks, so the order is
 * fixed, and most failures fall through to proceedAfterUpdate. The isDownloading flag and
 * agreementDialog stop onResume from restarting the chain while a download or the agreement dialog
 * is pending, and update-prompt counts and agreed version names persist in SharedPrefs between
 * launches.
 */
package com.dorrivel.yhw.ui.fragment.start;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.dorrivel.lib.data.VersionControl;
import com.dorrivel.lib.data.download.ApkUpdateHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.data.exception.ResponseMessageException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.helper.login.LoginManager;
import com.dorrivel.lib.helper.login.params.LoginInfo;
import com.dorrivel.lib.ui.view.ModuleCustomDialog;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.CountdownUtil;
import com.dorrivel.lib.util.DisplayUtils;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.SharedPrefs;
import com.dorrivel.lib.util.SpanBuilder;
import com.dorrivel.lib.util.StringUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.tribes_module.common.TribeInfoCache;
import com.dorrivel.yhw.BaseApplication;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseFragment;
import com.dorrivel.yhw.data.model.params.product.HomeParams;
import com.dorrivel.yhw.data.model.params.system.CheckVersionParams;
import com.dorrivel.yhw.data.model.params.system.VersionControlParam;
import com.dorrivel.yhw.data.model.response.product.HomeResponse;
import com.dorrivel.yhw.data.model.response.system.Version;
import com.dorrivel.yhw.data.service.ProductService;
import com.dorrivel.yhw.data.service.SystemService;
import com.dorrivel.yhw.ui.activity.guide.PrivateAgreementWebActivity;
import com.dorrivel.yhw.ui.activity.main.MainActivity;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.yhw.util.FragmentNavigator;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

/**
 * 功能:平台启始页
 */

public class StartFragment extends BaseFragment {

    @BindView(R.id.start)
    ImageView start;
    @BindView(R.id.version_num)
    TextView versionNum;
    /**
     * True until the first countdown finishes; it makes the first resume count from 3 and every
     * later resume count from 0.
     */
    private boolean firstLaunch = true;

    /**
     * Kept so onResume and showAgreementDialog can tell whether the agreement dialog is already on
     * screen.
     */
    private ModuleCustomDialog agreementDialog;

    /**
     * Set when an APK download starts. While it is true onResume returns early. It is cleared by
     * the non-forced exit or cancel buttons of the download dialogs and in onDestroy.
     */
    private boolean isDownloading = false;
    private boolean isChecking = false;
    /**
     * Fallback until onResume reads the installed package's versionName. It is sent to both
     * version requests and is the key checked against the stored agreement list.
     */
    private String versionName = "1.0.0";
    /**
     * Held so the error and install dialogs can call retryDownload and install on the same helper
     * that ran the download.
     */
    private ApkUpdateHelper apkUpdateHelper;

    public static StartFragment newInstance() {
        Bundle args = new Bundle();
        StartFragment fragment = new StartFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setLazyLoad(false);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_start;
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tapping an agreement link opens another activity, and returning resumes this fragment.
        // Without this check the countdown and the whole request chain would run again behind the
        // open dialog.
        if (agreementDialog != null && agreementDialog.isShowing()) return;
        if (isDownloading || isChecking) return;

        try {
            // Reading package info can throw. The catch keeps versionName at its previous value
            // and still lets the countdown below run.
            String vn = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
            if (TextUtils.isEmpty(vn)) versionName = "1.0.0";
            else versionName = vn;
            String versionStr = "版本：" + versionName;
            versionNum.setText(versionStr);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counting from 0 after the first launch means coming back to this fragment goes almost
        // straight to requestVersionControl. Binding to the lifecycle ends the subscription when
        // the fragment goes away.
        CountdownUtil.countdown(firstLaunch ? 3 : 0)
                .as(RxLifecycleUtils.<Integer>bindLifecycle(this))
                .subscribe(new DisposableSubscriber<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        onCountdownTick(integer);
                    }

                    public void onCountdownTick(Integer aLong) {
                    }

                    // An error in the countdown continues the chain exactly like completion, so
                    // start-up never stalls at this step.
                    @Override
                    public void onError(Throwable t) {
                        firstLaunch = false;
                        requestVersionControl();
                    }

                    @Override
                    public void onComplete() {
                        firstLaunch = false;
                        requestVersionControl();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            isChecking = false;
            isDownloading = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestVersionControl() {
        requestVersionControl(versionName);
    }

    /**
     * This request uses its own host rather than AppConfig's site URL, because the site URL is
     * only known from this reply.
     */
    private void requestVersionControl(String versionName) {
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(RetrofitManager.createService(SystemService.class, "http://www.api-host.example/")
                        .versionControl(JsonUtils.toJson(new VersionControlParam(versionName))), this)
                .execute(new BaseResultCallback<VersionControl>() {
                    @Override
                    public void onSuccess(VersionControl result) {
                        // The gray-theme flag is stored as true only when the server sends 1. The
                        // site URL must be set before checkVersion2, which builds its service from
                        // AppConfig.getSiteUrl().
                        AppConfig.applyVersionControl(result);
                        SharedPrefs.open(getActivity()).putBoolean("is_set_theme_gray", result.isSetThemeGray == 1);
                        AppConfig.setSiteUrl(result.siteUrl);
                        checkVersion2();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        // HTTP 503 swaps the start image for the maintenance picture, and a
                        // server-message error only shows a toast. Neither branch starts a next
                        // step, so launch stops on this screen. Any other error goes on as if
                        // there were no update.
                        if (exception.getThrowable() instanceof HttpException &&
                                ((HttpException) exception.getThrowable()).code() == 503) {
                            // 维护
                            Glide.with(getContext())
                                    .asDrawable()
                                    .load(R.mipmap.system_maintaining)
                                    .into(start);
                        } else if (exception.getThrowable() instanceof ResponseMessageException) {
                            ToastUtils.show(exception.getErrorMessage());
                        } else {
                            proceedAfterUpdate();
                        }
                    }
                });
    }

    /**
     * Times the user has dismissed the update prompt for the newest known version. It is loaded in
     * showUpdateDialog and read by the dialog buttons.
     */
    int updateHintCount = 0;

    /**
     * Runs only after requestVersionControl succeeded. Any failure, in the request or while
     * building it, continues with proceedAfterUpdate.
     */
    private void checkVersion2() {
        try {
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableLoadingWithLifecycle(RetrofitManager.createService(SystemService.class, AppConfig.getSiteUrl())
                            .checkVersion(JsonUtils.toJson(new CheckVersionParams(versionName))), this)
                    .execute(new BaseResultCallback<Version>() {
                        @Override
                        public void onSuccess(Version result) {
                            showUpdateDialog(result.updateVersion, result.showupdate, result.forceUpdate, result.url, result.updateContent);
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            Log.e("checkVersion", "onError， exception.getErrorMessage()");
                            proceedAfterUpdate();
                            ToastUtils.show(exception.getErrorMessage());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            proceedAfterUpdate();
        }
    }

    // 如果有更新，弹更新dialog
    private void showUpdateDialog(String updateVersion, final int showupdate, final int forceUpdate, final String url, String updateContent) {

        if (showupdate == 1) { // 0 已是最新；1 有新版本
            // The count is read before the version comparison so it can be reset when a newer
            // version appears.
            updateHintCount = SharedPrefs.open(getContext(), "app_version_info")
                    .getInt("app_number_updates_hint", 0);

            try {
                String v = updateVersion;
                if (TextUtils.isEmpty(v)) v = versionName;
                // Dots are stripped so versions compare as integers: "2.1.0" becomes 210. If the
                // stored version is 205, the new one counts as newer, the hint count resets to 0
                // and 210 is stored. A value that is not numeric after stripping throws, is
                // caught, and leaves the stored count as it was.
                v = v.replaceAll("\\.", "");
                int variloop = Integer.valueOf(v);
                int lastVersion = SharedPrefs.open(getContext(), "app_version_info")
                        .getInt("app_number_updates_version", 0);
                if (variloop > lastVersion) {
                    updateHintCount = 0;
                    SharedPrefs.open(getContext(), "app_version_info")
                            .getPreferences()
                            .edit()
                            .putInt("app_number_updates_version", variloop)
                            .putInt("app_number_updates_hint", 0)
                            .apply();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A non-forced update is offered while the count is 0, 1 or 2, and each cancel stores
            // count + 1. After the third cancel (stored 3), later launches skip the dialog until a
            // higher version resets the count. Forced updates show regardless of the count.
            if (forceUpdate == 1 || updateHintCount < 3) {
                // 更新
                OverallSingleDiaLog.Builder diaLogBuilder = OverallSingleDiaLog.getInstance(getContext(), getLifecycle())
                        .newBuilder()
                        .setMessage("版本检测")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false);
                // The server's update text becomes the dialog title when present; otherwise a
                // default is chosen by forceUpdate.
                if (StringUtils.isEmpty(updateContent)) updateContent = forceUpdate == 1 ?
                        "检测到新版本，旧版本需更新才能使用" : "检测到新版本，请更新";
                diaLogBuilder.setTitle(updateContent)
                        .setPositiveButton(forceUpdate == 1 ? "立即升级" : "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                try {
                                    // Passing updateHintCount + 1 lets a later non-forced cancel
                                    // in the download or install dialog record this prompt as one
                                    // more dismissal.
                                    startApkDownload(url, forceUpdate == 1, updateHintCount + 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancelling records one more dismissal for this version and
                                // continues start-up without downloading.
                                SharedPrefs.open(getContext(), "app_version_info")
                                        .putInt("app_number_updates_hint", updateHintCount + 1);
                                proceedAfterUpdate();
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
            } else {
                // 不更新
                proceedAfterUpdate();
            }
        } else {
            // 不更新
            SharedPrefs.open(getContext(), "app_version_info")
                    .putInt("app_number_updates_hint", 0);
            // With no new version the dismissal count was reset to 0, so the next release starts
            // with a fresh set of prompts.
            proceedAfterUpdate();
        }
    }

    @SuppressLint("CheckResult")
    private void startApkDownload(String url, final boolean forceUpdate, final int hintCount) {
        // Set before the download begins so any onResume while the download or its dialogs are
        // pending returns early instead of restarting the chain.
        isDownloading = true;
        // The listener routes the result onward: failure goes to showDownloadError and success to
        // showInstallDialog, both carrying forceUpdate and the hint count.
        apkUpdateHelper = ApkUpdateHelper.getInstance(getActivity())
                .setOverwrite(false)
                .setUpdateUrl(url)
                .setApkUpdateListener(new ApkUpdateHelper.OnApkUpdateListener() {

                    @Override
                    public void onError(String message) {
                        //预留重新下载机会
                        showDownloadError(message, forceUpdate, hintCount);
                    }

                    @Override
                    public void onSucceed() {
                        //下载完成
                        showInstallDialog(forceUpdate, hintCount);
                    }
                })
                .download();
    }

    /**
     * The dialog cannot be cancelled, so the user must either retry or leave. Leaving exits the
     * app for a forced update; otherwise it clears isDownloading, stores the hint count and
     * continues start-up.
     */
    private void showDownloadError(String message, final boolean forceUpdate, final int hintCount) {
        try {
            OverallSingleDiaLog.getInstance(getActivity(), getLifecycle()).newBuilder()
                    .setCancelable(false)
                    .setNegativeButton("退出APP", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (forceUpdate) AppManager.getInstance().exitApp(getContext());
                            else {
                                isDownloading = false;
                                SharedPrefs.open(getContext())
                                        .putInt("app_number_updates_hint", hintCount);
                                proceedAfterUpdate();
                            }
                        }
                    })
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Retrying reuses the helper configured in startApkDownload instead of
                            // building a new one.
                            apkUpdateHelper.retryDownload();
                        }
                    })
                    .setMessage("提示")
                    .setTitle(message)
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Install only calls apkUpdateHelper.install and leaves both the dialog and isDownloading as
     * they are, so resuming afterwards does not restart the chain. The other button exits for a
     * forced update, or stores the hint count and continues.
     */
    private void showInstallDialog(final boolean forceUpdate, final int hintCount) {
        OverallSingleDiaLog.getInstance(getActivity(), getLifecycle()).newBuilder()
                .setMessage("提示")
                .setTitle("下载完成")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setNegativeButton(forceUpdate ? "退出APP" : "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isDownloading = false;
                        dialog.dismiss();
                        if (forceUpdate) AppManager.getInstance().exitApp(getContext());
                        else {
                            SharedPrefs.open(getContext())
                                    .putInt("app_number_updates_hint", hintCount);
                            proceedAfterUpdate();
                        }
                    }
                })
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        apkUpdateHelper.install();
                    }
                })
                .build()
                .show();
    }

    /**
     * A stored login first goes through auto login. Without one, cached user info is reset and
     * navigation follows directly.
     */
    private void proceedAfterUpdate() {
        if (DisplayUtils.isLoggedIn(getContext())) {
            loginThenProceed();
        } else {
            BaseApplication.resetUserInfo();
            navigateNext();
        }
    }

    private void loginThenProceed() {
        // navigateNext runs whatever the auto-login result; a failure only resets the user info,
        // so the user enters logged out.
        HttpRequestBuilderImpl.create(getContext())
                .setFlowableLoadingWithLifecycle(LoginManager.autoLogin(getContext()), this)
                .execute(new BaseResultCallback<LoginInfo>() {
                    @Override
                    public void onSuccess(LoginInfo result) {
                        DisplayUtils.saveUserId(getContext(), result.userSimpleInfo.userId);
                        AppConfig.setUserInfo(result.userSimpleInfo);
                        // The tribe cache refresh is told whether the account has a non-empty
                        // YunXin id.
                        TribeInfoCache.refresh(getContext(), !StringUtils.isEmpty(result.getYunXinId()));
                        navigateNext();
                    }

                    @Override
                    public void onError(RequestResultException exception) {
                        BaseApplication.resetUserInfo();
                        navigateNext();
                    }
                });
    }

    /**
     * Called after login and again once the agreement is accepted. The stored list holds every
     * version name the user agreed for, so the agreement is asked for once per app version.
     */
    public void navigateNext() {
        List<String> version = JsonUtils.fromJson(SharedPrefs.open(getContext())
                .getString("tip_version_list", ""), new TypeToken<List<String>>() {
        });
        if (version == null || !version.contains(versionName)) { // 展示协议
            // A null parse result is replaced with an empty list so the agree button can append to
            // it.
            version = version == null ? new ArrayList<String>() : version;
            showAgreementDialog(version);
        } else {
            // With the agreement accepted, the "APPACTIVITY" home data decides which screen comes
            // next.
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilentWithLifecycle(RetrofitManager.createService(ProductService.class)
                            .getHomeData(JsonUtils.toJson(new HomeParams("APPACTIVITY"))), StartFragment.this)
                    .execute(new BaseResultCallback<List<HomeResponse>>() {
                        @Override
                        public void onSuccess(List<HomeResponse> result) {
                            if (result != null) {
                                // The last entry of a non-empty list supplies url, title and image
                                // for ActivityFragment, which replaces this fragment in
                                // R.id.container; with three entries, index 2 is used. A null or
                                // empty list, or any error, opens MainActivity and finishes the
                                // host activity.
                                int list_size = result.size();
                                if (list_size > 0) {
                                    FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                                    FragmentNavigator.replaceFragment(R.id.container, fragmentManager,
                                            ActivityFragment.newInstance(result.get(list_size - 1).url.equals("") ?
                                                            "" : result.get(list_size - 1).url,
                                                    result.get(list_size - 1).title,
                                                    result.get(list_size - 1).imgUrl));
                                } else {
                                    Intent intent = new Intent(getContext(), MainActivity.class);
                                    startActivity(intent);
                                    if (getActivity() != null) getActivity().finish();
                                }
                            } else {
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                startActivity(intent);
                                if (getActivity() != null) getActivity().finish();
                            }
                        }

                        @Override
                        public void onError(RequestResultException exception) {
                            Intent intent = new Intent(getContext(), MainActivity.class);
                            startActivity(intent);
                            if (getActivity() != null) getActivity().finish();
                        }
                    });
        }
    }

    private void showAgreementDialog(final List<String> version) {
        // Keeps a second dialog from stacking if navigateNext runs again while one is showing.
        if (agreementDialog != null && agreementDialog.isShowing()) return;

        String allAgreement = getResources().getString(R.string.start_agreement);
        final String serviceAgreement = getResources().getString(R.string.service_agreement);
        final String privateAgreement = getResources().getString(R.string.private_agreement);
        final int blueColor = getResources().getColor(R.color.blue_3e9ad2);

        // The service and privacy substrings of the full text become links. Each opens
        // PrivateAgreementWebActivity with its name, minus the 《 》 marks, as the title, plus its
        // own URL.
        SpanBuilder allAgreementBuilder = SpanBuilder.of(allAgreement)
                .span(serviceAgreement, (Object) new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), PrivateAgreementWebActivity.class)
                                .putExtra("event_name", serviceAgreement.replace("《", "").replace("》", ""))
                                .putExtra("event_url", ApiUrls.getServiceAgreementUrl()));
                        // A transparent highlight keeps the tapped link from keeping a selection
                        // background.
                        if (widget instanceof TextView)
                            ((TextView) widget).setHighlightColor(Color.parseColor("#00000000"));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Links are drawn in blue without an underline.
                        ds.setUnderlineText(false);
                        ds.setColor(blueColor);
                    }
                })
                .span(privateAgreement, (Object) new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        getContext().startActivity(new Intent(getContext(), PrivateAgreementWebActivity.class)
                                .putExtra("event_name", privateAgreement.replace("《", "").replace("》", ""))
                                .putExtra("event_url", ApiUrls.getPrivacyPolicyUrl()));
                        if (widget instanceof TextView)
                            ((TextView) widget).setHighlightColor(Color.parseColor("#00000000"));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                        ds.setColor(blueColor);
                    }
                });

        agreementDialog = new ModuleCustomDialog.Builder(getContext())
                .setMessageSpans(allAgreementBuilder)
                .setTitle("服务协议和隐私政策")
                .setBoldTitle()
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This is the same list navigateNext read, so after appending and saving
                        // it, the navigateNext call below finds the current version and takes the
                        // home-data path.
                        version.add(versionName);
                        SharedPrefs.open(getContext()).putString("tip_version_list", JsonUtils.toJson(version));
                        //"同意" 按钮
                        SharedPrefs.open(getContext()).putBoolean("isAgree", true);
                        dialog.dismiss();
                        navigateNext();
                    }
                })
                .setNegativeButton("暂不使用", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Declining exits the app. The dialog cannot be cancelled, so the user
                        // must pick one of the two buttons.
                        AppManager.getInstance().exitApp(getActivity());
                    }
                })
                .create("left");
        agreementDialog.setCancelable(false);
        agreementDialog.setCanceledOnTouchOutside(false);
        agreementDialog.show();
    }
}
