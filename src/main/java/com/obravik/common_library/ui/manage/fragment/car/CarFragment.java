/*
 * Shows one tab of the vehicle list inside CarManageActivity and hosts the add-vehicle dialog. The
 * "page" argument picks the status filter, and the host's subsystem code picks a vehicle-age
 * range. Search edits, pull-to-refresh, empty-view taps, load-more and EventBus events all lead to
 * a VEH_LIST request through the presenter. Results come back in showResult(model, code), which
 * dispatches on the request code. mPage and isRefresh are shared by every path: each reset sets
 * isRefresh true, sets mPage to 1 and disables load-more before requesting, and setData advances
 * mPage. Team, driver, photo-upload and scan results are forwarded to the dialog or to onCarInfo.
 */
package com.obravik.common_library.ui.manage.fragment.car;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import toast.ToastUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.base.BaseFragment;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.R2;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.ui.manage.adapters.CarManageAdapter;
import com.obravik.common_library.ui.manage.impl.IOnAddCarInfo;
import com.obravik.common_library.ui.manage.impl.IOnCarInfo;
import com.obravik.common_library.ui.manage.presenter.IManageContract;
import com.obravik.common_library.ui.manage.presenter.ManagePresenter;
import com.obravik.common_library.ui.manage1.CarManageActivity;
import com.obravik.common_library.utils.ImageLubanUtil;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.api.ApiUrls;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.carinfo.CarYunBean;
import com.obravik.network_library.model.manage.CarInfoBean;
import com.obravik.network_library.model.people.PeopleInfoBean;
import com.obravik.network_library.model.team.CarGroupBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;

/**
 * Describe - 车辆信息
 */
