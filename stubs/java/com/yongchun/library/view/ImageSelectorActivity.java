/*
 * Shows the media store's image paths as a plain checkable text list and returns the checked
 * paths; the library's picker shows an image grid instead.
 */
package com.yongchun.library.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

/**
 * Stand-in for the ImageSelector library's picker (the library is not on Maven Central): lists the
 * images of the media store, newest first; tapping rows checks up to maxSelectNum of them and the
 * confirm button returns their paths as the ArrayList extra "outputList" with RESULT_OK (request
 * code 66 unless given). Camera, preview and crop options are accepted and not offered.
 */
public class ImageSelectorActivity extends Activity {

    public static final int REQUEST_IMAGE = 66;
    public static final String REQUEST_OUTPUT = "outputList";
    public static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    public static final String EXTRA_SELECT_MODE = "SelectMode";
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private final ArrayList<String> paths = new ArrayList<>();

    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop) {
        start(activity, maxSelectNum, mode, enableCamera, enablePreview, enableCrop, REQUEST_IMAGE);
    }

    /**
     * This stub drops enableCamera, enablePreview and enableCrop and puts only the count and mode
     * in the intent, whereas the library's picker uses them to offer a camera tile, a preview and
     * a crop step.
     */
    public static void start(Activity activity, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop, int requestCode) {
        activity.startActivityForResult(createIntent(activity, maxSelectNum, mode), requestCode);
    }

    public static void start(Fragment fragment, int maxSelectNum, int mode, boolean enableCamera, boolean enablePreview, boolean enableCrop) {
        fragment.startActivityForResult(createIntent(fragment.requireActivity(), maxSelectNum, mode), REQUEST_IMAGE);
    }

    private static Intent createIntent(Activity activity, int maxSelectNum, int mode) {
        Intent intent = new Intent(activity, ImageSelectorActivity.class);
        intent.putExtra(EXTRA_MAX_SELECT_NUM, maxSelectNum);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTIPLE);
        int max = mode == MODE_SINGLE ? 1 : Math.max(1, getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9));

        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (RuntimeException e) {
            // no readable media store: an empty list is shown
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listView.getCheckedItemCount() > max) {
                listView.setItemChecked(position, false);
            }
        });
        Button confirm = new Button(this);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            ArrayList<String> selected = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                if (listView.isItemChecked(i)) {
                    selected.add(paths.get(i));
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(REQUEST_OUTPUT, selected));
            finish();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }
}
