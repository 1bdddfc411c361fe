/*
 * Collects the auxiliary-tank part of a refuelling record: pump-meter amount, discounted amount,
 * unit price, a derived fuel quantity, a fuel station and up to five photos. Text watchers and
 * input filters keep each amount to two decimals, mirror the pump amount into the discounted
 * amount and recompute quantity as amount divided by price. Photos arrive from the camera route,
 * the album, OCR or a cached record, are compressed, uploaded through the presenter when online,
 * and land in selectList, which the grid adapter renders. The host activity reads values through
 * the getters, validates with check() and drives re-uploads of local-only photos through
 * checkPhotos(), which calls back into the activity when every photo has a URL.
 */
package com.obravik.home_module.ui.refuel.fragment.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageOilAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonBottomChooseDialog;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.CommonMySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.home_module.ui.refuel.view.manage.AddOilManageActivity4;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.AddOilPhotoTypeBean;
import com.obravik.network_library.model.CarAddOilRecordBean1;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.facility.FacilityInfoBean;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.upload.UploadOcrBean;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.photo.model.MediaScannerConnectionUtils;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The fragment is the presenter's view, so upload and station-list results come back through
 * showResult and showError, which share photoIndex with the upload starters to know whether to
 * append or replace.
 */
public class DeputyBoxManageFragment extends BaseFragment<IOilContract.Presenter> implements IOilContract.View, View.OnFocusChangeListener{

    /**
     * Pump-meter amount; every change is copied into etOilMoneyDiscounts and triggers
     * calculateQuantity.
     */
    EditText                          etOilMoney;
    ImageView                         imgOilMoney;
    /**
     * Discounted amount; its filter refuses input while the pump amount is empty, and its watcher
     * rolls back any value above the pump amount.
     */
    EditText                          etOilMoneyDiscounts;
    ImageView                         imgOilMoneyDiscounts;
    /**
     * Unit price; the divisor in calculateQuantity, so it has to hold a non-zero value before a
     * quantity is shown.
     */
    EditText                          etUnitCost;
    ImageView                         imgUnitCost;
    /**
     * Shown only when selectList holds two or more photos; every place that changes the photo list
     * re-applies this rule.
     */
    Space space;
    TextView                          tvMoneyTipDiscounts; //优惠后金额提示
    TextView                          tvMoneyTip; //油枪表金额提示
    TextView                          tvCostTip;  //副油箱单价提示
    /**
     * Read-only result of calculateQuantity, not typed by the user; check() rejects an empty or
     * non-positive value here.
     */
    TextView                          tvOilQuantity; //副油箱加油量
    RecyclerView              rvPhoto;
    /**
     * Built in iniPhoto over the same selectList instance, so entries added or replaced in
     * selectList must be followed by a notify call for the grid to update.
     */
    private GridImageOilAdapter adapterPhoto;
    /**
     * Shared photo list backing the grid; entries carry either a local path, an uploaded URL, or
     * both after a re-upload.
     */
    private List<LocalMedia>          selectList;
    /**
     * Local file path used with request code 67 and by showError when a fresh upload fails.
     */
    private String cameraPath;
    //副油箱上传图片标记
    public  int  VICE_PHOTO = 91;
    public  int  VICE_IMG = 81;
    private PersonnelRouterHelper personnelRouterHelper;
    //副油箱金额优惠之前
    private String beforeMoneyDiscounts = "";
    ImageView imageExample;

    public static DeputyBoxManageFragment getInstance() {
        return new DeputyBoxManageFragment();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_add_oil_deputy_box_manage;
    }

    /**
     * Registers for EventBus so onEvent receives camera results, then loads the example thumbnail
     * with rounded corners into imageExample.
     */
    @Override
    public void doBusiness() {
        EventBusUtils.register(this);
        //样例图片圆角处理
        new RequestOptions();
        RequestOptions imageOptions = RequestOptions.bitmapTransform(new RoundedCorners(17));
        Glide.with(getContext()).load(R.mipmap.icon_example_addoil).apply(imageOptions).into(imageExample);
    }

    /**
     * The three EditText getters expose the raw views to the host activity; the getStr* methods
     * below are the null-checked text variants.
     */
    public EditText getEtOilMoney() {
        return etOilMoney;
    }

    public EditText getEtOilMoneyDiscounts() {
        return etOilMoneyDiscounts;
    }

    public EditText getEtUnitCost() {
        return etUnitCost;
    }

