package com.pelronix.base.photo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.pelronix.base.photo.adapters.ImageListAdapter;
import com.pelronix.base.photo.bean.LocalImg;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import listener.ImageListListener;
import ui.binding.ImageCheckBindingBase;

/** Picking images: the grid's selection rule, and the intent the app's callers start it with. */
@RunWith(RobolectricTestRunner.class)
public class ImageListAdapterTest {

    private final List<LocalImg> lastChange = new ArrayList<>();

    private ImageListAdapter adapter(Activity activity, int max) {
        return new ImageListAdapter(activity, max, true, new ImageListListener() {
            @Override
            public void onChange(List<LocalImg> selectImages) {
                lastChange.clear();
                lastChange.addAll(selectImages);
            }

            @Override
            public void onPhotoClick(int photoIndex) {
            }

            @Override
            public void onTakePhoto() {
            }
        });
    }

    @Test
    public void checkingStopsAtTheMaximumAndUnchecks() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ImageListAdapter adapter = adapter(activity, 2);
        adapter.bindImages(Arrays.asList(new LocalImg("/a.jpg", "相册", 1L),
                new LocalImg("/b.jpg", "相册", 2L), new LocalImg("/c.jpg", "相册", 3L)));
        assertEquals(4, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(activity);
        List<DataBindingHolder<ViewDataBinding>> holders = new ArrayList<>();
        for (int position = 1; position <= 3; position++) {
            DataBindingHolder<ViewDataBinding> holder = adapter.onCreateViewHolder(parent, ImageListAdapter.TYPE_PICTURE);
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
        }
        for (DataBindingHolder<ViewDataBinding> holder : holders) {
            ((ImageCheckBindingBase) holder.getBinding()).checkIcon.performClick();
        }
        assertEquals(2, adapter.getSelectedImages().size());
        assertEquals("/b.jpg", lastChange.get(1).getPath());

        adapter.bindSelectImages(Arrays.asList(new LocalImg("/c.jpg", "相册", 3L)));
        assertEquals(1, lastChange.size());
    }

    @Test
    public void albumScreenOpensWithItsGridFromTheCallersIntent() {
        Activity caller = Robolectric.setupActivity(Activity.class);
        assertEquals(1, ImageSelectorActivity.createIntent(caller, 9, 2, true, true, false).getIntExtra("maxPics", 0));
        shadowOf(caller.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        ImageSelectorActivity screen = Robolectric.buildActivity(ImageSelectorActivity.class,
                ImageSelectorActivity.createIntent(caller, 9)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(9, screen.getMaxPics());
        assertEquals(screen.getImageListAdapter(), screen.getBinding().recyclerView.getAdapter());
        assertEquals(0, screen.getImageListAdapter().getItemCount());
    }
}
