/*
 * Connects an AddFacilityActivity to its layout. The two-argument constructor looks up each
 * required view under the given root, stores the views in the activity's fields, and attaches
 * debounced click listeners that forward to the activity's handler methods. Views that only carry
 * a click handler are kept in private fields so that unbind can detach their listeners. unbind is
 * meant to run once: it clears the activity's view fields and every listener, and a second call
 * throws.
 */
package com.obravik.common_library.ui.manage.view;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.common_library.R;

public class AddFacilityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind call is detected.
     */
    private AddFacilityActivity target;
    /**
     * Each click-target view is held here only so unbind can remove its listener later.
     */
    private View viewAddress;
    private View viewFacilityType;
    private View viewImageExample;
    private View viewImageExample2;
    private View viewSubmit;

    public AddFacilityActivity_ViewBinding(AddFacilityActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    public AddFacilityActivity_ViewBinding(final AddFacilityActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type; the
        // quoted text names the field in that error.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_facility_type, "field 'tvType'", TextView.class);
        // This view is looked up once and then cast, because it serves both as a field and as a
        // click target.
        view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
        target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        viewAddress = view;
        // The debouncing listener suppresses rapid repeat clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddress();
            }
        });
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.exampleLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.exampleLinearLayout1, "field 'exampleLinearLayout1'", LinearLayout.class);
        target.exampleLinearLayout2 = Utils.findRequiredViewAsType(source, R.id.exampleLinearLayout2, "field 'exampleLinearLayout2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.lin_facility_type, "method 'onType'");
        viewFacilityType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onType();
            }
        });
        view = Utils.findRequiredView(source, R.id.image_example, "method 'onImageExample'");
        viewImageExample = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageExample();
            }
        });
        // Both example images route to the same onImageExample handler.
        view = Utils.findRequiredView(source, R.id.image_example2, "method 'onImageExample'");
        viewImageExample2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onImageExample();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_feedback_submit, "method 'onSubmit'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after this.target is
        // nulled.
        AddFacilityActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
        target.etCode = null;
        target.tvType = null;
        target.tvAddress = null;
        target.rvPhoto = null;
        target.exampleLinearLayout1 = null;
        target.exampleLinearLayout2 = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        viewAddress.setOnClickListener(null);
        viewAddress = null;
        viewFacilityType.setOnClickListener(null);
        viewFacilityType = null;
        viewImageExample.setOnClickListener(null);
        viewImageExample = null;
        viewImageExample2.setOnClickListener(null);
        viewImageExample2 = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
