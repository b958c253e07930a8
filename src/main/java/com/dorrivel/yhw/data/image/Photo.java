/*
 * An image media item built from an id and a file path.
 */
package com.dorrivel.yhw.data.image;

public class Photo extends MediaBean {

    public Photo(int id, String path) {
        this.id = id;
        this.originalPath = path;
    }
}
