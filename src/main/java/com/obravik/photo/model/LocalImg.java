/*
 * Holds one image entry: its path, the name of the album it belongs to and a creation time as a
 * Long. It is Serializable, so it can travel as a unit, and all three fields stay mutable through
 * the setters.
 */
package com.obravik.photo.model;

import java.io.Serializable;

public class LocalImg implements Serializable {

    private String albumName;   //相册名字
    private Long date;          //照片创建的时间
    private String path = "";         //图片路径


    public  LocalImg(String path,String albumName,Long date){
        this.path = path;
        this.albumName= albumName;
        this.date = date;
    }

    public String getAlbumName() {
        return albumName;
    }

    public Long getDate() {
        return date;
    }

    public String getPath() {
        return path;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
