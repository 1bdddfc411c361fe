/*
 * Runs the same image-store query with the class itself as the loader callback, but records each
 * image by its content URI rather than its file path. load stores the callback and starts loader
 * 0. onCreateLoader builds the query, and onLoadFinished passes the cursor to handleCursor, which
 * groups rows into the shared folders list, sorts it, destroys the loader and reports the result.
 * Because the loader is destroyed after each delivery, a later load call runs a fresh query.
 */
package photo.loader;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.blankj.utilcode.util.CollectionUtils;
import com.pelronix.base.photo.bean.LocalImg;
import com.pelronix.base.photo.bean.LocalImgFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import listener.ImageLoadCallback;

public class MediaStoreImageLoader implements LoaderManager.LoaderCallbacks<Cursor> {


    public final FragmentActivity activity;
    /**
     * Obtained once from the activity, so the loader's lifetime follows that activity.
     */
    public final LoaderManager loaderManager;
    public String logTag = MediaStoreImageLoader.class.getSimpleName();
    /**
     * Cleared before each delivered cursor is grouped, so a delivered load holds only that query's rows.
     */
    public final ArrayList<LocalImgFolder> folders;

    /**
     * Set by load before the loader starts; handleCursor reports through it, so load must be
     * called before any cursor can be handled.
     */
    public ImageLoadCallback callback;
    /**
     * handleCursor reads DATE_ADDED by position 3, so inserting a column before it changes which
     * value becomes the image date.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,//不用加别名，也可以使用getColumnIndex
            MediaStore.Images.ImageColumns.BUCKET_ID
    };

    public MediaStoreImageLoader(FragmentActivity activity) {
        this.activity = activity;
        folders = new ArrayList<>();
        this.loaderManager = LoaderManager.getInstance(activity);
    }

    public void load(ImageLoadCallback callback) {
        this.callback = callback;
        loaderManager.initLoader(0, null, this);
    }

    /**
     * 查询的所有的msg走这个方法
     */
    @SuppressLint("Range")
    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {

        handleCursor(loader, data);
    }

    /**
     * 查询完毕，整理folders
     */
    public void handleCursor(Loader loader, Cursor data) {
        if (data == null) {
            this.callback.loadFailed(new Exception("查询的cursor为空"));
            return;
        }
        try {
            Log.e(logTag, "查询完毕 开始归类：" + data.getCount());

            // Counts accepted rows, starting at 1. Rows skipped by continue do not advance it, so
            // the file check runs until 999 rows have been accepted; from the 1000th accepted row
            // on, rows are added without checking the path.
            int size = 1;
            folders.clear();
            while (data.moveToNext()) {
                if(size < 1000){
                    // If reading the path throws, the error is dropped and the row is still
                    // counted and added.
                    try {//某些情况下如果不在这里处理，可能会出异常，一旦出异常就会加载失败
                        String path = data.getString(data.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (TextUtils.isEmpty(path)) {
                            continue;
                        }else{
                            File file = new File(path);
                            if(!file.exists()){
                                continue;
                            }
                        }
                    } catch (Exception e) {

                    }
                }
                size ++ ;
                // Column 4 in this projection, so the greater-than-zero test passes.
                @SuppressLint("Range") int displayColumnIndex = data.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                String displayName = null;
                if (displayColumnIndex > 0) {
                    displayName = data.getString(displayColumnIndex);
                }
                long date = data.getLong(3);
                // The image is stored under a content URI built from _ID instead of the DATA path.
                Uri imageUri = toImageUri(data);
                addImageToFolders(new LocalImg(imageUri.toString(), displayName, date), folders);
            }
            Log.e(logTag, "归类完毕");
            sortFolders(folders);
            // The cursor has been fully read at this point. Destroying loader 0 stops further
            // deliveries for this query, so the next load goes through onCreateLoader again.
            loaderManager.destroyLoader(0);
            callback.loadComplete(folders);
            Log.e(logTag, "排序完毕");
        } catch (Exception e) {
            callback.loadFailed(e);
        }
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        Log.e(logTag, "======onCreateLoader====");
        String selectionString = "(" + MediaStore.Images.Media.MIME_TYPE + "=?" + " or "
                + MediaStore.Images.Media.MIME_TYPE + "=?" + " or "
                + MediaStore.Images.Media.MIME_TYPE + "=?)" + " AND "
                + MediaStore.Images.Media.SIZE + ">0" + " AND "
                + "(" + MediaStore.Images.Media.MIME_TYPE + "!=\'image/gif\')";
        Log.e(logTag, "查询的语句：" + selectionString);

        return new CursorLoader(activity,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                PROJECTION,
                selectionString,
                new String[]{"image/jpg", "image/png", "image/jpeg"},//限制加载的类型
                MediaStore.Images.Media.DATE_ADDED + " DESC");//按添加时间倒序
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }


    /**
     * Same grouping as the file-path loader: folder 0 collects every image and named folders
     * collect their album's images. Here the first-image path is a content URI string.
     */
    public final void addImageToFolders(LocalImg localImg, List<LocalImgFolder> folders) {
        if (CollectionUtils.isEmpty(folders)) {
            LocalImgFolder allImagesFolder = new LocalImgFolder();
            allImagesFolder.setFirstImagePath(localImg.getPath());
            allImagesFolder.setName("所有图片");
            allImagesFolder.setDate(System.currentTimeMillis());

            List<LocalImg> images = new ArrayList<>();
            images.add(localImg);
            allImagesFolder.setImages(images);
            folders.add(allImagesFolder);
        } else {
            LocalImgFolder allImagesFolder = folders.get(0);
            List<LocalImg> images = allImagesFolder.getImages();
            images.add(localImg);
        }
        String albumName = localImg.getAlbumName();
        if (TextUtils.isEmpty(albumName)) {
            return;
        }
        int index = findFolderIndex(albumName, folders);
        if (index == -1) {
            LocalImgFolder folder = new LocalImgFolder();
            folder.setFirstImagePath(localImg.getPath());
            folder.setDate(localImg.getDate());
            folder.setName(albumName);

            List<LocalImg> images = new ArrayList<>();
            images.add(localImg);
            folder.setImages(images);
            folders.add(folder);
        } else {
            LocalImgFolder folder = folders.get(index);
            folder.getImages().add(localImg);
        }
    }

    public final int findFolderIndex(String albumName, List<LocalImgFolder> folders) {
        for (int i = 0; i < folders.size(); i++) {
            LocalImgFolder folder = folders.get(i);
            if (TextUtils.equals(folder.getName(), albumName)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * Newest date first. A folder with no image list or a zero date sorts after all dated folders.
     */
    public static int compareByDate(LocalImgFolder o1, LocalImgFolder o2) {
        long date1 = null == o1.getImages() ? 0 : o1.getDate();
        long date2 = null == o2.getImages() ? 0 : o2.getDate();
        return Long.compare(date2, date1);
    }

    public final void sortFolders(List<LocalImgFolder> folders) {
        Collections.sort(folders, (o1, o2) -> compareByDate(o1, o2));
    }

    /**
     * Appends the row's _ID to the external images URI; for an id of 42 the result is that URI
     * followed by "/42".
     */
    public static Uri toImageUri(Cursor cursor) {
        long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
    }


}
