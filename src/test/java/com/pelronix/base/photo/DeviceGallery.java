/*
 * A Robolectric ContentProvider, registered under the MediaStore authority, that answers media
 * queries from a static list of files. holds() grants the storage and media permissions, replaces
 * the list and registers the provider, so it must run before any screen queries the media store.
 * album() and cell() then build the started ImageSelectorActivity and reach its grid cells. Each
 * file's id is its list index plus one, and query, openFile and insert all rely on that numbering.
 */
package com.pelronix.base.photo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.ui.HomeScreens;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The device's gallery: its media store lists the given picture files (newest first, in the album
 * 相册), hands each one's content to whoever opens it, and takes new pictures (a camera's) into
 * new files, as a phone's gallery does.
 */
public class DeviceGallery extends ContentProvider {

    /**
     * Static, so that the instance Robolectric creates and the static helpers share one list.
     * holds() resets it and insert() appends to it.
     */
    private static final List<File> pictures = new ArrayList<>();

    /** Puts the pictures in the device's gallery, which the user lets the app read. */
    public static void holds(File... files) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        pictures.clear();
        pictures.addAll(Arrays.asList(files));
        Robolectric.setupContentProvider(DeviceGallery.class, MediaStore.AUTHORITY);
    }

    /** The album that the caller has just started for a result, shown with the gallery's pictures. */
    public static ImageSelectorActivity album(Activity caller) throws InterruptedException {
        // Builds the activity from the intent the caller has just started for a result. It must be
        // called after the caller starts the album, or there is no started intent to read.
        ImageSelectorActivity album = Robolectric.buildActivity(ImageSelectorActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent).setup().visible().get();
        RecyclerView grid = album.getBinding().recyclerView;
        // Waits until the adapter has items and the RecyclerView has child views, since cells may
        // not exist right after setup.
        HomeScreens.waitFor(() -> grid.getAdapter().getItemCount() > 0 && grid.getChildCount() > 0);
        return album;
    }

    /** The grid's cell at position, as laid out on the album's screen. */
    public static android.view.View cell(ImageSelectorActivity album, int position) {
        // Idles first so the grid is laid out. findViewHolderForAdapterPosition returns null for a
        // position that has no bound view.
        HomeScreens.idle();
        return album.getBinding().recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // A URI whose last segment is a number, such as one ending in /2, asks for one row; any
        // other URI lists every file.
        boolean one = uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+");
        // Without a projection, only the openable display-name and size columns are filled.
        String[] columns = projection != null ? projection : new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int i = 0; i < pictures.size(); i++) {
            // Ids are 1-based, so id 2 matches index 1.
            if (one && ContentUris.parseId(uri) != i + 1) {
                continue;
            }
            File file = pictures.get(i);
            Object[] row = new Object[columns.length];
            for (int c = 0; c < columns.length; c++) {
                // Fills each requested column by name; any column not listed here gets null.
                switch (columns[c]) {
                    case MediaStore.Images.ImageColumns._ID: row[c] = i + 1; break;
                    case MediaStore.Images.ImageColumns.DATA: row[c] = file.getPath(); break;
                    case MediaStore.Images.ImageColumns.MIME_TYPE: row[c] = "image/png"; break;
                    // The date falls by one per index, so index 0 is the newest and a newest-first
                    // sort keeps the list order.
                    case MediaStore.Images.ImageColumns.DATE_ADDED: row[c] = 1_700_000_000L - i; break;
                    case MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME: row[c] = "相册"; break;
                    // Every file is in bucket 1, named 相册.
                    case MediaStore.Images.ImageColumns.BUCKET_ID: row[c] = 1; break;
                    case OpenableColumns.DISPLAY_NAME: row[c] = file.getName(); break;
                    case OpenableColumns.SIZE: row[c] = file.length(); break;
                    default: row[c] = null;
                }
            }
            cursor.addRow(row);
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Turns the id back into a list index by subtracting one, so id 1 opens pictures.get(0) in
        // the requested mode.
        return ParcelFileDescriptor.open(pictures.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        try {
            // Appends a new empty temp file whose name ends with the requested display name; a
            // writer then fills it through openFile.
            pictures.add(File.createTempFile("gallery", "-" + values.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
        } catch (java.io.IOException e) {
            // If the temp file cannot be created, null is returned and no entry is added.
            return null;
        }
        // The new entry's id is the list size after appending, which keeps the index-plus-one
        // rule; the first insert into an empty gallery yields id 1.
        return ContentUris.withAppendedId(uri, pictures.size());
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Deletes and updates change nothing and report zero rows.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
