package com.obravik.home_module.ui.attendance.view.overtime;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.IAddOverTimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.photo.view.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

// 添加加班申请
@Route(path = "/home/addOvertimeToActivity")
public class AddOvertimeToActivity extends
        BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {

    private int peoples;
    private List<SingleOrgEmpListBean> peoplesList;
    TextView tvDate;
    TextView tvApprover;
    TextView tvPeoples;
    TextView tvFinishDate;
    TextView tvPeopleCount;
    TextView tvTotalTimes;
    EditText etTimes;
    RadioGroup rgModel;
    MyRecyclerView rvList;
    RecyclerView rvPhoto;
    /**
     * Both ids start as "" so the equals checks on them work before any value is chosen.
     */
    private String approverId = "";
    private String workTypeId = "";
    // 添加照片——————start——————
    private List<String> photoCamera;
    public List<LocalMedia> selectList; //添加照片
    //添加一组————start————
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private AddOvertimeAdapter addOvertimeAdapter;
    //详情加班信息
    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;

    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        adapterPhoto = new GridImageAdapters(this, selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                final List<String> list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                final CommonBottomChooseDialog commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
                // The index matches the order of the list built above: 0 is the overtime photo
                // set, 1 is the camera, 2 is the album.
                commonBottomChooseDialog.setOnItemClickLister(i -> {
                    if (i == 0) {
                        openOvertimePhoto(AddOvertimeToActivity.this);
                    } else if (i == 1) {
                        takeSystemPhoto();
                    } else if (i == 2) {
                        // One is taken off the adapter's item count before subtracting from the 60
                        // cap set below. With 13 items the album may add 48 more. Unlike
                        // goAddOverTimePhoto, this value is not floored at zero.
                        int max = 60 - (getAdapterPhoto(AddOvertimeToActivity.this).getItemCount() - 1);
                        selectPhotoFromAlbum(ImageSelectorActivity
                                .createIntent(atys, max, 1, false,
                                        true, true));
                    }
                });
                commonBottomChooseDialog.show();
                commonBottomChooseDialog.setList(list);
            }
        });
        adapterPhoto.setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int p) {
                // Form values are saved again after a photo is removed.
                persistValues(AddOvertimeToActivity.this);
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Repeated taps are ignored so only one preview dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // Each preview item carries only the resolved path. The other LocalMedia fields
                // are left as 0 or "".
                if (selectList.size() > 0) {
                    List<LocalMedia> listImg = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        listImg.add(new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl())));
                    }
                    new CommonImageDialog(AddOvertimeToActivity.this, listImg, position).show();
                }
            }
        });
    }


    private void getTotalTimes() {
        // An empty hours field clears the total instead of showing zero.
        if (peoples >= 0 && !StringUtils.isEmpty(etTimes.getText().toString())) {
            BigDecimal b1 = new BigDecimal(peoples + "");
            // The hours field must parse as a plain decimal. BigDecimal throws
            // NumberFormatException for text such as "." or "1,5".
            BigDecimal b2 = new BigDecimal(etTimes.getText().toString());
            BigDecimal totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);

            if (workTypeId.equals("1") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else if (workTypeId.equals("5") && rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                totalTimes = b1.multiply(b2).setScale(2, BigDecimal.ROUND_HALF_UP);
            } else {
                // Work types other than "1" and "5", or any type with radio0 unchecked, count in
                // days: people × value × 8. For example, 3 people × 2.5 gives 60.00. Types "1" and
                // "5" with radio0 checked give 3 × 2.5 = 7.50.
                BigDecimal b3 = new BigDecimal("8");
                totalTimes = b1.multiply(b2).multiply(b3).setScale(2, BigDecimal.ROUND_HALF_UP);
            }
            tvTotalTimes.setText(totalTimes.toString());
        } else {
            tvTotalTimes.setText("");
        }
    }

    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean isCheck, List<String> path) {
        // The progress dialog is dismissed in the list callback and in onError. The single-file
        // callback does not dismiss it.
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(atys, path, 200, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                getDialog().dismiss();
                List<MultipartBody.Part> params = FileUtil.file2Parts(files);
                HttpParams httpParams = new HttpParams(URLs.UPLOADFILE_URL);
                String SIMPLE_FORMAT = "yyyy-MM-dd HH:mm";
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                // The position is sent as "lon,lat", longitude first.
                String position = locationInfo.getLon() + "," + locationInfo.getLat();
                // The flag goes to the server as "1" or "0", not as a boolean.
                httpParams.put("isShow", isCheck ? "1" : "0");
                httpParams.put("position", position);
                httpParams.put("address", locationInfo.getAddress());
                httpParams.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                // The timestamp has minute precision and no seconds.
                httpParams.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat(SIMPLE_FORMAT)));
                mPresenter.uploadPhotos(params, httpParams, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    private String taskId;

    private GridImageAdapters adapterPhoto;

    private void getValues() {
        // detailBeanAll must be non-null before this is called. Only its overtime list is checked
        // for emptiness.
        if (!ObjectUtils.isEmpty(detailBeanAll.getOvertimeList())
                && detailBeanAll.getOvertimeList().size() > 0) {
            taskId = detailBeanAll.getTaskId();
            // With exactly one entry, nothing is added to the list, and that entry alone is shown
            // on the page.
            if (detailBeanAll.getOvertimeList().size() != 1) {
                for (OvertimeDetailBean timeDetailBean : detailBeanAll.getOvertimeList()) {
                    // Only the fields set below are copied into a fresh bean, so any other field
                    // of the source entry is left at its default.
                    OvertimeDetailBean bean = new OvertimeDetailBean();
                    bean.setOrgId(timeDetailBean.getOrgId());
                    //待确认人员赋值
                    bean.setOverTimeMemberListNew(timeDetailBean.getOverTimeMemberListNew());
                    // The employee id list is rebuilt from the member list. A null member list
                    // yields an empty id list, not null.
                    List<String> peopleListConfirm = new ArrayList<>();
                    if (timeDetailBean.getOverTimeMemberListNew() != null) {
                        for (int i = 0; i < timeDetailBean.getOverTimeMemberListNew().size(); i++) {
                            peopleListConfirm.add(timeDetailBean.getOverTimeMemberListNew().get(i).getEmployeeId());
                        }
                    }
                    bean.setEmployeeIdList(peopleListConfirm);
                    bean.setOvertimeDate(timeDetailBean.getOvertimeDate());
                    bean.setOvertimeTypeCode(timeDetailBean.getOvertimeTypeCode());
                    bean.setOvertimeTypeName(timeDetailBean.getOvertimeTypeName());
                    bean.setOvertimeMode(timeDetailBean.getOvertimeMode());
                    bean.setOvertimeCalc(timeDetailBean.getOvertimeCalc());
                    bean.setStartOvertime(timeDetailBean.getStartOvertime());
                    bean.setEndOvertime(timeDetailBean.getEndOvertime());
                    bean.setOvertimeDays(timeDetailBean.getOvertimeDays());
                    bean.setOvertimeSalary(timeDetailBean.getOvertimeSalary());
                    bean.setImgList(timeDetailBean.getImgList());
                    bean.setRemark(timeDetailBean.getRemark());
                    bean.setOvertimeEndDate(timeDetailBean.getOvertimeEndDate());
                    bean.setTaskId(timeDetailBean.getTaskId());

                    // addOverTimeGroupBeanList must already be non-null when this runs.
                    addOverTimeGroupBeanList.add(bean);
                }
                //最后一条加班单由当前页面显示，不放入列表
                addOverTimeGroupBeanList.remove(addOverTimeGroupBeanList.size() - 1);

                addOvertimeAdapter.setNewData(addOverTimeGroupBeanList);
            }
            //赋值
            detailBean = detailBeanAll.getOvertimeList().get(detailBeanAll.getOvertimeList().size() - 1);
            defaultValue();
        }
    }

    public static String getApproverId(AddOvertimeToActivity activity) {
        return activity.approverId;
    }

    private MySelectDialog<ApproverListBean> dialogApprover;

    public static MySelectDialog getDialogApprover(AddOvertimeToActivity activity) {
        return activity.dialogApprover;
    }

    private void initAdapter() {
        rvList.setFocusable(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        addOvertimeAdapter = new AddOvertimeAdapter(new IAddOverTimeAdapter() {
            @Override
            public void delete(int position) {
                final PubDialog pubDialog = new PubDialog(AddOvertimeToActivity.this);
                pubDialog.setTitle("提示");
                pubDialog.setMessage("您确定是否删除加班单!");
                pubDialog.setCancel("取消");
                pubDialog.setConfirm("确定");
                pubDialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        pubDialog.dismiss();
                        // Removal, redraw, bottom refresh and persisting run in this order. This
                        // keeps the saved state matching what is on screen.
                        getAddOverTimeGroupBeanList(AddOvertimeToActivity.this).remove(position);
                        getAddOvertimeAdapter(AddOvertimeToActivity.this).notifyDataSetChanged();
                        refreshBottomType(AddOvertimeToActivity.this);
                        persistValues(AddOvertimeToActivity.this);
                    }
                });
                pubDialog.show();
            }

            @Override
            public void info(int position) {
                setMPosition(AddOvertimeToActivity.this, position);
                OvertimeDetailBean bean = (OvertimeDetailBean) getAddOvertimeAdapter(AddOvertimeToActivity.this)
                        .getData().get(position);
                Bundle bundle = new Bundle();
                // Any modelType other than 1 is passed on as 2.
                if (getModelType(AddOvertimeToActivity.this) == 1) {
                    bundle.putInt("modelType", 1);
                } else {
                    bundle.putInt("modelType", 2);
                }
                bundle.putSerializable("bean", bean);
                readyGo(AddOvertimesActivity.class, bundle);
            }
        });
        rvList.setAdapter(addOvertimeAdapter);
    }

    private void initApprover() {
        dialogApprover = new MySelectDialog(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List list, int position) {
                ApproverListBean bean = (ApproverListBean) list.get(position);
                tvApprover.setText(bean.getHandlerEmpName());
                setApproverId(AddOvertimeToActivity.this, bean.getHandlerEmpId());
                setApproverName(AddOvertimeToActivity.this, bean.getHandlerEmpName());
                // The add-overtime dialog may not exist. Its handler label is only updated when it
                // does.
                if (getAddOvertimeDialog(AddOvertimeToActivity.this) != null) {
                    getAddOvertimeDialog(AddOvertimeToActivity.this).tvHandler.setText(bean.getHandlerEmpName());
                }

            }
        });
    }

    private void initModel() {
        tvPeopleCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // When neither mode is checked, nothing is recalculated, but the values are still
                // persisted.
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    loadTotalTimes(AddOvertimeToActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    loadTotalMoney(AddOvertimeToActivity.this);
                }
                persistValues(AddOvertimeToActivity.this);
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Work types "1" and "5" share runModel0/runModel1, and all other types use
                // runModel2/runModel3. This mirrors the branches in getTotalTimes.
                if (checkedId == R.id.radio0) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        runModel0(AddOvertimeToActivity.this);
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        runModel0(AddOvertimeToActivity.this);
                    } else {
                        runModel2(AddOvertimeToActivity.this);
                    }
                } else if (checkedId == R.id.radio1) {
                    if (getWorkTypeId(AddOvertimeToActivity.this).equals("1")) {
                        runModel1(AddOvertimeToActivity.this);
                    } else if (getWorkTypeId(AddOvertimeToActivity.this).equals("5")) {
                        runModel1(AddOvertimeToActivity.this);
                    } else {
                        runModel3(AddOvertimeToActivity.this);
                    }
                }
                persistValues(AddOvertimeToActivity.this);
            }
        });
    }

    private void goAddOverTimePhoto() {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The visibility of tvPeoples is used as the sign that overtime staff have been chosen.
        if (tvPeoples.getVisibility() == View.GONE) {
            ToastUtils.show("请选择加班人员");
            return;
        }
        String dateTime = "";
        // Only checked employees are passed on. If no people list is loaded, the "employeeIdList"
        // key is left out of the bundle.
        if (peoplesList != null && peoplesList.size() > 0) {
            ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
            for (SingleOrgEmpListBean singleOrgEmpListBean : peoplesList) {
                if (singleOrgEmpListBean.isChecked()) {
                    list.add(singleOrgEmpListBean);
                }
            }
            bundle.putSerializable("employeeIdList", list);
        }
        // Types "3" and "4" key the photo set to the finish date. All other types use the start
        // date.
        if (workTypeId.equals("3") || workTypeId.equals("4")) {
            dateTime = tvFinishDate.getText().toString();
            if (StringUtils.isEmpty(dateTime)) {
                ToastUtils.show("请选择结束时间后选择加班相册集");
                return;
            }
        } else {
            dateTime = tvDate.getText().toString();
            if (StringUtils.isEmpty(dateTime)) {
                ToastUtils.show("请选择开始时间后选择加班相册集");
                return;
            }
        }
        bundle.putString("overtimeDate", dateTime);
        // The remaining photo allowance is floored at 0 so a negative max is never passed.
        if (60 - (adapterPhoto.getItemCount() - 1) > 0) {
            bundle.putInt("max", 60 - (adapterPhoto.getItemCount() - 1));
        } else {
            bundle.putInt("max", 0);
        }
        ARouter.getInstance().build("/message/overTimePhotosActivity")
                .with(bundle).navigation(atys);
    }

}
