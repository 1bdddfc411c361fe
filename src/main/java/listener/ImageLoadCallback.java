package listener;

import com.pelronix.base.photo.bean.LocalImgFolder;

import java.util.List;

/**
 * Result of loading the local image folders.
 */
public interface ImageLoadCallback {

    void loadComplete(List<LocalImgFolder> folders);

    void loadFailed(Exception e);
}
