/*
 * Bitmap helpers for decoding, wrapping as a drawable, cropping to a circle and writing to a file
 * within a size budget. saveImage chains Glide's download, FileUtil's folder creation and copy, a
 * media-scanner broadcast and a toast. The synchronous helpers run on the calling thread;
 * saveImage does its file work on an RxJava io thread and reports on the main thread.
 */
package com.dorrivel.lib.util;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;

import com.bumptech.glide.Glide;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ImageUtil {

    public static Bitmap decodeResource(Resources resources, int resId) {
        return BitmapFactory.decodeResource(resources, resId);
    }

    public static Drawable toDrawable(Resources resources, Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
    }

    /**
     * The largest centred circle of the bitmap, the rest transparent.
     */
    public static Bitmap toCircleBitmap(Bitmap source) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle is drawn first as a mask, and SRC_IN then keeps source pixels only
        // where the mask is painted.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Negative offsets centre the source: a 200×100 bitmap gives size 100 and draws at x =
        // -50, cutting 50px from each side.
        canvas.drawBitmap(source, (size - source.getWidth()) / 2f, (size - source.getHeight()) / 2f, paint);
        return output;
    }

    /**
     * Writes the bitmap to path (PNG for a .png path, else JPEG with the quality lowered until it
     * fits maxBytes) and returns the file; recycle frees the bitmap afterwards.
     */
    public static File saveBitmap(Bitmap bitmap, String path, int maxBytes, boolean recycle) {
        File file = new File(path);
        FileUtil.createFile(file);
        boolean png = path.toLowerCase().endsWith(".png");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // The do-while compresses at least once. JPEG tries quality 100, 90 and so on, and stops
        // at 10 even if the output is still over maxBytes. PNG is lossless, ignores quality and
        // runs a single pass.
        do {
            // reset drops the previous attempt's bytes, so each pass measures only its own output.
            out.reset();
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (!png && out.size() > maxBytes && quality > 0);
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return file;
    }

    /**
     * Downloads the image at url into the pictures folder, tells the gallery, and toasts the
     * result; the work stops with the owner's lifecycle.
     */
    public static void saveImage(final Context context, final String url, LifecycleOwner owner) {
        Flowable.fromCallable(new Callable<File>() {
            @Override
            public File call() throws Exception {
                // get blocks until Glide has the file, which is why the callable runs on the io
                // scheduler.
                File source = Glide.with(context).downloadOnly().load(url).submit().get();
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), context.getPackageName());
                // The current time in milliseconds names the file, so successive saves write
                // separate files.
                File target = new File(dir, System.currentTimeMillis() + ".jpg");
                FileUtil.createFile(target);
                FileUtil.copy(source, target);
                return target;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLifecycleUtils.<File>bindLifecycle(owner))
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // The scan broadcast lets the gallery list the new file, and the toast
                        // then shows the folder it went to.
                        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                        ToastUtils.show("图片已保存至" + file.getParent());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any failure in the download, the folder creation or the copy ends here
                        // with a failure toast.
                        ToastUtils.show("图片保存失败");
                    }
                });
    }
}
