/*
 * Screen where a worker records one garbage collection: the collection point, the vehicle, the
 * garbage type, the collection category, a count from the stepper, a weight from the text field,
 * photos and the current location are gathered and then sent to the presenter as one map.
 * initEventAndData binds views and sets up the stepper and the weight-input rules. isStart begins
 * location updates and asks for facilities so that a point can be filled in ahead of time. Clicks
 * either open picker dialogs or ask the presenter for lists, and every presenter reply comes back
 * through showResult(data, code), which dispatches on the code string. Selected fields, the
 * location and selectList are kept as activity state that the submit branch of onViewClicked
 * reads.
 */
package com.obravik.home_module.ui.reportmod.view;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.bigkoo.snappingstepper.SnappingStepper;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.amap.location.ILocationListener;
import com.obravik.common_library.widgets.amap.location.LocationUtil;
import com.obravik.common_library.widgets.dialog.CarDialog;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.ReportGarbageDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.common_library.widgets.dialog.service.IEditSearchService;
import com.obravik.common_library.widgets.dialog.service.IEditSearchServices;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.reportmod.presenter.IReportModContract;
import com.obravik.home_module.ui.reportmod.presenter.ReportModPresenter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.SearchCarBean;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.garbage.SelectCollectionTypeBean;
import com.obravik.network_library.model.garbage.SelectGarbageTypeBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import com.bigkoo.snappingstepper.listener.SnappingStepperValueChangeListener;
import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * ARouter registers this screen under this path string, so other modules open it by path, not by
 * class.
 */
