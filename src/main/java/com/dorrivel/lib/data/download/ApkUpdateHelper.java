/*
 * Downloads an update package from the configured address and hands it to the system installer,
 * showing a progress dialog tied to the host activity's lifecycle. Callers set options with the
 * chained setters and then call download(). download() asks for storage permissions and, only once
 * they are granted, calls create() to build the download mission. create() either downloads at
 * once or, when overwrite is off, first looks for an existing file and reuses it if valid.
 * createDownload() feeds status events to the dialog and reports the result to the listener, or
 * installs directly when no listener is set.
 */
package com.dorrivel.lib.data.download;

import android.Manifest;
import android.annotation.SuppressLint;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.util.Log;

import com.dorrivel.lib.ui.view.ProgressDialog;
import com.dorrivel.lib.ui.view.OverallSingleDiaLog;
import com.dorrivel.lib.util.AppManager;
import com.dorrivel.lib.util.FileUtil;
import com.dorrivel.lib.util.RxLifecycleUtils;
import com.dorrivel.lib.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;

import zlc.season.rxdownload3.b_2;
import zlc.season.rxdownload3.core.b;
import zlc.season.rxdownload3.core.i;
import zlc.season.rxdownload3.core.t;
import zlc.season.rxdownload3.core.u;
import zlc.season.rxdownload3.extension.ApkInstallExtension;
import zlc.season.rxdownload3.extension.a;

/**
 * 功能：APK升级帮助类
 */
public class ApkUpdateHelper implements LifecycleObserver {

    /**
     * Host activity: it supplies the lifecycle, the permission request, the FileProvider authority
     * and the context used to exit the app.
     */
    private FragmentActivity activity;
    /**
     * Rebuilt by every create() call from updateUrl; createDownload() reads it, so create() must
     * have run first.
     */
    private i    downloadMission;
    private String updateUrl;
    /**
     * Defaults to true, so unless setOverwrite(false) is called, create() goes straight to a fresh
     * download without looking for an existing file.
     */
    private boolean isOverwrite = true;
    /**
     * Created lazily in create() and set back to null by dismissPressDialog(), so each finished
     * run leads to a new dialog next time.
     */
    private ProgressDialog progressDialog;
    /**
     * Optional; when null, a permission denial exits the app and a finished download is installed
     * directly instead of reported.
     */
    private OnApkUpdateListener apkUpdateListener;

    /**
     * onError receives text ready to show the user, such as the permission, download or install
     * failure messages produced in this class.
     */
    public interface OnApkUpdateListener {
        void onSucceed();

        void onError(String errorMessage);
    }

    /**
     * Registers itself as an observer of the activity lifecycle, so the ON_DESTROY handler runs
     * without the caller forwarding it. It then passes b.a_9 a configuration built from the
     * activity, two boolean settings and two extension classes, one of them ApkInstallExtension.
     */
    public ApkUpdateHelper(FragmentActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);


