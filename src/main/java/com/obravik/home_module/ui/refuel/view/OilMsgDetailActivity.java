/*
 * Shows the details of one refuel record passed as a serializable "bean" extra, which may be
 * either of two record types. isStart first builds the photo grid and then copies the record's
 * fields into the views through setValue1 or setValue2. It stores in tag which type arrived. The
 * photo list selectList is shared between the adapter, the setters that fill it and the item-click
 * handler that previews it. Tapping the address row sends the same bean on to
 * OilMapAddressActivity. Tapping a photo opens a full-image dialog starting at that photo.
 */
package com.obravik.home_module.ui.refuel.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.refuel.presenter.IOilContract;
import com.obravik.home_module.ui.refuel.presenter.OilPresenter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OilHistroyListBean;
import com.obravik.network_library.model.VehOilStatisticsHistoryBean;
import com.obravik.network_library.model.login.LoginBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class OilMsgDetailActivity extends BaseMvpActivity<IOilContract.Presenter> implements IOilContract.View {
    View waterMark;
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvCarModel;
    TextView tvBigType;
    TextView tvSmallType;
    TextView tvCreateTime;
    TextView tvOilDate;
    TextView tvOperator;
    TextView tvAddress;
    ImageView iconAddress;
    LinearLayout linCarOil;
    LinearLayout linDeputyOil;
    TextView oilStationTextView;
    TextView tvMile;
    TextView tvUnitCost;
    TextView tvOilQuantity;
    TextView tvOilMoney;
    TextView tvOilMoneyDiscounts;
    RecyclerView rvPhoto;
    /**
     * Grid adapter over selectList. It is created in iniPhoto and later capped and locked by the
     * setters.
     */
    private GridImageAdapter adapterPhoto;
    /**
     * Holds the record's photo URLs wrapped as LocalMedia. The adapter shows this same list
     * object.
     */
    private List<LocalMedia> selectList;
    private VehOilStatisticsHistoryBean vehOilStatisticsHistoryBean;
   private OilHistroyListBean histroyListBean;
   /**
    * Set by isStart: 1 means vehOilStatisticsHistoryBean is filled, 2 means histroyListBean is
    * filled. Staying 0 means no bean of either type arrived, and onAddress then refuses to open
    * the map.
    */
   private  int tag=0;//代表着数数据类型 1-vehOilStatisticsHistoryBean 2-OilHistroyListBean

    @Override
    public int getLayoutId() {
        return R.layout.activity_oil_histroy_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        // Views are bound first, because isStart and the setters write into them.
        initViews();
        LoginBean loginBean= Storage.getInstance().getLoginInfo();
        String driverName="";
        // The employer name takes precedence over the nick name. If both are empty the result
        // stays the empty string.
        if(!StringUtils.isEmpty(loginBean.getEmployerName())){
            driverName=loginBean.getEmployerName();
        }else if(!StringUtils.isEmpty(loginBean.getNickName())){
            driverName=loginBean.getNickName();
        }

    }



    public void isStart() {
        // The photo grid is built before any early return, so selectList and adapterPhoto always
        // exist before setValue1 or setValue2 append to them.
        iniPhoto();
        if(getIntent()==null || getIntent().getSerializableExtra("bean")==null){
            return;
        }
      // The extra's runtime type picks the setter and the tag. An extra of any other type leaves
      // tag at 0 and the views unfilled.
      if(getIntent().getSerializableExtra("bean") instanceof VehOilStatisticsHistoryBean){
          vehOilStatisticsHistoryBean= (VehOilStatisticsHistoryBean) getIntent().getSerializableExtra("bean");
          tag=1;
          if(vehOilStatisticsHistoryBean==null){
              vehOilStatisticsHistoryBean=new VehOilStatisticsHistoryBean();
          }
          setValue1();
      }else if(getIntent().getSerializableExtra("bean") instanceof OilHistroyListBean){
          tag=2;
          histroyListBean= (OilHistroyListBean) getIntent().getSerializableExtra("bean");
          if(histroyListBean==null){
              histroyListBean=new OilHistroyListBean();
          }
          setValue2();
      }

    }

    /**
     * Fills every field from a VehOilStatisticsHistoryBean. StrUtil.getDefaultValue is applied to
     * each shown value, and the photo URLs are appended to the grid.
     */
    private void setValue1() {
        // Plate text combines inner number and licence, for example "A12" and "X123" give
        // "A12(X123)". If only one of them is set, it appears alone. If neither is set, the text
        // is empty.
        if(!StringUtils.isEmpty(vehOilStatisticsHistoryBean.getProjectInnerNo()) && !StringUtils.isEmpty(vehOilStatisticsHistoryBean.getVehLicense())){
            tvPlate.setText(vehOilStatisticsHistoryBean.getProjectInnerNo()+"("+vehOilStatisticsHistoryBean.getVehLicense()+")");
        }else if(!StringUtils.isEmpty(vehOilStatisticsHistoryBean.getProjectInnerNo())){
            tvPlate.setText(vehOilStatisticsHistoryBean.getProjectInnerNo());
        }else if(!StringUtils.isEmpty(vehOilStatisticsHistoryBean.getVehLicense())){
            tvPlate.setText(vehOilStatisticsHistoryBean.getVehLicense());
        }else {
            tvPlate.setText("");
        }
        tvType.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getVehClassName()));
        tvModel.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getVtiName()));
        tvCarModel.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getVtiName()));
        tvBigType.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getVehClassName()));
        tvSmallType.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getVehSecondClassName()));
        tvCreateTime.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getInsertTime()));
        tvOilDate.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilAddTime()));
        tvOperator.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOperator()));
        oilStationTextView.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilStationName()));
        tvAddress.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getAddress()));
        // The address icon is hidden when there is no address text. The row stays clickable, and
        // onAddress then shows a toast.
        if(StringUtils.isEmpty(vehOilStatisticsHistoryBean.getAddress())){
            iconAddress.setVisibility(View.GONE);
        }
        // Only the flag "1" shows the deputy-oil section. A null flag, "0" or any other value
        // shows the car-oil section instead.
        if(vehOilStatisticsHistoryBean.getDataFlag()==null || vehOilStatisticsHistoryBean.getDataFlag().equals("0")){
            linCarOil.setVisibility(View.VISIBLE);
            linDeputyOil.setVisibility(View.GONE);
        }else if(vehOilStatisticsHistoryBean.getDataFlag().equals("1")){
            linCarOil.setVisibility(View.GONE);
            linDeputyOil.setVisibility(View.VISIBLE);
        }else {
            linCarOil.setVisibility(View.VISIBLE);
            linDeputyOil.setVisibility(View.GONE);
        }
        tvMile.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getMileage()));
        tvUnitCost.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilAddPerCost()));
        tvOilQuantity.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilAddVolume()));
        tvOilMoney.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilAddCost()));
        tvOilMoneyDiscounts.setText(StrUtil.getDefaultValue(vehOilStatisticsHistoryBean.getOilCostDiscount()));
        // Each URL becomes a LocalMedia with only its path set and is appended to the shared
        // selectList.
        if (vehOilStatisticsHistoryBean.getPhotoUrlList()!=null && vehOilStatisticsHistoryBean.getPhotoUrlList().size()!=0) {
            for (int i = 0; i < vehOilStatisticsHistoryBean.getPhotoUrlList().size(); i++) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPathUrl(vehOilStatisticsHistoryBean.getPhotoUrlList().get(i));
                selectList.add(localMedia);
            }
            // The cap becomes the number of photos, replacing the 3 set in iniPhoto. For example,
            // two URLs give a cap of 2, and no URLs give 0. Deletion is turned off in both
            // branches because the screen is read-only.
            adapterPhoto.setSelectMax(selectList.size());
            adapterPhoto.setCanDelete(false);
        }else {
            adapterPhoto.setSelectMax(0);
            adapterPhoto.setCanDelete(false);
        }
    }

    /**
     * Same filling as setValue1, but for an OilHistroyListBean. The station text comes from
     * getFacilityName instead of getOilStationName.
     */
    private void setValue2() {
        if(!StringUtils.isEmpty(histroyListBean.getProjectInnerNo()) && !StringUtils.isEmpty(histroyListBean.getVehLicense())){
            tvPlate.setText(histroyListBean.getProjectInnerNo()+"("+histroyListBean.getVehLicense()+")");
        }else if(!StringUtils.isEmpty(histroyListBean.getProjectInnerNo())){
            tvPlate.setText(histroyListBean.getProjectInnerNo());
        }else if(!StringUtils.isEmpty(histroyListBean.getVehLicense())){
            tvPlate.setText(histroyListBean.getVehLicense());
        }else {
            tvPlate.setText("");
        }
        tvType.setText(StrUtil.getDefaultValue(histroyListBean.getVehClassName()));
        tvModel.setText(StrUtil.getDefaultValue(histroyListBean.getVtiName()));
        tvCarModel.setText(StrUtil.getDefaultValue(histroyListBean.getVtiName()));
        tvBigType.setText(StrUtil.getDefaultValue(histroyListBean.getVehClassName()));
        tvSmallType.setText(StrUtil.getDefaultValue(histroyListBean.getVehSecondClassName()));
        tvCreateTime.setText(StrUtil.getDefaultValue(histroyListBean.getInsertTime()));
        tvOilDate.setText(StrUtil.getDefaultValue(histroyListBean.getOilAddTime()));
        tvOperator.setText(StrUtil.getDefaultValue(histroyListBean.getOperator()));
        oilStationTextView.setText(StrUtil.getDefaultValue(histroyListBean.getFacilityName()));
        tvAddress.setText(StrUtil.getDefaultValue(histroyListBean.getAddress()));
        if(StringUtils.isEmpty(histroyListBean.getAddress())){
            iconAddress.setVisibility(View.GONE);
        }
        // "1" selects the deputy-oil section. "0" and any other non-null value select the car-oil
        // section.
        if(histroyListBean.getDataFlag().equals("0")){
            linCarOil.setVisibility(View.VISIBLE);
            linDeputyOil.setVisibility(View.GONE);
        }else if(histroyListBean.getDataFlag().equals("1")){
            linCarOil.setVisibility(View.GONE);
            linDeputyOil.setVisibility(View.VISIBLE);
        }else {
            linCarOil.setVisibility(View.VISIBLE);
            linDeputyOil.setVisibility(View.GONE);
        }
        tvMile.setText(StrUtil.getDefaultValue(histroyListBean.getMileage()));
        tvUnitCost.setText(StrUtil.getDefaultValue(histroyListBean.getOilAddPerCost()));
        tvOilQuantity.setText(StrUtil.getDefaultValue(histroyListBean.getOilAddVolume()));
        tvOilMoney.setText(StrUtil.getDefaultValue(histroyListBean.getOilAddCost()));
        tvOilMoneyDiscounts.setText(StrUtil.getDefaultValue(histroyListBean.getOilCostDiscount()));
        // Photo handling matches setValue1: one LocalMedia per URL, the cap equals the count, and
        // deletion is off.
        if (histroyListBean.getPhotoUrlList()!=null && histroyListBean.getPhotoUrlList().size()!=0) {
            for (int i = 0; i < histroyListBean.getPhotoUrlList().size(); i++) {
                LocalMedia localMedia=new LocalMedia();
                localMedia.setPathUrl(histroyListBean.getPhotoUrlList().get(i));
                selectList.add(localMedia);
            }
            adapterPhoto.setSelectMax(selectList.size());
            adapterPhoto.setCanDelete(false);
        }else {
            adapterPhoto.setSelectMax(0);
            adapterPhoto.setCanDelete(false);
      }
    }

    @Override
    public void showError(String msg) {

    }

    /**
     * Builds a 3-column grid with scrolling turned off, so the grid does not scroll on its own
     * inside the page. An existing selectList is reused rather than replaced.
     */
    private void iniPhoto(){
        rvPhoto.setFocusable(false);
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);

        // The add-picture callback is empty because this screen only displays photos.
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
            }
        });
        adapterPhoto.setSelectMax(3);//最大值3

        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // NoDoubleClickUtils filters rapid repeat taps, so one tap opens one dialog.
                if(!NoDoubleClickUtils.isDoubleClick()){
                    if(getSelectList(OilMsgDetailActivity.this).size()>0){
                        List<LocalMedia> list=new ArrayList<>();
                        for (int i = 0; i < getSelectList(OilMsgDetailActivity.this).size(); i++) {
                            // The dialog gets fresh LocalMedia objects that carry only the path
                            // URL. Position is passed through so the preview opens on the tapped
                            // photo.
                            LocalMedia localMedia= new LocalMedia(0,"","",((LocalMedia) getSelectList(OilMsgDetailActivity.this).get(i)).getPathUrl());
                            list.add(localMedia);
                        }
                        CommonImageDialog imgDialog=new CommonImageDialog(OilMsgDetailActivity.this ,list,position);
                        imgDialog.show();
                    }
                }
            }

        });

    }

    /**
     * Static accessor for the anonymous click listener. It returns the live list as a raw List, so
     * callers cast each element to LocalMedia.
     */
    public static List getSelectList(OilMsgDetailActivity activity) {
        return activity.selectList;
    }

    private void initViews() {
        waterMark=findViewById(R.id.view_mark);
        tvPlate=findViewById(R.id.tv_plate);
        tvType=findViewById(R.id.tv_type);
        tvModel=findViewById(R.id.tv_model);
        tvCarModel=findViewById(R.id.tv_car_model);
        tvBigType=findViewById(R.id.tv_big_type);
        tvSmallType=findViewById(R.id.tv_small_type);
        tvCreateTime=findViewById(R.id.tv_create_time);
        tvOilDate=findViewById(R.id.tv_oil_date);
        tvOperator=findViewById(R.id.tv_operator);
        tvAddress=findViewById(R.id.tv_address);
        iconAddress=findViewById(R.id.icon_address);
        linCarOil=findViewById(R.id.lin_car_oil);
        linDeputyOil=findViewById(R.id.lin_deputy_oil);
        oilStationTextView=findViewById(R.id.oilStationTextView);
        tvMile=findViewById(R.id.tv_mile);
        tvUnitCost=findViewById(R.id.tv_unit_cost);
        tvOilQuantity=findViewById(R.id.tv_oil_quantity);
        tvOilMoney=findViewById(R.id.tv_oil_money);
        tvOilMoneyDiscounts=findViewById(R.id.tv_oil_money_discounts);
        rvPhoto=findViewById(R.id.rv_photo);
        // The whole address row is the tap target for opening the map.
        findViewById(R.id.lin_address).setOnClickListener(v ->{
                        onAddress();}
        );

    }

    /**
     * Opens the map screen only when a bean type is known and that bean has non-empty address
     * text. The check is on the text, and OilMapAddressActivity separately decides whether the
     * coordinates are usable.
     */
    public void onAddress() {
        //备注：1-vehOilStatisticsHistoryBean 2-OilHistroyListBean
        if(tag==0){
            ToastUtils.show("数据类型未明确!");
            return;
        }
        if(tag==1){
            if(vehOilStatisticsHistoryBean==null || StringUtils.isEmpty(vehOilStatisticsHistoryBean.getAddress())){
                ToastUtils.show("无法获取位置信息!");
                return;
            }
        }
        if(tag==2){
            if(histroyListBean==null || StringUtils.isEmpty(histroyListBean.getAddress())){
                ToastUtils.show("无法获取位置信息!");
                return;
            }
        }

        // The bean is forwarded under the same "bean" key, which OilMapAddressActivity.isStart
        // reads back and dispatches on by type.
        Bundle bundle = new Bundle();
        if(tag==1){
            bundle.putSerializable("bean", vehOilStatisticsHistoryBean);
        }else if(tag==2){
            bundle.putSerializable("bean", histroyListBean);
        }
        readyGo(OilMapAddressActivity.class, bundle);
    }
    @Override
    public void showResult(Object t) {

    }

    @Override
    public void showResult(Object t, String type) {

    }

    @Override
    public IOilContract.Presenter initPresenter() {
        return new OilPresenter(this);
    }

}
