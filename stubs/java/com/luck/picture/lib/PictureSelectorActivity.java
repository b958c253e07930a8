// Stand-in for PictureSelector 2.2's com.luck.picture.lib.PictureSelectorActivity (served only for AndroidX):
// instead of the library's own grid it hands on to Android's picker (ACTION_GET_CONTENT, with the camera,
// ACTION_IMAGE_CAPTURE, offered beside it), copies each picked picture into the picker's cache folder,
// crops a single pick with uCrop, compresses, and returns the LocalMedia list to its caller.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ClipData;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectorActivity extends Activity {

    static final String EXTRA_CONFIG = "PictureSelectorConfig";
    private static final int REQUEST_PICK = 1;
    private static final int MAX_SIDE = 1280;

    private PictureSelectionConfig config;
    private Uri cameraUri;
    private ArrayList<LocalMedia> picked = new ArrayList<>();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = (PictureSelectionConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            picked = (ArrayList<LocalMedia>) savedInstanceState.getSerializable("picked");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType(config.mimeType == PictureMimeType.ofImage() ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, config.selectionMode == PictureConfig.MULTIPLE);
        Intent intent = pick;
        if (config.isCamera) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (cameraUri != null) {
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
                intent = Intent.createChooser(pick, null)
                        .putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            }
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
        outState.putSerializable("picked", picked);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            cancel();
            return;
        }
        if (requestCode == UCrop.REQUEST_CROP) {
            picked.get(0).setCutPath(UCrop.getOutput(data).getPath());
            deliver();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (cameraUri != null) {
            uris.add(cameraUri);
        }
        if (cameraUri != null && !uris.contains(cameraUri)) {
            getContentResolver().delete(cameraUri, null, null);
        }
        // The library's grid stops the user at maxSelectNum, but Android's picker cannot, so any
        // pick past the limit is dropped here without notice, and single mode keeps only the first
        // pick.
        int max = config.selectionMode == PictureConfig.MULTIPLE ? config.maxSelectNum : 1;
        try {
            for (int i = 0; i < uris.size() && i < max; i++) {
                picked.add(new LocalMedia(copy(uris.get(i), i)));
            }
        } catch (IOException e) {
            cancel();
            return;
        }
        if (picked.isEmpty()) {
            cancel();
        } else if (config.enableCrop && picked.size() == 1) {
            crop(picked.get(0).getPath());
        } else {
            deliver();
        }
    }

    private void cancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    private String copy(Uri uri, int index) throws IOException {
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(PictureFileUtils.getDiskCacheDir(this),
                "picture_" + System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
        return out.getPath();
    }

    private void crop(String path) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(config.cropCompressQuality);
        options.setFreeStyleCropEnabled(config.freeStyleCropEnabled);
        int gestures = (config.scaleEnabled ? UCropActivity.SCALE : 0) | (config.rotateEnabled ? UCropActivity.ROTATE : 0);
        options.setAllowedGestures(gestures, gestures, gestures);
        File out = new File(PictureFileUtils.getDiskCacheDir(this), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop crop = UCrop.of(Uri.fromFile(new File(path)), Uri.fromFile(out)).withOptions(options);
        if (config.aspectRatioX > 0 && config.aspectRatioY > 0) {
            crop.withAspectRatio(config.aspectRatioX, config.aspectRatioY);
        }
        if (config.cropWidth > 0 && config.cropHeight > 0) {
            crop.withMaxResultSize(config.cropWidth, config.cropHeight);
        }
        crop.start(this);
    }

    private void deliver() {
        if (!config.isCompress) {
            finishWithResult();
        } else if (config.synOrAsy) {
            compressAll();
            finishWithResult();
        } else {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    compressAll();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            finishWithResult();
                        }
                    });
                }
            }).start();
        }
    }

    private void compressAll() {
        for (LocalMedia media : picked) {
            media.setCompressPath(compress(media.getCutPath() != null ? media.getCutPath() : media.getPath()));
        }
    }

    /** Scales the picture down to at most MAX_SIDE pixels a side and writes it as a JPEG. */
    private String compress(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Unlike the library's compression, this only downsamples by powers of two and re-encodes:
        // a 4000x3000 picture gives 4000 at size 1 and 2000 at size 2, both too big, then 1000 at
        // size 4, so it decodes at 1000x750.
        while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        File out = new File(PictureFileUtils.getDiskCacheDir(this), "compress_" + System.nanoTime() + ".jpg");
        try (OutputStream output = new FileOutputStream(out)) {
            // The JPEG quality reuses cropCompressQuality, which in the library sets only the
            // quality of the crop.
            bitmap.compress(Bitmap.CompressFormat.JPEG, config.cropCompressQuality, output);
            return out.getPath();
        } catch (IOException e) {
            return path;
        } finally {
            bitmap.recycle();
        }
    }

    private void finishWithResult() {
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        finish();
    }
}
