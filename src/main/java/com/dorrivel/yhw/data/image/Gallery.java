/*
 * Groups photos under one album name. photos starts empty and is filled in load order, which
 * getPhotoPaths keeps.
 */
package com.dorrivel.yhw.data.image;

import java.util.ArrayList;
import java.util.List;

/**
 * One album (MediaStore bucket) of the photo picker: its name and its photos, newest first.
 */
public class Gallery {

    public String name;
    /**
     * Public and mutable; PhotosLoaderCallbacks adds to it directly.
     */
    public List<Photo> photos = new ArrayList<>();

    public Gallery(String name) {
        this.name = name;
    }

    /** The paths of the album's photos, in order. */
    public List<String> getPhotoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Photo photo : photos) {
            paths.add(photo.originalPath);
        }
        return paths;
    }
}
