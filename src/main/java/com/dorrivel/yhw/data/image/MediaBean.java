/*
 * A plain holder whose two public fields start unset.
 */
package com.dorrivel.yhw.data.image;

/**
 * A picture on the device as the photo picker knows it: its MediaStore id and file path.
 */
public class MediaBean {

    public int id;
    public String originalPath;
}
