/*
 * Lets the user pick vehicles from a searchable, paged list and associate them with one asset
 * inventory detail. findView injects the detail bean and the plan id through ARouter and wires up
 * the select-all row and the confirm button. isStart fills the header from the bean, getData
 * requests vehicles for the project and plan, and showResult loads them and syncs the count label,
 * the select-all icon and the bottom bar. Selection is kept only in each bean's check flag, which
 * calculateSize reads back. Confirm collects the checked beans, validates them and sends
 * associateVeh; on success it returns RESULT_OK and finishes.
 */
package com.obravik.message_module.ui.assetInventory.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.base.BaseLoadDataActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.CommonSearchBar;
import com.obravik.common_library.widgets.MySwipeRefreshLayout;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.assetInventory.adapters.AssociatedCarAdapter;
import com.obravik.message_module.ui.assetInventory.presenter.AssetInventoryPresenter;
import com.obravik.message_module.ui.assetInventory.presenter.IAssetInventoryContract;
import com.obravik.message_module.ui.assetInventory.utils.AssetInventoryUtils;
import com.obravik.network_library.model.message.assetinventory.AssetInventoryBean;
import com.obravik.network_library.model.message.assetinventory.GetVehBaseListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/message/associatedCarActivity")
public class AssociatedCarActivity extends BaseLoadDataActivity<IAssetInventoryContract.Presenter> implements IAssetInventoryContract.View {
    private  String TAG = this.getClass().getSimpleName();
    private TextView titleTextView;
    private TextView oneTextView;
    private AssociatedCarAdapter associatedCarAdapter;
    private LinearLayout bottomLinearLayout;
    private ImageView checkImageView;
    private TextView checkNumTextView;
    private TextView totalNumTextView;
    /**
     * Select-all state. The select-all row flips it, and calculateSize recomputes it after every
     * selection change, so it ends up true only when every loaded item is checked.
     */
    private boolean isCheckAll;
    /**
     * Reused on each confirm: it is cleared first and then refilled with the checked beans, which
     * are sent as they are.
     */
    private List<GetVehBaseListBean> selectList = new ArrayList<>();
    /**
     * Filled by ARouter.inject in findView from the extra named "Object". If the caller passed
     * none it stays null, and then no header is set, no quantity cap applies and no detailId is
     * sent.
     */
    @Autowired(name = "Object")
    public AssetInventoryBean assetInventoryBean;
    /**
     * Injected the same way and sent with every list request as "planId".
     */
    @Autowired(name = "planId")
    public String planId;
    @Override
    public IAssetInventoryContract.Presenter initPresenter() {
        return new AssetInventoryPresenter();
    }
    @Override
    public MyBaseQuickAdapter createAdapter() {
        associatedCarAdapter = new AssociatedCarAdapter();
        associatedCarAdapter.setOnItemClickListener((adapter1, view, position) -> {
            // Selection lives on each bean's check flag. One tap toggles the flag, rebinds only
            // that row with the payload "Check", and then recounts over the whole adapter list.
            if (NoDoubleClickUtils.isNotDoubleClick()){
                GetVehBaseListBean bean = associatedCarAdapter.getItem(position);
                bean.setCheck(!bean.isCheck());
                associatedCarAdapter.notifyItemChanged(position,"Check");
                calculateSize(associatedCarAdapter.getData());
            }
        });
        return associatedCarAdapter;
    }
    @Override
    public CommonSearchBar createCommonSearchBar() {
        return (CommonSearchBar)findViewById(R.id.commonSearchBar);
    }
    @Override
    public MySwipeRefreshLayout createMySwipeRefreshLayout() {
        return findViewById(R.id.swipeRefreshLayout);
    }

    @Override
    public RecyclerView createRecyclerView() {
        return findViewById(R.id.recyclerView);
    }

