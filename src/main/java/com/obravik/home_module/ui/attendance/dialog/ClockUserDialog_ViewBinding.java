/*
 * Binds ClockUserDialog's views: it fills five view fields on the dialog and wires debouncing
 * click handlers on the phone text, the photo and the cancel control. The phone and photo views
 * are both stored on the dialog and clickable, while the cancel view is only clickable and is kept
 * solely here. unbind nulls the dialog's fields, then detaches all three listeners; a second call
 * throws.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ClockUserDialog_ViewBinding implements Unbinder {
    private ClockUserDialog target;

    private View phoneView;
    private View photoView;
    private View cancelView;

    public ClockUserDialog_ViewBinding(ClockUserDialog target) {
        // Searches the dialog window's decor view, so the dialog's content must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ClockUserDialog_ViewBinding(final ClockUserDialog target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvWorkNo = Utils.findRequiredViewAsType(source, R.id.tv_work_no, "field 'tvWorkNo'", TextView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        // The description names both the field and the method, so a lookup failure reports every
        // binding that needed this view.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onPhone'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        phoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_photo, "field 'imagePhoto' and method 'onPreview'");
        target.imagePhoto = Utils.castView(view, R.id.image_photo, "field 'imagePhoto'", ImageView.class);
        photoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPreview();
            }
        });
        // tv_cancel has no field on the dialog; cancelView is its only reference and is used by
        // unbind to remove the listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancel'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCancel();
            }
        });
    }

    @Override
    public void unbind() {
        ClockUserDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvWorkNo = null;
        target.tvPost = null;
        target.tvPhone = null;
        target.imagePhoto = null;

        phoneView.setOnClickListener(null);
        phoneView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
