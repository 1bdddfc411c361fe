/*
 * Hooks the take-photo label of an EntryPhotoDialog to its onTakePhoto method and removes that
 * hook on unbind. No view fields of the dialog are assigned, so the private takePhotoView is the
 * only reference kept.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class EntryPhotoDialog_ViewBinding implements Unbinder {
    private EntryPhotoDialog target;

    private View takePhotoView;

    public EntryPhotoDialog_ViewBinding(EntryPhotoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public EntryPhotoDialog_ViewBinding(final EntryPhotoDialog target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.tv_take_photo, "method 'onTakePhoto'");
        takePhotoView = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
        // runs a re-enable task, which is posted after each handled click. A quick double tap
        // therefore calls onTakePhoto once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTakePhoto();
            }
        });
    }

    @Override
    public void unbind() {
        EntryPhotoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        takePhotoView.setOnClickListener(null);
        takePhotoView = null;
    }
}