@Route(path = "/home/reportGarbageActivity")
public class ReportGarbageActivity extends BaseMvpActivity<IReportModContract.Presenter> implements IReportModContract.View {
    /**
     * These views are bound in initViews; the stepper is bound later, in initEventAndData.
     */
    TextView tvName;
    TextView tvSpot;
    TextView tvCar;
    TextView tvType;
    TextView tvCategory;
    LinearLayout linCategory;
    RecyclerView rvPhoto;
    TextView tvCtype;
    SnappingStepper stepper;
    TextView tvAddress;
    EditText etInput;
    TextView tvPoint;
    LinearLayout linEventName;
    /**
     * Stays empty until a type is picked in the garbage-type dialog, and submission is refused
     * while it is empty. Type "1" and type "2" change which input rows are shown.
     */
    private String garbageType="";//垃圾种类
    /**
     * Set back to "1" each time a garbage type is picked, and set from the server list when a
     * collection category is picked.
     */
    private String categoryType="1";//收集种类 1=桶装，2=箱装
    /**
     * Coordinates are kept as strings and stay "0" until a location fix succeeds; they are sent as
     * they are.
     */
    private String positionLat="0";//纬度
    private String positionLon="0";//经度
    /**
     * Kept in step with the stepper by its value-change listener; it starts at "1", which matches
     * stepper.setValue(1).
     */
    private String number="1";//收集数量
    /**
     * Filled with the first facility returned by the "queryFacilitys" request, and replaced when
     * the user picks a point in the dialog.
     */
    private String facId="";//收运点
    private String vbiId="";//车辆
    /**
     * Snapshot of the weight text taken before each edit, so an edit that pushes the value above
     * 20000 can be undone.
     */
    private String previousWeight="";
    private LocationUtil locationUtils;
    /**
     * Holds the uploaded photo URLs. The grid adapter is given this same list, so adding to it and
     * then notifying the adapter makes the grid show new photos; it is also read on submit and for
     * preview.
     */
    public List<LocalMedia> selectList; //多个图片
    private GridImageAdapter adapterPhoto; //图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_garbage;
    }

    /**
     * Album result. An empty list is dropped here without a toast, so handlePhoto's empty-path
     * toast does not appear for it.
     */
    @Override
    public void getPhotoSuccess(List<String> pathList) {
        // 从相册
        if (CollectionUtils.isEmpty(pathList)) return;
        handlePhoto(pathList);
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    /**
     * The camera returns a single path, which is wrapped in a list so it goes through the same
     * compress-and-upload path as album picks.
     */
    @Override
    public void getSystemCameraPhotoSuccess(String imageUrl) {
        // 拍照
        List<String> list = new ArrayList<>();
        list.add(imageUrl);
        handlePhoto(list);
    }

    @Override
    public void initEventAndData() {
        // Views have to be bound first, because iniPhoto uses rvPhoto and the filters below use
        // etInput. The name shown is the employer name, or the nickname when the employer name is
        // empty.
        initViews();
        LoginBean loginBean= Storage.getInstance().getLoginInfo();
        tvName.setText(StringUtils.isEmpty(loginBean.getEmployerName())?loginBean.getNickName():loginBean.getEmployerName());
        iniPhoto();
        stepper=findViewById(R.id.stepper);
        stepper.setContentBackground(R.color.base_color_9CDD65);
        stepper.setButtonBackGround(R.drawable.snappingstepper_button);
        stepper.setBackgroundColor(getResources().getColor(R.color.base_color_75D126));
        // The maximum is set before the value, so the default of 1 is set inside a range that
        // already exists.
        stepper.setMaxValue(100);//设置最大值
        stepper.setValue(1);//设置当前默认值
        stepper.setMinValue(1); //设置最小值
        stepper.setOnValueChangeListener(new SnappingStepperValueChangeListener() {
            @Override
            public void onValueChange(View view, int value) {
                number=String.valueOf(value);
            }

        });
        // The filter sees only the inserted text (source) and the text before the edit. Typing "."
        // into an empty field gives "0.". A second "." is refused. A "0" typed at index 1 after a
        // leading "0" is refused, so "00" cannot form.
        etInput.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text =etInput.getText().toString();
                // On a deletion the source is empty, and returning "" still lets the deletion
                // happen. Spaces, tabs or newlines on their own are dropped.
                if (source.toString().replaceAll("\\s", "").equals(""))return "";//不允许输入空白字符
                if(StringUtils.isEmpty(text)&&".".equals(source.toString())){//首位输入点那么自动成为0.
                    return "0.";
                }else if(".".equals(source.toString()) && text.contains(".")){//重复输入.
                    MyToaster.showToastNoRepeat(ReportGarbageActivity.this,"只能有一个小数点");
                    return "";
                }else if(text.startsWith("0") && dstart==1 && "0".equals(source.toString())){
                    MyToaster.showToastNoRepeat(ReportGarbageActivity.this,"不能00开头");
                    return "";
                }else {
                    return source;
                }
            }
        }});
        // The watcher tidies the text after each edit. Each setText below triggers the watcher
        // again on the new text.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousWeight=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // More than three digits after the point removes the last character. For example
                // "1.2345" becomes "1.234". The return stops the old, stale s from being checked
                // further.
                if (s.toString().contains(".")) {//只能输入小数点后三位
                    if (s.toString().substring(s.toString().lastIndexOf(".")+1).length() > 3) {
                        MyToaster.showToastNoRepeat(ReportGarbageActivity.this,"只能输入小数点后三位");
                        String text = s.toString().subSequence(0, s.length() - 1).toString();
                        etInput.setText(text);
                        etInput.setSelection(text.length());
                        return;
                    }
                }
                // A leading zero followed by a digit other than 0 is removed, so "05" becomes "5".
                // "0." and "00" are left alone; the filter already blocks "00".
                if (s.toString().startsWith("0")
                        && s.toString().length() > 1) {
                    if (!s.toString().substring(1, 2).equals("0")&& !s.toString().substring(1, 2).equals(".")) {
                        String substring = s.toString().substring(1);
                        etInput.setText(substring);
                        etInput.setSelection(etInput.getText().toString().length());
                    }
                }
                // If the value parses above 20000, the text from before the edit is put back. For
                // example, typing "1" after "2000" gives "20001", which is replaced by "2000"
                // again.
                if(!StringUtils.isEmpty(etInput.getText().toString())&&Double.parseDouble(etInput.getText().toString())>20000){
                    MyToaster.showToastNoRepeat(ReportGarbageActivity.this,"重量不能超过20000");
                    etInput.setText(previousWeight);
                    etInput.setSelection(etInput.getText().toString().length());
                }
            }
        });
    }

    /**
     * Makes the weight text ready to send. A trailing point is removed, so "12." becomes "12", and
     * empty text becomes "0". replace removes every ".", but the input filter allows only one.
     */
    private String getValues(String distance) {
        if (!StringUtils.isEmpty(distance)) {
            String result = distance.substring(distance.length() - 1, distance.length());
            if (result.equals(".")) {
                return distance.replace(result, "");
            } else {
                return distance;
            }
        }
        return "0";
    }

    /**
     * The location listener keeps the first successful fix: it stores the latitude, the longitude
     * and the address text, then stops the continuous updates. Failed fixes only show a toast,
     * with a separate message for a missing permission or location service.
     */
    @Override
    public void isStart() {
        locationUtils = new LocationUtil(new ILocationListener() {
            @Override
            public void gaodeLocationSuccessful(AMapLocation location) {
                if (location != null) {
                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        positionLat = location.getLatitude()+ "";
                        positionLon = location.getLongitude() + "";
                        tvAddress.setText(location.getAddress());
                        locationUtils.stopContinueLocation();
                    } else {
                        if(location.getErrorCode()==AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION){
                            ToastUtils.show("缺少定位权限、未开启定位服务！");
                        }else{
                            ToastUtils.show("定位失败" + "location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                        }
                    }
                }
            }

            @Override
            public void gaodeLocationFailt() {
                // Called by LocationUtil when it cannot locate. It shows a dialog telling the user
                // how to turn on location; confirming only closes the dialog.
                final PubDialog finalDialogs = new PubDialog(atys, true);
                finalDialogs.show();
                finalDialogs.setTitle("当前缺少定位权限");
                finalDialogs.setMessage("请点击\"设置\"-\"权限\"-\"打开定位权限\"或者开启通知栏的定位服务。");
                finalDialogs.setConfirmCallback(new PubDialog.PubDialogCallback() {
                    @Override
                    public void onConfirmListener() {
                        finalDialogs.dismiss();
                    }
                });
            }
        });
        locationUtils.startContinueLocation();
        // Asks for the first page of ten facilities. The reply arrives in showResult with code
        // "queryFacilitys" and fills in the first one.
        HashMap<String, Object> map=new HashMap<>();
        map.put("current",1);
        map.put("rowCount",10);
        mPresenter.queryFacilitys(map,"queryFacilitys");
    }

    /**
     * Location is released before super.onDestroy, while the activity's state is still intact.
     */
    @Override
    public void onDestroy() {
        if (locationUtils != null)
            locationUtils.onDestroy();
        super.onDestroy();
    }

    public void onViewClicked(View view) {
        // Quick repeated taps are ignored, so two dialogs or two submit prompts cannot open.
        if(NoDoubleClickUtils.isDoubleClick())return;
        int id = view.getId();
        if (id == R.id.lin_spot) {
            // The search dialog gives back an untyped value, which is cast to FacilityInfoBean;
            // the name and the id fill the collection point.
            new ReportGarbageDialog(this, new IEditSearchServices() {
                @Override
                public void getValue(Object value) {
                    FacilityInfoBean infoBean= (FacilityInfoBean) value;
                    tvSpot.setText(StringUtils.isEmpty(infoBean.getFacilityName())?"":infoBean.getFacilityName());
                    facId=infoBean.getId();
                }
            }).show();
        } else if (id == R.id.lin_car) {
            new CarDialog(this, new IEditSearchService() {
                @Override
                public void getValue(SearchCarBean searchCarBean) {
                    // The vehicle label is "inner number(license)" when both are present, such as
                    // "A12(XYZ)". Otherwise it is whichever of the two is present, or empty. vbiId
                    // is stored in every case.
                    String name = "";
                    if (!StringUtils.isEmpty(searchCarBean.getProjectInnerNo())&&!StringUtils.isEmpty(searchCarBean.getLicense()))
                        name = searchCarBean.getProjectInnerNo() + "(" + searchCarBean.getLicense() + ")";
                    else if(!StringUtils.isEmpty(searchCarBean.getProjectInnerNo())){
                        name=searchCarBean.getProjectInnerNo();
                    }else if(!StringUtils.isEmpty(searchCarBean.getLicense())){
                        name=searchCarBean.getLicense();
                    }
                    tvCar.setText(StringUtils.isEmpty(name) ? "" : name);
                    vbiId=searchCarBean.getVbiId();
                }
            }).show();
        } else if (id == R.id.lin_type) {
            // The type lists are fetched again on every click; the picker dialog is opened later,
            // from showResult.
            mPresenter.selectGarbageTypeList("selectGarbageTypeList");
        } else if (id == R.id.lin_category) {
            mPresenter.selectCollectionTypeList("selectCollectionTypeList");
        } else if (id == R.id.btn_add) {
            // Checks run in this order: point, vehicle, type. Type "1" also needs a weight, and
            // type "2" needs a category. Picking a type sets categoryType to "1", so the category
            // check fails only if the server sent an empty collection type.
            if(StringUtils.isEmpty(facId)){
                ToastUtils.show("请选择收运点");
                return;
            }
            if(StringUtils.isEmpty(vbiId)){
                ToastUtils.show("请选择车辆");
                return;
            }
            if(StringUtils.isEmpty(garbageType)){
                ToastUtils.show("请选择垃圾种类");
                return;
            }
            if(StringUtils.equals("1",garbageType)){
                if(StringUtils.isEmpty(etInput.getText().toString())){
                    ToastUtils.show("请输入垃圾重量");
                    return;
                }
            }else if(StringUtils.equals("2",garbageType)){
                if(StringUtils.isEmpty(categoryType)){
                    ToastUtils.show("请选择收集类别");
                    return;
                }
            }
            // The weight goes through getValues, so an empty weight, which type "2" allows, is
            // sent as "0". The address is taken from whatever tvAddress shows, which is empty
            // before a fix.
            HashMap<String, Object> map = new HashMap<>();
            map.put("facId",facId);
            map.put("vbiId",vbiId);
            map.put("garbageType",garbageType);
            map.put("collectionType",categoryType);
            map.put("collectionAmount",number);
            map.put("garbageWeight",getValues(etInput.getText().toString()));
            map.put("lon",positionLon);
            map.put("lat",positionLat);
            map.put("address",tvAddress.getText().toString());
            // Only the uploaded URLs are sent. Photos still being compressed or uploaded are not
            // yet in selectList.
            List<String> list2 = new ArrayList<>();
            if (selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    list2.add(localMedia.getPathUrl());
                }
            }
            map.put("pictureUrlList",list2);
            // The map is built before the prompt, so it holds the values from the moment of the
            // tap. The request is sent only when the user confirms.
            final PubDialog dialog = new PubDialog(ReportGarbageActivity.this, false);
            dialog.setTitle("提示").setMessage("您确认要提交此条信息吗？").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    mPresenter.addGarbageCollection(map);
                    dialog.dismiss();
                }
            }).setCancelCallback(new PubDialog.PubDialogCallback() {
                @Override
                public void onConfirmListener() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Shows a success toast and closes the screen.
     */
    @Override
    public void showResult(Object data) {
        ToastUtils.show("提交成功！");
        finish();
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Creates the presenter used as mPresenter for every request on this screen.
     */
    @Override
    public IReportModContract.Presenter initPresenter() {
        return new ReportModPresenter();
    }

    /**
     * Each code string matches the tag passed with the presenter call, and it decides how the
     * untyped data is cast.
     */
    @Override
    public void showResult(Object data, String code) {
        if (StringUtils.equals("queryFacilitys", code)) {//查询收运点
            if (!ObjectUtils.isEmpty(data)) {
                // Only the first facility is used, as a default point; the user can change it
                // through the spot dialog.
                List<FacilityInfoBean> infoBeans = (List<FacilityInfoBean>) data;
                if (!ObjectUtils.isEmpty(infoBeans)) {
                    if (infoBeans.size() > 0) {
                        tvSpot.setText(StringUtils.isEmpty(infoBeans.get(0).getFacilityName())?"":infoBeans.get(0).getFacilityName());
                        facId=infoBeans.get(0).getId();
                    }
                }
            }
        }else if (StringUtils.equals("uploadPhoto", code)) {//上传图片
            // Each uploaded file's URL is added as a new LocalMedia, and the shared list then
            // refreshes the grid.
            List<UploadBean> result = (List<UploadBean>) data;
            if (!ObjectUtils.isEmpty(result)) {
                if(result.size()>0){
                    for (UploadBean bean : result) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPathUrl(bean.getUrl());
                        selectList.add(localMedia);
                    }
                    adapterPhoto.notifyDataSetChanged();
                }
            }
        }else if(StringUtils.equals("selectCollectionTypeList", code)){//收集类别
            // The names list has the same order as infoBeans, so the tapped position finds both
            // the label and the collection type code.
            List<SelectCollectionTypeBean> infoBeans = (List<SelectCollectionTypeBean>) data;
            if (!ObjectUtils.isEmpty(infoBeans)) {
                if (infoBeans.size() > 0) {
                    List<String> lists=new ArrayList<>();
                    for (SelectCollectionTypeBean infoBean : infoBeans) {
                        lists.add(infoBean.getCollectionTypenName());
                    }
                    final MySelectDialog<String> dialog = new MySelectDialog<>(this);
                    dialog.setData(lists);
                    dialog.show();
                    dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            tvCategory.setText(lists.get(position));
                            categoryType=infoBeans.get(position).getCollectionType();
                            // Category "1" (barrel) allows up to 100 units and category "2" (box)
                            // allows up to 10. Both set the count back to 1.
                            if(StringUtils.equals("1",categoryType)){
                                tvCtype.setText("桶");
                                stepper.setMaxValue(100);//设置最大值
                                stepper.setValue(1);//设置当前默认值
                            }else if(StringUtils.equals("2",categoryType)){
                                tvCtype.setText("箱");
                                stepper.setMaxValue(10);//设置最大值
                                stepper.setValue(1);//设置当前默认值
                            }
                        }
                    });
                }
            }
        }else if(StringUtils.equals("selectGarbageTypeList", code)){//垃圾种类
            // Garbage type picker. The labels and the beans share the same order, as in the
            // category picker.
            List<SelectGarbageTypeBean> infoBeans = (List<SelectGarbageTypeBean>) data;
            if (!ObjectUtils.isEmpty(infoBeans)) {
                if (infoBeans.size() > 0) {
                    List<String> lists=new ArrayList<>();
                    for (SelectGarbageTypeBean infoBean : infoBeans) {
                        lists.add(infoBean.getGarbageTypeName());
                    }
                    final MySelectDialog<String> dialog = new MySelectDialog<>(this);
                    dialog.setData(lists);
                    dialog.show();
                    dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                        @Override
                        public void onItemClickListener(MyBaseQuickAdapter adapter, List data, int position) {
                            tvType.setText(lists.get(position));
                            garbageType=infoBeans.get(position).getGarbageType();
                            // Both types clear the weight, show the weight row and go back to the
                            // barrel category with code "1". Type "1" hides the category row and
                            // shows tvPoint; type "2" shows the category row and hides tvPoint.
                            if(StringUtils.equals("1",garbageType)){
                                linCategory.setVisibility(View.GONE);
                                stepper.setMaxValue(100);//设置最大值
                                linEventName.setVisibility(View.VISIBLE);
                                etInput.setVisibility(View.VISIBLE);
                                tvPoint.setVisibility(View.VISIBLE);
                                etInput.setText("");
                                //默认桶
                                tvCtype.setText("桶");
                                tvCategory.setText("垃圾桶");
                                categoryType="1";
                            }else if(StringUtils.equals("2",garbageType)){
                                linCategory.setVisibility(View.VISIBLE);
                                stepper.setMaxValue(100);//设置最大值
                                linEventName.setVisibility(View.VISIBLE);
                                etInput.setVisibility(View.VISIBLE);
                                tvPoint.setVisibility(View.GONE);
                                etInput.setText("");
                                //默认桶
                                tvCtype.setText("桶");
                                tvCategory.setText("垃圾桶");
                                categoryType="1";
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Binds the views by id and sends every tappable row and the add button to onViewClicked,
     * which branches on the view id.
     */
    private void initViews() {
        tvName = findViewById(R.id.tv_name);
        tvSpot = findViewById(R.id.tv_spot);
        tvCar = findViewById(R.id.tv_car);
        tvType = findViewById(R.id.tv_type);
        tvCategory = findViewById(R.id.tv_category);
        tvAddress = findViewById(R.id.tv_address);
        rvPhoto = findViewById(R.id.rv_photo);
        tvCtype = findViewById(R.id.tv_ctype);
        tvPoint = findViewById(R.id.tv_point);
        linEventName = findViewById(R.id.lin_eventName);
        linCategory = findViewById(R.id.lin_category);
        etInput = findViewById(R.id.et_input);
        findViewById(R.id.lin_spot).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_car).setOnClickListener(this::onViewClicked);
        findViewById(R.id.lin_type).setOnClickListener(this::onViewClicked);
        linCategory.setOnClickListener(this::onViewClicked);
        findViewById(R.id.btn_add).setOnClickListener(this::onViewClicked);
    }

    //处理选择的图片
    private void handlePhoto(List<String> pathList) {
        // An empty path list shows a toast and starts nothing.
        if (CollectionUtils.isEmpty(pathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog is shown before compression starts; the compression error callback
        // closes it again.
        getDialog(getString(R.string.base_dialog_upload)).show();
        // 开始压缩
        LuBanUtils.getInstance().compress(this, pathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onSuccess(List<File> files) {
                // The compressed files become multipart parts and are uploaded under the
                // "uploadPhoto" tag, so the URLs come back through showResult.
                List<MultipartBody.Part> newpart = FileUtil.file2Parts(files);
                mPresenter.uploadPhotos(newpart, "uploadPhoto");
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });

    }

    //添加图片
    private void iniPhoto() {
        // The list is created here and passed to the adapter, so the adapter and selectList share
        // one list. The grid has four columns, does not scroll, and is capped at 30 items.
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager1.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager1);
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                final CommonBottomChooseDialog commonBottomChooseDialog = new CommonBottomChooseDialog(atys);
                commonBottomChooseDialog.setOnItemClickLister(new CommonBottomChooseDialog.OnItemClickLister() {
                    @Override
                    public void onItemClick(int position) {
                        // Position 0 opens the system camera, which answers in
                        // getSystemCameraPhotoSuccess. Position 1 opens the album picker, which
                        // answers in getPhotoSuccess.
                        switch (position) {
                            case 0:
                                // 相机
                                takeSystemPhoto();
                                break;
                            case 1:
                                // 打开相册
                                selectPhotoFromAlbum(ImageSelectorActivity.createIntent(atys, 1, 1, false, true, true));
                                break;
                        }
                    }
                });
                commonBottomChooseDialog.show();
            }
        });
        adapterPhoto.setSelectMax(30);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick())
                    return;
                // The preview uses a fresh LocalMedia list whose paths are passed through
                // ImageUtils.urlPath, and it opens at the tapped position, so selectList itself
                // stays unchanged.
                if (selectList.size() > 0) {
                    List<LocalMedia> lists = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                        lists.add(localMedia);
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(ReportGarbageActivity.this, lists, position);
                    commonImageDialog.show();
                }
            }
        });
    }
}
