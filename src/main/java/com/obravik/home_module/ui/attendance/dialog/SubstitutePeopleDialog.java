/*
 * Shows a centered dialog where the user picks substitute employees from a list. The dialog offers
 * a name filter, a per-person remaining-hours check, a select-all toggle and a summary of who is
 * chosen. The checked flag on each OvertimePostEmpListBean in peoplesList is the one shared
 * selection state: item taps, select-all, collect() and onSubmit() all read or write it. A caller
 * builds the dialog with the existing substitute records and an hour string, supplies people
 * through setAllPeoples (before or after show), and gets the checked beans through
 * OnSelectedListener. Every item tap that passes the hour check submits and dismisses at once, and
 * onStart refreshes the leave-request button's visibility from a server flag.
 */
package com.obravik.home_module.ui.attendance.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.widgets.SearchView;
import com.obravik.common_library.widgets.interfaces.SearchViewInterface;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.adapters.AdapterSubsitutePeople;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import com.obravik.network_library.model.main.CheckOvertimeOrgMemberBean;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import decor.DecorViewHelper;

/**
 * 顶替人员选择弹窗
 */
public class SubstitutePeopleDialog extends Dialog {

    private Context context;
    /**
     * Parsed with new BigDecimal on every item tap, so it must be a plain decimal string or the
     * tap throws NumberFormatException.
     */
    private String hour;
    /**
     * Existing substitute assignments, matched by placed employee id and post date to total the
     * hours a person already carries.
     */
    private List<SubsitutePeopleListBean> subsitutePeopleListBeanList;
    RecyclerView rvList;
    TextView tvNumbers, tvPeoples, btnAskLeave;
    LinearLayout linPeoples;
    /**
     * True while every person is checked; it decides whether onSelect clears or fills the list and
     * which checkbox icon is shown.
     */
    private boolean selectTag = false;
    ImageView imgCheckbox;
    private SearchView searchView;

    /**
     * 所有人员列表
     */
    private List<OvertimePostEmpListBean> peoplesList;
    /**
     * 选中人员ID
     */
    private List<String> selectedList;
    private AdapterSubsitutePeople adapter;
    private OnSelectedListener onSelectedListener;

    /**
     * No people are loaded here; the list comes only from setAllPeoples, otherwise initAdapter
     * falls back to an empty list.
     */
    public SubstitutePeopleDialog(Context context, List<SubsitutePeopleListBean> subsitutePeopleListBeanList,String hour) {
        super(context, R.style.common_dialogstyle);
        this.context = context;
        this.subsitutePeopleListBeanList=subsitutePeopleListBeanList;
        this.hour=hour;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        super.setContentView(R.layout.dialog_substitute_peoples);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        rvList = (RecyclerView) findViewById(R.id.rv_list);
        tvNumbers = (TextView) findViewById(R.id.tv_numbers);
        linPeoples = (LinearLayout) findViewById(R.id.lin_peoples);
        tvPeoples = (TextView) findViewById(R.id.tv_peoples);
        imgCheckbox = (ImageView) findViewById(R.id.img_checkbox);
        btnAskLeave = (TextView) findViewById(R.id.btn_askLeave);
        btnAskLeave.setOnClickListener(v -> onAskLeave());
        findViewById(R.id.btn_cancel).setOnClickListener(v -> onCancel());
        findViewById(R.id.btn_submit).setOnClickListener(v -> onSubmit());
        findViewById(R.id.lin_select).setOnClickListener(v -> onSelect());

        // The dialog can then close only through its buttons, back, a tap-submit or the leave
        // button.
        this.setCanceledOnTouchOutside(false);
        searchView = findViewById(R.id.searchView);
        searchView.setHintText("请输入姓名");
        searchView.setSearchMode(0);
        // The filter keeps people whose real name contains the typed text, and empty text restores
        // the full list. Filtered lists hold the same bean objects, so checked flags stay shared
        // with peoplesList.
        searchView.setSearchViewInterface(new SearchViewInterface() {
            @Override
            public void getText(String text) {
                MLog.e("===========" + text);
                if (StringUtils.isEmpty(text)) {
                    adapter.setNewData(peoplesList);
                } else {
                    List<OvertimePostEmpListBean> mList = new ArrayList<>();
                    for (OvertimePostEmpListBean bean : peoplesList) {
                        if (bean.getRealName().contains(text+"")) {
                            mList.add(bean);
                        }
                    }
                    MLog.e("===========" + mList.size());
                    adapter.setNewData(mList);// RecyclerView的数据刷新
                }
            }
        });

        // 初始化选择列表
        initAdapter();

        // 人员数量面板
        tvNumbers.setText("0/" + peoplesList.size());
        tvPeoples.setText("");
        linPeoples.setVisibility(View.GONE);
        collect();
        initWindow();
    }

