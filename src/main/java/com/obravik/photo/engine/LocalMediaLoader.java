/*
 * Loads the device's JPG, JPEG and PNG images from MediaStore through a CursorLoader and groups
 * them into albums keyed by bucket name. loadAllImage clears imageFolders and starts loader 0 with
 * an anonymous callback. That callback's onLoadFinished checks each row's size, path, file
 * existence and gif suffix, wraps the file path in a LocalImg, and passes it to addImageFolders.
 * The folders are then sorted by date and handed to loadComplete, with loadFailed used for a null
 * cursor or any exception. imageFolders is the one list shared by all loads, so each load clears
 * it.
 */
package com.obravik.photo.engine;

import androidx.loader.app.LoaderManager;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.photo.listener.LocalMediaLoadListener;
import com.obravik.photo.model.LocalImg;
import com.obravik.photo.model.LocalImgFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 异步加载本地图片并按相册归类
 */
public class LocalMediaLoader {
    private String TAG = LocalMediaLoader.class.getSimpleName();
    // 需要查询出来的字段 用于查询图片
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.TITLE,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
    };
    private static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    /**
     * Its three placeholders are filled in onCreateLoader with "image/jpg", "image/png" and
     * "image/jpeg". The query also drops rows whose size is zero and rows with the gif MIME type.
     */
    private static final String SELECTION =
            "(" + MediaStore.MediaColumns.MIME_TYPE
                    + "=? or " + MediaStore.MediaColumns.MIME_TYPE
                    + "=? or " + MediaStore.MediaColumns.MIME_TYPE
                    + "=?)" + " AND " + MediaStore.MediaColumns.SIZE + ">" + 0
                    + " AND " + "(" + MediaStore.MediaColumns.MIME_TYPE + "!='image/gif'" + ")";


    private FragmentActivity activity;
    /**
     * The same list object is passed to every loadComplete and is cleared and refilled on each
     * load, so a listener holding it sees later loads too.
     */
    private ArrayList<LocalImgFolder> imageFolders;

    public LocalMediaLoader(FragmentActivity activity) {
        this.activity = activity;
        this.imageFolders = new ArrayList<>();
    }

    /**
     * The listener is captured by the anonymous callbacks rather than stored in a field. Loader 0
     * is never destroyed, so LoaderManager may call onLoadFinished again with a new or reused
     * cursor.
     */
    public void loadAllImage(final LocalMediaLoadListener localMediaLoadListener) {
        //重置
        imageFolders.clear();
        LoaderManager.getInstance(activity).initLoader(0, null, new LoaderManager.LoaderCallbacks() {
            @Override
            public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                Log.e(TAG, "======onCreateLoader====");
                return new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        IMAGE_PROJECTION, SELECTION, new String[]{"image/jpg", "image/png", "image/jpeg"},
                        IMAGE_PROJECTION[5] + " DESC");
            }

            @Override
            public void onLoadFinished(Loader loader, Object data) {
                // The raw LoaderCallbacks interface delivers data as Object, so this casts it and
                // passes it to the typed overload below.
                onLoadFinished(loader, (Cursor) data);
            }

            @Override
            public void onLoaderReset(Loader loader) {

            }

            public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                if (data == null) {
                    localMediaLoadListener.loadFailed(new Exception("查询的cursor为空"));
                    return;
                }
                Log.e(TAG, "查询完毕 开始归类");
                try {
                    // Clearing here and rewinding to before the first row together keep a repeated
                    // delivery from adding the same images twice. Without the rewind, a cursor
                    // already read to its end would yield no rows.
                    imageFolders.clear();
                    data.moveToPosition(-1);
                    while (data.moveToNext()) {
                        // Indexes follow IMAGE_PROJECTION: 1 is DATA, 4 is SIZE and 5 is
                        // DATE_ADDED.
                        String path = data.getString(1);
                        long date = data.getLong(5);
                        long size = data.getLong(4);
                        // Every row is checked in turn: size and path first, then the file on
                        // disk, then the suffix. Any failed check skips the image.
                        if (size <= 0 || TextUtils.isEmpty(path)) {
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                        if (path.endsWith("gif")) {
                            continue;
                        }
                        // 获取相册信息
                        int bucketColumn = data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                        String bulkName = null;
                        // A missing column gives -1 and is skipped. bulkName then stays null, and
                        // the image goes only into the all-images folder.
                        if (bucketColumn > 0) {
                            bulkName = data.getString(bucketColumn);
                        }
                        LocalImg image = new LocalImg(path, bulkName, date);
                        addImageFolders(image, imageFolders);
                    }
                    Log.e(TAG, "归类完毕");
                    // Sorting happens before loadComplete, so the listener gets folders in
                    // descending date order.
                    sortFolder(imageFolders);
                    localMediaLoadListener.loadComplete(imageFolders);
                    Log.e(TAG, "排序完毕");
                } catch (Exception e) {
                    localMediaLoadListener.loadFailed(e);
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Each image is added to folder 0, the all-images folder, which is created from the first
     * image if the list is empty. The image is also added to the folder matching its album name,
     * which is created when missing. Each new folder takes its cover path and date from its first
     * image, which is the newest because of the query order.
     */
    private void addImageFolders(LocalImg image, List<LocalImgFolder> folders) {
        if (CollectionUtils.isEmpty(folders)) {
            LocalImgFolder imageFolder = new LocalImgFolder();
            //设置为所有图片
            imageFolder.setFirstImagePath(image.getPath());
            // Folder 0 is dated with the current time, not an image date. This usually places it
            // first after the sort.
            imageFolder.setDate(System.currentTimeMillis());
            imageFolder.setName("所有图片");
            List<LocalImg> list = new ArrayList<>();
            list.add(image);
            imageFolder.setImages(list);
            //把自己添加进去
            folders.add(imageFolder);
        } else {
            //添加到所有图片相册
            LocalImgFolder imageFolder = folders.get(0);
            imageFolder.getImages().add(image);
        }
        String albumName = image.getAlbumName();
        if (!TextUtils.isEmpty(albumName)) {
            int index = isContinue(albumName, folders);
            if (index == -1) {
                //创建新的相册
                LocalImgFolder imageFolder = new LocalImgFolder();
                imageFolder.setFirstImagePath(image.getPath());
                imageFolder.setDate(image.getDate());
                imageFolder.setName(albumName);
                List<LocalImg> list = new ArrayList<>();
                list.add(image);
                imageFolder.setImages(list);
                //把自己添加进去
                folders.add(imageFolder);
            } else {
                //得到原来存在的相册
                LocalImgFolder imageFolder = folders.get(index);
                imageFolder.getImages().add(image);
            }
        }

    }

    /**
     * Does a linear search by name and returns the first matching index, or -1 if none matches.
     */
    private int isContinue(String name, List<LocalImgFolder> folders) {
        for (int i = 0; i < folders.size(); i++) {
            if (TextUtils.equals(folders.get(i).getName(), name)) {
                return i;
            }
        }
        return -1;
    }

    //相册按日期倒序排序
    private void sortFolder(List<LocalImgFolder> imageFolders) {
        // Sorts by date in descending order; a folder with a null image list or a zero date sorts
        // after all dated folders.
        Collections.sort(imageFolders, (lhs, rhs) -> Long.compare(sortDate(rhs), sortDate(lhs)));
    }

    /**
     * Supplies the sort key. A folder with a null image list counts as 0. For example, with dates
     * 500 and 300, the folder dated 500 sorts first.
     */
    private static long sortDate(LocalImgFolder folder) {
        return folder.getImages() == null ? 0 : folder.getDate();
    }
}
