package data;

import com.pelronix.base.photo.bean.LocalImg;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the album's images and the selected ones from ImageSelectorActivity to the preview, which
 * copies and then clears them (the lists are too large for intent extras).
 */
public class PreviewDataHolder {
    private static final PreviewDataHolder INSTANCE = new PreviewDataHolder();

    private final List<LocalImg> allList = new ArrayList<>();
    private final List<LocalImg> selectList = new ArrayList<>();

    public static PreviewDataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void setImages(List<LocalImg> images) {
        allList.clear();
        if (images != null) {
            allList.addAll(images);
        }
    }

    public synchronized void setSelectedImages(List<LocalImg> images) {
        selectList.clear();
        if (images != null) {
            selectList.addAll(images);
        }
    }

    public synchronized List<LocalImg> getAllList() {
        return new ArrayList<>(allList);
    }

    public synchronized List<LocalImg> getSelectList() {
        return new ArrayList<>(selectList);
    }

    public synchronized void clearAllList() {
        allList.clear();
    }

    public synchronized void clearSelectList() {
        selectList.clear();
    }
}
