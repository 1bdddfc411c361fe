package com.obravik.photo.listener;

import com.obravik.photo.model.LocalImgFolder;

import java.util.List;

/**
 * Result of loading the device's images, grouped into folders (LocalMediaLoader, AlbumModelQ).
 */
public interface LocalMediaLoadListener {
    void loadComplete(List<LocalImgFolder> folders);

    void loadFailed(Exception e);
}
