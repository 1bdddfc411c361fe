/*
 * Shows one vehicle's annual-inspection record, taken from the "bean" intent extra, as text fields
 * and two read-only photo grids, and lists that vehicle's other inspection records fetched through
 * the presenter. isStart reads the record, builds the two grids and the record list, decides which
 * edit controls to show, then fills the fields and asks the presenter for the history keyed by the
 * record's vbiId. The presenter answers through showResult under the "codeInspectionDetailList"
 * key. The edit and add buttons, and taps on history rows, open YearCheckEditActivity with
 * modelType 2, 1 and 3. The screen registers with the event bus in isStart, unregisters in
 * onDestroy, and refreshes when an event with code -1143 arrives.
 */
package com.obravik.home_module.ui.upkeep.view.check;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.YearCheckRecordAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.YearCheckBean;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 描    述：年检详情
 */
public class YearCheckDetailActivity extends BaseMvpActivity<IUpkeepContract.Presenter> implements IUpkeepContract.View {
    TextView tvChangeTip;
    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvTeam;
    TextView tvFactoryNum;
    TextView tvCheckNumber;
    TextView tvCheckDate;
    TextView tvFinishDate;
    TextView tvCheckMoney;
    TextView tvCheckAddress;
    TextView tvRemark;
    RecyclerView rvPhoto;
    LinearLayout linPhotoTip;
    RecyclerView rvPhotoDriver;
    RecyclerView rvListRecord;

    TextView tvEdit;
    Button btnAdd;

