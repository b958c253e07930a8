/*
 * Helpers that the tribes tests combine with BackendRule's find, row and tap. pickImage stands in
 * for the user at the image picker: it grants camera and storage permissions, taps the button,
 * takes the intent Robolectric recorded for the started picker, and delivers a result holding one
 * LocalMedia backed by a temp file. first() searches a view tree depth-first for a shown view of a
 * given type. The remaining helpers tap a row or a labelled view in the latest dialog, or wait for
 * a toast.
 */
package com.dorrivel.tribes_module;

import static com.dorrivel.yhw.BackendRule.find;
import static com.dorrivel.yhw.BackendRule.row;
import static com.dorrivel.yhw.BackendRule.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dorrivel.yhw.BackendRule;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/** What the tribes tests add to the harness (BackendRule): picking images, toasts, dialogs, views by type. */
public final class TribesTestSupport {
    private TribesTestSupport() {
    }

    /** Taps the button that opens the image picker (camera and storage allowed), and answers it with a picked (and compressed) image file. */
    public static void pickImage(Activity activity, View button) {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(button);
        // The tap must have started an activity; its recorded intent is what the result is routed
        // back against.
        Intent picker = shadowOf(activity).getNextStartedActivity();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        LocalMedia media = new LocalMedia(imageFile().getPath());
        // The compress path is set to the same file, so code that reads the compressed path still
        // gets an existing file.
        media.setCompressPath(media.getPath());
        picked.add(media);
        // receiveResult delivers RESULT_OK and the picked list, under PictureConfig's selection
        // key, to the activity's onActivityResult for that intent.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
    }

    private static File imageFile() {
        try {
            // Each pick gets a new temp file holding a few fixed bytes, so the file exists and is
            // not empty.
            File f = File.createTempFile("picked", ".jpg");
            try (FileOutputStream out = new FileOutputStream(f)) {
                out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            }
            return f;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the latest toast says the text. */
    public static void awaitToast(String text) {
        // Only the latest toast counts, so a matching toast that another has since replaced does
        // not end the wait.
        BackendRule.await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The first shown view of the type under the view, or null. */
    public static <T extends View> T first(View root, Class<T> type) {
        // isShown() also requires every ancestor to be visible, so nothing under a hidden view is
        // ever returned.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            // Children are tried in index order, so the first match in depth-first order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void clickRow(Activity activity, String text) {
        tap(row(activity, text));
    }

    /** Taps what says the text in the dialog shown last. */
    public static void clickInDialog(String text) {
        // Searches the decor view of the dialog ShadowDialog saw last, so a dialog must have been
        // shown before this is called.
        tap(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }
}
