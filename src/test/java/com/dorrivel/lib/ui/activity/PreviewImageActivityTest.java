/*
 * Starts PreviewImageActivity on the middle one of three image paths in edit mode, deletes the
 * page shown, leaves, and checks the result intent it set. The extras must use the keys the
 * activity reads: the path list, the mode as a string resource id, and the starting index.
 */
package com.dorrivel.lib.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.dorrivel.lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;

/** Editing the picked images before a post: the preview deletes pages and hands back what is left. */
@RunWith(RobolectricTestRunner.class)
public class PreviewImageActivityTest {

    @Test
    public void deletingAPageReturnsTheRemainingPathsAndTheDeletedIndex() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewImageActivity.class)
                .putStringArrayListExtra("photo_preview_list", new ArrayList<>(Arrays.asList("/a.png", "/b.png", "/c.png")))
                .putExtra("type", R.string.image_list_edit)
                .putExtra("index", 1);
        PreviewImageActivity activity = Robolectric.buildActivity(PreviewImageActivity.class, intent).setup().get();
        TextView hint = activity.findViewById(R.id.hint_text);
        // The hint is 1-based: index 1 of 3 shows "2/3".
        assertEquals("2/3", hint.getText().toString());

        activity.findViewById(R.id.delete_image).performClick();
        // With "/b.png" deleted, two pages remain and "/c.png" now sits at position 2, so the hint
        // reads "2/2".
        assertEquals("2/2", hint.getText().toString());
        activity.findViewById(R.id.pager_back).performClick();

        assertTrue(activity.isFinishing());
        Intent result = Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Arrays.asList("/a.png", "/c.png"), result.getStringArrayListExtra("photo_preview_list"));
        // The deleted index is the original position 1, reported as a one-element list.
        assertEquals(Arrays.asList(1), result.getIntegerArrayListExtra("delete_image_index_list"));
    }
}