    /**
     * Grid adapter for the vehicle photos; it is built over selectList, so that list is refilled
     * in place rather than replaced.
     */
    private GridImageAdapter adapterPhoto;
    /**
     * Grid adapter for the driver-licence photos, built over selectListDriver in the same way.
     */
    private GridImageAdapter adapterPhotoDriver;
    private List<LocalMedia> selectListDriver;
    private List<LocalMedia> selectList;
    /**
     * History list adapter, filled from the presenter result in showResult.
     */
    private YearCheckRecordAdapter adapter;
    /**
     * The record on display; onType can replace it when a matching update event arrives, and
     * onEdit and onAdd pass it on.
     */
    private YearCheckBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_year_check_detail;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        // Chooses between two presenter implementations of the same contract from the login's
        // isKlmyDszFlag, so the calls below do not depend on which one runs.
        return Storage.getInstance().getLoginInfo().isKlmyDszFlag() ? new UpkeepKlmyPresenter(this) :
                new UpkeepPresenter(this);
    }

    @Override
    public void initEventAndData() {
        // isStart and setRefreshValue use all of these views, so they must be bound before either
        // runs.
        tvChangeTip = (TextView) findViewById(R.id.tv_change_tip);
        tvPlate = (TextView) findViewById(R.id.tv_plate);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvModel = (TextView) findViewById(R.id.tv_model);
        tvTeam = (TextView) findViewById(R.id.tv_team);
        tvFactoryNum = (TextView) findViewById(R.id.tv_factory_num);
        tvCheckNumber = (TextView) findViewById(R.id.tv_check_number);
        tvCheckDate = (TextView) findViewById(R.id.tv_check_date);
        tvFinishDate = (TextView) findViewById(R.id.tv_finish_date);
        tvCheckMoney = (TextView) findViewById(R.id.tv_check_money);
        tvCheckAddress = (TextView) findViewById(R.id.tv_check_address);
        tvRemark = (TextView) findViewById(R.id.tv_remark);
        rvPhoto = (RecyclerView) findViewById(R.id.rv_photo);
        linPhotoTip = (LinearLayout) findViewById(R.id.lin_photo_tip);
        rvPhotoDriver = (RecyclerView) findViewById(R.id.rv_photo_driver);
        rvListRecord = (RecyclerView) findViewById(R.id.rv_list_record);
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        btnAdd = (Button) findViewById(R.id.btn_add);
        tvEdit.setOnClickListener(view -> onEdit());
        btnAdd.setOnClickListener(view -> onAdd());
    }

    @Override
    public void isStart() {
        // Pairs with the unregister in onDestroy; onType only receives events while registered.
        EventBusUtils.register(this);
        // Hides the tip and both edit controls first, so they stay hidden if the intent is missing
        // and the method returns early.
        tvChangeTip.setVisibility(View.INVISIBLE);
        tvChangeTip.setText("");
        tvEdit.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);
        if (getIntent() == null) {
            ToastUtils.show("数据传递失败!");
            return;
        }
        // A missing "bean" extra becomes an empty record, so the code below has an object to read;
        // its empty vbiId then makes getRecordList return without a request.
        detailBean = (YearCheckBean) getIntent().getSerializableExtra("bean");
        if (detailBean == null) {
            detailBean = new YearCheckBean();
        }
        // The grids and the list must exist before setRefreshValue, which clears and refills
        // selectList and selectListDriver.
        iniPhoto();
        iniPhotoDriver();
        initAdapter();
        if (detailBean != null) {
            // Role code "10002" hides every edit control whatever the record allows. For other
            // roles, isAllowHandle shows edit and add; otherwise the tip shows regionProjectId,
            // and only when that value is non-empty.
            if (PermissionCodeUtils.checkRoleCode("10002")) {
                tvChangeTip.setVisibility(View.INVISIBLE);
                tvEdit.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
            } else {
                if (detailBean.isAllowHandle()) {
                    tvChangeTip.setVisibility(View.INVISIBLE);
                    tvEdit.setVisibility(View.VISIBLE);
                    btnAdd.setVisibility(View.VISIBLE);
                } else {
                    tvChangeTip.setVisibility(TextUtils.isEmpty(detailBean.getRegionProjectId()) ? View.INVISIBLE : View.VISIBLE);
                    tvChangeTip.setText(StrUtil.getDefaultValue(detailBean.getRegionProjectId()));
                    tvEdit.setVisibility(View.GONE);
                    btnAdd.setVisibility(View.GONE);
                }
            }
            setRefreshValue(detailBean);
        }
        getRecordList();
    }

    private void getRecordList() {
        // With no vbiId there is nothing to key the history request on, so no request is sent and
        // the list stays empty.
        if (detailBean == null || StringUtils.isEmpty(detailBean.getVbiId())) {
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("vbiId", detailBean.getVbiId());
        mPresenter.getInspectionDetailList(hashMap);
    }

    @Override
    public void showError(String errorMsg) {

    }

    /**
     * Sets up the vehicle photo grid: four columns, no scrolling of its own, and an empty
     * add-picture listener, so it is only for viewing.
     */
    private void iniPhoto() {
        rvPhoto.setFocusable(false);
        selectList = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

            }
        });
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    // The viewer gets the combined list from getPhotos, driver photos first, so
                    // the tapped position has to be mapped to its place in that list.
                    List<LocalMedia> allPhotos = getPhotos();
                    if (ObjectUtils.isEmpty(allPhotos)) {
                        return;
                    }
                    // The loop keeps the last entry that matches. For example, with 2 driver
                    // photos and 3 distinct vehicle photos, tapping vehicle position 1 maps to
                    // combined index 3. The check uses contains because getPhotos passes each
                    // pathUrl through ImageUtils.urlPath, so a combined entry may not equal the
                    // raw path.
                    int index = -1;
                    for (int i = 0; i < allPhotos.size(); i++) {
                        if ((!StringUtils.isEmpty(allPhotos.get(i).getPathUrl()) && allPhotos.get(i).getPathUrl().contains(selectList.get(position).getPathUrl())) ||
                                (!StringUtils.isEmpty(allPhotos.get(i).getCompressPath()) && allPhotos.get(i).getCompressPath().contains(selectList.get(position).getCompressPath()))) {
                            index = i;
                        }
                    }
                    new CommonImageDialog(YearCheckDetailActivity.this, allPhotos, index).show();
                }
            }
        });
    }

    /**
     * Same setup as iniPhoto, for the driver-licence grid.
     */
    private void iniPhotoDriver() {
        rvPhotoDriver.setFocusable(false);
        selectListDriver = new ArrayList<>();
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, FullyGridLayoutManager.VERTICAL, false);
        manager.setScrollEnabled(false);
        rvPhotoDriver.setLayoutManager(manager);
        adapterPhotoDriver = new GridImageAdapter(this, selectListDriver, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

            }
        });
        rvPhotoDriver.setAdapter(adapterPhotoDriver);
        adapterPhotoDriver.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    List<LocalMedia> allPhotos = getPhotos();
                    if (ObjectUtils.isEmpty(allPhotos)) {
                        return;
                    }
                    // Same mapping as in iniPhoto. Driver photos come first in the combined list,
                    // so driver position 0 usually maps to index 0.
                    int index = -1;
                    for (int i = 0; i < allPhotos.size(); i++) {
                        if ((!StringUtils.isEmpty(allPhotos.get(i).getPathUrl()) && allPhotos.get(i).getPathUrl().contains(selectListDriver.get(position).getPathUrl())) ||
                                (!StringUtils.isEmpty(allPhotos.get(i).getCompressPath()) && allPhotos.get(i).getCompressPath().contains(selectListDriver.get(position).getCompressPath()))) {
                            index = i;
                        }
                    }
                    new CommonImageDialog(YearCheckDetailActivity.this, allPhotos, index).show();
                }
            }
        });
    }

    /**
     * Builds the list shown by the image viewer from fresh LocalMedia copies: driver photos, then
     * vehicle photos. Each entry uses its converted pathUrl if it has one, otherwise its
     * compressPath. An entry with neither is dropped, which shifts the later indices.
     */
    private List<LocalMedia> getPhotos() {
        List<LocalMedia> photos = new ArrayList<>();
        if (!ObjectUtils.isEmpty(selectListDriver)) {
            for (int i = 0; i < selectListDriver.size(); i++) {
                if (!StringUtils.isEmpty(selectListDriver.get(i).getPathUrl())) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(ImageUtils.urlPath(selectListDriver.get(i).getPathUrl()));
                    photos.add(localMedia);
                } else if (!StringUtils.isEmpty(selectListDriver.get(i).getCompressPath())) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(selectListDriver.get(i).getCompressPath());
                    photos.add(localMedia);
                }
            }
        }
        if (!ObjectUtils.isEmpty(selectList)) {
            for (int i = 0; i < selectList.size(); i++) {
                if (!StringUtils.isEmpty(selectList.get(i).getPathUrl())) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPathUrl(ImageUtils.urlPath(selectList.get(i).getPathUrl()));
                    photos.add(localMedia);
                } else if (!StringUtils.isEmpty(selectList.get(i).getCompressPath())) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(selectList.get(i).getCompressPath());
                    photos.add(localMedia);
                }
            }
        }
        return photos;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String url) {
        // Results are sorted by key; only the history request is handled here.
        if ("codeInspectionDetailList".equals(url)) {
            List<YearCheckBean> lists = (List<YearCheckBean>) result;
            List<YearCheckBean> beans = new ArrayList<>();
            if (lists == null || lists.size() == 0) {
                // A null or empty result clears any rows already shown.
                adapter.setNewData(null);
                return;
            }
            // the first entry is skipped
            for (int i = 0; i < lists.size(); i++) {
                if (i != 0) {
                    beans.add(lists.get(i));
                }
            }
            adapter.setNewData(beans);
        }
    }

    private void initAdapter() {
        rvListRecord.setFocusable(false);
        rvListRecord.setLayoutManager(new LinearLayoutManager(this));
        adapter = new YearCheckRecordAdapter();
        rvListRecord.setAdapter(adapter);
        // A tapped history row opens the edit screen for that row's own record with modelType 3.
        // The double-click guard keeps it from opening twice.
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                YearCheckBean bean = (YearCheckBean) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                bundle.putInt("modelType", 3);
                YearCheckDetailActivity.this.readyGo(YearCheckEditActivity.class, bundle);
            }
        });
    }


    @Subscribe
    public void onType(AnyEventType eventType) {
        // Takes the event's YearCheckBean as the new record when isShowTop is set or its inspectId
        // equals the current one, and redraws the fields. The history is reloaded on every -1143
        // event, even when the payload is not taken.
        if (eventType.getEventCode() == -1143) {
            if (eventType.getAnyData() != null && eventType.getAnyData() instanceof YearCheckBean) {
                YearCheckBean bean = (YearCheckBean) eventType.getAnyData();
                if (bean.isShowTop() || TextUtils.equals(bean.getInspectId(), detailBean.getInspectId())) {
                    detailBean = bean;
                    setRefreshValue(bean);
                }
            }
            getRecordList();
        }
    }

    private void setRefreshValue(YearCheckBean bean) {
        // Joins the inner number and licence when both exist, e.g. "A12" and "B345" give
        // "A12/B345". Otherwise it shows whichever exists, or an empty text.
        if (!StringUtils.isEmpty(bean.getProjectInnerNo()) && !StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getProjectInnerNo() + "/" + bean.getVehLicense());
        } else if (!StringUtils.isEmpty(bean.getProjectInnerNo())) {
            tvPlate.setText(bean.getProjectInnerNo());
        } else if (!StringUtils.isEmpty(bean.getVehLicense())) {
            tvPlate.setText(bean.getVehLicense());
        } else {
            tvPlate.setText("");
        }
        // Each field passes through StrUtil.getDefaultValue, so null or empty values get that
        // helper's default text.
        tvType.setText(StrUtil.getDefaultValue(bean.getVehClassName()));
        tvModel.setText(StrUtil.getDefaultValue(bean.getVtiName()));
        tvTeam.setText(StrUtil.getDefaultValue(bean.getVehGroupName()));
        tvFactoryNum.setText(StrUtil.getDefaultValue(bean.getProductSerialNo()));
        tvCheckNumber.setText(StrUtil.getDefaultValue(bean.getBillNum()));
        tvCheckDate.setText(StrUtil.getDefaultValue(bean.getInspectDate()));
        tvFinishDate.setText(StrUtil.getDefaultValue(bean.getInspectExpireDate()));
        // A remindCount of exactly 1 shows the expiry date in red; any other count shows it in
        // dark gray.
        if (bean.getRemindCount() == 1) {
            tvFinishDate.setTextColor(Color.parseColor("#F23A3A"));
        } else {
            tvFinishDate.setTextColor(Color.parseColor("#333333"));
        }
        tvCheckMoney.setText(StrUtil.getDefaultValue(bean.getPrice()));
        tvCheckAddress.setText(StrUtil.getDefaultValue(bean.getInspectionCompany()));
        tvRemark.setText(StrUtil.getDefaultValue(bean.getInspectionDescription()));

        //driver
        selectListDriver.clear();
        if (bean.getDriverLicenseImgList() != null) {
            for (int j = 0; j < bean.getDriverLicenseImgList().size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getDriverLicenseImgList().get(j));
                selectListDriver.add(localMedia);
            }
        }
        // Sets the adapter's maximum to the current photo count and turns off deletion, then
        // redraws the grid.
        adapterPhotoDriver.setSelectMax(selectListDriver.size());
        adapterPhotoDriver.setCanDelete(false);
        adapterPhotoDriver.notifyDataSetChanged();

        // The tip shows only when there are no driver-licence photos.
        if (selectListDriver.size() == 0) {
            linPhotoTip.setVisibility(View.VISIBLE);
        } else {
            linPhotoTip.setVisibility(View.GONE);
        }

        // This runs after the photo-count check, so role "10002" hides the tip even when there are
        // no photos.
        if (PermissionCodeUtils.checkRoleCode("10002")) {
            linPhotoTip.setVisibility(View.GONE);
        }

        //car
        selectList.clear();
        if (bean.getImgUrlList() != null) {
            for (int j = 0; j < bean.getImgUrlList().size(); j++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPathUrl(bean.getImgUrlList().get(j));
                selectList.add(localMedia);
            }
        }
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.setCanDelete(false);
        adapterPhoto.notifyDataSetChanged();
    }

    /**
     * Opens the edit screen with the current record and modelType 2; onAdd sends the same record
     * with modelType 1.
     */
    public void onEdit() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", detailBean);
        bundle.putInt("modelType", 2);
        readyGo(YearCheckEditActivity.class, bundle);
    }

    public void onAdd() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", detailBean);
        bundle.putInt("modelType", 1);
        readyGo(YearCheckEditActivity.class, bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the event subscription started in isStart, so onType no longer receives events for
        // this screen.
        EventBusUtils.unregister(this);
    }
}
