/*
 * Attaches a ProjectFeedbackDetailActivity to its layout. Most views are looked up only to be
 * assigned to display and input fields. lin_handle_type and tv_handle are also stored as fields,
 * and they are wired to onHandleType and onHandle through debounced click listeners. Every lookup
 * is required, so a layout lacking any id, or holding a view of another class, stops construction
 * with an IllegalStateException. unbind nulls all fields, removes both listeners, and can run only
 * once per binding.
 */
package com.obravik.home_module.ui.feedback.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.home_module.R;

public class ProjectFeedbackDetailActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; the null check on it is the only guard against unbinding twice.
     */
    private ProjectFeedbackDetailActivity target;

    /**
     * Holds the same view as linHandleType; unbind uses it to remove the listener after the
     * activity's field has already been nulled.
     */
    private View view7f090229;
    private View view7f0902df;

    public ProjectFeedbackDetailActivity_ViewBinding(ProjectFeedbackDetailActivity target) {
        // Looks views up from the window's decor view, which requires the content layout to have
        // been set.
        this(target, target.getWindow().getDecorView());
    }

    public ProjectFeedbackDetailActivity_ViewBinding(final ProjectFeedbackDetailActivity target, View source) {
        this.target = target;

        View view;
        target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.tvCarModel = Utils.findRequiredViewAsType(source, R.id.tv_car_model, "field 'tvCarModel'", TextView.class);
        target.tvBigType = Utils.findRequiredViewAsType(source, R.id.tv_big_type, "field 'tvBigType'", TextView.class);
        target.tvSmallType = Utils.findRequiredViewAsType(source, R.id.tv_small_type, "field 'tvSmallType'", TextView.class);
        target.tvAbnormalDate = Utils.findRequiredViewAsType(source, R.id.tv_abnormal_date, "field 'tvAbnormalDate'", TextView.class);
        target.tvMile = Utils.findRequiredViewAsType(source, R.id.tv_mile, "field 'tvMile'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.linDeal = Utils.findRequiredViewAsType(source, R.id.lin_deal, "field 'linDeal'", LinearLayout.class);
        target.tvHandlePeople = Utils.findRequiredViewAsType(source, R.id.tv_handle_people, "field 'tvHandlePeople'", TextView.class);
        target.tvHandleTime = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tvHandleTime'", TextView.class);
        // Looked up once as a plain View and cast below, so one lookup serves both the field and
        // the click listener.
        view = Utils.findRequiredView(source, R.id.lin_handle_type, "field 'linHandleType' and method 'onHandleType'");
        target.linHandleType = Utils.castView(view, R.id.lin_handle_type, "field 'linHandleType'", LinearLayout.class);
        view7f090229 = view;
        // A tap arriving before the main thread re-enables clicks after the previous tap is
        // ignored by the debouncing listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandleType();
            }
        });
        target.tvHandleType = Utils.findRequiredViewAsType(source, R.id.tv_handle_type, "field 'tvHandleType'", TextView.class);
        target.iconHandleType = Utils.findRequiredViewAsType(source, R.id.icon_handle_type, "field 'iconHandleType'", ImageView.class);
        // etRemark is bound only as a field; nothing here reacts to its text.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        // Error text names both the tvHandle field and onHandle, since both need this view.
        view = Utils.findRequiredView(source, R.id.tv_handle, "field 'tvHandle' and method 'onHandle'");
        target.tvHandle = Utils.castView(view, R.id.tv_handle, "field 'tvHandle'", TextView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHandle();
            }
        });
    }

    @Override
    public void unbind() {
        ProjectFeedbackDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Any later unbind call throws above because target is already null.
        this.target = null;

        target.tvPlate = null;
        target.tvType = null;
        target.tvModel = null;
        target.tvState = null;
        target.tvCarModel = null;
        target.tvBigType = null;
        target.tvSmallType = null;
        target.tvAbnormalDate = null;
        target.tvMile = null;
        target.tvExplain = null;
        target.linDeal = null;
        target.tvHandlePeople = null;
        target.tvHandleTime = null;
        target.linHandleType = null;
        target.tvHandleType = null;
        target.iconHandleType = null;
        target.etRemark = null;
        target.tvHandle = null;

        // Listeners are detached through the stored views because the matching activity fields
        // were already nulled above.
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
    }
}
