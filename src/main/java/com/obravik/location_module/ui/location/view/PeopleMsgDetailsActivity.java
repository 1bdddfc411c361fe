/*
 * Shows one employee's work-detail screen, opened by route with an "empId" extra. ARouter injects
 * empId, initEventAndData binds the views and attaches two empty adapters, and isStart asks the
 * presenter for the work details, using the details URL constant as the request id. The
 * two-argument showResult fills the name, job, phone, group, photo card, track playback link,
 * clock-in list and grid list, but only when the id and bean type both match. The one-argument
 * showResult and showError are empty, so a failed request leaves the screen unfilled.
 */
package com.obravik.location_module.ui.location.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.location_module.R;
import com.obravik.location_module.ui.location.adapters.PeopleMsgClockAdapter;
import com.obravik.location_module.ui.location.adapters.PeopleMsgGridAdapter;
import com.obravik.location_module.ui.location.presenter.ILocationContract;
import com.obravik.location_module.ui.location.presenter.LocationPresenter;
import com.obravik.location_module.ui.location.utils.LocationModuleUtils;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.location.EmpClockInBean;
import com.obravik.network_library.model.location.GetEmpWorkDetailsBean;
import com.obravik.network_library.model.location.GridStaticBean;

import java.util.List;

@Route(path = "/location/peopleMsgDetailsActivity")
public class PeopleMsgDetailsActivity extends BaseMvpActivity<ILocationContract.Presenter> implements ILocationContract.View {

    /**
     * Filled by the ARouter inject call from the "empId" route extra, the key
     * PersonDetailsModuleActivity uses when it opens this screen; it stays null until inject runs.
     */
    @Autowired(name = "empId")
    String empId;

    private TextView personNameTextView;

    private TextView basicJobTextView;

    private TextView basicPhoneTextView;

    private TextView basicGroupTextView;

    private ImageView personImageView;

    private CardView cardView;

    private TextView trackPlayBackTextView;

    private RecyclerView clockRecyclerView;
    private RecyclerView gridRecyclerView;

    /**
     * Created once in initEventAndData and only given data from showResult, so they stay empty
     * until a matching reply arrives.
     */
    private PeopleMsgClockAdapter peopleMsgClockAdapter;
    private PeopleMsgGridAdapter peopleMsgGridAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.location_ac_people_msg_details;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Inject must run first so empId holds the route value before isStart sends it to the
        // presenter.
        ARouter.getInstance().inject(this);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        BarUtils.setStatusBarLightMode(this, true);//白色背景，灰色文字
        personNameTextView = findViewById(R.id.personNameTextView);
        basicJobTextView = findViewById(R.id.basicJobTextView);
        basicPhoneTextView = findViewById(R.id.basicPhoneTextView);
        basicGroupTextView = findViewById(R.id.basicGroupTextView);
        cardView = findViewById(R.id.cardView);
        personImageView = findViewById(R.id.personImageView);
        trackPlayBackTextView = findViewById(R.id.trackPlayBackTextView);
        clockRecyclerView = findViewById(R.id.clockRecyclerView);
        gridRecyclerView = findViewById(R.id.gridRecyclerView);
        peopleMsgClockAdapter = new PeopleMsgClockAdapter();
        clockRecyclerView.setAdapter(peopleMsgClockAdapter);
        peopleMsgGridAdapter = new PeopleMsgGridAdapter();
        gridRecyclerView.setAdapter(peopleMsgGridAdapter);
    }

    @Override
    public void isStart() {
        // The URL constant doubles as the request id that showResult matches against to recognise
        // this reply.
        mPresenter.getEmpWorkDetails(empId, URLs.GET_EMP_WORK_DETAILS_URL);
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public ILocationContract.Presenter initPresenter() {
        return new LocationPresenter();
    }

    @Override
    public void showResult(Object result, String id) {
        // The presenter reports every request through this callback, so both the id and the bean
        // type are checked before casting.
        if (TextUtils.equals(id, URLs.GET_EMP_WORK_DETAILS_URL) && result instanceof GetEmpWorkDetailsBean) {
            GetEmpWorkDetailsBean bean = (GetEmpWorkDetailsBean) result;
            // The combined name and work number goes through getDefaultValue, so a null result
            // still gives the view a default string rather than null.
            String showText = LocationModuleUtils.combinationString(bean.getRealName(), bean.getWorkNo());
            personNameTextView.setText(StrUtil.getDefaultValue(showText));//员工姓名
            basicJobTextView.setText(StrUtil.getDefaultValue(bean.getUserRankName()));//职务
            // Kept in a local so the click listener dials exactly the text shown; a later reply
            // replaces both the text and the listener.
            String userContact = StrUtil.getDefaultValue(bean.getUserContact());
            basicPhoneTextView.setText(userContact);//用户联系方式
            basicPhoneTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    //拨打电话
                    LocationModuleUtils.callPhone(userContact);
                }
            });
            basicGroupTextView.setText(StrUtil.getDefaultValue(bean.getOrgName()));//用户组织机构
            String photoUrl = bean.getPhotoUrl();
            // A null or empty URL hides the whole card instead of leaving a blank image; otherwise
            // the image loads through the Glide helper and a tap opens the same URL full size.
            if (TextUtils.isEmpty(photoUrl)) {
                cardView.setVisibility(View.GONE);
            } else {
                cardView.setVisibility(View.VISIBLE);
                GlideUtils.getInstance().loadImage(PeopleMsgDetailsActivity.this, personImageView, photoUrl);
                personImageView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        LocationModuleUtils.seeBigImage(atys, photoUrl);
                    }
                });
            }
            //显示轨迹回放点
            trackPlayBackTextView.setVisibility(View.VISIBLE);
            // Track playback receives the employee id and the bean's raw lat and lon strings; this
            // listener is installed on each matching reply.
            trackPlayBackTextView.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    ARouter.getInstance().build("/contacts/peopleTrackActivity").withString("employeeId",empId).withString("lat",bean.getLat()).withString("lng",bean.getLon()).navigation(atys);
                }
            });
            //显示打卡点详情
            List<EmpClockInBean> empClockInList = bean.getEmpClockInList();
            // Null or empty lists are skipped, so the adapter keeps whatever it already held,
            // which is nothing on the first load.
            if (CollectionUtils.isNotEmpty(empClockInList)) {
                peopleMsgClockAdapter.setNewData(empClockInList);
            }
            //显示网格详情
            List<GridStaticBean> gridStaticList = bean.getGridStaticList();
            if (CollectionUtils.isNotEmpty(gridStaticList)) {
                peopleMsgGridAdapter.setNewData(gridStaticList);
            }
        }
    }
}
