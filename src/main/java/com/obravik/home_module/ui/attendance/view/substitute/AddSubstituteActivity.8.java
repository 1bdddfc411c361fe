package com.obravik.home_module.ui.attendance.view.substitute;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.utils.LocationServiceUtils;
import com.obravik.common_library.utils.permiss.IPermissionService;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.permiss.UtilPermission;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.commons.LocationError;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AddOvertimeAdapter;
import com.obravik.home_module.ui.attendance.dialog.AddOvertimeDialog;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;
import com.obravik.network_library.model.OvertimeDetailBean;
import com.obravik.network_library.model.OvertimeTypeBean;
import com.obravik.network_library.model.SingleOrgEmpListBean;
import com.obravik.network_library.model.attendances.OvertimeGetEmpPhotoBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.photo.view.ImageSelectorActivity;

import toast.ToastUtils;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/addSubstituteActivity")
public class AddSubstituteActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View {
    private CommonSelectDialog dialogWorkType;

    private String approverId = "";
    private String workTypeId = "";
    RadioGroup rgModel;
    LinearLayout linStartTime;
    LinearLayout linFinshTime;
    LinearLayout linFinishDate;
    LinearLayout linSettlementType;
    LinearLayout linSettlementTypes;
    LinearLayout linTimes;
    LinearLayout linMoney;
    LinearLayout linTotalTimes;
    LinearLayout linTotalMoney;
    LinearLayout linModel;
    LinearLayout selectLin;
    EditText etMoney;
    EditText etTimes;
    TextView tvPeopleCount;
    TextView tvWorkType;
    TextView tvStartTime;
    TextView tvFinishTime;
    TextView tvDate;
    TextView tvDateName;
    TextView tvFinishDate;
    TextView tvPeoples;
    TextView tvFollowingDay;
    TextView tvExceed;
    TextView tvTimeUnit;//小时、天或月


    /**
     * Builds the work type picker. Choosing an item rewrites the form layout for that type and
     * discards data entered under the old type.
     */
    private void initWorkType() {
        dialogWorkType = new CommonSelectDialog(this);
        dialogWorkType.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
            @Override
            public void onItemClickListener(List data, Object checkedBean, int position) {
                // The list given to this dialog must hold OvertimeTypeBean items, or this cast
                // fails.
                OvertimeTypeBean bean = (OvertimeTypeBean) data.get(position);
                tvWorkType.setText(bean.getOvertimeTypeName());
                setWorkTypeId(AddSubstituteActivity.this, bean.getOvertimeTypeCode());
                tvFollowingDay.setVisibility(View.INVISIBLE);
                // The reset below only runs when a substitute type is present. It clears the
                // times, dates, selected staff, photos and count so that nothing chosen under the
                // previous type carries over.
                if (getSubstituteType(AddSubstituteActivity.this) != null) {
                    tvStartTime.setText("");
                    tvFinishTime.setText("");
                    tvExceed.setText("");
                    tvDate.setText("");
                    tvFinishDate.setText("");
                    //只要切换加班类型 那么相关的加班人 照片 等信息都要先清空
                    if (getPeoplesList4(AddSubstituteActivity.this) != null) {
                        // Unchecks every entry in place, so any other holder of this list also
                        // sees the cleared state.
                        for (SingleOrgEmpListBean b : (List<SingleOrgEmpListBean>) getPeoplesList4(AddSubstituteActivity.this)) {
                            b.setChecked(false);
                        }
                        if (getDialogPeoples(AddSubstituteActivity.this) != null) {
                            // Pushes the unchecked list back into the staff dialog so it does not
                            // reopen with stale checks.
                            getDialogPeoples(AddSubstituteActivity.this).setAllPeoples(getPeoplesList4(AddSubstituteActivity.this));
                        }
                    }
                    if (getPhotoAdapter(AddSubstituteActivity.this) != null) {
                        // Replaces the photo list with an empty one rather than leaving earlier
                        // photos attached.
                        invokeSelectPhotoAdapterValue(AddSubstituteActivity.this, new ArrayList<>());
                    }
                    if (getPeopleList(AddSubstituteActivity.this) != null) {
                        getPeopleList(AddSubstituteActivity.this).clear();
                    }
                    tvPeopleCount.setText("");
                    // Keeps the stored count at 0 in step with the blank count label.
                    setPeopleCount(AddSubstituteActivity.this, 0);
                    tvPeoples.setText("");
                    tvPeoples.setVisibility(View.GONE);
                    tvDateName.setText("加班开始日期");
                    // Layout per type: "1" lets the user type the duration; "4", "5" and "6" use a
                    // single overtime date; "3" and the default branch show the finish date row;
                    // "5", "6" and "3" also show selectLin and empty the substitute staff list.
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(true);
                        etTimes.setHint(getTimeHint(AddSubstituteActivity.this));
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("4")) {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvDateName.setText("加班日期");
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint(getTimeHint(AddSubstituteActivity.this));
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("3")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.VISIBLE);

                        tvFinishDate.setText("");
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }
                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("6")) {
                        selectLin.setVisibility(View.VISIBLE);
                        linFinishDate.setVisibility(View.GONE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                        tvFinishDate.setText("");
                        tvDateName.setText("加班日期");
                        if (getAdapterSubsitutePeopleList(AddSubstituteActivity.this) != null) {
                            getAdapterSubsitutePeopleList(AddSubstituteActivity.this).setNewData(new ArrayList<>());
                        }

                    } else if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                        tvDateName.setText("加班日期");
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.GONE);
                        tvDate.setText("");
                        tvFinishDate.setText("");
                        etTimes.setEnabled(false);
                        etTimes.setHint("");

