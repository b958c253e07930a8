/*
 * Writes a 300×300 red PNG to a temp file and opens the crop screen on it in square mode. It saves
 * the crop and checks that the activity finishes with RESULT_OK and an img_path. The image at that
 * path must be a square whose side is half the clip view's height. Native graphics make the
 * bitmaps, decoding and drawing real.
 */
package com.dorrivel.yhw.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;

import com.dorrivel.yhw.BackendRule;
import com.dorrivel.yhw.R;
import com.dorrivel.yhw.ui.activity.photo.CutPhotoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/** Job 57: cropping a picked picture to a square in CutPhotoActivity, opened as the requirement detail opens it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoTest {

    @Test
    public void cropsTheSquareUnderTheClipViewAndReturnsIt() throws Exception {
        // The crop screen reads the picture from a file path, so the test image is written to disk
        // first.
        File picked = File.createTempFile("picked", ".png");
        Bitmap red = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CutPhotoActivity.class)
                .putExtra(CutPhotoActivity.EXTRA_IMG_PATH, picked.getPath())
                .putExtra(CutPhotoActivity.EXTRA_CUT_TYPE, CutPhotoActivity.CUT_TYPE_SQUARE);
        // visible() attaches and lays out the window, so the clip view has a real height by the
        // time it is read.
        CutPhotoActivity cut = Robolectric.buildActivity(CutPhotoActivity.class, open).setup().visible().get();
        // Lets posted work, such as loading the picture, run before saving.
        BackendRule.await(() -> true);
        View clip = cut.findViewById(R.id.square_clipview);

        cut.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        assertTrue(cut.isFinishing());
        // The cropped picture comes back as a file path under the img_path extra, not as pixels in
        // the intent.
        byte[] png = Files.readAllBytes(new File(shadowOf(cut).getResultIntent().getStringExtra("img_path")).toPath());
        Bitmap cropped = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The expected side uses integer division: a clip height of 1001 gives 500.
        assertEquals(clip.getHeight() / 2, cropped.getWidth());
        assertEquals(clip.getHeight() / 2, cropped.getHeight());
    }
}