    /**
     * Shows the leave button only when the server's monitor flag is true and hides it when the
     * flag is false. A null module leaves the visibility as it was, and errors only show a toast.
     */
    public void checkOvertimeOrgMember() {
        HttpParams httpParams = new HttpParams(URLs.CHECK_OVER_TIME_ORG_MEMBER_URL);
        Api.setSubscribe(Api.getInstance().getAPIService().checkOvertimeOrgMember(URLs.CHECK_OVER_TIME_ORG_MEMBER_URL, ECodeUtils.encryptionCode(httpParams.getMap())), null, new ProgressSubscriberCallBack<Response<CheckOvertimeOrgMemberBean>>() {
            @Override
            public void onError(ApiException e) {
                if (getContext() != null) {
                    ToastUtils.show(e.getDisplayMessage());
                }

            }

            @Override
            public void onSuccess(Response<CheckOvertimeOrgMemberBean> response) {
                if (getContext() != null) {
                    CheckOvertimeOrgMemberBean checkOvertimeOrgMemberBean = response.module;
                    if (checkOvertimeOrgMemberBean != null) {
                        if (checkOvertimeOrgMemberBean.isMonitorFlag()) {
                            btnAskLeave.setVisibility(View.VISIBLE);
                        } else {
                            btnAskLeave.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }


    /**
     * 收集已选人员数据
     */
    private void collect() {
        // Before onCreate the views and adapter are still null, so a setAllPeoples call made
        // before show only stores data and skips the summary.
        if (adapter == null || tvNumbers == null || tvPeoples == null || linPeoples == null)
            return;

        String peoples = "";
        int selectNum = 0;
        for (int i = 0; i < peoplesList.size(); i++) {
            OvertimePostEmpListBean item = peoplesList.get(i);
            if (item.isChecked()) {
                selectNum++;
                // Each checked name gets a leading separator, for example A and B give "、A、B", and
                // substring(1) below yields "A、B".
                peoples = peoples + "、" + item.getRealName();
            }
        }

        tvNumbers.setText(selectNum + "/" + peoplesList.size());
        tvPeoples.setText(peoples.length() >= 1 ? peoples.substring(1) : "");
        // The name panel is hidden exactly when nobody is checked.
        linPeoples.setVisibility(peoples.length() < 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置全部人员列表
     */
    public void setAllPeoples(List<OvertimePostEmpListBean> peoples) {
        // The caller's list is kept by reference, so checking in this dialog changes the flags on
        // the caller's beans; null becomes an empty list.
        peoplesList = peoples;
        if (peoplesList == null) {
            peoplesList = new ArrayList<>();
        }

        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        // 已选列表
        selectedList.clear();
        for (int i = 0; i < this.peoplesList.size(); i++) {
            if (this.peoplesList.get(i).isChecked()) {
                selectedList.add(this.peoplesList.get(i).getEmployeeId());
            }
        }

        // 刷新UI
        if (adapter != null) {
            adapter.setNewData(peoplesList);
        }

        collect();
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {

        // Guards onCreate when setAllPeoples was never called, so the counters and loops below see
        // an empty list.
        if (peoplesList == null) {
            peoplesList = new ArrayList<>();
        }

        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AdapterSubsitutePeople(getContext());
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyBaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which may be the filtered list,
                // not peoplesList.
                OvertimePostEmpListBean beanModel = (OvertimePostEmpListBean) (adapter.getData().get(position));
                // Runs on both checking and unchecking, and only when substitute records exist.
                // Each record with the same employee and date adds one `hour`, and the tapped slot
                // adds one more. For example, with hour "2", two matching records and surplus "5",
                // the total is 6 and 5−6=−1, so the tap is rejected with a toast.
                if (CollectionUtils.isNotEmpty(subsitutePeopleListBeanList)){
                    BigDecimal mHoursSum = new BigDecimal(0);
                    for (SubsitutePeopleListBean bean:subsitutePeopleListBeanList){
                        if (StringUtils.equals(bean.getPlacedPostEmployeeId(), beanModel.getEmployeeId())&&StringUtils.equals(bean.getPostDate(), beanModel.getDate())){
                            mHoursSum=mHoursSum.add(new BigDecimal(hour));
                        }
                    }
                    MLog.e("hour=="+hour);
                    mHoursSum=mHoursSum.add(new BigDecimal(hour));
                    MLog.e("subtractHours==mHoursSum=="+mHoursSum);
                    BigDecimal subtractHours=new BigDecimal(beanModel.getSurplusHours()).subtract(mHoursSum);
                    MLog.e("subtractHours=="+subtractHours);
                    if (subtractHours.doubleValue()<0.0){
                        ToastUtils.show("选中人的剩余时长已不足，请选其他人！");
                        return;
                    }
                }

                // After the toggle, the loop copies the new state to every bean with the same
                // employee id in the full list and finds whether all are checked.
                beanModel.setChecked(!beanModel.isChecked());
                adapter.notifyItemChanged(position);
                boolean all = true;
                for (OvertimePostEmpListBean bean : peoplesList) {
                    if (StringUtils.equals(bean.getEmployeeId(), beanModel.getEmployeeId())) {
                        bean.setChecked(beanModel.isChecked());
                    }

                    if (bean.isChecked() == false) {
                        all = false;
                    }
                }

                // Keeps the select-all icon and selectTag consistent with the list after a single
                // tap.
                if (all) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
                    selectTag = true;
                } else {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
                    selectTag = false;
                }

                // The summary is refreshed first, then onSubmit reports the selection and
                // dismisses, so a tap also confirms the choice.
                collect();
                onSubmit();
            }
        });
        adapter.setNewData(peoplesList);
    }

    /**
     * 设置选中事件
     */
    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    /**
     * Called after setContentView; it makes the dialog full width, only as tall as its content,
     * and centered.
     */
    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        window.setGravity(Gravity.CENTER);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    //申请请假
    public void onAskLeave() {
        // Repeated quick taps are ignored so that only one web page opens.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // Opens the leave-request web page, then closes this dialog without reporting any
        // selection.
        String url = UrlPath.getInstance().getAddOLeave();
        HybridWebViewActivity.start(getContext(), url);
        dismiss();
    }

    public void onCancel() {
        dismiss();
    }

    /**
     * Collects the checked beans in peoplesList order and rebuilds selectedList to match. The
     * listener receives the list even when it is empty, and the dialog always dismisses.
     */
    public void onSubmit() {
        selectedList.clear();
        List<OvertimePostEmpListBean> list = new ArrayList<>();
        for (int i = 0; i < peoplesList.size(); i++) {
            OvertimePostEmpListBean item = peoplesList.get(i);
            if (item.isChecked()) {
                selectedList.add(item.getEmployeeId());
                list.add(item);
            }
        }
        if (onSelectedListener != null) {
            onSelectedListener.onClick(list);
        }
        dismiss();
    }

    @Override
    public void show() {
        // super.show() runs onCreate on first display, so imgCheckbox normally exists for the sync
        // below. With an empty list, the icon and selectTag keep their previous state.
        super.show();
        if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(peoplesList)) {
            boolean all = true;
            for (OvertimePostEmpListBean bean : peoplesList) {
                if (bean.isChecked() == false) {
                    all = false;
                }
            }
            if (all) {
                if (imgCheckbox != null) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
                }
                selectTag = true;
            } else {
                if (imgCheckbox != null) {
                    imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
                }
                selectTag = false;
            }
        }
    }

    public void onSelect() {
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
        // Acts on the full peoplesList even while a search filter is shown. It neither submits nor
        // dismisses, so the selection reaches the listener only through a later tap or the submit
        // button.
        if (selectTag) {
            //取消全选
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icon);
            if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(peoplesList)) {
                for (OvertimePostEmpListBean bean : peoplesList) {
                    bean.setChecked(false);
                }
            }
        } else {
            //全选
            imgCheckbox.setImageResource(R.mipmap.common_checkbox_icons);
            if (com.obravik.common_library.utils.CollectionUtils.isNotEmpty(peoplesList)) {
                for (OvertimePostEmpListBean bean : peoplesList) {
                    bean.setChecked(true);
                }
            }
        }
        // Flipped after the loop, because the branch above used the old value to choose between
        // clearing and filling.
        selectTag=!selectTag;
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
        collect();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start of the dialog, so the leave button reflects the latest server flag
        // every time it appears.
        checkOvertimeOrgMember();
    }

    /**
     * 对外抛出方法
     */
    public interface OnSelectedListener {
        /**
         * Receives the checked beans themselves, which are the same objects the caller passed to
         * setAllPeoples.
         */
        void onClick(List<OvertimePostEmpListBean> newSchedulls);
    }
}