                        linTimes.setVisibility(View.VISIBLE);
                        linStartTime.setVisibility(View.GONE);
                        linFinshTime.setVisibility(View.GONE);
                        linMoney.setVisibility(View.VISIBLE);
                        linTotalMoney.setVisibility(View.VISIBLE);
                        linTotalTimes.setVisibility(View.GONE);

                    } else {
                        selectLin.setVisibility(View.GONE);
                        linFinishDate.setVisibility(View.VISIBLE);
                        etTimes.setEnabled(false);
                        etTimes.setHint("");
                    }
                }
                //选择不同的工作类型 要根据工作类型更改界面
                if (getSubstituteType(AddSubstituteActivity.this).equals("7")) {
                    rgModel.check(R.id.radio1);
                    tvTimeUnit.setText("月");
                    etTimes.setText("");
                    linStartTime.setVisibility(View.GONE);
                    linFinshTime.setVisibility(View.GONE);
                    linMoney.setVisibility(View.VISIBLE);
                    linTotalMoney.setVisibility(View.VISIBLE);
                    linTotalTimes.setVisibility(View.GONE);
                } else {
                    reloadTimeDay(AddSubstituteActivity.this);
                    etMoney.setText("");//清空金额
                    linModel.setVisibility(View.VISIBLE);
                    // Types "1" and "5" are measured in hours and every other non-"7" type in
                    // days. radio0 and radio1 pick model0/model1 for hours and model2/model3 for
                    // days.
                    if (getSubstituteType(AddSubstituteActivity.this).equals("1") || getSubstituteType(AddSubstituteActivity.this).equals("5")) {
                        tvTimeUnit.setText("小时");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            invokeOnModel0(AddSubstituteActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            invokeOnModel1(AddSubstituteActivity.this);
                        }
                    } else {
                        tvTimeUnit.setText("天");
                        if (rgModel.getCheckedRadioButtonId() == R.id.radio0) {
                            invokeOnModel2(AddSubstituteActivity.this);
                        } else if (rgModel.getCheckedRadioButtonId() == R.id.radio1) {
                            invokeOnModel3(AddSubstituteActivity.this);
                        }
                    }
                }

                // Runs after the layout and unit are settled so that money, leave state and the
                // saved values reflect the newly chosen type.
                refreshMoneyInfo(AddSubstituteActivity.this);
                callHasLeave(AddSubstituteActivity.this, getHasLeave2(AddSubstituteActivity.this),
                        getSubstituteType(AddSubstituteActivity.this), getUploadType2(AddSubstituteActivity.this));
                saveValue();
            }
        });
    }

    /**
     * These static accessors let code outside this class reach its private fields and methods
     * through an activity instance.
     */
    public static AddOvertimeAdapter getAddOvertimeAdapter(AddSubstituteActivity activity) {
        return activity.addOvertimeAdapter;
    }

    public static boolean invokeCheckToValues(AddSubstituteActivity activity) {
        return activity.checkToValues();
    }

    public static AddOvertimeDialog getAddOvertimeDialog(AddSubstituteActivity activity) {
        return activity.addOvertimeDialog;
    }

    public static void invokeDefaultValue(AddSubstituteActivity activity) {
        activity.defaultValue();
    }

    public static String getApproverId(AddSubstituteActivity activity) {
        return activity.approverId;
    }

    public static void invokeGetApproverList(AddSubstituteActivity activity) {
        activity.getApproverList();
    }

    public static OvertimeDetailBean getDetailBean(AddSubstituteActivity activity) {
        return activity.detailBean;
    }

    public static int invokeGetMinuteDate(AddSubstituteActivity activity, String s) {
        return activity.getMinuteDate(s);
    }

    public static OvertimeDetailBean getDetailBeanAll(AddSubstituteActivity activity) {
        return activity.detailBeanAll;
    }

    public static void invokeGetOvertimeGetEmpPhoto(AddSubstituteActivity activity) {
        activity.getOvertimeGetEmpPhoto();
    }

    private AddOvertimeAdapter addOvertimeAdapter;
    private List<SingleOrgEmpListBean> peoplesList;

    private AddOvertimeDialog addOvertimeDialog;
    private OvertimeDetailBean detailBean;
    private OvertimeDetailBean detailBeanAll;
    private OvertimeGetEmpPhotoBean empPhotoBean;
    private Boolean imgTag;
    private LocationUtil locationUtils;
    private void onSettlementTypesClicked(View vi) {
        linSettlementTypes();
    }

    private void onSettlementTypeClicked(View vi) {
        linSettlementType();
    }

    private void onPeopleCountClicked(View vi) {
        onPeopleCount();
    }

    private void onFinishDateClicked(View vi) {
        onSelectFinishDate();
    }

    private void onStartTimeClicked(View vi) {
        onSelectSatrtTime();
    }

    private void onFinishTimeClicked(View vi) {
        onSelectFinishTime();
    }

    private void onApproverClicked(View vi) {
        onApprover();
    }

    private void onWorkTypeClicked(View vi) {
        onWorkType();
    }

    private void onOrgClicked(View vi) {
        onOrg();
    }

    private void onDateClicked(View vi) {
        onSelectDate();
    }

    /**
     * Source 0 opens the overtime photo album, 1 takes a photo with the camera, and 2 picks from
     * the local album.
     */
    private void onPhotoSourceChosen(int source) {
        if (source == 0) {
            Bundle bundle = new Bundle();
            // tvPeoples is hidden whenever the overtime staff selection has been cleared, so a
            // hidden label means no one is selected yet.
            if (tvPeoples.getVisibility() == View.GONE) {
                ToastUtils.show("请选择加班人员");
                return;
            }
            //过滤出已选中的人员
            if (peoplesList != null && peoplesList.size() > 0) {
                ArrayList<SingleOrgEmpListBean> list = new ArrayList<>();
                for (SingleOrgEmpListBean bean : peoplesList) {
                    // Keeps only entries that are checked and whose employee id equals the one in
                    // empPhotoBean, so the album is queried for that one employee.
                    if (bean.isChecked() && StringUtils.equals(empPhotoBean.getEmpId(), bean.getEmployeeId())) {
                        list.add(bean);
                    }
                }
                // When peoplesList is null or empty, the bundle carries no employeeIdList key at
                // all.
                bundle.putSerializable("employeeIdList", list);
            }

            String overtimeDate;
            // For work types "3" and "4" the album is keyed by the finish date, and for all others
            // by the start date. Each path stops with a toast if its date is still empty.
            if (workTypeId.equals("3") || workTypeId.equals("4")) {
                overtimeDate = tvFinishDate.getText().toString();
                if (StringUtils.isEmpty(overtimeDate)) {
                    ToastUtils.show("请选择结束时间后选择加班相册集");
                    return;
                }
            } else {
                overtimeDate = tvDate.getText().toString();
                if (StringUtils.isEmpty(overtimeDate)) {
                    ToastUtils.show("请选择开始时间后选择加班相册集");
                    return;
                }
            }

            bundle.putString("overtimeDate", overtimeDate);
            if (workTypeId.equals("1")) {
                bundle.putString("startOvertime", tvStartTime.getText().toString());
                bundle.putString("endOvertime", tvFinishTime.getText().toString());
                // imgTag is a Boolean and the ternary unboxes it, so it must be non-null whenever
                // work type "1" reaches this line.
                bundle.putString("queryFlag", imgTag ? "1" : "2");
            }
            // Limits the album pick to a single photo.
            bundle.putInt("max", 1);
            ARouter.getInstance().build("/message/overTimePhotosActivity").with(bundle).navigation(atys);
        } else if (source == 1) {//拍照上传
            takeSystemPhoto();
        } else if (source == 2) {//本地相册
            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
        }
    }


    /**
     * Creates the location client only once. Later calls restart continuous location on the same
     * instance instead of building another listener.
     */
    private void locationUtils() {
        if (locationUtils == null) {
            locationUtils = new LocationUtil(new ILocationListener() {
                @Override
                public void gaodeLocationFailt() {
                    // Only one permission dialog is created. Repeated location failures reuse it
                    // instead of stacking new ones.
                    if (getDialogs(AddSubstituteActivity.this) == null) {
                        setDialogs(AddSubstituteActivity.this, new PubDialog(AddSubstituteActivity.this, true));
                        getDialogs(AddSubstituteActivity.this).show();
                        getDialogs(AddSubstituteActivity.this).setTitle("当前缺少定位权限");
                        getDialogs(AddSubstituteActivity.this).setMessage("请允许使用您的定位服务，方便您正常使用当前功能");
                        getDialogs(AddSubstituteActivity.this).setConfirmCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                getDialogs(AddSubstituteActivity.this).dismiss();
                                UtilPermission.requestPermission(AddSubstituteActivity.this, getResources().getString(R.string.permission_location), new IPermissionService() {
                                    @Override
                                    public void Successful() {
                                        // Permission alone does not give a fix while GPS is off,
                                        // so the user is sent to turn it on.
                                        if (!LocationServiceUtils.getGpsStatus(AddSubstituteActivity.this)) {
                                            LocationServiceUtils.getToOpenGps(AddSubstituteActivity.this);
                                        }
                                    }

                                    @Override
                                    public void settingUp() {
                                        // Marks that the permission flow took the settings path.
                                        setSettingUpTag(AddSubstituteActivity.this, true);
                                    }
                                }, PermissionData.Group.LOCATION);
                            }
                        });
                    }
                }

                @Override
                public void gaodeLocationSuccessful(AMapLocation location) {
                    // In AMap an error code of 0 means a valid fix. Only then is the location
                    // stored and counted.
                    if (location != null && location.getErrorCode() == 0) {
                        MLog.e("========定位成功！！==========");
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.setErrorCode(location.getErrorCode());
                        locationInfo.setErrorMsg(LocationError.errorMsg(location.getErrorCode()));

                        locationInfo.setLat(location.getLatitude());
                        locationInfo.setLon(location.getLongitude());


                        locationInfo.setProvinceName(location.getProvince());
                        locationInfo.setCityName(location.getCity());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setAddress(location.getAddress());
                        locationInfo.setDistrictName(location.getDistrict());
                        locationInfo.setStreet(location.getStreet());
                        locationInfo.setStreetNum(location.getStreetNum());
                        // Overwrites the shared stored location with the latest fix as JSON.
                        Storage.getInstance().setLocationInfo(JSON.toJSONString(locationInfo));
                        // Counts successful fixes. Once the counter passes 6, continuous location
                        // stops. If it starts at 0, the seventh successful fix is the last one.
                        setLocationTag(AddSubstituteActivity.this, getLocationTag(AddSubstituteActivity.this) + 1);
                        if (getLocationTag(AddSubstituteActivity.this) > 6) {
                            getLocationUtils(AddSubstituteActivity.this).stopContinueLocation();
                        }
                    } else if (location != null) {
                        // In AMap, code 12 means location permission is missing or location
                        // services are off. Other codes show the raw code and info.
                        if (location.getErrorCode() == 12) {
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        } else {
                            ToastUtils.show("定位失败"
                                    + "location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                        }
                    }
                }
            }, 2);
            locationUtils.startContinueLocation();
        } else if (locationUtils != null) {
            locationUtils.startContinueLocation();
        }
    }
}
