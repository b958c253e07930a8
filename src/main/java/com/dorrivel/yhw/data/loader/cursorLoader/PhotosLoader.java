/*
 * A cursor loader over the device's external image store. The public constructor sets the columns,
 * the content URI and the sort order, so a load returns all image rows at that URI, newest first.
 */
package com.dorrivel.yhw.data.loader.cursorLoader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import java.util.ArrayList;
import java.util.List;

public class PhotosLoader extends CursorLoader {


    public PhotosLoader(Context context) {
        super(context);
        setProjection(getImageProjection());
        setUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Sorting by DATE_ADDED DESC puts the most recently added images first.
        setSortOrder(MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    private PhotosLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        super(context, uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Builds the column list: twelve columns always, plus width and height on API 16 and later,
     * for fourteen in all.
     */
    private String[] getImageProjection(){
        List<String> result = new ArrayList<String>() {{
            add(MediaStore.Images.Media._ID);
            add(MediaStore.Images.Media.DATA);
            add(MediaStore.Images.Media.BUCKET_ID);
            add(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            add(MediaStore.Images.Media.DATE_ADDED);
            add(MediaStore.Images.Media.TITLE);
            add(MediaStore.Images.Media.MIME_TYPE);
            add(MediaStore.Images.Media.DATE_MODIFIED);
            add(MediaStore.Images.Media.LATITUDE);
            add(MediaStore.Images.Media.LONGITUDE);
            add(MediaStore.Images.Media.ORIENTATION);
            add(MediaStore.Images.Media.SIZE);
        }};

        // WIDTH and HEIGHT are only requested from Jelly Bean (API 16) up, so older devices get a
        // projection without them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            result.add(MediaStore.Images.Media.WIDTH);
            result.add(MediaStore.Images.Media.HEIGHT);
        }
        // Sizing the array to the list lets toArray fill it without allocating another one.
        return result.toArray(new String[result.size()]);
    }





}