    /**
     * Shared click handler for the three clear icons: each hides its own icon and empties its
     * field, and clearing the pump amount also blanks the derived quantity straight away. The
     * double-click guard drops a second tap that arrives too quickly.
     */
    public void getImgClose(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.img_oil_money) {
            imgOilMoney.setVisibility(View.GONE);
            etOilMoney.setText("");
            tvOilQuantity.setText("");
        } else if (id == R.id.img_oil_money_discounts) {
            imgOilMoneyDiscounts.setVisibility(View.GONE);
            etOilMoneyDiscounts.setText("");
        } else if (id == R.id.img_unit_cost) {
            imgUnitCost.setVisibility(View.GONE);
            etUnitCost.setText("");
        }
    }

    /**
     * Presenter failure callback. Only the single-photo upload tag is handled: the dialog is
     * dismissed and the photo is kept as a local path so checkPhotos can retry it later.
     */
    @Override
    public void showError(String errorMsg) {
        if ("photoUpdate".equals(errorMsg)) {
            getDialog().dismiss();
            LocalMedia localMedia = new LocalMedia();
            // photoIndex -1 means a brand-new photo, so the camera path is appended; otherwise the
            // entry at photoIndex is replaced by a fresh LocalMedia holding only the old local
            // path, so no URL stays on it.
            if (photoIndex == -1) {
                localMedia.setPath(cameraPath);
                selectList.add(localMedia);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                //图片上传失败，重置本地地址
                localMedia.setPath(selectList.get(photoIndex).getPath());
                selectList.set(photoIndex, localMedia);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
            }
        }
    }

    /**
     * Returns an empty string rather than null when no station has been chosen or restored; the
     * title getter below behaves the same.
     */
    public String getOilStateId() {
        return null == facilityInfoBean ? "" : facilityInfoBean.getId();
    }

    public String getOilStateTitle() {
        return null == facilityInfoBean ? "" : facilityInfoBean.getFacilityName();
    }

    /**
     * Album or picker results: an empty list is ignored; otherwise photoIndex is reset so the
     * uploaded images are appended, not written over an existing slot.
     */
    @Override
    public void getPhotoSuccess(List<String> result) {
        if (CollectionUtils.isEmpty(result)) {
            return;
        }
        photoIndex = -1;
        handlePhotoList(result);
    }

    //编辑项找到的第几个图片数据，默认添加-1
    private int photoIndex = -1;

    //返回拍摄的副油箱油枪表的照片
    public List<LocalMedia> getSelectList() {
        if (null == selectList) {
            selectList = new ArrayList<>();
        }
        return selectList;
    }

    /**
     * Each getStr* getter returns an empty string when the view is not bound yet, so the host can
     * read values before the layout exists.
     */
    public String getStrOilMoney() {
        if (null != etOilMoney && null != etOilMoney.getText()) {
            return etOilMoney.getText().toString();
        }
        return "";
    }

    public String getStrOilMoneyDiscounts() {
        if (null != etOilMoneyDiscounts && null != etOilMoneyDiscounts.getText()) {
            return etOilMoneyDiscounts.getText().toString();
        }
        return "";
    }

    public String getStrOilQuantity() {
        if (null != tvOilQuantity && null != tvOilQuantity.getText()) {
            return tvOilQuantity.getText().toString();
        }
        return "";
    }

    public String getStrUnitCost() {
        if (null != etUnitCost && null != etUnitCost.getText()) {
            return etUnitCost.getText().toString();
        }
        return "";
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views must be found first; everything else in the fragment dereferences these fields
        // without null checks.
        initViews();
        personnelRouterHelper = new PersonnelRouterHelper();
        // For projects of the direct kind the red asterisk marks the station as required;
        // otherwise it stays as laid out.
        if (personnelRouterHelper.isDirectlyProject()) {
            oilStationRedStarTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView(Bundle view, View rootView) {
        // Registers the fragment as click listener on the station field; onWidgetClick handles
        // that view id.
        oilStationTextView.setOnClickListener(this);
    }

    /**
     * Configures the photo grid and the four input blocks, restores a cached record, then asks for
     * the station list. The record is restored before the query is sent, so a restored station is
     * already set when the list arrives and is not replaced by the first entry.
     */
    @Override
    public void isStart() {
        iniPhoto();
        configMoney();
        configMoneyDiscounts();
        configUnitCost();
        configQuantity();
        //初始化数据
        CarAddOilRecordBean1 carAddOilRecordBean1 = Storage.getInstance().getOilRecord1();
        if (null != carAddOilRecordBean1) {
            checkRecord(carAddOilRecordBean1);
        }
        // Query parameters for the station list: type "7" and isGetAll true; the result returns
        // under the URLs.FACILITY_LIST tag.
        Map<String, Object> params = new HashMap<>();
        params.put("type", "7");
        params.put("isGetAll", true);
        mPresenter.queryFacility(params, URLs.FACILITY_LIST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera route result: the returned UploadBean already carries a URL, so it is added or
        // applied through photoCheck without another upload; a bean with an empty URL only shows a
        // toast.
        if (resultCode == Activity.RESULT_OK && requestCode == VICE_PHOTO && null != data) {
            //副油箱返回
            UploadBean netBean = (UploadBean) data.getSerializableExtra("data");
            if (TextUtils.isEmpty(netBean.getUrl())) {
                ToastUtils.show("图片不存在");
            } else {
                photoCheck(netBean);
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            // Request code 66 carries a list of paths in "outputList"; they are compressed and
            // uploaded together as new photos.
            if (requestCode == 66) {
                List<String> list = (List<String>) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(list)) {
                    return;
                }
                photoIndex = -1;
                handlePhotoList(list);
            } else if (requestCode == 67) {
                photoIndex = -1;
                handlePhotos(cameraPath);
                File file = new File(cameraPath);
                MediaScannerConnectionUtils.refresh(requireActivity(), file);
            }

        }
    }

    /**
     * Click on the unit price selects the whole existing value so the next keystroke replaces it;
     * setting the text again before selectAll keeps the selection span over the full string. Empty
     * fields are left alone.
     */
    public void onCostInput() {
        if (StringUtils.isEmpty(etUnitCost.getText().toString())) {
            return;
        }
        etUnitCost.setSelectAllOnFocus(true);
        etUnitCost.setText(etUnitCost.getText().toString());
        etUnitCost.selectAll();
        etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));
    }

    /**
     * Opens the large example image in a viewer using a one-item list built from a drawable
     * resource instead of a file path.
     */
    public void onImageExample() {
        List<LocalMedia> selectList = new ArrayList<>();
        selectList.add(new LocalMedia(R.mipmap.icon_example_addoil_big, "", "", ""));
        new CommonImageDialog(getContext(), selectList, 0, false).show();
    }


    /**
     * Main-thread EventBus handler; code -1242 delivers the same UploadBean the camera route would
     * return through onActivityResult, and it goes through the same empty-URL check and
     * photoCheck.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType anyEventType) {
        if (-1242 == anyEventType.getEventCode()) {
            //拍照页面返回
            UploadBean netBean = (UploadBean) anyEventType.getAnyData();
            if (TextUtils.isEmpty(netBean.getUrl())) {
                ToastUtils.show("图片不存在");
            } else {
                photoCheck(netBean);
            }
        }
    }

    /**
     * Focus turns each field's tip label green and back to grey when focus leaves. The unit price
     * also re-selects all its text on focus, matching onCostInput, so typing overwrites the
     * previous price.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int i = view.getId();

        if (i == R.id.et_oil_money) {
            if (hasFocus) {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvMoneyTip.setTextColor(getResources().getColor(R.color.base_color_999999));
            }

        } else if (i == R.id.et_oil_money_discounts) {
            if (hasFocus) {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_75D126));
            } else {
                tvMoneyTipDiscounts.setTextColor(getResources().getColor(R.color.base_color_999999));
            }

        } else if (i == R.id.et_unit_cost) {
            if (hasFocus) {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_75D126));

                etUnitCost.setSelectAllOnFocus(true);
                etUnitCost.setText(etUnitCost.getText().toString());
                etUnitCost.selectAll();
                etUnitCost.setHighlightColor(getResources().getColor(R.color.base_color_75D126));

            } else {
                tvCostTip.setTextColor(getResources().getColor(R.color.base_color_999999));
            }

        }
    }

    /**
     * Station picker: the dialog is built on the first click with a copy of the station list and
     * the current station pre-selected; later clicks reuse it, keeping any search filter last
     * applied. With no stations loaded only a toast is shown.
     */
    @Override
    public void onWidgetClick(View view) {
        int id = view.getId();
        if (id == R.id.oilStationTextView) {
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                if (null == mySelectDialog) {
                    initOilStationDialog();
                    mySelectDialog.show();
                    List<FacilityInfoBean> list = new ArrayList<>();
                    list.addAll(facilityInfoBeanList);
                    mySelectDialog.setData(list);
                    setPosition();
                } else {
                    mySelectDialog.show();
                }
            } else {
                ToastUtils.show("无可选加油站");
            }
        }
    }

    /**
     * Applies an already uploaded image. With photoIndex -1 it is appended; otherwise the URL is
     * written onto the existing entry and the host, which must be an AddOilManageActivity4, is
     * asked to continue submitting.
     */
    public void photoCheck(UploadBean netBean) {
        if (photoIndex == -1) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(netBean.getUrl());
            selectList.add(localMedia);
            adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        } else {
            LocalMedia localMedia = selectList.get(photoIndex);
            localMedia.setPathUrl(netBean.getUrl());
            selectList.set(photoIndex, localMedia);
            adapterPhoto.notifyItemChanged(photoIndex, 0);
            ((AddOilManageActivity4) getActivity()).onSubmitData();
        }
    }


    /**
     * Shows the description text, or hides the label when the text is null or empty; it does
     * nothing if called before initViews has bound the label.
     */
    public void setDesc(String desc) {

        if (null == tipsTextView) {
            return;
        }
        if (TextUtils.isEmpty(desc)) {
            tipsTextView.setVisibility(View.GONE);
        } else {
            tipsTextView.setVisibility(View.VISIBLE);
            tipsTextView.setText(desc);
        }
    }

    /**
     * The hint always shows the supplied price, but the text is replaced only when the field is
     * empty or holds "0.0" or "0.00", so a price the user typed is kept. For example 7.5 arriving
     * on an empty field sets both hint and text to "7.5"; arriving on "7.80" only the hint
     * changes.
     */
    public void setEtUnitCost(double etUnitCost) {

        if (null == this.etUnitCost) {
            return;
        }
        this.etUnitCost.setHint(etUnitCost + "");
        if (StringUtils.isEmpty(this.etUnitCost.getText().toString()) ||
                this.etUnitCost.getText().toString().equals("0.0") ||
                this.etUnitCost.getText().toString().equals("0.00")) {
            this.etUnitCost.setText(etUnitCost + "");
        }
    }

    //OCR识别设置值
    public void setOcrValue(UploadOcrBean uploadOcrBean) {
        etOilMoney.setText(uploadOcrBean.getOilAddCost());
        etUnitCost.setText(uploadOcrBean.getOilAddPerCost());
        calculateQuantity();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPathUrl(uploadOcrBean.getUrl());
        selectList.add(localMedia);
        adapterPhoto.notifyDataSetChanged();
        if (selectList.size() < 2) {
            space.setVisibility(View.GONE);
        } else {
            space.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores the photo types that decide, in onAddPicClick, whether the user chooses between
     * camera and album or goes straight to one.
     */
    public void setPhotoTypeList(List<AddOilPhotoTypeBean> photoTypeList) {
        this.addOilPhotoTypeBeanList = photoTypeList;
    }

    /**
     * 计算副油箱加油量
     */
    public void calculateQuantity() {
        try {
            if (!StringUtils.isEmpty(etOilMoney.getText().toString()) && !etOilMoney.getText().toString().equals("0.0") && !StringUtils.isEmpty(etUnitCost.getText().toString()) && !etUnitCost.getText().toString().equals("0.0")) {
                BigDecimal b1 = new BigDecimal(etOilMoney.getText().toString());
                BigDecimal b3 = new BigDecimal(etUnitCost.getText().toString());
                String quantityStr = b1.divide(b3, 2, BigDecimal.ROUND_HALF_UP) + "";
                tvOilQuantity.setText(quantityStr);
            } else {
                tvOilQuantity.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a cached record into the fields. Setting the pump amount fires its watcher, which
     * copies it into the discounted field and recalculates; the later setText calls then overwrite
     * those with the stored discounted amount and quantity.
     */
    private void checkRecord(CarAddOilRecordBean1 carAddOilRecordBean) {
        etOilMoney.setText(carAddOilRecordBean.getOilMoneyDeputy());
        etOilMoneyDiscounts.setText(carAddOilRecordBean.getOilMoneyDiscountsDeputy());
        etUnitCost.setText(carAddOilRecordBean.getUnitCostDeputy());
        tvOilQuantity.setText(carAddOilRecordBean.getOilQuantityDeputy());
        List<LocalMedia> photoList = carAddOilRecordBean.getPhotosDeputy();
        if (null != photoList) {
            // Cached photos are appended to the existing list, not replacing it, and the grid is
            // fully refreshed.
            selectList.addAll(photoList);
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        }
        String id = carAddOilRecordBean.getDeputyOilStationId();
        String title = carAddOilRecordBean.getDeputyOilStationTitle();
        // A station is restored only when both id and title are non-empty; the stub bean holds
        // just those two fields.
        if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(title)) {
            facilityInfoBean = new FacilityInfoBean();
            facilityInfoBean.setId(id);
            facilityInfoBean.setFacilityName(title);
            oilStationTextView.setText(title);
        }
    }

    //配置油枪表金额版块
    private void configMoney() {
        etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoney.setOnFocusChangeListener(this);
        //关闭点击EditText出现"粘贴"菜单
        etOilMoney.setLongClickable(false);
        //代码中设置只能输入两位小数
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String oldContent = etOilMoney.getText().toString();
                String newContent = source.toString();
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(oldContent) && ".".equals(source.toString())) {
                    return "0.";
                }
                if (source.toString().equals(".") && oldContent.contains(".")) {
                    //"只能有一个小数点"
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                } else if (oldContent.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etOilMoney.setFilters(new InputFilter[]{filter});
        etOilMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // More than two digits after the last "." drops the final character and returns,
                // e.g. "12.345" becomes "12.34". The setText re-enters this watcher, which then
                // passes the check and runs the rest of the updates.
                if (editable.toString().contains(".")) {
                    String strChang = editable.toString().substring(editable.toString().lastIndexOf(".") + 1);
                    if (strChang.length() > 2) {
                        //"只能输入小数点后两位"
                        MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                        String string = editable.toString().subSequence(0, editable.length() - 1).toString();
                        etOilMoney.setText(string);
                        etOilMoney.setSelection(string.length());
                        return;
                    }
                }
                // The clear icon is visible exactly while the field has text, and non-empty text
                // is drawn bold.
                if (editable.length() > 0) {
                    imgOilMoney.setVisibility(View.VISIBLE);
                } else {
                    imgOilMoney.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.BOLD);//加粗
                } else {
                    etOilMoney.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//默认
                }

                // Each pump-amount change resets the discounted amount to the same value, so any
                // discount has to be re-entered after editing the pump amount; the quantity is
                // then recomputed.
                etOilMoneyDiscounts.setText(etOilMoney.getText().toString());
                calculateQuantity();
            }
        });
    }

    //配置优惠后金额版块
    private void configMoneyDiscounts() {

        etOilMoneyDiscounts.setLongClickable(false);
        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etOilMoneyDiscounts.setOnFocusChangeListener(this);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned
                    dest, int dstart, int dend) {
                String oldContent = etOilMoneyDiscounts.getText().toString();
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                // Typing is refused while the pump amount is empty, so no discounted value can
                // exist without a pump value to compare it against.
                if (StringUtils.isEmpty(etOilMoney.getText().toString())) {
                    MyToaster.showToastNoRepeat(getContext(), "请先输入油枪表金额");
                    return "";
                }

                if (StringUtils.isEmpty(oldContent) && ".".equals(source.toString())) {
                    return "0.";
                }
                if (".".equals(source.toString()) && oldContent.contains(".")) {
                    //"只能有一个小数点"
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                } else if (oldContent.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }

                return source;
            }
        };
        etOilMoneyDiscounts.setFilters(new InputFilter[]{filter});
        etOilMoneyDiscounts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Saves the text before every change, giving afterTextChanged a value to roll back
                // to.
                beforeMoneyDiscounts = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    if (editable.toString().contains(".")) {
                        String strChang = editable.toString().substring(editable.toString().lastIndexOf(".") + 1);
                        if (strChang.length() > 2) {
                            //"只能输入小数点后两位"
                            MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                            String string = editable.toString().subSequence(0, editable.length() - 1).toString();
                            etOilMoneyDiscounts.setText(string);
                            etOilMoneyDiscounts.setSelection(string.length());
                            return;
                        }
                    }
                    // Ceiling check: with a pump amount of 100, typing a discounted value of 150
                    // shows a toast and restores the previous text, for example "15". An equal
                    // value is allowed.
                    if (!StringUtils.isEmpty(etOilMoney.getText().toString())) {
                        double oilMoney = Double.parseDouble(etOilMoney.getText().toString());
                        if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                            double oilMoneyDiscounts = Double.parseDouble(etOilMoneyDiscounts.getText().toString());
                            if (oilMoneyDiscounts > oilMoney) {
                                MyToaster.showToastNoRepeat(getContext(), "优惠后金额不能大于油枪表金额");
                                etOilMoneyDiscounts.setText(beforeMoneyDiscounts);
                                return;
                            }
                        }
                    }
                    if (editable.length() > 0) {
                        imgOilMoneyDiscounts.setVisibility(View.VISIBLE);
                    } else {
                        imgOilMoneyDiscounts.setVisibility(View.GONE);
                    }
                    if (!StringUtils.isEmpty(etOilMoneyDiscounts.getText().toString())) {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.BOLD);//加粗
                    } else {
                        etOilMoneyDiscounts.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//默认
                    }
                    // Keeps the caret at the end, since the rollback and mirroring setText calls
                    // replace the whole text.
                    etOilMoneyDiscounts.setSelection(etOilMoneyDiscounts.getText().toString().length());
                } catch (Exception e) {
                }
            }
        });
    }

    //配置副油箱单价版块
    private void configUnitCost() {
        etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        etUnitCost.setOnFocusChangeListener(this);
        etUnitCost.setLongClickable(false);
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned
                    dest, int dstart, int dend) {
                String oldContent = etUnitCost.getText().toString();
                String newContent = source.toString();
                if (source.toString().replaceAll("\\s", "").equals("")) {
                    return "";
                }
                if (StringUtils.isEmpty(oldContent) && ".".equals(source.toString())) {
                    return "0.";
                }
                if (source.toString().equals(".") && oldContent.contains(".")) {
                    //"只能有一个小数点"
                    MyToaster.showToastNoRepeat(getContext(), "只能有一个小数点");
                    return "";
                } else if (oldContent.startsWith("0") && dstart == 1 && "0".equals(source.toString())) {
                    MyToaster.showToastNoRepeat(getContext(), "不能00开头");
                    return "";
                }
                return source;
            }
        };
        etUnitCost.setFilters(new InputFilter[]{filter});
        etUnitCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().contains(".")) {
                    String strChang = editable.toString().substring(editable.toString().lastIndexOf(".") + 1);
                    if (strChang.length() > 2) {
                        //"只能输入小数点后两位"
                        MyToaster.showToastNoRepeat(getContext(), "只能输入小数点后两位");
                        String string = editable.toString().subSequence(0, editable.length() - 1).toString();
                        etUnitCost.setText(string);
                        etUnitCost.setSelection(string.length());
                        return;
                    }
                }
                if (!StringUtils.isEmpty(etUnitCost.getText().toString())) {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.BOLD);//加粗
                } else {
                    etUnitCost.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//默认
                }
                calculateQuantity();
                if (editable.length() > 0) {
                    imgUnitCost.setVisibility(View.VISIBLE);
                } else {
                    imgUnitCost.setVisibility(View.GONE);
                }
            }
        });
        // Returning false from onCreateActionMode stops the text-selection action bar, so no cut,
        // copy or paste menu appears for the price.
        etUnitCost.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }

    //配置副油箱加油量版块
    private void configQuantity() {
        tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
        tvOilQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!StringUtils.isEmpty(tvOilQuantity.getText().toString())) {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.BOLD);//加粗
                } else {
                    tvOilQuantity.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//默认
                }
            }
        });
    }

    //拍照承载页
    private void iniPhoto() {
        if (null == selectList) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(),
                3, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageOilAdapter(getContext(), selectList, new GridImageOilAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }

                // After the camera permission is granted, photoIndex is reset so the result is
                // appended. More than one photo type opens a chooser, exactly one is used
                // directly, and none opens the camera route with VICE_PHOTO as the request code.
                PermissionUtil.requestPermission(getContext(), StringUtils.getString(R.string.permission_camera),  new IPermissionService() {
                    @Override
                    public void success() {
                        photoIndex = -1;
                        if (CollectionUtils.isNotEmpty(addOilPhotoTypeBeanList)) {
                            //有多个就需要选择
                            if (addOilPhotoTypeBeanList.size() > 1) {
                                List<String> selectList = new ArrayList<>();
                                for (AddOilPhotoTypeBean item : addOilPhotoTypeBeanList) {
                                    selectList.add(item.getPhotoTypeName());
                                }

                                CommonBottomChooseDialog chooseDialog = new CommonBottomChooseDialog(requireActivity());
                                chooseDialog.setOnItemClickLister(index -> {
                                    String type = addOilPhotoTypeBeanList.get(index).getPhotoType();
                                    photoTypeSelect(type);
                                });
                                chooseDialog.show();
                                chooseDialog.setList(selectList);
                            } else {
                                //只有一种类型，直接使用
                                String photoType = addOilPhotoTypeBeanList.get(0).getPhotoType();
                                photoTypeSelect(photoType);
                            }
                        } else {
                            //调用相机
                            ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 0).withInt("eventTag", 2).withString("moduleType", "oilModule").navigation(getActivity(), VICE_PHOTO);
                        }
                    }
                },  PermissionData.Group.CAMERA);

            }
        }, 225, 225);
        adapterPhoto.setSelectMax(5);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener((position, v) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Tapping a thumbnail opens the viewer at that position over the shared list.
            if (selectList.size() > 0) {
                new CommonImageDialog(getContext(), selectList, position).show();
            }
        });
        // After a delete the spacer rule is re-applied using the list's current size.
        adapterPhoto.setOnDelClickListener(p_position -> {

            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 副油箱照片类型选择
     *
     * @param type 1 拍照 2 选择
     */
    private void photoTypeSelect(String type) {
        if (TextUtils.equals(type, "1")) {
            //调用相机
            ARouter.getInstance().build("/common/CameraXPubActivity").withInt("setType", 0).withInt("eventTag", 2).withString("moduleType", "oilModule").navigation(getActivity(), VICE_PHOTO);
        } else if (TextUtils.equals(type, "2")) {
            int size = 5 - selectList.size();
            selectPhotoFromAlbum(ImageSelectorActivity.createIntent(mActivity, size, 1, false, true, true));
        }
    }

    /**
     * Re-upload of one local photo for checkPhotos. It dismisses the dialog returned by
     * getDialog() on failure but does not show one itself. Offline, the compressed path is stored
     * on the entry and the chain stops; online, the file is uploaded under the "photoUpdate" tag
     * and the result continues in showResult.
     */
    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            getDialog().dismiss();
            return;
        }
        LuBanUtils.getInstance().compress(requireActivity(), path, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                if (file == null || StringUtils.isEmpty(file.getPath())) {
                    ToastUtils.show("压缩图片为空!");
                    getDialog().dismiss();
                    return;
                }
                if (!NetworkUtils.isConnected()) {
                    if (photoIndex == -1) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(file.getPath());
                        selectList.add(localMedia);
                        adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                        if (selectList.size() < 2) {
                            space.setVisibility(View.GONE);
                        } else {
                            space.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LocalMedia localMedia = selectList.get(photoIndex);
                        localMedia.setPath(file.getPath());
                        selectList.set(photoIndex, localMedia);
                        adapterPhoto.notifyItemChanged(photoIndex, 0);
                    }
                    return;
                }
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhoto(part, "photoUpdate");
            }

            @Override
            public void onSuccess(List<File> fileList) {
                // List results from the compressor are handed to LuBanCompressHelper with this
                // listener.
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
            }
        });
    }

    //压缩拍摄的图片，联网时上传，离线时保存本地地址
    private void handlePhotos(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        getDialog(getString(R.string.dialog_compress)).show();
        LuBanUtils.getInstance().compress(requireActivity(), path, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                getDialog().dismiss();
                if (file == null || StringUtils.isEmpty(file.getPath())) {
                    ToastUtils.show("压缩图片为空!");
                    getDialog().dismiss();
                    return;
                }
                // Offline, the compressed file path is stored in the list and no upload is made;
                // such entries have no URL, so checkPhotos will pick them up later.
                if (!NetworkUtils.isConnected()) {
                    if (photoIndex == -1) {
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(file.getPath());
                        selectList.add(localMedia);
                        adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                        if (selectList.size() < 2) {
                            space.setVisibility(View.GONE);
                        } else {
                            space.setVisibility(View.VISIBLE);
                        }
                    } else {
                        LocalMedia localMedia = selectList.get(photoIndex);
                        localMedia.setPath(file.getPath());
                        selectList.set(photoIndex, localMedia);
                        adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                    }
                    return;
                }
                MultipartBody.Part part = FileUtil.file2Part(file);
                mPresenter.uploadPhotos(part, "photoUpdate");
            }

            @Override
            public void onSuccess(List<File> fileList) {
                LuBanCompressHelper.compressList(this, fileList);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getContext().getResources().getString(R.string.zip_exception));
            }
        });
    }

    /**
     * Multi-image path: compresses all paths, uploads them together under "photoUpdateList", and
     * showResult appends one entry per returned URL.
     */
    private void handlePhotoList(List<String> pathList) {
        getDialog("加载中...").show();
        LuBanUtils.getInstance().compress(mActivity, pathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(List<File> fileList) {
                getDialog().dismiss();
                List<MultipartBody.Part> partList = FileUtil.file2Parts(fileList);
                mPresenter.uploadPhotos(partList, "photoUpdateList");
            }

            @Override
            public void onSuccess(File file) {
                // A single-file result is wrapped through LuBanCompressHelper with this listener.
                LuBanCompressHelper.compressFile(this, file);
            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(R.string.zip_exception));
            }
        });
    }

    //初始化所有的控件
    private void initViews() {


        etUnitCost = findViewById(R.id.et_unit_cost); //副油箱单价
        tvCostTip = findViewById(R.id.tv_cost_tip);  //副油箱单价提示
        tipsTextView = findViewById(R.id.tipsTextView); //副油箱描述文字
        tvOilQuantity = findViewById(R.id.tv_oil_quantity); //副油箱加油量
        imageExample = findViewById(R.id.image_example); //样例图片
        oilStationRedStarTextView = findViewById(R.id.oilStationRedStarTextView);
        oilStationTextView = findViewById(R.id.oilStationTextView);

        etOilMoney = findViewById(R.id.et_oil_money);
        tvMoneyTip = findViewById(R.id.tv_money_tip);
        imgOilMoney = findViewById(R.id.img_oil_money);
        imgUnitCost = findViewById(R.id.img_unit_cost);
        etOilMoneyDiscounts = findViewById(R.id.et_oil_money_discounts);
        tvMoneyTipDiscounts = findViewById(R.id.tv_money_tip_discounts);
        imgOilMoneyDiscounts = findViewById(R.id.img_oil_money_discounts);
        rvPhoto = findViewById(R.id.rv_photo);
        space = findViewById(R.id.space);

        imgOilMoney.setOnClickListener(this::getImgClose);
        imgOilMoneyDiscounts.setOnClickListener(this::getImgClose);
        imgUnitCost.setOnClickListener(this::getImgClose);
        etUnitCost.setOnClickListener(view -> onCostInput());
        imageExample.setOnClickListener(view -> onImageExample());

        imgOilMoney.setOnClickListener(this::getImgClose);
        imgOilMoneyDiscounts.setOnClickListener(this::getImgClose);
        imgUnitCost.setOnClickListener(this::getImgClose);

    }

    /**
     * Validation used by the host. Returns 0 when pump amount, discounted amount, quantity and
     * photos are all empty, so the auxiliary tank is treated as not filled; the unit price is not
     * part of that test. Returns 1 after a toast at the first failing rule, and 2 when everything
     * passes.
     */
    public int check() {
        // Truncates each amount to two decimals before reading, so the parsed values below match
        // what is submitted.
        checkDecimals(etOilMoney);
        checkDecimals(etOilMoneyDiscounts);
        checkDecimals(etUnitCost);

        String oilMoney = etOilMoney.getText().toString();
        String oilMoneyDiscounts = etOilMoneyDiscounts.getText().toString();
        String unitCost = etUnitCost.getText().toString();
        String oilQuantity = tvOilQuantity.getText().toString();

        if (StringUtils.isEmpty(oilMoney) && StringUtils.isEmpty(oilMoneyDiscounts) &&
                StringUtils.isEmpty(oilQuantity) &&
                (null == selectList || selectList.size() == 0)) {
            return 0;
        }

        if (StringUtils.isEmpty(oilMoney)) {
            getDialog().dismiss();
            ToastUtils.show("车辆应付金额不能为空!");
            return 1;
        }
        // Every numeric field must parse to a value above zero; a text like "." here throws
        // NumberFormatException to the caller instead of returning 1.
        if (Double.parseDouble(oilMoney) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("车辆应付金额不能为0!");
            return 1;
        }
        if (StringUtils.isEmpty(oilMoneyDiscounts)) {
            getDialog().dismiss();
            ToastUtils.show("车辆实付金额不能为空!");
            return 1;
        }
        if (Double.parseDouble(oilMoneyDiscounts) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("车辆实付金额不能为0!");
            return 1;
        }
        if (StringUtils.isEmpty(unitCost)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱单价不能为空!");
            return 1;
        }
        if (Double.parseDouble(unitCost) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("副油箱单价不能为0!");
            return 1;
        }
        if (StringUtils.isEmpty(oilQuantity)) {
            getDialog().dismiss();
            ToastUtils.show("副油箱加油量不能为空!");
            return 1;
        }

        if (Double.parseDouble(oilQuantity) <= 0) {
            getDialog().dismiss();
            ToastUtils.show("副油箱加油量不能为0!");
            return 1;
        }


        if (null == selectList) {
            getDialog().dismiss();
            ToastUtils.show("副油箱图片不能为空!");
            return 1;
        }
        // At least three photos are required, e.g. two photos fail with the "no fewer than three"
        // toast.
        if (selectList.size() < 3) {
            getDialog().dismiss();
            ToastUtils.show("副油箱图片不能少于三张!");
            return 1;
        }
        return 2;
    }

    /**
     * 保留两位小数
     *
     * @param view
     */
    public void checkDecimals(EditText view) {
        String str = view.getText().toString();
        if (str.contains(".")) {
            String substring = str.substring(str.indexOf(".") + 1);
            if (substring.length() > 2) {
                String s = str.substring(0, str.indexOf(".") + 3);
                view.setText(s);
            }
        }
    }

    /**
     * Finds the first photo with a local path but no URL, marks it through photoIndex and starts
     * its upload, returning false. Returns true only when no such photo remains. showResult calls
     * it again after each successful re-upload, so photos are uploaded one at a time until the
     * host can submit.
     */
    public boolean checkPhotos() {
        for (int i = 0; i < selectList.size(); i++) {
            if (StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                if (!StringUtils.isEmpty(selectList.get(i).getPath())) {
                    photoIndex = i;
                    handlePhoto(selectList.get(i).getPath());
                    return false;
                }
            }
        }
        return true;
    }

    TextView                            tipsTextView;   //副油箱描述文字
    /**
     * Created on the first station click and then reused, so its search state and selection
     * persist between openings.
     */
    private CommonMySelectDialog<FacilityInfoBean> mySelectDialog;
    /**
     * Currently selected station; set from the cached record, the first loaded station, or a pick
     * in the dialog.
     */
    private FacilityInfoBean facilityInfoBean;
    private List<FacilityInfoBean> facilityInfoBeanList;  //加油站
    private List<AddOilPhotoTypeBean> addOilPhotoTypeBeanList;//照片类型
    TextView                                  oilStationRedStarTextView;
    TextView                                  oilStationTextView;


    /**
     * Configures a single-choice searchable dialog without a confirm button, so picking an item
     * applies it at once.
     */
    private void initOilStationDialog() {
        mySelectDialog = new CommonMySelectDialog<>(getContext());
        mySelectDialog.setEtHintText("请输入名称进行搜索");
        mySelectDialog.setMultipleChoice(false);
        mySelectDialog.setShowConfirm(false);
        mySelectDialog.setSearchShow(true);
        // Empty search shows the full list; otherwise names containing the key as a substring are
        // kept, e.g. key "East" keeps "East Depot" and drops "West Depot". The current station is
        // re-highlighted if it is in the result.
        mySelectDialog.setOnSearchListener(key -> {
            //搜索的点击事件
            List<FacilityInfoBean> searchData = new ArrayList<>();
            if (TextUtils.isEmpty(key)) {
                searchData.addAll(facilityInfoBeanList);
            } else {
                if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                    for (FacilityInfoBean item : facilityInfoBeanList) {
                        if (StrUtil.getDefaultValue(item.getFacilityName()).contains(key)) {
                            searchData.add(item);
                        }
                    }
                }
            }
            mySelectDialog.setData(searchData);
            setPosition();
        });
        // Selecting an item replaces the current station and shows its name, with null names shown
        // through StrUtil's default value.
        mySelectDialog.setOnItemClickListener((adapter, data, position) -> {
            facilityInfoBean = (FacilityInfoBean) data.get(position);
            oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
        });
    }

    /**
     * Highlights the current station in the dialog's data by matching ids; nothing is highlighted
     * when it is absent, as after a search that filters it out.
     */
    private void setPosition() {
        if (null == mySelectDialog || null == facilityInfoBean) {
            return;
        }
        List<FacilityInfoBean> data = mySelectDialog.getData();
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            if (TextUtils.equals(facilityInfoBean.getId(), data.get(i).getId())) {
                mySelectDialog.setSelectPosition(i);
                return;
            }
        }
    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(getContext());
    }

    @Override
    public void showResult(Object result, String resultType) {
        if ("photoUpdateList".equals(resultType)) {
            if (null == result) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (CollectionUtils.isEmpty(list)) {
                return;
            }
            // Each returned URL becomes a new entry appended after the existing photos.
            for (UploadBean item : list) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(item.getUrl());
                selectList.add(localMedia);
            }
            adapterPhoto.notifyDataSetChanged();
            if (selectList.size() < 2) {
                space.setVisibility(View.GONE);
            } else {
                space.setVisibility(View.VISIBLE);
            }

            //延时删除本地文件
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FileUtil.removeFile();
                }
            }, 1000);

        } else if ("photoUpdate".equals(resultType)) {
            if (null == result) {
                return;
            }
            List<UploadBean> list = (List<UploadBean>) result;
            if (list.size() == 0) {
                return;
            }
            // A fresh photo appends the first returned URL; a re-upload writes it onto the entry
            // at photoIndex and asks checkPhotos for the next local-only photo, submitting through
            // the host only once none remain.
            if (photoIndex == -1) {
                UploadBean netBean = list.get(0);
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(netBean.getUrl());
                selectList.add(localMedia);
                adapterPhoto.notifyItemChanged(selectList.size() - 1, 0);
                if (selectList.size() < 2) {
                    space.setVisibility(View.GONE);
                } else {
                    space.setVisibility(View.VISIBLE);
                }
            } else {
                //图片上传成功，上传网络地址
                UploadBean netBean = list.get(0);
                LocalMedia localMedia = selectList.get(photoIndex);
                localMedia.setPathUrl(netBean.getUrl());
                selectList.set(photoIndex, localMedia);
                adapterPhoto.notifyItemChanged(photoIndex, 0);
                //判断是否全部完成
                if (checkPhotos()) {
                    ((AddOilManageActivity4) getActivity()).onSubmitData();
                }
            }
        } else if (TextUtils.equals(URLs.FACILITY_LIST, resultType)) {
            facilityInfoBeanList = (List<FacilityInfoBean>) result;
            // The first station becomes the default only when no station was restored and the
            // fragment is still attached; an empty or null list clears any current station.
            if (CollectionUtils.isNotEmpty(facilityInfoBeanList)) {
                //初始化第一个
                if (null != getContext()) {
                    if (null == facilityInfoBean) {
                        facilityInfoBean = facilityInfoBeanList.get(0);
                        oilStationTextView.setText(StrUtil.getDefaultValue(facilityInfoBean.getFacilityName()));
                    }
                }
            } else {
                facilityInfoBean = null;
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }
}
