/*
 * Queries the device's external image store for JPEG and PNG rows through a CursorLoader and
 * groups them into folders for a picker. load registers anonymous loader callbacks, and when a
 * cursor arrives handleCursor walks it, keeps rows whose file still exists, and passes each image
 * to addImageToFolders. addImageToFolders fills a catch-all first folder plus one folder per album
 * name, using findFolderIndex to find existing ones. The shared folders list is cleared and
 * rebuilt on each delivery, sorted newest first and handed to the callback; any exception while
 * grouping goes to loadFailed instead.
 */
package photo.loader;

import android.database.Cursor;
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

/**
 * 加载图片文件夹加载器
 */
public class ImageFolderLoader {
    public String logTag = ImageFolderLoader.class.getSimpleName();
    public final FragmentActivity activity;
    /**
     * The same instance is cleared, refilled and passed to loadComplete on every delivery, so a
     * caller holding it sees its contents change on the next load.
     */
    public ArrayList<LocalImgFolder> folders;

    public ImageFolderLoader(FragmentActivity activity) {
        this.activity = activity;
        folders = new ArrayList<>();
    }

    /**
     * handleCursor reads DATA, SIZE and DATE_ADDED by position (1, 4 and 5), so reordering or
     * inserting columns before them changes what those reads return.
     */
    public static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns._ID,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.TITLE,
            MediaStore.Images.ImageColumns.MIME_TYPE,
            MediaStore.Images.ImageColumns.SIZE,
            MediaStore.Images.ImageColumns.DATE_ADDED,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATE_MODIFIED,

    };

    public void load(@NonNull final ImageLoadCallback callback) {
        folders.clear();//先清空
        LoaderManager loaderManager = LoaderManager.getInstance(activity);
        // initLoader reuses an existing loader with id 0 in this activity's LoaderManager instead
        // of creating one, so onCreateLoader runs only when no such loader exists yet.
        loaderManager.initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {

            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
                Log.e(logTag, "======onCreateLoader====");
                // Keeps rows whose MIME type equals one of the three selection arguments, whose
                // size is positive and which are not GIF; the sort order puts the newest
                // DATE_ADDED first.
                String selectionString = "(" + MediaStore.Images.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?" + " or "
                        + MediaStore.Images.Media.MIME_TYPE + "=?)" + " AND "
                        + MediaStore.Images.Media.SIZE + ">0" + " AND "
                        + "(" + MediaStore.Images.Media.MIME_TYPE + "!=\'image/gif\')";
                return new androidx.loader.content.CursorLoader(activity,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        PROJECTION,
                        selectionString,
                        new String[]{"image/jpg", "image/png", "image/jpeg"},
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {

                handleCursor(loader, data);
            }

            /**
             * 查询完毕，整理folders
             */
            public void handleCursor(Loader loader, Cursor data) {
                if (data == null) {
                    callback.loadFailed(new Exception("查询的cursor为空"));
                    return;
                }
                Log.e(logTag, "查询完毕 开始归类");
                try {
                    folders.clear();
                    // A loader can deliver the same cursor again, and it may already sit past its
                    // last row from an earlier pass; rewinding to -1 lets moveToNext start from
                    // the first row each time.
                    data.moveToPosition(-1);
                    while (data.moveToNext()) {
                        String path = data.getString(1);
                        long date = data.getLong(5);
                        long fileSize = data.getLong(4);//文件大小

                        // Repeats the size and GIF checks on the row itself and also drops entries
                        // whose file is gone from disk.
                        if (fileSize > 0 && !TextUtils.isEmpty(path) && new File(path).exists() && !path.endsWith("gif")) {
                            int displayColumnIndex = data.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
                            String displayName = null;
                            // getColumnIndex returns -1 for a missing column; in this projection
                            // the bucket name is column 6, so the check passes and the album name
                            // is read.
                            if (displayColumnIndex > 0) {
                                displayName = data.getString(displayColumnIndex);
                            }
                            addImageToFolders(new LocalImg(path, displayName, date), folders);
                        }
                    }
                    Log.e(logTag, "归类完毕");
                    sortFolders(folders);
                    callback.loadComplete(folders);
                    Log.e(logTag, "排序完毕");
                } catch (Exception e) {
                    callback.loadFailed(e);
                }
            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {
            }
        });

    }

    /**
     * Every image is appended to folder 0, which is created on the first call with the current
     * time as its date. An image with a non-empty album name also goes into the folder of that
     * name, which is created with that image's date and path when first seen. Because the cursor
     * is ordered newest first, each album folder's date and cover path come from its newest image.
     */
    public final void addImageToFolders(LocalImg localImg, List<LocalImgFolder> folders) {
        if (CollectionUtils.isEmpty(folders)) {
            LocalImgFolder allImagesFolder = new LocalImgFolder();
            allImagesFolder.setFirstImagePath(localImg.getPath());
            allImagesFolder.setDate(System.currentTimeMillis());
            allImagesFolder.setName("所有图片");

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

    /**
     * Linear scan by name that also checks folder 0; returns the first matching index, or -1 when
     * no folder has that name.
     */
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
        // Collections.sort is stable, so folders with equal dates keep the order in which their
        // first image was met.
        Collections.sort(folders, (o1, o2) -> compareByDate(o1, o2));
    }
}