public class CarFragment extends BaseFragment<IManageContract.Presenter> implements IManageContract.View, TextWatcher {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.et_input)
    EditText etInput;
    @BindView(R2.id.img_close)
    ImageView imgClose;
    @BindView(R2.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * 1-based page number sent as "current". setData increments it after every page it receives,
     * and every reset path sets it back to 1.
     */
    private int mPage = 1;
    /**
     * Rows requested per page. A page that returns fewer rows than this is treated as the last
     * one.
     */
    private int mSize = 20;
    /**
     * True when the next result should replace the list, false when it should be appended by
     * load-more. showError also reads it to decide whether to mark load-more as failed.
     */
    private boolean isRefresh = true;
    private CarManageAdapter adapter;
    /**
     * Inflated once in initAdapter and reused for both the no-data and the failure state. Its
     * texts and icon are rewritten each time it is shown.
     */
    private View emptView;
    /**
     * Tab index taken from the "page" argument. It selects the status filter, the adapter variant
     * (5), whether isStart loads at once (0), and which host visibility check refreshList applies.
     */
    private int pagePosition;
    /**
     * Receives team and driver lists. It is set only through setOnCarInfo, and while it is null
     * those results are dropped.
     */
    private IOnCarInfo onCarInfo;
    private AddCarDialog dialogAdd;

    /**
     * Builds and sends the VEH_LIST request, or sends nothing when there is no activity or no
     * subsystem bean. Example: pagePosition 3 with subsystem code "2" sends onlineStatus "3",
     * vehAgeStart "3" and vehAgeEnd "5".
     */
    private void getData() {
        SubsystemBean subsystemBean = null;
        if (getActivity() != null) {
            // The cast assumes the host is CarManageActivity; any other host throws
            // ClassCastException.
            subsystemBean = ((CarManageActivity) getActivity()).getSubsystemBean();
        }
        if (subsystemBean == null) {
            return;
        }
        HttpParams httpParams = new HttpParams(ApiUrls.VEH_LIST);
        // Positions 0, 1 and 3 filter by onlineStatus, 2 by workStatus, and 4 by enableFlag "3".
        // Any other position, including 5, falls to enableFlag "4".
        if (pagePosition == 0) {
            httpParams.put("onlineStatus", "");
        } else if (pagePosition == 1) {
            httpParams.put("onlineStatus", "0");
        } else if (pagePosition == 3) {
            httpParams.put("onlineStatus", "3");
        } else if (pagePosition == 2) {
            httpParams.put("workStatus", "1");
        } else if (pagePosition == 4) {
            httpParams.put("enableFlag", "3");
        } else {
            httpParams.put("enableFlag", "4");
        }
        // The subsystem code picks the age bounds. A code outside "0" to "4" adds neither age key.
        if (StringUtils.equals("0", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "");
            httpParams.put("vehAgeEnd", "");
        } else if (StringUtils.equals("1", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "");
            httpParams.put("vehAgeEnd", "3");
        } else if (StringUtils.equals("2", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "3");
            httpParams.put("vehAgeEnd", "5");
        } else if (StringUtils.equals("3", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "5");
            httpParams.put("vehAgeEnd", "8");
        } else if (StringUtils.equals("4", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "8");
            httpParams.put("vehAgeEnd", "");
        }
        // Keywords are added only when the box has text, and the value is trimmed, so text made
        // only of spaces sends an empty keyword.
        if (!TextUtils.isEmpty(etInput.getText())) {
            httpParams.put("keywords", etInput.getText().toString().trim());
        }
        if (subsystemBean != null) {
            httpParams.put("systemCode", StrUtil.getDefaultValue(subsystemBean.getSubsystemCode()));
        }
        // Paging comes from mPage and mSize, so callers must reset or advance mPage before
        // calling.
        httpParams.put("isShowNoTerminal", true);
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.getVehList(httpParams);
    }

    /**
     * Sends the same parameters as getData, but through getVehLists, and is called from
     * afterTextChanged. getActivity() is cast without a null check, so the fragment must be
     * attached when this runs.
     */
    private void getDatas() {
        SubsystemBean subsystemBean = ((CarManageActivity) getActivity()).getSubsystemBean();
        if (subsystemBean == null) {
            return;
        }
        HttpParams httpParams = new HttpParams(ApiUrls.VEH_LIST);
        if (pagePosition == 0) {
            httpParams.put("onlineStatus", "");
        } else if (pagePosition == 1) {
            httpParams.put("onlineStatus", "0");
        } else if (pagePosition == 3) {
            httpParams.put("onlineStatus", "3");
        } else if (pagePosition == 2) {
            httpParams.put("workStatus", "1");
        } else if (pagePosition == 4) {
            httpParams.put("enableFlag", "3");
        } else {
            httpParams.put("enableFlag", "4");
        }
        if (StringUtils.equals("0", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "");
            httpParams.put("vehAgeEnd", "");
        } else if (StringUtils.equals("1", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "");
            httpParams.put("vehAgeEnd", "3");
        } else if (StringUtils.equals("2", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "3");
            httpParams.put("vehAgeEnd", "5");
        } else if (StringUtils.equals("3", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "5");
            httpParams.put("vehAgeEnd", "8");
        } else if (StringUtils.equals("4", subsystemBean.getSubsystemCode())) {
            httpParams.put("vehAgeStart", "8");
            httpParams.put("vehAgeEnd", "");
        }
        if (!TextUtils.isEmpty(etInput.getText().toString())) {
            httpParams.put("keywords", etInput.getText().toString().trim());
        }
        if (subsystemBean != null) {
            httpParams.put("systemCode", StrUtil.getDefaultValue(subsystemBean.getSubsystemCode()));
        }
        httpParams.put("isShowNoTerminal", true);
        httpParams.put("current", mPage);
        httpParams.put("rowCount", mSize);
        mPresenter.getVehLists(httpParams);
    }

    @Override
    protected IManageContract.Presenter initPresenter() {
        return new ManagePresenter();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Every edit starts a fresh page-1 query at once, including the clearing done by
     * onViewClicked. It then shows the clear icon only while there is text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        isRefresh = true;
        mPage = 1;
        if (adapter != null) {
            adapter.setEnableLoadMore(false);
        }
        getDatas();
        if (s.length() > 0) {
            imgClose.setVisibility(View.VISIBLE);
        } else {
            imgClose.setVisibility(View.GONE);
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.contacts_fragment_car_list;
    }

    /**
     * The EventBus registration made here is paired with the unregister in onDestroy. Without
     * arguments, pagePosition defaults to 0.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        pagePosition = getArguments() == null ? 0 : getArguments().getInt("page");
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {

    }

    /**
     * Wires the search box, builds the adapter and the dialog, then loads at once only for tab 0.
     * Other tabs wait for refreshList, a search, or a pull.
     */
    @Override
    public void isStart() {
        etInput.addTextChangedListener(this);
        // On focus the clear icon appears only if text is present; losing focus always hides it.
        etInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        imgClose.setVisibility(View.VISIBLE);
                    }
                } else {
                    imgClose.setVisibility(View.GONE);
                }
            }
        });
        initAdapter();
        // The dialog's requests go through this fragment's presenter, and their results return
        // through showResult with the matching code.
        dialogAdd = new AddCarDialog(getContext(), this);

        dialogAdd.setOnAddCarInfo(new IOnAddCarInfo() {
            @Override
            public void onGetTeam() {
                mPresenter.queryTeam(ManagePresenter.codeQueryTeamList);
            }

            @Override
            public void onGetDriver() {
                HttpParams httpParams = new HttpParams(ApiUrls.DRIVER_LIST);
                mPresenter.queryDriver(httpParams, ManagePresenter.codeQueryDriverList);
            }

            // A missing group or driver is sent as an empty string rather than left out. Success
            // returns as codeCarAdd.
            @Override
            public void onSubmit(String productSerialNo, String vehType, String brand, String projectInnerNo, CarGroupBean carGroupBean, String vehLicense, PeopleInfoBean driverBean, String photoUrl) {
                HttpParams httpParams = new HttpParams(ApiUrls.CAR_ADD);
                httpParams.put("productSerialNo", productSerialNo);
                httpParams.put("projectInnerNo", projectInnerNo);
                httpParams.put("vehLicense", vehLicense);
                httpParams.put("vehGroupId", carGroupBean == null ? "" : carGroupBean.getVehGroupId());
                httpParams.put("driverEmployeeId", driverBean == null ? "" : driverBean.getEmployeeId());
                httpParams.put("photoUrl", photoUrl);
                mPresenter.addCar(httpParams);
            }
        });

        isRefresh = true;
        mPage = 1;
        // adapter is non-null here only because initAdapter ran above, so this order must be kept.
        adapter.setEnableLoadMore(false);
        if (pagePosition == 0)
            requestData();
    }

    @Override
    public void doBusiness() {
    }

    @Override
    public void onWidgetClick(View view) {

    }

    private void initAdapter() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tab 5 builds the adapter with its boolean flag; every other tab uses the default
        // constructor.
        if (pagePosition == 5) {
            adapter = new CarManageAdapter(true);
        } else {
            adapter = new CarManageAdapter();
        }
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The item is read on every click, but opening the detail route with its vbiId
                // happens only when NoDoubleClickUtils accepts the click.
                CarInfoBean model = (CarInfoBean) baseQuickAdapter.getData().get(position);
                if (NoDoubleClickUtils.isNotDoubleClick()) {
                    Postcard postcard = ARouter.getInstance().build("/contacts/deviceDetailActivity");
                    postcard.withString("vbiId", model.getVbiId());
                    postcard.navigation();
                }
                MLog.e("==========点击事件============");
            }
        });
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.base_color_75D126));
        // Inflated against rvList's parent without attaching, so that the adapter can host it as
        // its empty view.
        emptView = getLayoutInflater().inflate(R.layout.common_view_empty_for_aty
                , (ViewGroup) rvList.getParent(),
                false);
        // Tapping the empty state reloads from page 1, with double clicks ignored.
        emptView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    isRefresh = true;
                    mPage = 1;
                    adapter.setEnableLoadMore(false);
                    refresh();
                }
            }
        });
        // mPage is not reset here because setData already advanced it to the next page.
        adapter.setOnLoadMoreListener(new MyBaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                isRefresh = false;
                loadMore();
            }
        }, rvList);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                mPage = 1;
                adapter.setEnableLoadMore(false);
                refresh();
            }
        });
    }

    /**
     * Sends the request after 100 ms through a Handler on the calling thread's looper, and
     * disables load-more again just before it does.
     */
    private void refresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.setEnableLoadMore(false);
                requestData();
            }
        }, 100);
    }

    private void loadMore() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 100);
    }

    /**
     * The page index is stored under "page", the key initData reads back.
     */
    public static CarFragment newInstance(int page) {
        CarFragment fragment = new CarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Clearing the text fires afterTextChanged, which reloads page 1.
     */
    @OnClick(R2.id.img_close)
    public void onViewClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            etInput.setText("");
        }
    }

    /**
     * Stops the spinner and, for a failed load-more, calls loadMoreFail. The failure empty state
     * is set only when the list has no rows, so rows already loaded stay visible.
     */
    @Override
    public void showError(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (!isRefresh) {
            adapter.loadMoreFail();
        }
        if (adapter.getData().size() <= 0) {
            adapter.setEmptyView(emptView);
            TextView tvNodata = (TextView) emptView.findViewById(R.id.tv_info);
            tvNodata.setText(getResources().getString(R.string.base_emptview_failure));
            TextView tvNodatas = (TextView) emptView.findViewById(R.id.tv_content);
            tvNodatas.setText(getResources().getString(R.string.base_emptview_msgs));
            ImageView img = (ImageView) emptView.findViewById(R.id.iv_empty);
            img.setImageResource(R.mipmap.base_empty_failure_ico2);
        }
    }

    @Override
    public void showResult(Object model) {
    }

    /**
     * Dispatches on the request code constants of ManagePresenter; a code that matches none of
     * them is ignored.
     */
    @Override
    public void showResult(Object model, String code) {
        // Each list result also asks the host to refresh its status counts.
        if (ManagePresenter.codeCarList.equals(code)) {
            ((CarManageActivity) getActivity()).getVehStatusCount();
            List<CarInfoBean> carInfoBeans = (List<CarInfoBean>) model;
            // A null list, or an empty result on a refresh, clears the rows and shows the empty
            // state. An empty load-more page instead reaches setData, which ends paging.
            if (carInfoBeans == null || (isRefresh && carInfoBeans.size() <= 0)) {
                mSwipeRefreshLayout.setRefreshing(false);
                adapter.setNewData(null);
                adapter.setEmptyView(emptView);
                TextView tvNodata = (TextView) emptView.findViewById(R.id.tv_info);
                tvNodata.setText(getResources().getString(R.string.base_emptview_msg));
                TextView tvNodatas = (TextView) emptView.findViewById(R.id.tv_content);
                tvNodatas.setText(getResources().getString(R.string.base_emptview_msgs));
                ImageView img = (ImageView) emptView.findViewById(R.id.iv_empty);
                img.setImageResource(R.mipmap.base_empty_failure_ico2);
                emptView.setVisibility(View.VISIBLE);
                return;
            }
            // After a refresh, load-more is turned back on because every reset path turned it off.
            if (isRefresh) {
                setData(carInfoBeans);
                adapter.setEnableLoadMore(true);
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                setData(carInfoBeans);
            }
        } else if (ManagePresenter.codeQueryTeamList.equals(code)) {
            // An empty team list shows a toast and does not call onCarInfo; the driver branch
            // below works the same way.
            List<CarGroupBean> data = (List<CarGroupBean>) model;
            if (data == null || data.size() == 0) {
                ToastUtils.show("未查到车队信息!");
                return;
            }
            if (onCarInfo != null) {
                onCarInfo.onCarTeam(data);
            }
        } else if (ManagePresenter.codeQueryDriverList.equals(code)) {
            List<PeopleInfoBean> data = (List<PeopleInfoBean>) model;
            if (data == null || data.size() == 0) {
                ToastUtils.show("未查到司机信息!");
                return;
            }
            if (onCarInfo != null) {
                onCarInfo.onDriverName(data);
            }
        } else if (ManagePresenter.codeCarAdd.equals(code)) {
            // After a successful add, the dialog closes, page 1 reloads, and event code -1112 is
            // posted with an empty payload.
            this.dialogAdd.dismiss();
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            getData();
            EventBusUtils.post(-1112, "");
            ToastUtils.show("车辆新增成功，请等待审批!");
        } else if (ManagePresenter.codeUploadPhotoCar.equals(code)) {
            if (model == null) {
                return;
            }
            List<UploadBean> photos = (List<UploadBean>) model;
            if (photos.size() == 0) {
                return;
            }
            // Only the first returned URL is used. It is appended to the dialog's selectList and
            // that last slot is notified. Example: with 2 photos the size becomes 3 and index 2 is
            // notified.
            UploadBean uploadBean = photos.get(0);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPathUrl(uploadBean.getUrl());
            dialogAdd.selectList.add(localMedia);
            dialogAdd.adapterPhoto.notifyItemChanged(dialogAdd.selectList.size() - 1, 0);
        } else if (ManagePresenter.codeYunVehInfo.equals(code)) {
            // A scan lookup result fills the dialog's fields when the dialog exists.
            CarYunBean carYunBean = (CarYunBean) model;
            if (carYunBean == null) {
                return;
            }
            if (dialogAdd != null) {
                dialogAdd.setValueScan(carYunBean);
            }
        }
    }

    @Subscribe
    public void refreshList(AnyEventType event) {
        // Tabs 0 to 3 reload only while the host's matching isShow check returns true. Tab 4 and
        // higher reload on every -1114 event.
        if (event.getEventCode() == -1114) {   //刷新列表
            if (pagePosition == 0) {
                if (!((CarManageActivity) getActivity()).isShow0()) {
                    return;
                }
            } else if (pagePosition == 1) {
                if (!((CarManageActivity) getActivity()).isShow1()) {
                    return;
                }
            } else if (pagePosition == 2) {
                if (!((CarManageActivity) getActivity()).isShow2()) {
                    return;
                }
            } else if (pagePosition == 3) {
                if (!((CarManageActivity) getActivity()).isShow3()) {
                    return;
                }
            }
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            getData();
        }
    }

    @OnClick(R2.id.lin_search)
    void onSearch() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            isRefresh = true;
            mPage = 1;
            adapter.setEnableLoadMore(false);
            requestData();
        }
    }

    /**
     * mPage is incremented before anything else, so a page-1 result makes the next request ask for
     * page 2. Example: mSize 20 and a refresh returning 12 rows replaces the list, sets mPage to 2
     * and calls loadMoreEnd(true). A load-more returning 20 rows appends them and calls
     * loadMoreComplete.
     */
    private void setData(List<CarInfoBean> datas) {
        mPage++;
        int size = 0;
        if (datas != null) {
            size = datas.size();
        }
        if (isRefresh) {
            adapter.setNewData(datas);
        } else {
            if (size > 0) {
                adapter.addData(datas);
            }
        }
        if (size < mSize) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Entry point used by the reset and paging paths; it delegates to getData.
     */
    public void requestData() {
        getData();
    }

    /**
     * 结果返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent returns early unless it is a camera result, so the scan branch below also
        // needs data. That branch checks its own result code rather than RESULT_OK.
        if (data == null && !(requestCode == 67 && resultCode == Activity.RESULT_OK)) {
            return;
        }
        // For request code 66 the first path in "outputList" is used. For 67 the dialog's
        // cameraPath is used, which is why that case passes even with a null intent.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 66) {     //选择图片
                List<String> outputList = (List<String>) data.getSerializableExtra("outputList");
                if (null == outputList || outputList.size() == 0) return;
                handlePhoto(outputList.get(0));
            } else if (requestCode == 67) {     //拍照
                handlePhoto(dialogAdd.cameraPath);
            }
        }

        //扫码
        if (requestCode == 665 && resultCode == 666) {
            String result = data.getStringExtra("scan_key");
            HttpParams httpParams = new HttpParams(ApiUrls.YUN_VEH_INFO);
            httpParams.put("productSerialNo", result);
            mPresenter.getYunVehInfo(httpParams);
        }
    }

    private void handlePhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            ToastUtils.show("图片地址为空!");
            return;
        }

        //显示上传中
        getDialog(getString(R.string.base_dialog_upload)).show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                ImageLubanUtil.lubanImageZIP(getContext(), path, new ImageLubanUtil.LubanCallbackLisener() {
                    @Override
                    public void onError(Throwable e) {
                        getDialog().dismiss();
                        ToastUtils.show(getContext().getString(R.string.zip_exception));
                    }

                    @Override
                    public void onSuccess(File file) {
                        getDialog().dismiss();
                        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), file);
                        MultipartBody.Part part = MultipartBody.Part.createFormData("photourl", file.getName(), fileReqBody);
                        mPresenter.uploadPhoto(part, ManagePresenter.codeUploadPhotoCar);//调用上传接口
                    }
                });
            }
        }).start();
    }

    /**
     * Unregisters from EventBus, pairing with the register call in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusUtils.unregister(this);
    }

    /**
     * Replaces any earlier receiver; passing null stops team and driver results from being
     * delivered.
     */
    public void setOnCarInfo(IOnCarInfo onCarInfo) {
        this.onCarInfo = onCarInfo;
    }
}
