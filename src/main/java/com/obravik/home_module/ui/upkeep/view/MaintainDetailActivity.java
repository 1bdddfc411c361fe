/*
 * Shows one maintenance record, passed in as the serializable "bean" extra, with its vehicle
 * fields, the vehicle picture in a non-scrolling two-column grid, and the list of related
 * maintenance reminders. initEventAndData binds the views, and isStart then reads the extra, sets
 * up both adapters, fills the fields and requests data. When the record carries an alarm id, it is
 * also marked read, and a successful reply posts a to-do refresh event. Results arrive through
 * showResult, told apart by function name.
 */
package com.obravik.home_module.ui.upkeep.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.upload.FullyGridLayoutManager;
import com.obravik.common_library.adapters.upload.GridImageAdapter;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.upkeep.adapters.MaintainRecordAdapter;
import com.obravik.home_module.ui.upkeep.presenter.IUpkeepContract;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepKlmyPresenter;
import com.obravik.home_module.ui.upkeep.presenter.UpkeepPresenter;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.CarKeepBean;
import com.obravik.network_library.model.LocalMedia;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaintainDetailActivity extends BaseMvpActivity<IUpkeepContract.Presenter> implements IUpkeepContract.View {

    TextView tvPlate;
    TextView tvType;
    TextView tvModel;
    TextView tvTeam;
    TextView tvFactoryNum;
    TextView tvCarNum;
    TextView tvDateNow;
    TextView tvMileNow;
    TextView tvMaintainCount;
    RecyclerView rvList;

    private MaintainRecordAdapter adapter;

    private CarKeepBean bean;
    /**
     * Shared with adapterPhoto, which receives this list object itself, so setValue refreshes the
     * grid by mutating the list and calling notifyDataSetChanged.
     */
    public List<LocalMedia> selectList;
    public RecyclerView rvPhoto;
    public GridImageAdapter adapterPhoto;

    @Override
    public IUpkeepContract.Presenter initPresenter() {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return new UpkeepKlmyPresenter(this);
        } else {
            return new UpkeepPresenter(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_detail;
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
        tvTeam = findViewById(R.id.tv_team);
        tvFactoryNum = findViewById(R.id.tv_factory_num);
        tvCarNum = findViewById(R.id.tv_car_num);
        tvDateNow = findViewById(R.id.tv_date_now);
        tvMileNow = findViewById(R.id.tv_mile_now);
        tvMaintainCount = findViewById(R.id.tv_maintain_count);
        rvList = findViewById(R.id.rv_list);
        rvPhoto = findViewById(R.id.rv_photo);
    }

    @Override
    public void isStart() {
        // Set before the extra check, so the count text reads zero even when loading stops early.
        tvMaintainCount.setText("最近0条保养记录");
        if (getIntent() == null || getIntent().getSerializableExtra("bean") == null) {
            ToastUtils.show("数据传递失败!");
            return;
        }
        // Steps are ordered: selectList must exist before iniPhoto hands it to the grid adapter,
        // and setValue needs both adapters before getData starts the request.
        bean = (CarKeepBean) getIntent().getSerializableExtra("bean");
        initAdapter();
        selectList = new ArrayList<>();
        iniPhoto();
        setValue();
        getData();
    }

    private void getData() {
        HttpParams params = new HttpParams(URLs.MAINTAIN_REMIND_LIST);
        // Reminders are looked up by the record's maintainRecordId as relationId.
        params.put("relationId", StrUtil.getDefaultValue(bean.getMaintainRecordId()));
        mPresenter.getMaintainRemindList(params);
        if (!TextUtils.isEmpty(bean.getAlarmId())) {
            // The alarm is marked read only when alarmId is present; its reply comes back under
            // URLs.UP_AR as the function name.
            Map map = new HashMap<>();
            map.put("sourceType", "5");
            map.put("alarmId", StrUtil.getDefaultValue(bean.getAlarmId()));
            mPresenter.updateAlarmRead(map, URLs.UP_AR);
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String functionName) {
        if (TextUtils.equals(functionName, "getMaintainRemindList")) {
            List list = (List) result;
            // An empty or missing list leaves the zero-count text and the adapter unchanged; for
            // example, 4 items show "最近4条保养记录" and replace the adapter data.
            if (CollectionUtils.isEmpty(list)) return;
            tvMaintainCount.setText("最近" + list.size() + "条保养记录");
            adapter.setNewData(list);
        }else if(TextUtils.equals(functionName, URLs.UP_AR)){
            // Other screens listening for "REFRESH_TO_DO_LIST" reload once the alarm is marked
            // read.
            EventBusUtils.post("REFRESH_TO_DO_LIST", "");
        }
    }

    @Override
    public void showError(String msg) {

    }

    private void iniPhoto() {
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        FullyGridLayoutManager manager = new FullyGridLayoutManager(MaintainDetailActivity.this, 2, GridLayoutManager.VERTICAL, false);
        // Scrolling is disabled so the grid lays out inside the page without its own scrolling.
        manager.setScrollEnabled(false);
        rvPhoto.setLayoutManager(manager);
        adapterPhoto = new GridImageAdapter(MaintainDetailActivity.this, selectList, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {

            }
        });
        // The grid is read-only: the limit matches the current list size, deletion is off and the
        // add-picture callback does nothing.
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.setCanDelete(false);
        rvPhoto.setAdapter(adapterPhoto);
        adapterPhoto.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                if (NoDoubleClickUtils.isDoubleClick()) return;
                // Tapping opens the full-size image viewer at the tapped position, debounced and
                // only when a picture exists.
                if (selectList.size() > 0) {
                    new CommonImageDialog(MaintainDetailActivity.this, selectList, position).show();
                }
            }
        });
    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MaintainRecordAdapter();
        rvList.setAdapter(adapter);
    }

    private void setValue() {
        tvPlate.setText(bean.getVehLicense());
        tvType.setText(bean.getVehClassName());
        tvModel.setText(bean.getVtiName());
        tvTeam.setText(bean.getVehGroupName());
        tvFactoryNum.setText(bean.getProductSerialNo());
        tvCarNum.setText(bean.getProjectInnerNo());
        tvDateNow.setText(bean.getCurrentMaintainTime());
        tvMileNow.setText(bean.getCurrentMaintainMileage());
        // The grid holds exactly one entry, built from the vehicle picture URL, so the limit
        // becomes 1 before the grid is redrawn.
        selectList.clear();
        LocalMedia media = new LocalMedia();
        media.setPathUrl(bean.getVtiPicture());
        selectList.add(media);
        adapterPhoto.setSelectMax(selectList.size());
        adapterPhoto.setCanDelete(false);
        adapterPhoto.notifyDataSetChanged();
    }
}