    @Override
    public void findView() {
        super.findView();
        ARouter.getInstance().inject(this);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        oneTextView = (TextView) findViewById(R.id.oneTextView);
        bottomLinearLayout = (LinearLayout) findViewById(R.id.bottomLinearLayout);
        checkImageView = (ImageView) findViewById(R.id.checkImageView);
        checkNumTextView = (TextView) findViewById(R.id.checkNumTextView);
        totalNumTextView = (TextView) findViewById(R.id.totalNumTextView);
        findViewById(R.id.checkLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the stored state rather than reading the row icons; with an empty list
                // only the icon changes. calculateSize afterwards recomputes the same state from
                // the flags.
                isCheckAll = !isCheckAll;
                checkImageView.setBackgroundResource(isCheckAll ? R.mipmap.common_bg_rect_check :
                        R.mipmap.common_bg_rect_uncheck);
                List<GetVehBaseListBean> listDatas = associatedCarAdapter.getData();
                if (CollectionUtils.isNotEmpty(listDatas)) {
                    for (GetVehBaseListBean bean : listDatas) {
                        if (isCheckAll) {
                            bean.setCheck(true);
                        } else {
                            bean.setCheck(false);
                        }
                    }
                    associatedCarAdapter.notifyItemRangeChanged(0, listDatas.size(), "Check");
                    calculateSize(listDatas);
                }
            }
        });

        findViewById(R.id.confirmTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Map<String,Object> params = new HashMap();
                // Cleared first so that beans checked in an earlier confirm that failed validation
                // are not counted twice.
                selectList.clear();
                List<GetVehBaseListBean> mDatas = associatedCarAdapter.getData();
                if (CollectionUtils.isNotEmpty(mDatas)){
                    for (GetVehBaseListBean bean : mDatas){
                        if (bean.isCheck()){
                            selectList.add(bean);
                        }
                    }
                }
                if (CollectionUtils.isEmpty(selectList)){
                    ToastUtils.show("请先选择关联车辆后再试");
                    return;
                }
                if (assetInventoryBean != null) {
                    // The selected count may not exceed the asset's quantity: with 3 vehicles
                    // checked and a quantity of 2, the request is refused.
                    if (selectList.size() > assetInventoryBean.getAssetMenge()){
                        ToastUtils.show("选中车辆数不能超过系统数");
                        return;
                    }
                }
                // The whole bean objects go under "baseInfoVos" together with the detail's id, and
                // the presenter answers under the tag "associateVeh".
                params.put("baseInfoVos",selectList);
                if (assetInventoryBean != null) {
                    params.put("detailId", assetInventoryBean.getId());
                }
                mPresenter.associateVeh(params,"associateVeh");
            }
        });
    }

    @Override
    public void getData(boolean refresh) {
        Map<String, Object> params = new HashMap<>();
        params.put("projectId", Storage.getInstance().getProjectId());
        // keyWords comes from the base class search bar. An empty keyword sends no "selectStr",
        // which leaves the filter off.
        if (!TextUtils.isEmpty(keyWords)) {
            params.put("selectStr", keyWords);
        }
        params.put("page",current);
        params.put("limit",rowCount);
        params.put("planId", planId);
        // Unlike getPlanList, this call also forwards the refresh flag to the presenter.
        mPresenter.getVehBaseList(params, "getVehBaseList",refresh);
    }
    @Override
    public void isStart() {
        super.isStart();
        if (assetInventoryBean != null) {
            titleTextView.setText(AssetInventoryUtils.getTitle(assetInventoryBean.getAssetAnln1(), assetInventoryBean.getAssetTxt50()));
            oneTextView.setText(StrUtil.getDefaultValue(assetInventoryBean.getAssetType()));
            // The quantity is cast to int, so any fractional part is dropped and a value of 2.0
            // shows as "2".
            totalNumTextView.setText(""+(int)assetInventoryBean.getAssetMenge());
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.message_ac_associated_car;
    }
    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public boolean createTopMargin() {
        return true;
    }

    @Override
    public void showResult(Object data, String tag) {
        if (TextUtils.equals(tag, "getVehBaseList")) {
            loadData((List)data);
            // The label is reset first, and then calculateSize recounts the loaded beans, so flags
            // already set on them still show in the count and the select-all icon.
            checkNumTextView.setText("0");
            showBottomLinearLayout();
            calculateSize(associatedCarAdapter.getData());
        }else if (TextUtils.equals(tag, "associateVeh")){
            ToastUtils.show("关联车辆成功");
            // RESULT_OK is returned to whichever screen started this one for a result.
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * Counts the checked items and updates the count label and the select-all icon. isCheckAll
     * becomes true only when at least one item exists and all of them are checked: 3 of 3 gives
     * true, while 2 of 3 or 0 of 0 gives false.
     */
    private void calculateSize(List<GetVehBaseListBean> list) {
        int size = 0;
        if (CollectionUtils.isNotEmpty(list)) {
            for (GetVehBaseListBean item : list) {
                if (item.isCheck()) {
                    size++;
                }
            }
        }
        checkNumTextView.setText(StrUtil.getDefaultValue(size));
        isCheckAll = size > 0 && size == CollectionUtils.size(list) ? true : false;
        checkImageView.setBackgroundResource(isCheckAll ? R.mipmap.common_bg_rect_check :
                R.mipmap.common_bg_rect_uncheck);
    }
    /**
     * Shows the confirm bar only when the adapter has items and hides it otherwise, so an empty
     * result leaves nothing to confirm.
     */
    private void showBottomLinearLayout() {
        if (associatedCarAdapter.getItemCount() > 0) {
            if (bottomLinearLayout.getVisibility() == View.GONE) {
                bottomLinearLayout.setVisibility(View.VISIBLE);
            }
        } else {
            bottomLinearLayout.setVisibility(View.GONE);
        }
    }
}
