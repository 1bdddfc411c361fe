package com.obravik.home_module.ui.attendance.view.substitute;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeopleList;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.photo.view.ImageSelectorActivity;

import toast.ToastHelper;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class AddSubstituteInfoActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    private List<SingleOrgEmpListBean> peoplesList; // 人员列表
    private MySelectDialog<ApproverListBean> dialogApprover; // 选择审核人dialog
    private int peoples; // 加班人数
    private AdapterSubsitutePeopleList adapterSubsitutePeopleList; // 人员列表适配器
    private String orgId = ""; // 项目组Id
    private String workTypeId = ""; // 类型id
    TextView tvFinishDate;
    LinearLayout linSettlement;
    View viewSettlement;
    TextView tvApprover;
    LinearLayout linRgModel;
    RadioGroup rgModel;
    public List<LocalMedia> selectList;
    private List<String> photoCamera;
    LinearLayout linPhoto;
    RecyclerView rvPhoto;
    private GridImageAdapters adapterPhoto;
    TextView tvPeoples;
    TextView tvPeopleCount;
    EditText etMoney; // 单价
    TextView tvTotalMoney; // 总金额
    EditText etTimes; // 调休天数
    TextView tvTotalTimes; // 总小时
    private String deleteFlag;

    private Boolean settlementType; // 结算方式
    private Boolean hasLeave;       // 是否调休加班
    private String  uploadType;     // 是否拍照上传

    TextView tvDate;
    TextView tvStartTime;
    TextView tvFinishTime;
    LinearLayout linFinishDate;
    LinearLayout linSelectPhoto;
    /**
     * 按给定格式取当前时间并转为整数
     */
    private int getIntDate(String str){
        SimpleDateFormat daf = new SimpleDateFormat(str);
        String date = daf.format(new Date());
        return Integer.parseInt(date);
    }

    /**
     * 将时间转换为分钟
     * @param date 时间，如 09:12
     * @return 552
     */
    private int getMinuteDate(String date){
        if (StringUtils.isEmpty(date)) return 0;
        if (!date.contains(":")) return 0;
        String[] dates = date.split(":");
        if (ObjectUtils.isEmpty(dates) || dates.length < 2) return 0;
        Integer hour ;
        if (dates[0].contains("次日")){
            hour = Integer.parseInt(dates[0].replace("次日","")) + 24;
        }else {
            hour = Integer.parseInt(dates[0]);
        }

        return hour * 60 + Integer.parseInt(dates[1]);
    }


    private void getOvertimeGetEmpPhoto() {
        // Runs only when photo upload is on (uploadType "1") and the type is 1 or 4. Type 1 needs
        // a date, a start time and an end time. Type 4 needs a start date and a finish date.
        // Otherwise nothing is requested.
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            if (workTypeId.equals("1")) {
                if (CollectionUtils.isEmpty(peoplesList) ||
                        StringUtils.isEmpty(tvDate.getText().toString()) ||
                        StringUtils.isEmpty(tvStartTime.getText().toString()) ||
                        StringUtils.isEmpty(tvFinishTime.getText().toString())) {
                    return;
                }
            } else if (workTypeId.equals("4")) {
                if (CollectionUtils.isEmpty(peoplesList) ||
                        StringUtils.isEmpty(tvDate.getText().toString()) ||
                        StringUtils.isEmpty(tvFinishDate.getText().toString())) {
                    return;
                }
            }
            List<String> peopleIds = new ArrayList<>();
            for (SingleOrgEmpListBean p : peoplesList) {
                if (p.isChecked()) {
                    peopleIds.add(p.getEmployeeId());
                }
            }
            // Only checked employees are sent. No request goes out when none are checked.
            if (CollectionUtils.isEmpty(peopleIds)) return;
            Map<String, Object> maps = new HashMap<>();
            maps.put("employeeIdList", peopleIds);
            maps.put("overtimeDate", tvDate.getText().toString());
            // Type 4 is a date range, so no start or end clock times are sent.
            if (!workTypeId.equals("4")) {
                maps.put("startOvertime", tvStartTime.getText().toString());
                maps.put("endOvertime", tvFinishTime.getText().toString());
            }
            mPresenter.getOvertimeGetEmpPhoto(maps, "getOvertimeGetEmpPhoto");
        }
    }

    /**
     * 检查该项目组是否有调休加班
     */
    private void getOvertimePointLeave() {
        Map<String, Object> map = new HashMap<>();
        map.put("orgId", orgId);
        mPresenter.getOvertimePointLeave(map, "getOvertimePointLeave");
    }

    /**
     * 获取加班类型
     */
    private void getOvertimeType() {
        String url = URLs.GET_OVERTIME_TYPE;
        HttpParams httpParams = new HttpParams(url);
        mPresenter.getOvertimeType(httpParams);
    }

    /**
     * 获取时间段内人员列表
     */
    private void getPeoplesList() {
        String url = URLs.GET_SINGLE_ORG_EMP_LIST;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("groupId", orgId);
        // Type 7 (值班) always queries today's staff. Other types use the chosen date and fall back
        // to today when it is blank.
        if (workTypeId.equals("7")) { // 值班
            String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
            httpParams.put("searchDate", date);
        } else {
            if (StringUtils.isEmpty(tvDate.getText().toString())) {
                String date = TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd"));
                httpParams.put("searchDate", date);
            } else {
                String date = tvDate.getText().toString();
                httpParams.put("searchDate", date);
            }
        }
        mPresenter.getSingleOrgEmpList(httpParams);
    }

    /**
     * 获取项目组列表
     */
    private void getProjectOrgList() {
        // 项目列表查询参数
        String PROJECT_ORG_LIST_URL = URLs.GET_PROJECT_ORG_LIST;
        HttpParams projectOrgListHttpParams = new HttpParams(PROJECT_ORG_LIST_URL);
        projectOrgListHttpParams.put("queryType", "0");
        projectOrgListHttpParams.put("showSelf", true);
        projectOrgListHttpParams.put("onlyMyGroup", true);
        mPresenter.getProjectOrgList(projectOrgListHttpParams, "projectOrgList");
    }

    /**
     * The peoplesList parameter shadows the field and is sent as empIdList. This overload passes a
     * request tag, unlike getPeoplesList.
     */
    private void getSingleOrgEmpList(String projectId, List<String> peoplesList, String overTimeDate) {
        /*依据日期、项目组查询从属人员*/
        String url = URLs.GET_SINGLE_ORG_EMP_LIST;
        HttpParams httpParams = new HttpParams(url);
        httpParams.put("groupId", projectId);
        httpParams.put("searchDate", overTimeDate);
        httpParams.put("empIdList", peoplesList);
        mPresenter.getSingleOrgEmpList(httpParams, "getSingleOrgEmpList");
    }

    /**
     * Types 5, 6 and 7 leave etTimes as it is. Other types count days inclusively, and abs makes
     * the order of the dates irrelevant. A start and finish two days apart give 2+1 = 3, and the
     * same day gives 1.
     */
    private void getTimeDay() {
        if (workTypeId.equals("6") || workTypeId.equals("5") || workTypeId.equals("7")) {
            return;
        } else if (workTypeId.equals("4")) {
            String startTime = tvDate.getText().toString();
            String finishTime = tvFinishDate.getText().toString();
            if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
                int minute = (int) Math.abs(TimeUtils.getTimeSpan(startTime, finishTime, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                etTimes.setText(minute + 1 + "");
            } else {
                etTimes.setText("");
            }
        } else {
            String startTime = tvDate.getText().toString();
            String finishTime = tvFinishDate.getText().toString();
            // Apart from type 4, the day count only applies while the finish-date row is shown;
            // otherwise etTimes is cleared.
            if (linFinishDate.getVisibility() == View.VISIBLE && !StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
                int minute = (int) Math.abs(TimeUtils.getTimeSpan(startTime, finishTime, new SimpleDateFormat("yyyy-MM-dd"), 86400000));
                etTimes.setText(minute + 1 + "");
            } else {
                etTimes.setText("");
            }
        }
    }

    private void getTimeMonth() {
        /*月份*/
        String startTime = tvDate.getText().toString();
        String finishTime = tvFinishDate.getText().toString();
        if (!StringUtils.isEmpty(startTime) && !StringUtils.isEmpty(finishTime)) {
            Date start = TimeUtils.string2Date(startTime, "yyyy-MM");
            Date finish = TimeUtils.string2Date(finishTime, "yyyy-MM");
            long minute = TimeUtil.getDifferMonth(start, finish);
            // Adds one so both end months count, e.g. the same month for start and finish gives 1.
            etTimes.setText(minute + 1 + "");
        } else {
            etTimes.setText("");
        }
    }

    private void getTotalMoney() {
        // A negative head count or a blank price clears the total. Zero people gives 0.00. Text
        // that is not a number makes BigDecimal throw.
        if (peoples < 0 || StringUtils.isEmpty(etMoney.getText().toString())) {
            tvTotalMoney.setText("");
        } else {
            BigDecimal bigDecimal = new BigDecimal(peoples + "");
            BigDecimal bigDecimal2 = new BigDecimal(etMoney.getText().toString());
            // Head count times unit price, rounded half-up to 2 places, e.g. 3 × 120.5 = 361.50.
            BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
            tvTotalMoney.setText(bigDecimal3 + "");
        }
    }

    private void getTotalTimes() {
        if (peoples < 0 || StringUtils.isEmpty(etTimes.getText().toString())) {
            tvTotalTimes.setText("");
        } else {
            BigDecimal bigDecimal = new BigDecimal(peoples + "");
            BigDecimal bigDecimal2 = new BigDecimal(etTimes.getText().toString());
            BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2).setScale(2, BigDecimal.ROUND_HALF_UP);
            // For type 1 with radio0 checked, or for type 5, etTimes is already the amount to
            // total, so the product is kept: 3 people × 4 = 12.00.
            if ((workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) || workTypeId.equals("5")) {
                // 选中调休
            } else {
                // 按天计算，每天 8 小时
                BigDecimal bigDecimal4 = new BigDecimal("8");
                // Every other case counts days at 8 hours each, e.g. 3 people × 2 days × 8 =
                // 48.00.
                bigDecimal3 = bigDecimal.multiply(bigDecimal2).multiply(bigDecimal4).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            tvTotalTimes.setText(bigDecimal3 + "");
        }
    }

    /**
     * Static accessors like this give code outside the instance access to private state.
     */
    public static AdapterSubsitutePeopleList getAdapterSubsitutePeopleList(AddSubstituteInfoActivity activity) {
        return activity.adapterSubsitutePeopleList;
    }

    public static void callSubmits(AddSubstituteInfoActivity activity) {
        activity.submits();
    }

    private void halfDay(int type) {
        // Type 1 picks the start half-day and type 2 picks the end. The end can only be picked
        // after a start exists.
        if (type == 2 && StringUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastHelper.show("请选择加班开始时间");
        } else {
            CommonSelectDialog<String> commonSelectDialog = new CommonSelectDialog<>(this);
            commonSelectDialog.show();
            List<String> list = new ArrayList<>();
            list.add("上午");
            list.add("下午");
            commonSelectDialog.setList(list);
            commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                @Override
                public void onItemClickListener(List listSelected, Object itemStr, int pos) {
                    String s = (String) itemStr;
                    if (type == 1) {
                        // 开始时间
                        tvStartTime.setText(s);
                    } else if (type == 2) {
                        // 结束时间
                        if (StringUtils.equals(tvStartTime.getText().toString(), "下午") && StringUtils.equals(s, "上午")) {
                            ToastHelper.show("加班开始时间为下午，不允许结束时间为上午");
                            return;
                        }
                        tvFinishTime.setText(s);
                    }
                    // Every accepted pick rebuilds the people list, since the staff shown depend
                    // on the chosen period.
                    callInitSubPeopleAdapter(AddSubstituteInfoActivity.this);
                }
            });
        }
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isShow, List<String> paths) {
        getDialog("图片处理中...").show();
        LuBanUtils.getInstance().compress(this, paths, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastHelper.show(getString(R.string.zip_exception));
            }

            @Override
            public void onSuccess(File file) {
                // The single-file callback only compresses further. Only the list callback
                // uploads.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> fileList) {
                List<MultipartBody.Part> parts = FileUtil.file2Parts(fileList);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                LocationInfo info = Storage.getInstance().getLocationInfo();
                // isShow goes out as "1"/"0". Address, user name and current minute are sent with
                // the files.
                httpParams.put("isShow", isShow ? "1" : "0");
                httpParams.put("address", info.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                mPresenter.uploadPhotos(parts, httpParams, "uploadPhoto");
            }
        });
    }

    // 是否展示结算方式
    private void hasLeave(Boolean hasLeave, String workTypeId, String uploadType){
        /*控制结算方式*/
        if (hasLeave && !workTypeId.equals("") && !workTypeId.equals("7")) {
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            settlementType(settlementType);
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            linRgModel.setVisibility(View.VISIBLE);
        }
        /*控制相册*/
        if (StringUtils.equals("1", uploadType) && (workTypeId.equals("1") || workTypeId.equals("4"))) {
            linPhoto.setVisibility(View.GONE);
            linSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            linSelectPhoto.setVisibility(View.GONE);
        }
        checkDeleteFlagShow();
    }

    public static String getDeleteFlag(AddSubstituteInfoActivity activity) {
        return activity.deleteFlag;
    }

    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // When the deletion flag check passes, adding photos is blocked.
                if (checkDeleteFlag()) return;
                setSelectPhotoTag(AddSubstituteInfoActivity.this, false);

                List<String> list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),StringUtils.getString(R.string.take_photo),StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(atys);
                dialog.setOnItemClickLister(position -> {
                    if (position == 0){
                        Bundle bundle = new Bundle();
                        // A hidden people label means nobody is selected yet, so the overtime
                        // album cannot be filtered.
                        if (tvPeoples.getVisibility() == View.GONE){
                            ToastHelper.show("请选择加班人员");
                            return;
                        }
                        if (getPeoplesList5(AddSubstituteInfoActivity.this) != null && getPeoplesList5(AddSubstituteInfoActivity.this).size() > 0){
                            ArrayList<SingleOrgEmpListBean> checkList = new ArrayList<>();
                            for (SingleOrgEmpListBean singleOrgEmpListBean : (List<SingleOrgEmpListBean>) getPeoplesList5(AddSubstituteInfoActivity.this)) {
                                if (singleOrgEmpListBean.isChecked()) checkList.add(singleOrgEmpListBean);
                            }
                            bundle.putSerializable("employeeIdList", checkList);
                        }
                        String time;
                        // Types 3 and 4 key the album on the finish date, and all other types on
                        // the start date. Both must be filled first.
                        if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("3") || getWorkTypeId2(AddSubstituteInfoActivity.this).equals("4")){
                            time = tvFinishDate.getText().toString();
                            if (StringUtils.isEmpty(time)){
                                ToastHelper.show("请选择结束时间后选择加班相册集");
                                return;
                            }
                        }else {
                            time = tvDate.getText().toString();
                            if (StringUtils.isEmpty(time)){
                                ToastHelper.show("请选择开始时间后选择加班相册集");
                                return;
                            }
                        }
                        bundle.putString("overtimeDate", time);
                        bundle.putString("eventType","1");  // 加班相册
                        bundle.putString("overtimeDate", time);
                        // Caps the album pick at 60 minus the photos already held; the adapter
                        // count is reduced by one first. Math.max keeps the cap from going below
                        // 0.
                        bundle.putInt("max", Math.max(60 - (getAdapterPhoto(AddSubstituteInfoActivity.this).getItemCount() - 1), 0));
                        ARouter.getInstance().build("/message/overTimePhotosActivity")
                                .with(bundle)
                                .navigation(atys);
                    }else if (position == 1){
                        takeSystemPhoto();
                    }else if (position == 2){
                        int max = 60 - (getAdapterPhoto(AddSubstituteInfoActivity.this).getItemCount() - 1);
                        selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys,max,1,false,true,true));
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        });
        // This matches the 60 used when computing the remaining album and camera limits.
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores rapid repeat taps so only one preview dialog opens.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectList.size() > 0) {
                        List<LocalMedia> list = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // The preview is built from the whole selectList, so the tapped
                            // position indexes straight into it.
                            list.add(new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                        }
                        CommonImageDialog dialog = new CommonImageDialog(AddSubstituteInfoActivity.this, list, position);
                        dialog.show();
                    }
                }
            }
        });
    }


    private void initApprover() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        // Single choice: the item at position in the passed list is the chosen approver. Its id is
        // stored alongside the shown name.
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List selectedPositions, int position) {
                ApproverListBean approverBean = (ApproverListBean) selectedPositions.get(position);
                tvApprover.setText(approverBean.getHandlerEmpName());
                setApproverId(AddSubstituteInfoActivity.this, approverBean.getHandlerEmpId());
            }
        });
    }

    private void initModel() {
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A change in head count recomputes total hours under radio0 and total money under
                // radio1.
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    callGetTotalTimes(AddSubstituteInfoActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    callGetTotalMoney(AddSubstituteInfoActivity.this);
                }
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio0) {
                    /*调休*/
                    if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("1")) {
                        callOnModel0(AddSubstituteInfoActivity.this);
                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("7")) {
                        // Type 7 only allows day pay. check() fires this listener again with
                        // radio1, and that branch does nothing for type 7, so it does not loop.
                        rgModel.check(R.id.radio1); // 值班只能选择按天计薪
                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                        callOnModel0(AddSubstituteInfoActivity.this);
                    } else {
                        callOnModel2(AddSubstituteInfoActivity.this);
                    }
                } else if (i == R.id.radio1) {
                    /*按天计薪*/
                    if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("1")) {
                        callOnModel1(AddSubstituteInfoActivity.this);
                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("7")) {
                    } else if (getWorkTypeId2(AddSubstituteInfoActivity.this).equals("5")) {
                        callOnModel1(AddSubstituteInfoActivity.this);
                    } else {
                        callOnModel3(AddSubstituteInfoActivity.this);
                    }
                }
            }
        });
    }

}
