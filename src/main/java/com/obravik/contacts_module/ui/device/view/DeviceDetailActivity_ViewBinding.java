/*
 * Connects the device-detail activity to its header views (vehicle icon, plate, project name,
 * model, address, state), its edit and attendance controls, a row of tab containers each with a
 * label and an indicator view, and a pager. Clicks on the tabs, the edit controls, attendance,
 * track and maintenance-record views go to separate handlers on the activity. The activity-only
 * constructor takes its root from the window's decor view, so it must run after the content is
 * set. unbind nulls every field and detaches all ten listeners, and it works only once.
 */
package com.obravik.contacts_module.ui.device.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravik.contacts_module.R;

public class DeviceDetailActivity_ViewBinding implements Unbinder {
  private DeviceDetailActivity target;

  /**
   * One saved reference per clickable view. unbind needs them because two of these views have no
   * field on the activity, and the other fields are nulled before the listeners are removed.
   */
  private View tvAttendanceView;

  private View tvEditView;

  private View iconEditView;

  private View linWorkReportView;

  private View linRealtimeConditionView;

  private View linAlarmRecordView;

  private View linDeviceMessageView;

  private View linNoticeView;

  private View tvTrackView;

  private View linMaintenanceRecordView;

  /**
   * Uses the decor view as the root, so lookups search the whole window. Calling this before the
   * activity's layout is inflated makes the first required lookup throw.
   */
  public DeviceDetailActivity_ViewBinding(DeviceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceDetailActivity_ViewBinding(final DeviceDetailActivity target, View source) {
    this.target = target;

    // Reused for every clickable view; each find-then-cast pair below reads it before the next
    // lookup overwrites it.
    View view;
    target.linTabs = Utils.findRequiredViewAsType(source, R.id.lin_tabs, "field 'linTabs'", LinearLayout.class);
    target.iconCar = Utils.findRequiredViewAsType(source, R.id.icon_car, "field 'iconCar'", ImageView.class);
    target.tvPlate = Utils.findRequiredViewAsType(source, R.id.tv_plate, "field 'tvPlate'", TextView.class);
    target.projectNameTextView = Utils.findRequiredViewAsType(source, R.id.projectNameTextView, "field 'projectNameTextView'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tvModel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Looked up once as a plain View and then cast. The same instance becomes both the field and
    // the listener's host, so a wrong widget type fails the cast with this field named.
    view = Utils.findRequiredView(source, R.id.tv_attendance, "field 'tvAttendance' and method 'attendanceOnClick'");
    target.tvAttendance = Utils.castView(view, R.id.tv_attendance, "field 'tvAttendance'", TextView.class);
    tvAttendanceView = view;
    // Taps arriving before the debouncing listener re-enables itself on the main thread are
    // dropped, so a quick double tap does not reach attendanceOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attendanceOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'editTvOnClick'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editTvOnClick();
      }
    });
    // The text edit control and the icon edit control call different handlers, editTvOnClick and
    // editIConOnClick, so either handler can change without affecting the other.
    view = Utils.findRequiredView(source, R.id.icon_edit, "field 'iconEdit' and method 'editIConOnClick'");
    target.iconEdit = Utils.castView(view, R.id.icon_edit, "field 'iconEdit'", ImageView.class);
    iconEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editIConOnClick();
      }
    });
    // Each tab follows the same pattern: a clickable container bound with a listener, then a label
    // and an indicator view looked up as plain fields.
    view = Utils.findRequiredView(source, R.id.lin_work_report, "field 'linWorkReport' and method 'lin_work_report_OnClick'");
    target.linWorkReport = Utils.castView(view, R.id.lin_work_report, "field 'linWorkReport'", LinearLayout.class);
    linWorkReportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_work_report_OnClick();
      }
    });
    target.tvWorkReport = Utils.findRequiredViewAsType(source, R.id.tv_work_report, "field 'tvWorkReport'", TextView.class);
    // Bound as a plain View with no cast, so any widget type with this id is accepted, but absence
    // still throws.
    target.viewWorkReport = Utils.findRequiredView(source, R.id.view_work_report, "field 'viewWorkReport'");
    view = Utils.findRequiredView(source, R.id.lin_realtime_condition, "field 'linRealtimeCondition' and method 'lin_realtime_condition_OnClick'");
    target.linRealtimeCondition = Utils.castView(view, R.id.lin_realtime_condition, "field 'linRealtimeCondition'", LinearLayout.class);
    linRealtimeConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_realtime_condition_OnClick();
      }
    });
    target.tvRealtimeCondition = Utils.findRequiredViewAsType(source, R.id.tv_realtime_condition, "field 'tvRealtimeCondition'", TextView.class);
    target.viewRealtimeCondition = Utils.findRequiredView(source, R.id.view_realtime_condition, "field 'viewRealtimeCondition'");
    view = Utils.findRequiredView(source, R.id.lin_alarm_record, "field 'linAlarmRecord' and method 'lin_alarm_record_OnClick'");
    target.linAlarmRecord = Utils.castView(view, R.id.lin_alarm_record, "field 'linAlarmRecord'", LinearLayout.class);
    linAlarmRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_alarm_record_OnClick();
      }
    });
    // The field names tvAlarmrecord and viewAlarmrecord differ in case from the id, and renaming
    // them on the activity requires matching changes in these lookups and in unbind.
    target.tvAlarmrecord = Utils.findRequiredViewAsType(source, R.id.tv_alarm_record, "field 'tvAlarmrecord'", TextView.class);
    target.viewAlarmrecord = Utils.findRequiredView(source, R.id.view_alarm_record, "field 'viewAlarmrecord'");
    view = Utils.findRequiredView(source, R.id.lin_device_message, "field 'linDeviceMessage' and method 'lin_device_message_OnClick'");
    target.linDeviceMessage = Utils.castView(view, R.id.lin_device_message, "field 'linDeviceMessage'", LinearLayout.class);
    linDeviceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_device_message_OnClick();
      }
    });
    target.tvDeviceMessage = Utils.findRequiredViewAsType(source, R.id.tv_device_message, "field 'tvDeviceMessage'", TextView.class);
    target.viewDeviceMessage = Utils.findRequiredView(source, R.id.view_device_message, "field 'viewDeviceMessage'");
    view = Utils.findRequiredView(source, R.id.lin_notice, "field 'linNotice' and method 'lin_notice_OnClick'");
    target.linNotice = Utils.castView(view, R.id.lin_notice, "field 'linNotice'", LinearLayout.class);
    linNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_notice_OnClick();
      }
    });
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.viewNotice = Utils.findRequiredView(source, R.id.view_notice, "field 'viewNotice'");
    // The pager is found under the id vp, which differs from its field name, so a layout rename
    // must update this lookup.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", ViewPager.class);
    // The track and maintenance-record views are bound only for clicks. No activity field holds
    // them, so the private references kept here are their only handle.
    view = Utils.findRequiredView(source, R.id.tv_track, "method 'onTrack'");
    tvTrackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTrack();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_maintenance_record, "method 'lin_maintenance_record_OnClick'");
    linMaintenanceRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lin_maintenance_record_OnClick();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceDetailActivity target = this.target;
    // Guards against a second unbind; because target is nulled right after this check, any later
    // call trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field nulling comes before listener removal, and after this block the activity's fields no
    // longer reference any view.
    target.linTabs = null;
    target.iconCar = null;
    target.tvPlate = null;
    target.projectNameTextView = null;
    target.tvModel = null;
    target.tvAddress = null;
    target.tvState = null;
    target.tvAttendance = null;
    target.tvEdit = null;
    target.iconEdit = null;
    target.linWorkReport = null;
    target.tvWorkReport = null;
    target.viewWorkReport = null;
    target.linRealtimeCondition = null;
    target.tvRealtimeCondition = null;
    target.viewRealtimeCondition = null;
    target.linAlarmRecord = null;
    target.tvAlarmrecord = null;
    target.viewAlarmrecord = null;
    target.linDeviceMessage = null;
    target.tvDeviceMessage = null;
    target.viewDeviceMessage = null;
    target.linNotice = null;
    target.tvNotice = null;
    target.viewNotice = null;
    target.viewPager = null;

    // Each listener is detached because its anonymous class captures the activity, which would
    // otherwise stay reachable from the views.
    tvAttendanceView.setOnClickListener(null);
    tvAttendanceView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    iconEditView.setOnClickListener(null);
    iconEditView = null;
    linWorkReportView.setOnClickListener(null);
    linWorkReportView = null;
    linRealtimeConditionView.setOnClickListener(null);
    linRealtimeConditionView = null;
    linAlarmRecordView.setOnClickListener(null);
    linAlarmRecordView = null;
    linDeviceMessageView.setOnClickListener(null);
    linDeviceMessageView = null;
    linNoticeView.setOnClickListener(null);
    linNoticeView = null;
    tvTrackView.setOnClickListener(null);
    tvTrackView = null;
    // This last pair handles a click-only view, which is why the binder kept its own reference to
    // it.
    linMaintenanceRecordView.setOnClickListener(null);
    linMaintenanceRecordView = null;
  }
}
