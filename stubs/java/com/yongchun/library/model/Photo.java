package com.yongchun.library.model;

import android.net.Uri;

/**
 * Stand-in for the ImageSelector library's Photo (the library is not on Maven Central): one
 * image row of the media store.
 */
public class Photo {
    public String name;
    public Uri uri;
    public String path;
    public long dateTime;
    public int width;
    public int height;
    public long size;
    public long duration;
    public String mimeType;

    public Photo(String name, Uri uri, String path, long dateTime, int width, int height, long size, long duration, String mimeType) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.dateTime = dateTime;
        this.width = width;
        this.height = height;
        this.size = size;
        this.duration = duration;
        this.mimeType = mimeType;
    }
}
