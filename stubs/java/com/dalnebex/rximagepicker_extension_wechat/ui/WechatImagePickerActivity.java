// Stand-in for RxImagePicker 2.2's rximagepicker_extension_wechat.ui.WechatImagePickerActivity (com.dalnebex,
// not served): instead of its own WeChat-style grid it hands on to Android's picker (ACTION_GET_CONTENT for
// the configured picture types, several at once when more than one may be chosen, with the camera,
// ACTION_IMAGE_CAPTURE, beside it when asked) and returns the chosen pictures, at most maxSelectable, as
// its result's ClipData. The grid's span count and numbering have no counterpart in Android's picker.
package com.dalnebex.rximagepicker_extension_wechat.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.dalnebex.rximagepicker.core.RxImagePicker;
import com.dalnebex.rximagepicker_extension_wechat.WechatConfigrationBuilder;

import java.util.ArrayList;
import java.util.List;

public class WechatImagePickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    private WechatConfigrationBuilder.Configuration configuration;
    private Uri cameraUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Object extra = getIntent().getSerializableExtra(RxImagePicker.EXTRA_CONFIGURATION);
        configuration = extra instanceof WechatConfigrationBuilder.Configuration
                ? (WechatConfigrationBuilder.Configuration) extra : new WechatConfigrationBuilder.Configuration();
        if (savedInstanceState != null) {
            cameraUri = savedInstanceState.getParcelable("cameraUri");
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("image/*")
                .putExtra(Intent.EXTRA_MIME_TYPES, configuration.mimeTypes.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, configuration.maxSelectable > 1);
        Intent intent = pick;
        if (configuration.capture) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (cameraUri != null) {
                intent = Intent.createChooser(pick, null).putExtra(Intent.EXTRA_INITIAL_INTENTS,
                        new Intent[]{new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)});
            }
        }
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("cameraUri", cameraUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK) {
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
        }
        if (cameraUri != null && !uris.contains(cameraUri)) {
            getContentResolver().delete(cameraUri, null, null);
        }
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            ClipData result = ClipData.newRawUri(null, uris.get(0));
            // Android's picker takes no upper limit, so any pictures past maxSelectable are
            // dropped here after it returns. The library's own grid instead stops the user from
            // choosing more than the limit.
            for (int i = 1; i < uris.size() && i < configuration.maxSelectable; i++) {
                result.addItem(new ClipData.Item(uris.get(i)));
            }
            Intent answer = new Intent();
            answer.setClipData(result);
            answer.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            setResult(RESULT_OK, answer);
        }
        finish();
    }
}
