/*
 * Loads the device's JPG, JPEG and PNG images from MediaStore through a CursorLoader and groups
 * them into albums. loadAllImage stores the listener and starts loader 0, and onCreateLoader
 * builds the query. The typed onLoadFinished walks the cursor, turns each row into a LocalImg
 * holding a content URI, and files it through addImageFolders. That fills imageFolders with an
 * all-images folder at index 0 plus one folder per bucket name. The folders are then sorted by
 * date, the loader is destroyed, and the listener gets either loadComplete or loadFailed.
 */
package com.obravik.photo.engine;

import androidx.loader.app.LoaderManager;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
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
public class AlbumModelQ implements LoaderManager.LoaderCallbacks {
    private String TAG = AlbumModelQ.class.getSimpleName();
    // 需要查询出来的字段 用于查询图片
    private static final String[] IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID
    };
    private static final String COLUMN_BUCKET_DISPLAY_NAME = "bucket_display_name";
    private static final String COLUMN_BUCKET_ID = "bucket_id";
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

    //具体的活动页面
    private FragmentActivity activity;
    /**
     * Taken from the activity in the constructor, so loaders are tied to that activity's
     * lifecycle.
     */
    private LoaderManager loaderManager;
    /**
     * Replaced with a new list on every finished load, so a list passed to an earlier loadComplete
     * is not changed by later loads.
     */
    private ArrayList<LocalImgFolder> imageFolders;
    /**
     * Stays null until loadAllImage runs, and onLoadFinished calls it without a check, so
     * loadAllImage must come first.
     */
    private LocalMediaLoadListener localMediaLoadListener;

    public AlbumModelQ(FragmentActivity activity) {
        this.activity = activity;
        this.imageFolders = new ArrayList<>();
        // 1 准备创建 loader
        loaderManager = LoaderManager.getInstance(activity);
    }


    /**
     * Results arrive in onLoadFinished; loader id 0 is the same id passed to destroyLoader() once parsing
     * ends.
     */
    public void loadAllImage(final LocalMediaLoadListener localMediaLoadListener) {
        this.localMediaLoadListener = localMediaLoadListener;
        //2 创建具体的loader，回调由本类实现
        loaderManager.initLoader(0, null, this);
    }

    //创建loader
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Log.e(TAG, "======onCreateLoader====");
        Log.e(TAG, "查询的语句：" + SELECTION);
        // 开始加载所有的图片  封装到cursor中的
        CursorLoader cursorLoader = new CursorLoader(activity, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_PROJECTION,
                SELECTION, new String[]{"image/jpg", "image/png", "image/jpeg"},
                IMAGE_PROJECTION[3] + " DESC");
        return cursorLoader;
    }


    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * The raw LoaderCallbacks interface delivers data as Object, so this casts it and passes it to
     * the typed overload below.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        onLoadFinished(loader, (Cursor) data);
    }

    /**
     * 当加载器加载完成时调用 把这个cursor转成模型后才传递出去
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // With a null cursor nothing is parsed and the listener only gets loadFailed.
        if (data == null) {
            localMediaLoadListener.loadFailed(new Exception("查询的cursor为空"));
            return;
        }
        try {
            // 加载完成 解析cursor
            Log.e(TAG, "查询完毕 开始归类：" + data.getCount());
            // 只对前面的记录检查文件是否存在
            int i = 1;
            imageFolders = new ArrayList<>();
            // i counts only rows that pass the file check, because continue skips the i++ below.
            // The existence check therefore covers rows until 999 images have been kept, and every
            // row after that is accepted without touching the file system.
            while (data.moveToNext()) {
                if (i < 1000) {
                    try {
                        // If reading the path throws, the catch below does nothing and the row is
                        // still kept. A row is dropped only when its path is empty or its file is
                        // missing.
                        String path = data.getString(data.getColumnIndexOrThrow(
                                MediaStore.MediaColumns.DATA));
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }
                        File file = new File(path);
                        if (!file.exists()) {
                            continue;
                        }
                    } catch (Exception e) {
                        // 读取路径失败时不过滤该记录
                    }
                }
                i++;
                // 获取相册信息
                int bucketColumn = data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                String bulkName = null;
                // A missing column gives -1 and is skipped. bulkName then stays null, and the
                // image goes only into the all-images folder.
                if (bucketColumn > 0) {
                    bulkName = data.getString(bucketColumn);
                }
                // Index 3 of IMAGE_PROJECTION is DATE_ADDED, the same column the query sorts on in
                // descending order.
                long date = data.getLong(3);
                Uri uri = getUri(data);
                LocalImg image = new LocalImg(uri.toString(), bulkName, date);
                addImageFolders(image, imageFolders);
            }
            Log.e(TAG, "归类完毕");
            // Sorting and destroying loader 0 both happen before loadComplete, so the listener
            // gets the final order. A later loadAllImage also starts a fresh query instead of
            // reusing this one.
            sortFolder(imageFolders);
            loaderManager.destroyLoader(0);
            localMediaLoadListener.loadComplete(imageFolders);
            Log.e(TAG, "排序完毕");
        } catch (Exception e) {
            localMediaLoadListener.loadFailed(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the item's content URI from its _ID. For example, id 42 gives EXTERNAL_CONTENT_URI
     * with "/42" appended.
     */
    private static Uri getUri(Cursor cursor) {
        long id = cursor.getLong(cursor
                .getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        Uri uri = ContentUris.withAppendedId(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        return uri;
    }

    /**
     * Each image is added to folder 0, the all-images folder, which is created from the first
     * image if the list is empty. The image is also added to the folder matching its album name,
     * which is created when missing. Rows arrive newest first, so each new folder takes its cover
     * path and date from the newest image in it.
     */
    private void addImageFolders(LocalImg image, List<LocalImgFolder> folders) {
        if (CollectionUtils.isEmpty(folders)) {
            LocalImgFolder imageFolder = new LocalImgFolder();
            //设置为所有图片
            imageFolder.setFirstImagePath(image.getPath());
            imageFolder.setName("所有图片");
            // Folder 0 is dated with the current time, not an image date. This usually places it
            // first after the descending sort.
            imageFolder.setDate(System.currentTimeMillis());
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
     * Does a linear search by name and returns the first matching index, or -1 if none matches. An
     * album is looked up with this on every image, so each call scans all existing folders.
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
