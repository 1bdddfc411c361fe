/*
 * Loads and shows the work details of one grid, found by its id. ARouter injects gridId in
 * initEventAndData, which also binds every view and attaches the staff list adapter. isStart
 * requests the details by that id. showResult(Object, String) then fills the labels, styles the
 * status badge and gives the grid's static entities to the list. Other responses and errors leave
 * the screen unchanged.
 */
package com.obravik.location_module.ui.location.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.adapters.GridWorkDetailsAdapter;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.GetGridStaticEntityBean;
import com.obravik.network_library.model.location.GetWorkGridDetailsBean;

import java.util.List;

import androidx.core.content.ContextCompat;

/**
 * <pre>
 *     desc   : 区域详情
 * </pre>
 */
@Route(path = "/location/gridWorkDetailsActivity")
public class GridWorkDetailsActivity extends BaseMvpActivity<ILocationContract.Presenter> implements ILocationContract.View {

    @Autowired(name = "gridId")
    String gridId;

    private TextView gridNameTextView;

    /*面积*/
    private TextView gridAreaTextView;
    /*两个隐藏和显示*/
    private TextView _unilateralTextView, _lengthTextView;
    /*单边或者全边*/
    private TextView unilateralTextView;
    /*单边或者全边的值*/
    private TextView lengthTextView;

    /*所属区域*/
    private TextView regionNameTextView;
    /*网格责任人*/
    private TextView gridHeadEmpNameTextView;
    /*所属区域*/
    private TextView zoneNameTextView;
    /*网格类型*/
    private TextView areaTypeNameTextView;
    /*责任人电话*/
    private TextView userContactTextView;
    /*状态*/
    private TextView gridStateTextView;

    /*二级网络的布控员*/
    private RecyclerView gridRecyclerView;
    /**
     * Created in initEventAndData and filled only when the details response carries a non-empty
     * entity list.
     */
    private GridWorkDetailsAdapter gridWorkDetailsAdapter;

    @Override
    public ILocationContract.Presenter initPresenter() {
        // Builds the presenter that performs getWorkGridDetails and returns its answer through
        // this View.
        return new LocationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_grid_work_details;
    }

    @Override
    public View getStatusBarView() {
        // The toolbar is returned as the status bar view for the base activity.
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Must run before isStart, which passes gridId to the request.
        ARouter.getInstance().inject(GridWorkDetailsActivity.this);
        // Gives a white status bar with dark icons to match the light toolbar.
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);

        gridNameTextView = findViewById(R.id.gridNameTextView);

        gridAreaTextView = findViewById(R.id.gridAreaTextView);

        _unilateralTextView = findViewById(R.id._unilateralTextView);
        unilateralTextView = findViewById(R.id.unilateralTextView);
        _lengthTextView = findViewById(R.id._lengthTextView);
        lengthTextView = findViewById(R.id.lengthTextView);

        regionNameTextView = findViewById(R.id.regionNameTextView);
        gridHeadEmpNameTextView = findViewById(R.id.gridHeadEmpNameTextView);
        zoneNameTextView = findViewById(R.id.zoneNameTextView);
        areaTypeNameTextView = findViewById(R.id.areaTypeNameTextView);
        userContactTextView = findViewById(R.id.userContactTextView);
        gridStateTextView = findViewById(R.id.gridStateTextView);
        gridRecyclerView = findViewById(R.id.gridRecyclerView);
        // The adapter starts with no data and is only filled from the details response.
        gridWorkDetailsAdapter = new GridWorkDetailsAdapter();
        gridRecyclerView.setAdapter(gridWorkDetailsAdapter);

    }

    @Override
    public void isStart() {
        // The request is asynchronous, and its result comes back in showResult(Object, String)
        // under GET_WORK_GRID_DETAILS_URL.
        mPresenter.getWorkGridDetails(gridId, URLs.GET_WORK_GRID_DETAILS_URL);
    }

    /**
     * Left empty, because this page reads its response through the overload that takes a URL.
     */
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String url) {
        if (TextUtils.equals(url, URLs.GET_WORK_GRID_DETAILS_URL)) {
            // The instanceof check means a null or differently typed result fills nothing.
            if (result instanceof GetWorkGridDetailsBean) {
                GetWorkGridDetailsBean bean = (GetWorkGridDetailsBean) result;
                // Area type "1" shows both the labels and the values for edge type and road
                // length. Other types leave them as the layout defines them.
                if (TextUtils.equals(bean.getAreaType(), "1")) {
                    unilateralTextView.setVisibility(View.VISIBLE);
                    _unilateralTextView.setVisibility(View.VISIBLE);
                    lengthTextView.setVisibility(View.VISIBLE);
                    _lengthTextView.setVisibility(View.VISIBLE);
                }
                gridNameTextView.setText(StrUtil.getDefaultValue(bean.getGridName()));
                gridAreaTextView.setText(StrUtil.combinationStr(StrUtil.getDefaultValue(bean.getGridArea()), "m²"));
                unilateralTextView.setText(StrUtil.getDefaultValue(bean.getGridEdgeTypeName()));
                lengthTextView.setText(StrUtil.getDefaultValue(bean.getRoadLength()));
                regionNameTextView.setText(StrUtil.getDefaultValue(bean.getRegionName()));
                gridHeadEmpNameTextView.setText(StrUtil.getDefaultValue(bean.getGridHeadEmpName()));
                zoneNameTextView.setText(StrUtil.getDefaultValue(bean.getZoneName()));
                areaTypeNameTextView.setText(StrUtil.getDefaultValue(bean.getAreaTypeName()));
                // Held in a local so the click listener dials the number that is shown.
                String userContact = StrUtil.getDefaultValue(bean.getUserContact());
                userContactTextView.setText(userContact);
                userContactTextView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        LocationModuleUtils.callPhone(userContact);
                    }
                });
                gridStateTextView.setText(StrUtil.getDefaultValue(bean.getWorkFlagName()));

                // Flags "1", "2" and "3" each map to one colour and background pair. Any other
                // flag keeps the layout's style.
                String workFlag = bean.getWorkFlag();
                if (TextUtils.equals(workFlag, "1")) {
                    gridStateTextView.setTextColor(ContextCompat.getColor(GridWorkDetailsActivity.this, R.color.base_color_52c41a));
                    gridStateTextView.setBackgroundResource(R.drawable.common_bg_f6ffed_stroke_b7eb8f_3_radius_12);
                } else if (TextUtils.equals(workFlag, "2")) {
                    gridStateTextView.setTextColor(ContextCompat.getColor(GridWorkDetailsActivity.this, R.color.base_color_FF8F06));
                    gridStateTextView.setBackgroundResource(R.drawable.common_bg_ffe9cd_stroke_ff8f06_3_radius_12);
                } else if (TextUtils.equals(workFlag, "3")) {
                    gridStateTextView.setTextColor(ContextCompat.getColor(GridWorkDetailsActivity.this, R.color.base_color_FF5306));
                    gridStateTextView.setBackgroundResource(R.drawable.common_bg_ffdccd_stroke_ff5306_3_radius_12);
                }

                // A null or empty list leaves the adapter as it was, so earlier rows are not
                // cleared.
                List<GetGridStaticEntityBean> gridStaticEntityList = bean.getGridStaticEntityList();
                if (CollectionUtils.isNotEmpty(gridStaticEntityList)) {
                    gridWorkDetailsAdapter.setNewData(gridStaticEntityList);
                }

            }

        }
    }

    /**
     * Leaves the screen as it is on error.
     */
    @Override
    public void showError(String error) {

    }

}
