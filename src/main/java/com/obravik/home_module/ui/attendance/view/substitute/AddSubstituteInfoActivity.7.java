package com.obravik.home_module.ui.attendance.view.substitute;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.utils.PickerUtils;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.SubstituteSelectPhotoAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;

import a3.a_2;
import a3.c_2;
import c3.b_2;
import h8.p_2;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    RecyclerView rvSelectPhoto;
    TextView tvDate;//选择日期
    TextView tvFollowingDay;//跟随天
    TextView tvFinishDate;//结束选择日期
    TextView tvStartTime;//开始时间
    TextView tvFinishTime;//结束时间
    EditText etTimes;//时长

    private int year, month;
    private String workTypeId = "";
    private SubstituteSelectPhotoAdapter selectPhotoAdapter;//照片选择适配器
    private Boolean selectPhotoTag;//进出场照片标识符

    //选开始时间
    private void selectStartTime() {
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        if (workTypeId.equals("1")) {
            // Types "1" and "5" offer 25 start hours, 00 to 24. Other types stop at 23.
            for (int i = 0; i <= 24; i++) {
                hours.add(b_2.b(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 24; i++) {
                hours.add(b_2.b(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
        }
        // Only whole and half hours can be picked, so every duration is a multiple of 30 minutes.
        minutes.add("00");
        minutes.add("30");
        c_2 tpd = new c_2(this, hours, minutes);
        PickerUtils.setTimePickerType(this, tpd);
        tpd.T("", "时");
        tpd.V("", "分");
        tpd.B("确定");
        tpd.w("取消");
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                // The saved time must hold a ":" or indexing [1] throws.
                String startTime = tvStartTime.getText().toString().split(":")[0];
                String endTime = tvStartTime.getText().toString().split(":")[1];
                int poss = 0;
                // If no row matches, the index stays 0. If several match, the last one wins.
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.W(poss, posss);
            }
        }

        tpd.U(new c_2.c_3() {
            @Override
            public void onPicked(int hourPosition, int minutePosition) {
                String startTimes = "";
                //处理24时的问题
                if (StringUtils.equals(hours.get(hourPosition), "24")) {
                    startTimes = hours.get(hourPosition) + ":" + "00";
                } else {
                    startTimes = hours.get(hourPosition) + ":" + minutes.get(minutePosition);
                }
                // The picker rows are built from the workTypeId field, but these checks use
                // getWorkTypeId2. For any other value, the time is set with no validation.
                if (StringUtils.equals("1", getWorkTypeId2(AddSubstituteInfoActivity.this))) {
                    // With no finish chosen yet, the new start is accepted without any duration
                    // check and etTimes is left as it was.
                    if (!tvFinishTime.getText().toString().equals("")) {
                        String beforeTime = "";
                        //如果开始时间为空不能选结束时间，且不做任何处理
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                            int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvFinishTime.getText().toString());
                            if (finishMinuteDate < startMinuteDate) {
                                tvFollowingDay.setVisibility(View.VISIBLE);
                                beforeTime = "次日";
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        // The finish is passed with the 次日 prefix when the test above found a
                        // next-day end, matching the row text the end picker offers.
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, beforeTime + tvFinishTime.getText().toString());
                        if (startMinuteDate > finishMinuteDate) {
                            // Every rejection returns before the text is set. The field keeps its
                            // old value, and no reload or refresh below runs.
                            p_2.k("开始时间不能晚于结束时间");
                            return;
                        } else {
                            // Worked example: 18:00 to 20:30 gives 150 minutes, shown as "2.50".
                            // Anything below 30 minutes is rejected. Type "1" allows up to 1440
                            // minutes (24 h).
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("开始时间的D:::"+sum);
                            if (sum < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 1440) {
                                p_2.k("加班时间不能大于24小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                } else if (StringUtils.equals("5", getWorkTypeId2(AddSubstituteInfoActivity.this))) {
                    if (!tvFinishTime.getText().toString().equals("")) {
                        String beforeTime = "";
                        //如果开始时间为空不能选结束时间，且不做任何处理
                        if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                            int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                            int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvFinishTime.getText().toString());
                            if (finishMinuteDate < startMinuteDate) {
                                tvFollowingDay.setVisibility(View.VISIBLE);
                                beforeTime = "次日";
                            } else {
                                tvFollowingDay.setVisibility(View.INVISIBLE);
                            }
                        }
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, beforeTime + tvFinishTime.getText().toString());
                        if (startMinuteDate > finishMinuteDate) {
                            p_2.k("开始时间不能晚于结束时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("开始时间的D:::"+sum);
                            if (sum < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 480) {
                                p_2.k("顶岗按小时加班时间不能大于8小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                }
                // The start is written only after it passes the checks. For type "5" the people
                // adapter is rebuilt, and photos are requested again on every accepted change.
                tvStartTime.setText(startTimes);
                if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
                callGetOvertimeGetEmpPhotoBean(AddSubstituteInfoActivity.this);
            }
        });
        tpd.m();
        PickerUtils.setPickerTypeface(tpd);
    }

    //结束时间
    private void selectFinishTime() {
        ArrayList<String> hours = new ArrayList<>();
        ArrayList<String> minutes = new ArrayList<>();
        if (workTypeId.equals("1")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
            // For types "1" and "5", the end list runs through 23 and then adds next-day rows 次日00
            // to 次日08. That gives 33 hour entries, so an end time can run past midnight.
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + b_2.b(i));
            }
        } else if (workTypeId.equals("5")) {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
            for (int i = 0; i <= 8; i++) {
                hours.add("次日" + b_2.b(i));
            }
        } else {
            for (int i = 0; i <= 23; i++) {
                hours.add(b_2.b(i));
            }
        }
        minutes.add("00");
        minutes.add("30");
        c_2 tpd = new c_2(this, hours, minutes);
        PickerUtils.setTimePickerType(this, tpd);
        tpd.B("确定");
        tpd.w("取消");
        tpd.T("", "时");
        tpd.V("", "分");
        if (workTypeId.equals("1") || workTypeId.equals("5")) {
            if (tvFinishTime != null && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                //如果开始时间为空不能选结束时间，且不做任何处理
                String qianzhui = "";
                if (!StringUtils.isEmpty(tvStartTime.getText().toString()) && !StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    int startMinuteDate = getMinuteDate(tvStartTime.getText().toString());
                    int finishMinuteDate = getMinuteDate(tvFinishTime.getText().toString());
                    if (finishMinuteDate < startMinuteDate) {
                        tvFollowingDay.setVisibility(View.VISIBLE);
                        qianzhui = "次日";
                    } else {
                        tvFollowingDay.setVisibility(View.INVISIBLE);
                    }
                }
                // To preselect a next-day end, the same 次日 prefix is put in front of the hour so
                // it matches one of the extra rows. This test uses getMinuteDate, not
                // parseMinuteDate.
                String startTime = qianzhui + tvFinishTime.getText().toString().split(":")[0];
                String endTime = tvFinishTime.getText().toString().split(":")[1];
                int poss = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.W(poss, posss);
            } else if (tvStartTime != null && !StringUtils.isEmpty(tvStartTime.getText().toString())) {
                String startTime = tvStartTime.getText().toString().split(":")[0];
                String endTime = tvStartTime.getText().toString().split(":")[1];
                int poss = 0;
                for (int i = 0; i < hours.size(); i++) {
                    if (StringUtils.equals(startTime, hours.get(i))) {
                        poss = i;
                    }
                }
                int posss = 0;
                for (int i = 0; i < minutes.size(); i++) {
                    if (StringUtils.equals(endTime, minutes.get(i))) {
                        posss = i;
                    }
                }
                tpd.W(poss, posss);
            }
        }

        tpd.U(new c_2.c_3() {
            @Override
            public void onPicked(int hourPosition, int minutePosition) {
                String startTimes = "";
                //处理24时的问题
                if (StringUtils.equals(hours.get(hourPosition), "24")) {
                    startTimes = hours.get(hourPosition) + ":" + "00";
                } else {
                    startTimes = hours.get(hourPosition) + ":" + minutes.get(minutePosition);
                }
                if (StringUtils.equals("1", getWorkTypeId2(AddSubstituteInfoActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                        // The picked value may carry the 次日 prefix when a next-day row was chosen.
                        // The saved start never has that prefix.
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        if (finishMinuteDate < startMinuteDate) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("结束时间的D:::"+sum);
                            if (sum < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 1440) {
                                p_2.k("加班时间不能大于24小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }

                    }
                } else if (StringUtils.equals("5", getWorkTypeId2(AddSubstituteInfoActivity.this))) {
                    if (!tvStartTime.getText().toString().equals("")) {
                        int startMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, tvStartTime.getText().toString());
                        int finishMinuteDate = parseMinuteDate(AddSubstituteInfoActivity.this, startTimes);
                        if (finishMinuteDate < startMinuteDate) {
                            p_2.k("结束时间不能早于开始时间");
                            return;
                        } else {
                            int sum = finishMinuteDate - startMinuteDate;
                            MLog.e("结束时间的D:::"+sum);
                            if (sum < 30) {
                                p_2.k("加班时间不能小于30分钟！");
                                return;
                            } else if (sum > 480) {
                                p_2.k("顶岗按小时加班时间不能大于8小时！");
                                return;
                            } else {
                                //将相减的数字除60得到小时数，四舍五入保留两位小数
                                String hou = String.format("%.2f", (float) sum / 60);
                                etTimes.setText("" + hou);
                            }
                        }
                    }
                }
                // The 次日 marker exists only in the picked row text. Its presence decides whether
                // the follow-on-day label shows, because the stored finish text below has the
                // marker removed.
                if (startTimes.contains("次日")) {
                    tvFollowingDay.setVisibility(View.VISIBLE);
                } else {
                    tvFollowingDay.setVisibility(View.INVISIBLE);
                }
                // The finish is always stored as plain "HH:mm". Whether it falls on the next day
                // is carried only by tvFollowingDay's visibility and by comparing it with the
                // start.
                tvFinishTime.setText(startTimes.replace("次日", ""));
                if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
                callGetOvertimeGetEmpPhotoBean(AddSubstituteInfoActivity.this);
            }
        });
        tpd.m();
        PickerUtils.setPickerTypeface(tpd);
    }

    //选择月份
    private void selectMonth() {
        final a_2 datePicker = new a_2(this, 1);
        datePicker.z(10, 0);
        PickerUtils.setDatePickerType(this, datePicker);
        datePicker.B("确定");
        datePicker.w("取消");
        // The selectable months run from 2000-01 to December five years after the current year.
        // The picker opens on the year and month fields.
        datePicker.L0(2000, 1);
        datePicker.J0(getIntDate("yyyy") + 5, 12);
        datePicker.N0(year, month);
        datePicker.H0(new a_2.g_2() {
            @Override
            public void onDatePicked(String y, String m) {
                String ym = y + "-" + m;
                // The picker gives strings, and these are parsed to ints before they are stored.
                setYear(AddSubstituteInfoActivity.this, Integer.parseInt(y));
                setMonth(AddSubstituteInfoActivity.this, Integer.parseInt(m));
                // The start and finish dates are both set to the same year-month, so a newly
                // chosen month resets any earlier finish date.
                tvDate.setText(ym);
                tvFinishDate.setText(ym);
                callGetTimeMonth(AddSubstituteInfoActivity.this);
            }
        });
        datePicker.m();
        PickerUtils.setPickerTypeface(datePicker);
    }

    //选照片
    private void selectPhoto() {
        // While checkDeleteFlag holds, nothing opens and selectPhotoTag stays as it was.
        if (checkDeleteFlag()) return;
        // selectPhotoTag is a boxed Boolean. It stays null until this method runs once.
        selectPhotoTag = true;
        //点击照片处理事件
        List<String> listParentStr = Arrays.asList(new String[]{StringUtils.getString(R.string.add_overtime_photo),
                StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album)});
        CommonBottomChooseDialog chooseDialog = new CommonBottomChooseDialog(atys);
        chooseDialog.setOnItemClickLister(position -> onPhotoOptionSelected(position));
        chooseDialog.show();
        chooseDialog.setList(listParentStr);
    }

    //选照片适配器
    private void selectPhotoAdapterValue(List<OvertimeGetEmpPhotoBean> getEmpPhoto) {
        // Each call makes a new adapter and replaces the old one, together with its click
        // listener.
        selectPhotoAdapter = new SubstituteSelectPhotoAdapter();
        rvSelectPhoto.setLayoutManager(new LinearLayoutManager(this));
        rvSelectPhoto.setAdapter(selectPhotoAdapter);
        selectPhotoAdapter.setOnItemChildClickListener(new MyBaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (checkDeleteFlag()) return;
                // The clicked bean and its row position are stored before branching, so the photo
                // result later knows which row to update.
                setEmpPhotoBean(AddSubstituteInfoActivity.this, (OvertimeGetEmpPhotoBean) adapter.getData().get(position));
                getEmpPhotoBean(AddSubstituteInfoActivity.this).setPosition(position);
                //点击照片处理事件
                if (view.getId() == R.id.img_start) {
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteInfoActivity.this).getWorkPhoto())) {
                        // true marks a start (work) photo and false an end (off-work) photo. A
                        // picker opens only when that slot is empty. Otherwise the existing photo
                        // is shown.
                        setImgTag(AddSubstituteInfoActivity.this, true);
                        callSelectPhoto(AddSubstituteInfoActivity.this);
                    } else {
                        displayImage(AddSubstituteInfoActivity.this, getEmpPhotoBean(AddSubstituteInfoActivity.this).getWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_start) {
                    //删除已经选择的图片，清空即可
                    getEmpPhotoBean(AddSubstituteInfoActivity.this).setWorkPhoto("");
                    getSelectPhotoAdapter(AddSubstituteInfoActivity.this).notifyItemChanged(position);
                } else if (view.getId() == R.id.img_end) {
                    if (StringUtils.isEmpty(getEmpPhotoBean(AddSubstituteInfoActivity.this).getOffWorkPhoto())) {
                        setImgTag(AddSubstituteInfoActivity.this, false);
                        callSelectPhoto(AddSubstituteInfoActivity.this);
                    } else {
                        displayImage(AddSubstituteInfoActivity.this, getEmpPhotoBean(AddSubstituteInfoActivity.this).getOffWorkPhoto());
                    }
                } else if (view.getId() == R.id.lin_del_end) {
                    //删除已经选择的图片， 清空即可
                    getEmpPhotoBean(AddSubstituteInfoActivity.this).setOffWorkPhoto("");
                    getSelectPhotoAdapter(AddSubstituteInfoActivity.this).notifyItemChanged(position);
                }
            }
        });
        // A null or empty list is swapped for an empty ArrayList, so the adapter is never given
        // null.
        if (CollectionUtils.isNotEmpty(getEmpPhoto)) {
            selectPhotoAdapter.setNewData(getEmpPhoto);
        } else
            selectPhotoAdapter.setNewData(new ArrayList<>());
    }

}
