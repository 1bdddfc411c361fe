/*
 * Shows a read-only detail page for one accident record passed in through the launching intent.
 * initEventAndData binds the views and reads the serialized record, falling back to an empty one.
 * isStart then builds the photo grid before filling the fields, because setValue appends the
 * record's photo URLs to selectList, the list the grid adapter was built with. Photos can only be
 * viewed: the add-picture callback does nothing, setCanDelete(false) is applied, and tapping a
 * photo opens a dialog at that position. The contract's result and error callbacks are left empty.
 */
package com.obravik.home_module.ui.accident.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.accident.presenter.AccidentPresenter;
import com.obravik.home_module.ui.accident.presenter.IAccidentContract;
import com.obravik.network_library.model.AccidentListBean;
import com.obravik.network_library.model.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import androidx.core.content.ContextCompat;

public class AccidentDetailActivity extends BaseMvpActivity<IAccidentContract.Presenter> implements IAccidentContract.View {

    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvCarModel;
    TextView tvBigType;
    TextView tvSmallType;
    TextView tvAccidentDate;
    TextView tvSubmitter;
    TextView tvDriver;
    TextView tvAccidentType;
    TextView tvAddress;
    RecyclerView rvPhoto;

    /**
     * Record shown on screen; after initEventAndData it is never null, so setValue calls its
     * getters directly.
     */
    private AccidentListBean accidentListBean;

    private GridImageAdapter adapterPhoto1;
    /**
     * Photo items backing the grid adapter; iniPhoto creates the list and setValue fills it, so
     * iniPhoto has to run first.
     */
    private List<LocalMedia> selectList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_accident_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        tvPlate = findViewById(R.id.tv_plate);
        tvType = findViewById(R.id.tv_type);
        tvModel = findViewById(R.id.tv_model);
        tvCarModel = findViewById(R.id.tv_car_model);
        tvBigType = findViewById(R.id.tv_big_type);
        tvSmallType = findViewById(R.id.tv_small_type);
        tvAccidentDate = findViewById(R.id.tv_accident_date);
        tvSubmitter = findViewById(R.id.tv_submitter);
        tvDriver = findViewById(R.id.tv_driver);
        tvAccidentType = findViewById(R.id.tv_accident_type);
        tvAddress = findViewById(R.id.tv_address);
        rvPhoto = findViewById(R.id.rv_photo);

        if(getIntent()!=null){
            if(getIntent().getExtras()!=null){
                // Reads the record stored under key "bean", the key AccidentListActivity uses when
                // it opens this screen.
                accidentListBean = (AccidentListBean)getIntent().getSerializableExtra("bean");
            }
        }

        if(accidentListBean==null){
            // An empty record stands in when no extra was passed, so setValue does not dereference
            // null.
            accidentListBean = new AccidentListBean();
        }
    }

    @Override
    public void isStart() {
        // Order matters: setValue adds to selectList and changes adapterPhoto1, and iniPhoto
        // creates both.
        iniPhoto();
        setValue();
    }

    private void iniPhoto() {
        //图片选择
        rvPhoto.setFocusable(false);
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        // Three columns, with the manager's own scrolling disabled.
        FullyGridLayoutManager manager1 = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        manager1.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager1);
        adapterPhoto1 = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
            }
        });
        // Temporary cap; setValue resets it to the number of photos, or to 0 when the record has
        // none.
        adapterPhoto1.setSelectMax(3);
        rvPhoto.setAdapter(adapterPhoto1);
        //图片点击
        adapterPhoto1.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Taps that NoDoubleClickUtils reports as a repeat are ignored.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    if (selectList.size() > 0) {
                        List<LocalMedia> dialogList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            // The dialog gets new items carrying only each photo's URL, in the
                            // same order, so position still points at the tapped photo.
                            LocalMedia localMedia = new LocalMedia(0, "", "", selectList.get(i).getPathUrl());
                            dialogList.add(localMedia);
                        }
                        CommonImageDialog dialog = new CommonImageDialog(AccidentDetailActivity.this, dialogList, position);
                        dialog.show();
                    }
                }
            }
        });
    }

    private void setValue(){
        // Plate text: with both project number and licence present it reads e.g. "A12(B34)"; with
        // only one, that one alone; with neither, empty.
        if(StringUtils.isEmpty(accidentListBean.getVehProjectNo())||StringUtils.isEmpty(accidentListBean.getVehLisence())){
            if(!StringUtils.isEmpty(accidentListBean.getVehProjectNo())){
                tvPlate.setText(accidentListBean.getVehProjectNo());
            }else if(!StringUtils.isEmpty(accidentListBean.getVehLisence())){
                tvPlate.setText(accidentListBean.getVehLisence());
            }else{
                tvPlate.setText("");
            }
        }else{
            tvPlate.setText(accidentListBean.getVehProjectNo()+"("+accidentListBean.getVehLisence()+")");
        }

        // Vehicle class name and vehicle type each fill two views.
        tvType.setText(accidentListBean.getVehClassName());
        tvModel.setText(accidentListBean.getVehType());
        tvCarModel.setText(accidentListBean.getVehType());
        tvBigType.setText(accidentListBean.getVehClassName());
        tvSmallType.setText(accidentListBean.getVehSecondClassName());
        tvAccidentDate.setText(accidentListBean.getAccidentTime());
        tvSubmitter.setText(accidentListBean.getCommintName());

        String driverStr = "";
        // Each driver name is appended after a comma, e.g. names A and B build ",A,B";
        // substring(1) drops the leading comma to show "A,B", and with no drivers the text stays
        // empty.
        for(int i=0; i<accidentListBean.getDrivers().size(); i++){
            driverStr = driverStr + "," + accidentListBean.getDrivers().get(i).getEmpName();
        }
        tvDriver.setText(StringUtils.isEmpty(driverStr) ? "" : driverStr.substring(1));

        tvAddress.setText(accidentListBean.getPositionAddress());
        // The location icon is drawn to the right of the address only when there is an address.
        if(!StringUtils.isEmpty(accidentListBean.getPositionAddress())) {
            //获取图标
            Drawable drawable = ContextCompat.getDrawable(this, R.mipmap.icon_location_window_address2);
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

        tvAccidentType.setText(accidentListBean.getAccidentReasonTypeName());

        // Without photo URLs the grid maximum is set to 0; otherwise each URL becomes a LocalMedia
        // in selectList and the maximum equals the count, e.g. 2 URLs give 2. Deletion is disabled
        // in both cases.
        if(accidentListBean.getPhotoUrl()==null){
            adapterPhoto1.setSelectMax(0);
            adapterPhoto1.setCanDelete(false);
        }else{
            for(int i=0; i<accidentListBean.getPhotoUrl().size(); i++){
                LocalMedia media = new LocalMedia();
                media.setPathUrl(accidentListBean.getPhotoUrl().get(i));
                selectList.add(media);
            }
            adapterPhoto1.setSelectMax(selectList.size());
            adapterPhoto1.setCanDelete(false);
        }
    }

    /**
     * Left empty: this class makes no presenter calls and shows only the record it was given.
     */
    @Override
    public void showResult(Object data) {
    }

    @Override
    public IAccidentContract.Presenter initPresenter() {
        return new AccidentPresenter(this);
    }

    @Override
    public void showResult(Object data, String code) {

    }

    @Override
    public void showError(String message) {

    }
}
