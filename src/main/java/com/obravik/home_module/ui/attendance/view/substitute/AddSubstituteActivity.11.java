package com.obravik.home_module.ui.attendance.view.substitute;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;

import picker.DoubleColumnPicker;
import toast.ToastUtils;
import util.TimeTextUtils;
import java.util.ArrayList;
import java.util.List;

/**
 * des 代班申请
 */
@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvFollowingDay;
    EditText etTimes;
    LinearLayout linRgModel;
    TextView tvPeoples;
    RadioGroup rgModel;
    ImageView imgSettlementType;
    ImageView imgSettlementTypes;
    RecyclerView rvSelectPhoto;
    private Boolean settlementType;
    private Boolean imgTag;

    private String workTypeId = "";

    /*选择照片adapter*/
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;
    /*每个人对象，用于ImgClick*/
    private OvertimeGetEmpPhotoBean empPhotoBean;

    /**
     * 图片选择适配器
     *
     * @param list 选择图片列表
     */
    private void selectPhotoAdapterValue(List<OvertimeGetEmpPhotoBean> list) {
        // Each call replaces any previous adapter and click listener.
        selectPhotoAdapter = new SubstituteSelectPhotoAdapter();
        rvSelectPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPhoto.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                /*判断是否修改权限*/
                if (checkDeleteFlag()) {
                    return;
                }
                // The tapped row and its position are kept so showSelectPhoto, called after the
                // picker returns, writes into the same row.
                setEmpPhotoBean(AddSubstituteActivity.this, (OvertimeGetEmpPhotoBean) adapter.getData().get(position));
                getEmpPhotoBean(AddSubstituteActivity.this).setPosition(position);
                if (view.getId() == R.id.img_start) {
                    /*上班照片*/
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteActivity.this).getWorkPhoto())) {
                        // imgTag records which slot is being filled: TRUE for the work photo,
                        // FALSE for the off-work photo.
                        setImgTag(AddSubstituteActivity.this, Boolean.TRUE);
                        invokeSelectPhoto(AddSubstituteActivity.this);
                    } else {
                        /*预览图片*/
                        invokeShowImg(AddSubstituteActivity.this, getEmpPhotoBean(AddSubstituteActivity.this).getWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_start) {
                    /*删除上班照片*/
                    getEmpPhotoBean(AddSubstituteActivity.this).setWorkPhoto("");
                    getPhotoAdapter(AddSubstituteActivity.this).notifyItemChanged(position);
                } else if (view.getId() == R.id.img_end) {
                    /*下班照片*/
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteActivity.this).getOffWorkPhoto())) {
                        setImgTag(AddSubstituteActivity.this, Boolean.FALSE);
                        invokeSelectPhoto(AddSubstituteActivity.this);
                    } else {
                        /*预览图片*/
                        invokeShowImg(AddSubstituteActivity.this, getEmpPhotoBean(AddSubstituteActivity.this).getOffWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_end) {
                    /*删除下班照片*/
                    getEmpPhotoBean(AddSubstituteActivity.this).setOffWorkPhoto("");
                    getPhotoAdapter(AddSubstituteActivity.this).notifyItemChanged(position);
                }
            }
        });
        // A null or empty list is replaced by a new empty list, so the adapter always holds a
        // non-null list.
        if (CollectionUtils.isNotEmpty(list)) {
            selectPhotoAdapter.setNewData(list);
        }else {
            selectPhotoAdapter.setNewData(new ArrayList<OvertimeGetEmpPhotoBean>());
        }
    }

    /**
     * 选择开始时间
     **/
    private void selectStartTime() {
        /*加班时间 小时数据*/
        final ArrayList<String> hours = new ArrayList<>();
        // Types "1" and "5" offer hours 00 to 24 (25 entries); all other types offer 00 to 23.
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.twoDigits(i));
            }
        } else if (workTypeId.equals("5")) {
            /*加班时间 小时*/
            for (int i = 0; i <= 24; i++) {
                hours.add(TimeTextUtils.twoDigits(i));
            }
        } else {
            /*加班时间 小时*/
            for (int i = 0; i <= 23; i++) {
                hours.add(TimeTextUtils.twoDigits(i));
            }
        }

        /*加班时间 分钟30 或者0分钟*/
        final ArrayList<String> minutes = new ArrayList<>();
        // Only whole and half hours can be chosen, so start times fall on 30-minute steps.
        minutes.add("00");
        minutes.add("30");

        DoubleColumnPicker picker = new DoubleColumnPicker(this, hours, minutes);
        PickerUtils.setTimePickerType(this, picker);

        picker.setFirstLabel("", "时");
        picker.setSecondLabel("", "分");

        picker.setSubmitText("确定");
        picker.setCancelText("取消");
        // The current start is preselected only for types "1" and "5"; other types open at the
        // first row.
        if (workTypeId.equals("1")|| workTypeId.equals("5")) {
            /*开始时间不为空*/
            if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                // The start text is expected as "HH:mm". A value not found in the lists leaves
                // that column at index 0.
                String[] split = tvStartTime.getText().toString().split(":");
                String dozenHour = split[0];
                String singleHour = split[1];
                int hourIndex = 0;
                int minuteIndex = 0;
                for (int j = 0; j < hours.size(); j++) {
                    if (StringUtils.equals(dozenHour, hours.get(j))) {
                        hourIndex = j;
                    }
                }

                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(singleHour, minutes.get(i))) {
                        minuteIndex = i;
                    }
                }
                /*默认选中时间*/
                picker.setSelectedIndex(hourIndex, minuteIndex);
            }
        }

        picker.setOnPickListener(new DoubleColumnPicker.OnPickedListener() {
            @Override
            public void onPicked(int selectedDozenHour, int selectedMinutes) {
                String hourMinute = "";
                // 24 is the last selectable hour, so it is always paired with ":00" and "24:30" is
                // never produced.
                if (StringUtils.equals(hours.get(selectedDozenHour), "24")) {
                    hourMinute = hours.get(selectedDozenHour) + ":00";
                } else {
                    hourMinute = hours.get(selectedDozenHour) + ":" + minutes.get(selectedMinutes);
                }

                if (StringUtils.equals("1", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int clockStartTime = 0;
                        int clockFinishTime = 0;
                        String stringFinishTime = "";
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString())
                                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startHoursTime = parseMinuteDate(AddSubstituteActivity.this, tvStartTime.getText().toString());
                            int finishHoursTime = parseMinuteDate(AddSubstituteActivity.this, tvFinishTime.getText().toString());
                            // The next-day check compares the start still on screen, not the one
                            // just picked, because tvStartTime is updated only after validation
                            // passes.
                            if (finishHoursTime < startHoursTime) {
                                stringFinishTime = "次日";
                                tvFollowingDay.setVisibility(View.VISIBLE);
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }

                        clockStartTime = parseMinuteDate(AddSubstituteActivity.this, hourMinute);
                        // When the finish falls on the next day, the "次日" prefix is passed to
                        // parseMinuteDate together with the finish text.
                        clockFinishTime = parseMinuteDate(AddSubstituteActivity.this, stringFinishTime + tvFinishTime.getText().toString());
                        /*如果开始时间晚于结束时间*/
                        if (clockStartTime > clockFinishTime) {
                            // For type "1", a start later than the finish is accepted when the
                            // next-day label is showing. Otherwise the pick is rejected and the
                            // old start stays.
                            if (tvFollowingDay.getVisibility() == View.VISIBLE) {

                            } else {
                                ToastUtils.show("开始时间不能晚于结束时间");
                                return;
                            }
                        }
                        // For type "1" the duration must be 30 to 1440 minutes (24 hours).
                        int totalTime = clockFinishTime - clockStartTime;
                        if (totalTime < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        if (totalTime > 1440) {
                            ToastUtils.show("加班时间不能大于24小时！");
                            return;
                        }
                        // Minutes become hours with two decimals, so 90 minutes gives "1.50" and
                        // 45 gives "0.75".
                        float f = (float)totalTime/60;
                        //四舍五入保留两位小数
                        String formatF = String.format("%.2f", f);

                        etTimes.setText(formatF + "");
                    }
                } else if (StringUtils.equals("5", getSubstituteType(AddSubstituteActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        int clockStartTime = 0;
                        int clockFinishTime = 0;
                        String stringFinishTime = "";
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString())
                                && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startHoursTime = parseMinuteDate(AddSubstituteActivity.this, tvStartTime.getText().toString());
                            int finishHoursTime = parseMinuteDate(AddSubstituteActivity.this, tvFinishTime.getText().toString());
                            if (finishHoursTime < startHoursTime) {
                                stringFinishTime = "次日";
                                tvFollowingDay.setVisibility(View.VISIBLE);
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }

                        clockStartTime = parseMinuteDate(AddSubstituteActivity.this, hourMinute);
                        clockFinishTime = parseMinuteDate(AddSubstituteActivity.this, stringFinishTime + tvFinishTime.getText().toString());
                        /*如果开始时间晚于结束时间*/
                        if (clockStartTime > clockFinishTime) {
                            ToastUtils.show("开始时间不能晚于结束时间");
                            return;
                        }
                        int totalTime = clockFinishTime - clockStartTime;
                        if (totalTime < 30) {
                            ToastUtils.show("加班时间不能小于30分钟！");
                            return;
                        }
                        // Type "5" is capped at 480 minutes, i.e. 8 hours, which shows as "8.00".
                        if (totalTime > 480) {
                            ToastUtils.show("顶岗按小时加班时间不能大于8小时！");
                            return;
                        }
                        float f = (float) totalTime / 60;
                        // 四舍五入保留两位小数
                        String formatF = String.format("%.2f", f);

                        etTimes.setText(formatF + "");
                    }
                }
                // This is reached only when every check passed or no finish time was set yet. A
                // rejected pick returns before the start is changed.
                tvStartTime.setText(hourMinute);
                // For type "5" the people list is rebuilt after the start changes, before photos
                // are reloaded and the form is saved.
                if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteActivity.this);
                }
                loadOvertimeEmpPhoto(AddSubstituteActivity.this);
                saveValue();
            }
        });

        picker.show();
        PickerUtils.setPickerTypeface(picker);
    }

    /**
     * 人名显示红色
     **/
    private <T> void setPeoples(List<T> data) {
        // A null or empty list clears and hides the names.
        if (ObjectUtils.isEmpty(data)) {
            tvPeoples.setText("");
            tvPeoples.setVisibility(View.GONE);
            return;
        }
        List<Integer> positions = new ArrayList<>();
        StringBuilder builder = new StringBuilder();
        String hourCostName = "";
        for (int i = 0; i < data.size(); i++) {
            /*代班申请界面*/
            if (data.get(0) instanceof SingleOrgEmpListBean) {
                SingleOrgEmpListBean selectedEmpBean = (SingleOrgEmpListBean) data.get(i);
                builder.append("/");
                if (selectedEmpBean.isRed()) {
                    positions.add(builder.toString().length() - 1);
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                    positions.add(builder.toString().length() - 1);

                } else {
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                }

                // Types "3" and "6" need a daily cost and type "5" an hourly cost. Names missing
                // that cost are gathered, joined with "、", for a single toast.
                if (StringUtils.equals(workTypeId,"3")||StringUtils.equals(workTypeId,"6")){
                    if (StringUtils.isEmpty(selectedEmpBean.getDayConfCost())){
                        hourCostName += selectedEmpBean.getEmployeeName()+"、";
                    }
                }else if (StringUtils.equals(workTypeId,"5")){
                    if (StringUtils.isEmpty(selectedEmpBean.getHourConfCost())){
                        hourCostName += selectedEmpBean.getEmployeeName()+"、";
                    }
                }

            } else if (data.get(0) instanceof OvertimeDetailBean.OverTimeMemberListNewBean) {
                /*代班明细详情*/
                OvertimeDetailBean.OverTimeMemberListNewBean selectedEmpBean = (OvertimeDetailBean.OverTimeMemberListNewBean) data.get(i);
                builder.append("/");
                if (selectedEmpBean.isRed()) {
                    positions.add(builder.toString().length() - 1);
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                    positions.add(builder.toString().length() - 1);

                } else {
                    String name = selectedEmpBean.getEmployeeName() == null ? "" : selectedEmpBean.getEmployeeName();
                    String avgHours = selectedEmpBean.getAvgOvertimeHours() == null ? "" : selectedEmpBean.getAvgOvertimeHours();
                    if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(avgHours)) {
                        builder.append(name + "(" + avgHours + ")");
                    } else if (!StringUtils.isEmpty(name)) {
                        builder.append(name);
                    }
                }
            }
        }

        String text = "";
        if (builder.toString().equals("")) {
            text = builder.toString();
        } else {
            text = builder.toString().substring(1);
        }


        // Each red entry adds a pair to positions: the index of its "/" separator and the index of
        // its last character, both counted in the builder. Dropping the leading "/" shifts every
        // index left by one, so the pair becomes the entry's first character and its exclusive
        // end. For example, "/A/B" with B red records 2 and 3, and in "A/B" the span 2..3 covers
        // "B".
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        if (!ObjectUtils.isEmpty(positions)) {
            for (int i = 0; i < positions.size(); i++) {
                if (i % 2 == 0) {
                    // Pairs are always added two at a time, so positions.get(i + 1) exists for
                    // every even i. Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at
                    // either edge is not coloured.
                    ssb.setSpan(new ForegroundColorSpan(Color.RED), positions.get(i), positions.get(i + 1), 33);
                }
            }
        }
        if (!StringUtils.isEmpty(hourCostName)){
            // Drops the trailing "、" added after the last name.
            hourCostName = hourCostName.substring(0,hourCostName.length()-1);
            if (StringUtils.equals(workTypeId,"3")||StringUtils.equals(workTypeId,"6")){
                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, hourCostName+"人的按天费用为空，请联系管理员配置");
            }else {
                MyToaster.showToastNoRepeat(AddSubstituteActivity.this, hourCostName+"人的按小时费用为空，请联系管理员配置");

            }

        }
        tvPeoples.setText(ssb);
        // The view is hidden when no name text was built, for example when every entry had an
        // empty name.
        tvPeoples.setVisibility(tvPeoples.getText().toString().equals("") ? View.GONE : View.VISIBLE);

    }

    /**
     * 结算方式
     */
    private void settlementType(Boolean isSalary) {
        settlementType = isSalary;
        // isSalary is unboxed, so it must not be null. Salary mode forces radio0 and hides the
        // mode group; otherwise the group is shown and keeps its current selection.
        if (isSalary) {
            imgSettlementType.setImageResource(R.mipmap.common_checkbox_icons);
            imgSettlementTypes.setImageResource(R.mipmap.common_checkbox_icon);
            rgModel.check(R.id.radio0);
            linRgModel.setVisibility(View.GONE);
        } else {
            imgSettlementType.setImageResource(R.mipmap.common_checkbox_icon);
            imgSettlementTypes.setImageResource(R.mipmap.common_checkbox_icons);
            linRgModel.setVisibility(View.VISIBLE);
        }
    }

    private void showImg(String path) {
        List<LocalMedia> selectlist = new ArrayList<>();
        // The single path is wrapped in a one-item list, which the dialog opens at index 0.
        LocalMedia media = new LocalMedia(0, "", "", ImageUtils.urlPath(path));
        selectlist.add(media);
        new CommonImageDialog(this, selectlist, 0).show();
    }

    /*获取选择图片*/
    private void showSelectPhoto(String photoPath, String uploadType) {
        // imgTag and empPhotoBean must already have been set by a photo tap; a null imgTag throws
        // when unboxed.
        if (imgTag) {
            empPhotoBean.setWorkPhoto(photoPath);
            empPhotoBean.setUploadType(uploadType);
        } else {
            empPhotoBean.setOffWorkPhoto(photoPath);
            empPhotoBean.setOffUploadType(uploadType);
        }
        selectPhotoAdapter.notifyItemChanged(empPhotoBean.getPosition());
        saveValue();
    }
}