        b.a_9.a(b.a.a.a(activity)
                .a_13(false)
                .e_3(true)
                .a(ApkInstallExtension.class).a(a.class));
    }

    /**
     * Returns a new helper on every call, not a shared one, so each call adds another lifecycle
     * observer to the activity.
     */
    public static ApkUpdateHelper getInstance(FragmentActivity activity) {
        return new ApkUpdateHelper(activity);
    }


    /**
     * 设置APP更新下载地址
     */
    public ApkUpdateHelper setUpdateUrl(String updateUrl) {
        // Must be set before download(), install() or retryDownload(), because all of them build
        // or look up the download by this address.
        this.updateUrl = updateUrl;
        return this;
    }


    /**
     * 是否覆盖下载 默认true
     */
    public ApkUpdateHelper setOverwrite(boolean overwrite) {
        // Read only when create() builds the mission, so changing it after download() leaves a
        // mission that is already running unchanged.
        isOverwrite = overwrite;
        return this;
    }


    /**
     * 设置APP更新回调监听
     */
    public ApkUpdateHelper setApkUpdateListener(OnApkUpdateListener apkUpdateListener) {
        this.apkUpdateListener = apkUpdateListener;
        return this;
    }


    /**
     * 开始下载APP安装包
     */
    @SuppressLint("CheckResult")
    public ApkUpdateHelper download() {
        // Both storage permissions are requested together, and the consumer gets one Boolean that
        // is true only when every requested permission was granted.
        new RxPermissions(activity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            if (apkUpdateListener != null) {
                                // Wrapped so that an exception thrown by caller code is only
                                // logged and does not propagate into the permission subscriber.
                                try {
                                    apkUpdateListener.onError("读写权限授权失败，无法下载");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // With no listener to report to, a denial shows a toast and then
                                // exits the app.
                                ToastUtils.show("授权失败，退出APP");
                                AppManager.getInstance().exitApp((Context) activity);
                            }
                        } else {
                            // Download setup begins only after permission has been granted.
                            create();
                        }
                    }
                });

        // Returns at once; the permission result and everything after it arrive asynchronously.
        return this;
    }


    /**
     * 开始创建下载
     */
    @SuppressLint("CheckResult")
    private void create() {

        // Reused if an earlier run left one in place; after dismissPressDialog() it is null, so a
        // new dialog is built here.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }

        try {
            // A new mission is built on every call from the current updateUrl and overwrite flag.
            downloadMission = new i(updateUrl);
            downloadMission.a(isOverwrite);

            // Overwrite mode skips the lookup below and always downloads again.
            if (isOverwrite) {
                createDownload();
            } else {
              // Looks up a file for the mission. With a listener set, a valid file is reported as
              // success without downloading, while an invalid file falls back to a fresh download.
              b_2
                        .a
                        .f(downloadMission)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) {
                                try {
                                    if (apkUpdateListener != null) {
                                        if (FileUtil.isFileValid(file)) {
                                            apkUpdateListener.onSucceed();
                                        } else {
                                            createDownload();
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                // Any failure of the lookup is treated as no usable file, so a
                                // full download starts.
                                createDownload();
                            }
                        });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 创建下载安装APP
     */
    private void createDownload() {
       // Starts the mission with true as its second argument and delivers status events on the
       // main thread. The subscription is bound through RxLifecycleUtils to the activity's
       // ON_DESTROY event.
       b_2
                .a
                .a_6(downloadMission, true)
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.<t>bindLifecycle(activity, Lifecycle.Event.ON_DESTROY))
                .subscribe(new Consumer<t>() {
                    @Override
                    public void accept(t status) {

                        // Every status updates the dialog, with b() as the maximum and a() as the
                        // secondary progress, both cast to int. The null check is needed because
                        // dismissPressDialog() may already have cleared the dialog.
                        if (progressDialog != null) {
                            progressDialog.setMaxProgress((int) status.b());
                            progressDialog.setSecondaryProgress((int) status.a());
                        }


                        // A failure closes the dialog and gives the listener a generic message. If
                        // its throwable is a composite, socket or socket-timeout exception, the
                        // listener gets the network message instead; a SocketTimeoutException, for
                        // example, yields the network text.
                        if (status instanceof zlc.season.rxdownload3.core.g) {
                            dismissPressDialog();

                            if (apkUpdateListener != null) {
                                String errorMessage = "下载失败";

                                // Guarded so that a problem reading the cause leaves the generic
                                // text in place, and onError is still called.
                                try {
                                    Throwable throwable = ((zlc.season.rxdownload3.core.g) status).a_7();
                                    if (throwable instanceof CompositeException
                                            || throwable instanceof SocketTimeoutException
                                            || throwable instanceof SocketException) {
                                        errorMessage = "网络异常,下载失败!\r\n请检查网络重试";
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                apkUpdateListener.onError(errorMessage);
                            }
                        } else if (status instanceof u) {
                            dismissPressDialog();

                            if (apkUpdateListener != null) {
                                apkUpdateListener.onSucceed();
                            } else {
                                install();
                            }
                        } else if (status instanceof ApkInstallExtension.c) {
                            Log.e("APKUPDATEHELPER", "安装中");
                        } else if (status instanceof ApkInstallExtension.b) {
                            Log.e("APKUPDATEHELPER", "安装成功");
                        }
                    }
                });
    }


    /**
     * 重新下载APP安装包
     */
    @SuppressLint("CheckResult")
    public void retryDownload() {
       // Makes two library calls keyed by updateUrl and subscribes without waiting for them. It
       // then reruns the whole permission and download flow.
       b_2.a.a(updateUrl, true).subscribe();
       b_2.a.d(updateUrl).subscribe();
        download();
    }


    /**
     * Called by the lifecycle framework because the constructor registered this observer, so the
     * dialog is not left showing after the activity is destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy(LifecycleOwner owner) {
        try {
            dismissPressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 安装应用程序
     */
    @SuppressLint("CheckResult")
    public void install() {
       // Looks up the file for updateUrl and opens the system package installer on it; a lookup
       // error reaches the listener as an invalid-package message.
       b_2
                .a
                .e(updateUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {

                    @Override
                    public void accept(File file) {
                        try {

                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // NEW_TASK starts the installer in its own task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Uri uriForFile = FileProvider.getUriForFile(
                                        activity,
                                        activity.getPackageName() + ".rxdownload.provider",
                                        file);

                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
                            } else {
                                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                            }

                            // Any failure building or starting the intent falls back to the
                            // manual-install dialog.
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showInstallError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (apkUpdateListener != null) {
                            apkUpdateListener.onError("安装包失效，请重新下载");
                        }
                    }
                });
    }


    /**
     * 自动安装失败：提示手动安装，确定后退出APP
     */
    public void showInstallError() {
        try {
           // The dialog's only button dismisses it and exits the app.
           OverallSingleDiaLog
                    .getInstance(activity, activity.getLifecycle())
                    .newBuilder()
                    .setMessage("提示")
                    .setTitle("自动安装失败，请手动安装")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i1) {
                            dialogInterface.dismiss();
                            AppManager.getInstance().exitApp((Context) activity);
                        }
                    })
                    .build()
                    .show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 隐藏下载进度对话框
     */
    private void dismissPressDialog() {
        // Idempotent: the first call nulls the field, so later calls from completion, failure or
        // ON_DESTROY do nothing.
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

}
