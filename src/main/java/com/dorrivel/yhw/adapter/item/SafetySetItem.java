/*
 * Renders and handles one row of a settings list whose item is a string resource id. onConvert
 * sets the title from that id and, for the cache and version rows, fills the side text: the
 * external cache size, or the installed version name followed by a silent server check. A click
 * switches on the stored id: most ids open an activity through AppManager, the version row shows
 * an update dialog built from the fetched Version, and the cache row asks for confirmation and
 * then clears caches in an AsyncTask. Downloads go through ApkUpdateHelper, kept in updateHelper
 * so the later install and retry dialogs can reach it.
 */
package com.dorrivel.yhw.adapter.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dorrivel.lib.SimpleApplication;
import com.dorrivel.lib.base.BaseRvItemHelper;
import com.dorrivel.lib.data.download.ApkUpdateHelper;
import com.dorrivel.lib.data.exception.RequestResultException;
import com.dorrivel.lib.helper.BaseResultCallback;
import com.dorrivel.lib.helper.HttpRequestBuilderImpl;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppConfig;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.FileUtil;
import com.dorrivel.lib.util.JsonUtils;
import com.dorrivel.lib.util.RetrofitManager;
import com.dorrivel.lib.util.ToastUtils;
import com.dorrivel.lib.util.DensityUtil;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.data.model.params.system.CheckVersionParams;
import com.dorrivel.yhw.data.model.response.system.Version;
import com.dorrivel.yhw.data.service.SystemService;
import com.dorrivel.yhw.ui.activity.guide.EventWebActivity;
import com.dorrivel.yhw.ui.activity.users.ModifyPasswordActivity;
import com.dorrivel.yhw.ui.activity.users.MsgSettingActivity;
import com.dorrivel.yhw.ui.activity.users.PersonalInformationCollectionActivity;
import com.dorrivel.yhw.ui.activity.users.SafeAccountActivity;
import com.dorrivel.yhw.ui.fragment.safe.SafeOptionFragment;
import com.dorrivel.yhw.util.ApiUrls;
import com.dorrivel.yhw.util.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SafetySetItem extends BaseRvItemHelper<Integer> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.set_item)
    LinearLayout setItem;
    @BindView(R.id.line)
    View line;
    /**
     * Set on each onConvert and read by onClick, so a click acts on the id last bound to this
     * holder.
     */
    private Integer optionKey;
    /**
     * Stays null until the version check succeeds; the version click does nothing while it is
     * null.
     */
    private Version version;
    /**
     * Assigned in downloadApk; the install and retry buttons call it, so those dialogs only appear
     * after a download has started.
     */
    private ApkUpdateHelper updateHelper;
    /**
     * Lifecycle owner for the version request and the download dialogs, and the source of the
     * activity handed to ApkUpdateHelper.
     */
    private SafeOptionFragment safeFragment;

    public SafetySetItem(SafeOptionFragment safeFragment) {
        this.safeFragment = safeFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rv_item_option_set;
    }

    @Override
    public void onConvert(final Integer option, int position) {
        this.optionKey = option;
        title.setText(option);

        // Holders are recycled, so the margin is reset to zero on every bind; without it the 16dp
        // top margin set for the version row would stay on whatever row reuses that holder.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) viewHolder.itemView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        switch (option) {
            case R.string.clear_cache:
                Context context = AppManager.getInstance().getTopActivity();
                List<File> listFiles = FileUtil.listFiles(context.getExternalCacheDir(), true);
                ArrayList<File> files = new ArrayList<>();
                files.addAll(listFiles);
                // The side text shows the total size of the external cache directory, measured on
                // the main thread while binding.
                String totalCache = FileUtil.getFolderSizeText(context.getExternalCacheDir().getAbsolutePath());
                text.setText(totalCache);

                // The separator is hidden under the cache row.
                line.setVisibility(View.GONE);
                break;
            case R.string.check_version:
                FragmentActivity activity = AppManager.getInstance().getTopActivity();
                // Stays empty if the package lookup throws, so the row then shows just "v" and the
                // check is sent with an empty name.
                String name = "";
                try {
                    name = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                text.setText("当前版本号: v" + name);
                loadVersion(name);
                // Only the version row gets a 16dp top gap, converted to pixels for the current
                // display.
                layoutParams.setMargins(0, DensityUtil.dp2px(activity, 16.0F), 0, 0);
                break;
        }
    }

    private void loadVersion(String name) {
        // The row is not clickable until a Version arrives; onError does not re-enable it, so a
        // failed check leaves it unclickable.
        setItem.setClickable(false);
        try {
            HttpRequestBuilderImpl.create(getContext())
                    .setFlowableSilentWithLifecycle(RetrofitManager
                            .createService(SystemService.class, AppConfig.getSiteUrl())
                            .checkVersion(JsonUtils.toJson(new CheckVersionParams(name))), safeFragment)
                    .execute(new BaseResultCallback<Version>() {
                        @Override
                        public void onSuccess(Version version) {
                            SafetySetItem.this.version = version;
                            // The upgrade prompt replaces the version text only when showupdate is
                            // 1; any other value keeps the current version text.
                            if (SafetySetItem.this.version.showupdate == 1) {
                                text.setText("检测到新版本号,点击升级");
                            }
                            setItem.setClickable(true);
                        }

                        @Override
                        public void onError(RequestResultException e) {
                            // The server's message is shown as a toast, and version stays null.
                            ToastUtils.show(e.getErrorMessage());
                        }
                    });
        } catch (Exception e) {
            // Only exceptions thrown while building or starting the request land here; request
            // failures go to onError.
            e.printStackTrace();
        }
    }

    @OnClick(R.id.set_item)
    public void onClick(final View view) {
        // Stays null for the version and cache ids, which show dialogs instead, so the start call
        // at the end is skipped for them.
        Intent intent = null;
        switch (optionKey) {
            case R.string.modify_login_password:
                intent = new Intent(view.getContext(), ModifyPasswordActivity.class);
                intent.putExtra("modify_type", "modify_login_password");
                break;
            case R.string.modify_pay_password:
                intent = new Intent(view.getContext(), ModifyPasswordActivity.class);
                intent.putExtra("modify_type", "modify_pay_password");
                break;
            case R.string.msg_setting:
                intent = new Intent(view.getContext(), MsgSettingActivity.class);
                break;
            case R.string.check_version:
                if (version != null) {
                    OverallSingleDiaLog.Builder builder = OverallSingleDiaLog
                            .getInstance(AppManager.getInstance().getTopActivity(), AppManager.getInstance().getTopActivity().getLifecycle())
                            .newBuilder()
                            .setMessage("版本检测");
                    // The default message is kept unless showupdate is 1; then updateContent is
                    // used if it is non-empty, otherwise the upgrade prompt.
                    String message = "已是最新版本";
                    if (version.showupdate == 1) {
                        if (!TextUtils.isEmpty(version.updateContent)) {
                            message = version.updateContent;
                        } else if (version.showupdate == 1) {
                            message = "检测到新版本号,点击升级";
                        }
                    }
                    // Example: showupdate 1 and forceUpdate 0 gives false for outside-touch cancel
                    // and the plain confirm label; the "upgrade now" label needs both flags at 1,
                    // and a showupdate of 0 makes the dialog cancelable by touching outside.
                    builder.setTitle(message)
                            .setCanceledOnTouchOutside(version.forceUpdate == 1 || version.showupdate == 0)
                            .setPositiveButton(version.showupdate == 1 && version.forceUpdate == 1 ? "立即升级" : "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    try {
                                        // With no update available the positive button only closes
                                        // the dialog; otherwise it starts the download with the
                                        // forced flag.
                                        if (version.showupdate == 1) {
                                            downloadApk(version.url, version.forceUpdate == 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .build(new String[0])
                            .show();
                }

                break;
            case R.string.information_share:
                intent = new Intent(view.getContext(), EventWebActivity.class);
                intent.putExtra("event_name", "第三方信息共享清单");
                intent.putExtra("event_url", ApiUrls.getSdkPrivacyPolicyUrl());
                break;
            case R.string.information_collection:
                intent = new Intent(view.getContext(), PersonalInformationCollectionActivity.class);
                break;
            case R.string.clear_cache:
                OverallSingleDiaLog.getInstance(AppManager.getInstance().getTopActivity(), AppManager.getInstance().getTopActivity().getLifecycle())
                        .newBuilder()
                        .setMessage("清理缓存")
                        .setTitle("确定清理缓存吗?")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @SuppressLint("StaticFieldLeak")
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Glide's memory cache and bitmap pool are cleared here on the
                                // main thread, since Glide requires memory clearing on the main
                                // thread and disk clearing off it.
                                Glide.get(getContext())
                                        .clearMemory();
                                Glide.get(getContext())
                                        .getBitmapPool()
                                        .clearMemory();

                                // Clear cached files off the main thread, then show the resulting cache size
                                new AsyncTask<Void, Void, String>() {

                                    @Override
                                    protected String doInBackground(Void... params) {
                                        // Disk cache clearing must run on a background thread,
                                        // which is why it sits in doInBackground.
                                        Glide.get(getContext())
                                                .clearDiskCache();
                                        CacheUtils.clearCache(SimpleApplication.getInstance());
                                        CacheUtils.clearAppData(SimpleApplication.getInstance());
                                        // Stays 0 if anything before the external cache clear
                                        // throws, so the row then shows the formatted zero size.
                                        long size = 0;
                                        try {
                                            // Removes the folder named after the package at the
                                            // root of external storage; the log line only records
                                            // whether that deletion reported success.
                                            File bugFilePath = new File(Environment.getExternalStorageDirectory().getPath() + "/" + getContext().getPackageName() + "/");
                                            boolean bugFilebonDel = FileUtil.deleteDir(bugFilePath);
                                            if (bugFilebonDel) {
                                                Log.e("APP", "清理完成");
                                            }
                                            // The shown size comes only from what clearFolder
                                            // returns for the external cache directory; the
                                            // internal cache directory is cleared too, but its
                                            // result is not counted.
                                            size = FileUtil.clearFolder(getContext().getExternalCacheDir());
                                            FileUtil.clearFolder(SimpleApplication.getInstance().getCacheDir());
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        return FileUtil.formatSize(size);
                                    }

                                    @Override
                                    protected void onPostExecute(String cacheSize) {
                                        super.onPostExecute(cacheSize);
                                        text.setText(cacheSize);
                                        line.setVisibility(View.GONE);
                                    }

                                }.execute();
                                // The dialog closes right after the task starts, without waiting
                                // for the cleanup to finish.
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .build(new String[0])
                        .show();
                break;
            case R.string.safe_account:
                intent = new Intent(view.getContext(), SafeAccountActivity.class);
                break;
        }

        // Every id that built an intent starts its activity through AppManager here.
        if (intent != null) {
            AppManager.getInstance().startActivity3(intent);
        }
    }

    @SuppressLint("CheckResult")
    private void downloadApk(String url, final boolean forceUpdate) {
        // Overwrite is switched on, and the listener sends the outcome to the error or install
        // dialog, carrying forceUpdate so both dialogs can act on it.
        updateHelper = ApkUpdateHelper.getInstance(safeFragment.getActivity())
                .setOverwrite(true)
                .setUpdateUrl(url)
                .setApkUpdateListener(new ApkUpdateHelper.OnApkUpdateListener() {
                    @Override
                    public void onError(String errorStr) {
                        showDownloadErrorDialog(errorStr, forceUpdate);
                    }

                    @Override
                    public void onSucceed() {
                        showInstallDialog(forceUpdate);
                    }
                })
                .download();
    }

    /**
     * The back key cannot cancel this dialog, and outside touch can cancel it only for a forced
     * update; the install button does not dismiss the dialog, it only calls install on the helper
     * from downloadApk.
     */
    private void showInstallDialog(final boolean forceUpdate) {
        OverallSingleDiaLog.getInstance(safeFragment.getContext(), safeFragment.getLifecycle())
                .newBuilder()
                .setMessage("提示")
                .setTitle("下载完成")
                .setCancelable(false)
                .setCanceledOnTouchOutside(forceUpdate)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("安装", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        updateHelper.install();
                    }
                })
                .build(new String[0])
                .show();
    }

    /**
     * For a forced update the negative button exits the app after closing the dialog; otherwise it
     * just closes. The retry button reuses the helper kept from downloadApk, and any exception
     * while building the dialog is printed.
     */
    private void showDownloadErrorDialog(String errorStr, final boolean forceUpdate) {
        try {
            OverallSingleDiaLog.getInstance(safeFragment.getContext(), safeFragment.getLifecycle())
                    .newBuilder()
                    .setMessage("提示")
                    .setCancelable(false)
                    .setTitle(errorStr)
                    .setNegativeButton(forceUpdate ? "退出APP" : "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            if (forceUpdate) {
                                AppManager.getInstance().exitApp((Context) safeFragment.getActivity());
                            }
                        }
                    })
                    .setPositiveButton("重新下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updateHelper.retryDownload();
                        }
                    })
                    .build(new String[0])
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
