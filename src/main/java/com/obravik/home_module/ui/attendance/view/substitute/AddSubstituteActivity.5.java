package com.obravik.home_module.ui.attendance.view.substitute;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.GridImageAdapters;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.adapters.IAddOverTimeAdapter;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.ApproverListBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.photo.view.ImageSelectorActivity;

import toast.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter>
        implements IAttendanceContract.View {

    TextView tvApprover;
    LinearLayout linPhoto;
    RecyclerView rvPhoto;
    MyRecyclerView rvList;
    TextView tvPeopleCount;
    RadioGroup rgModel;
    TextView tvStartTime;
    TextView tvFinishTime;
    View viewSettlement;
    LinearLayout linSettlement;
    LinearLayout linRgModel;
    LinearLayout linSelectPhoto;
    private List<String> photoCamera;
    private GridImageAdapters adapterPhoto;
    /**
     * The photo adapter is built around this exact list. It has to be changed in place, because
     * assigning a new list leaves the adapter showing the old one until the grid is rebuilt.
     */
    public List<LocalMedia> selectList;

    private AddOvertimeAdapter addOvertimeAdapter;
    private List<OvertimeDetailBean> addOverTimeGroupBeanList;
    private MySelectDialog<ApproverListBean> dialogApprover;
    private Boolean settlementType;//用来存储结算方式的转态
    private boolean settingUpTag;//用来记录是否开启定位权限

    private Boolean hasLeave;//用来判断是否有请假

    /**
     * hasLeave is unboxed and substituteType is dereferenced, so both must be non-null. modelType
     * may be null because StringUtils.equals accepts null.
     */
    private void hasLeave(Boolean hasLeave, String substituteType, String modelType) {
        // The settlement section is shown only when there is leave and the type is set and is not
        // "7". Otherwise the mode radio row is shown instead.
        if (hasLeave && !substituteType.equals("") && !substituteType.equals("7")) {
            linSettlement.setVisibility(View.VISIBLE);
            viewSettlement.setVisibility(View.VISIBLE);
            settlementType(settlementType);
        } else {
            linSettlement.setVisibility(View.GONE);
            viewSettlement.setVisibility(View.GONE);
            linRgModel.setVisibility(View.VISIBLE);
        }
        // Model "1" with type "1" or "4" shows the select-photo row in place of the photo grid.
        // Every other combination shows the grid.
        if (StringUtils.equals("1", modelType) && (substituteType.equals("1") || substituteType.equals("4"))) {
            linPhoto.setVisibility(View.GONE);
            linSelectPhoto.setVisibility(View.VISIBLE);
        } else {
            linPhoto.setVisibility(View.VISIBLE);
            linSelectPhoto.setVisibility(View.GONE);
        }
        checkDeleteFlagShow();
    }

    /**
     * This returns the activity's own list, not a copy, so changes made through it affect what
     * this screen holds.
     */
    public static List getAddOverTimeGroupBeanList(AddSubstituteActivity activity) {
        return activity.addOverTimeGroupBeanList;
    }

    public static void callBottomType(AddSubstituteActivity activity) {
        activity.bottomType();
    }

    /**
     * funtiom：加班单列表适配器
     */
    private void initAdapter() {
        rvList.setFocusable(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.setLayoutManager(layoutManager);
        addOvertimeAdapter = new AddOvertimeAdapter(new IAddOverTimeAdapter() {
            @Override
            public void delete(int position) {
                PubDialog dialog = new PubDialog(AddSubstituteActivity.this);
                dialog.setTitle("提示");
                dialog.setMessage("您确定是否删除加班单!");
                dialog.setCancel("取消");
                dialog.setConfirm("确定");
                dialog.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        dialog.dismiss();
                        // The position was captured when the delete was tapped. The item is
                        // removed before the refresh so that callBottomType and saveValue both see
                        // the shortened list.
                        addOverTimeGroupBeanList.remove(position);
                        addOvertimeAdapter.notifyDataSetChanged();
                        callBottomType(AddSubstituteActivity.this);
                        saveValue();
                    }
                });
                dialog.show();
            }

            @Override
            public void info(int position) {
                setMPosition(AddSubstituteActivity.this, position);
                OvertimeDetailBean bean = addOvertimeAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                // In model 1 the task id from the full detail is written onto the bean itself
                // before it is passed on, so the change stays on that list item.
                if (getModelType(AddSubstituteActivity.this) == 1) {
                    bundle.putInt("modelType", 1);
                    bean.setTaskId(getDetailBeanAll(AddSubstituteActivity.this).getTaskId());
                } else {
                    bundle.putInt("modelType", 2);
                }
                MLog.e("对象1111==" + new Gson().toJson(bean));
                bundle.putSerializable("bean", bean);
                readyGo(AddSubstituteInfoActivity.class, bundle);
            }
        });
        rvList.setAdapter(addOvertimeAdapter);
    }

    /**
     * funtiom：审批人选中
     */
    private void initApprover() {
        dialogApprover = new MySelectDialog<>(this);
        dialogApprover.setSearchShow(false);
        dialogApprover.setMultipleChoice(false);
        dialogApprover.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
            @Override
            public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                ApproverListBean approver = (ApproverListBean) data.get(position);
                tvApprover.setText(approver.getHandlerEmpName());
                setApproverId(AddSubstituteActivity.this, approver.getHandlerEmpId());
                setApproverName(AddSubstituteActivity.this, approver.getHandlerEmpName());
                // If the add-overtime dialog is open, its handler field is kept in step with the
                // approver just chosen.
                if (getAddOvertimeDialog(AddSubstituteActivity.this) != null) {
                    //审批人
                    getAddOvertimeDialog(AddSubstituteActivity.this).tvHandler.setText(approver.getHandlerEmpName());
                }
            }
        });
    }

    /**
     * funtiom：加时模式切换
     */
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
                // Duration is recomputed under radio0 and money under radio1. If neither is
                // checked, nothing is recomputed, but the value is still saved.
                if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                    callGetTotalTimes(AddSubstituteActivity.this);
                } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                    callGetTotalMoney(AddSubstituteActivity.this);
                }
                saveValue();
            }
        });
        rgModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Types 1 and 5 use models 0 and 1. Type 7 is locked to radio1. Every other type
                // uses models 2 and 3.
                if (i == R.id.radio0) {
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        invokeOnModel0(AddSubstituteActivity.this);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        // Type 7 always falls back to radio1. The check re-enters this listener
                        // through the radio1 branch, which does nothing for type 7, so saveValue
                        // runs once there and again here.
                        rgModel.check(R.id.radio1);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        invokeOnModel0(AddSubstituteActivity.this);
                    } else {
                        invokeOnModel2(AddSubstituteActivity.this);
                    }
                } else if (i == R.id.radio1) {
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        invokeOnModel1(AddSubstituteActivity.this);
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        // 类型 7 不切换
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        invokeOnModel1(AddSubstituteActivity.this);
                    } else {
                        invokeOnModel3(AddSubstituteActivity.this);
                    }
                }
                saveValue();
            }
        });
    }


    /**
     * funtiom：选择时间
     */
    private void halfDay(int type) {
        // An end time (type 2) needs a start time first. A type other than 1 or 2 sets no text but
        // still recomputes and saves.
        if (type == 2 && StringUtils.isEmpty(tvStartTime.getText().toString())) {
            ToastUtils.showToast("请选择加班开始时间");
            return;
        }
        // The dialog is shown first and its list is filled afterwards.
        final CommonSelectDialog<String> dialog = new CommonSelectDialog<>(this);
        dialog.show();
        List<String> listDay = new ArrayList();
        listDay.add("上午");
        listDay.add("下午");
        dialog.setList(listDay);
        dialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List list, Object data, int position) {
                String days = (String) data;
                if (type == 1) {
                    tvStartTime.setText(days);
                } else if (type == 2) {
                    // An afternoon start with a morning end is rejected. The return skips both the
                    // recompute and the save, so the end time keeps its previous value.
                    if (StringUtils.equals(tvStartTime.getText().toString(), "下午") && StringUtils.equals(days, "上午")) {
                        ToastUtils.showToast("加班开始时间为下午，不允许结束时间为上午");
                        return;
                    } else {
                        tvFinishTime.setText(days);
                    }
                }
                callInitSubPeopleAdapter(AddSubstituteActivity.this);
                saveValue();
            }
        });
    }

    /**
     * funtiom：压缩并上传加班照片，需要定位信息
     */
    @SuppressLint("CheckResult")
    private void handlePhoto1(boolean showTransaction, List<String> list) {
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        // Both coordinates must be non-zero, so a reading with either value exactly 0 is treated
        // as having no location. getLocationInfo() must not return null here.
        if (locationInfo.getLon() != 0 && locationInfo.getLat() != 0) {
            getDialog("加载中...").show();
            LuBanUtils.getInstance().compress(this, list,
                    new LuBanUtils.LuBanCallbackListener() {
                        @Override
                        public void onError(Throwable e) {
                            // On a compression error the loading dialog is closed here. The upload
                            // path leaves it open.
                            getDialog().dismiss();
                            ToastUtils.showToast(getString(R.string.zip_exception));
                        }

                        @Override
                        public void onSuccess(File file) {
                            // The single-file callback only compresses. The upload is sent only
                            // from the list callback below.
                            LuBanCompressHelper.compressFile(this, file);
                        }

                        @Override
                        public void onSuccess(List<File> filess) {
                            List<MultipartBody.Part> fileParts = FileUtil.file2Parts(filess);
                            HttpParams params = new HttpParams(URLs.UPLOADFILE_URL);
                            // Sent as "1" or "0". The timestamp has minute precision and no
                            // seconds.
                            params.put("isShow", showTransaction ? "1" : "0");
                            params.put("address", locationInfo.getAddress());
                            params.put("userName", Storage.getInstance().getLoginInfo().getEmployerName());
                            params.put("dateTime", TimeUtils.getNowString(new SimpleDateFormat("yyyy-MM-dd HH:mm")));
                            mPresenter.uploadPhotos(fileParts, params, "uploadPhoto");
                        }
                    });
        } else {
            // The flag is set before onResume is called directly, so it is already true when
            // onResume runs.
            settingUpTag = true;
            ToastUtils.showToast("上传图片需要经纬度，请允许使用您的定位服务。");
            onResume();
        }
    }

    /**
     * This creates fresh, empty lists. Calling it again drops the photos already chosen.
     */
    private void iniPhoto() {
        photoCamera = new ArrayList<>();
        selectList = new ArrayList<>();
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(AddSubstituteActivity.this, 4));
        adapterPhoto = new GridImageAdapters(AddSubstituteActivity.this,
                selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() { //如果是删除模式 不允许添加照片
                // While the grid is in delete mode, the add cell does nothing.
                if (checkDeleteFlag()) {
                    return;
                }
                setSelectPhotoTag(AddSubstituteActivity.this, false);
                List list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(AddSubstituteActivity.this.atys);
                dialog.setOnItemClickLister(item -> {
                    // Option order matches the list below: 0 adds from an overtime entry, 1 takes
                    // a photo, 2 opens the album.
                    if (item == 0) {//从添加项添加加班单
                        callGoAddOverTimePhoto(AddSubstituteActivity.this);
                    } else if (item == 1) {//手机拍照
                        takeSystemPhoto();
                    } else if (item == 2) {//手机相册
                        // One grid cell is counted as not being a photo, so the picker gets the
                        // remaining room under the cap of 60. For example, 11 cells give 60 - 10 =
                        // 50. Keep 60 in step with setSelectMax below.
                        int num = 60 - (adapterPhoto.getItemCount() - 1);
                        Intent intent = ImageSelectorActivity.createIntent(atys, num, 1, false, true, true);
                        selectPhotoFromAlbum(intent);
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        })
                .setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                saveValue();
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                // A repeated tap is ignored so that only one preview opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    // The preview gets new items that carry only the converted path. They are
                    // built in the same order as selectList, so the tapped position still points
                    // at the same photo.
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        lists.add(media);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(AddSubstituteActivity.this, lists, position);
                    dialog.show();
                }
            }
        });
    }

    /**
     * funtiom：使用已有的照片列表重新初始化照片网格
     */
    private void iniPhotos() {
        // Unlike iniPhotos' sibling iniPhoto, this keeps the current selectList, so photos already
        // chosen stay in the grid. selectList must already be non-null.
        rvPhoto.setFocusable(false);
        rvPhoto.setLayoutManager(new GridLayoutManager(AddSubstituteActivity.this, 4));
        adapterPhoto = new GridImageAdapters(AddSubstituteActivity.this,
                selectList, new GridImageAdapters.onAddPicClickListener() {
            @Override
            public void onAddPicClick() { //如果是删除模式 不允许添加照片
                if (checkDeleteFlag()) {
                    return;
                }
                setSelectPhotoTag(AddSubstituteActivity.this, false);
                List list = Arrays.asList(StringUtils.getString(R.string.add_overtime_photo),
                        StringUtils.getString(R.string.take_photo), StringUtils.getString(R.string.select_photo_from_album));
                CommonBottomChooseDialog dialog = new CommonBottomChooseDialog(AddSubstituteActivity.this.atys);
                dialog.setOnItemClickLister(item -> {
                    if (item == 0) {//从添加项添加加班单
                        callGoAddOverTimePhoto(AddSubstituteActivity.this);
                    } else if (item == 1) {//手机拍照
                        takeSystemPhoto();
                    } else if (item == 2) {//手机相册
                        int num = 60 - (adapterPhoto.getItemCount() - 1);
                        Intent intent = ImageSelectorActivity.createIntent(atys, num, 1, false, true, true);
                        selectPhotoFromAlbum(intent);
                    }
                });
                dialog.show();
                dialog.setList(list);
            }
        })
                .setSelectMax(60);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnDelClickListener(new GridImageAdapters.OnDelClickListener() {
            @Override
            public void onDelClick(int position) {
                saveValue();
            }
        });
        adapterPhoto.setOnItemClickListener(new GridImageAdapters.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                if (selectList.size() > 0) {
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia media = new LocalMedia(0, "", "",
                                ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        lists.add(media);
                    }
                    CommonImageDialog dialog = new CommonImageDialog(AddSubstituteActivity.this.atys, lists, position);
                    dialog.show();
                }
            }
        });
    }

}
