/*
 * LoaderManager callbacks over a MediaStore cursor. onCreateLoader makes the PhotosLoader, and
 * onLoadFinished walks its rows into Gallery objects keyed by bucket name, then passes the list to
 * the listener. Nothing from the cursor is kept after that call.
 */
package com.dorrivel.yhw.data.loader;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;

import com.dorrivel.yhw.data.image.Gallery;
import com.dorrivel.yhw.data.image.Photo;
import com.dorrivel.yhw.data.loader.cursorLoader.PhotosLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs a PhotosLoader and hands its rows on as albums: one Gallery per MediaStore bucket, in the
 * order the newest photo of each bucket comes.
 */
public class PhotosLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface OnPhotosLoadFinished {
        void onLoadFinished(List<Gallery> galleryList);
    }

    private final Context context;
    private final OnPhotosLoadFinished listener;

    public PhotosLoaderCallbacks(Context context, OnPhotosLoadFinished listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new PhotosLoader(context);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Insertion-ordered, so albums come out in the order their first row appears. Buckets are
        // matched by display name alone, so two folders with the same name become one Gallery.
        Map<String, Gallery> galleries = new LinkedHashMap<>();
        // With no cursor, or a cursor with no rows, the listener is still called, with an empty
        // list.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // getColumnIndexOrThrow throws if the loader's projection lacks the column.
                String bucket = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                Gallery gallery = galleries.get(bucket);
                if (gallery == null) {
                    gallery = new Gallery(bucket);
                    galleries.put(bucket, gallery);
                }
                gallery.photos.add(new Photo(cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)),
                        cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))));
            } while (cursor.moveToNext());
        }
        // The cursor is not closed here, because under a LoaderManager the loader owns it.
        listener.onLoadFinished(new ArrayList<>(galleries.values()));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
