/*
 * Hosts three to-do tabs in one frame and switches between them by showing and hiding fragments,
 * while keeping two badge views in the tab bar up to date. initEventAndData injects the routed
 * showPosition, registers for event bus events, binds the views, builds the fragment list in tab
 * order and adds all three fragments at once with showPosition visible. The list index doubles as
 * the tab number, so index 0, 1 and 2 must stay matched to the apply, center and read tab rows in
 * checkShowImg and onViewClicked. Listed event codes trigger a count request through the
 * presenter, and code -1255 toggles the read tab's dot.
 */
package com.obravik.home_module.ui.todo.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.todo.fragment.ToDoFunctionFragment;
import com.obravik.home_module.ui.todo.presenter.ITodoContract;
import com.obravik.home_module.ui.todo.presenter.TodoPresenter;
import com.obravik.network_library.common.URLs;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * ARouter opens this activity by this path, and inject fills the Autowired field from the extra of
 * the same name.
 */
@Route(path = "/home/toDoModuleActivity")
public class ToDoModuleActivity extends BaseMvpActivity<ITodoContract.Presenter> implements ITodoContract.View {
    private String TAG = getClass().getSimpleName();

    /**
     * Starts at 0 and is only overwritten when ARouter.inject runs in initEventAndData, so it must
     * not be read before that call.
     */
    @Autowired(name = "showPosition")
    int showPosition=0;//要显示的fragment位置
    //frameLayout
    FrameLayout frameLayout;
    //待申请
    ImageView imgApply;
    TextView textApply;
    LinearLayout linApply;
    //待办中心
    ImageView imgCenter;
    TextView textCenter;
    LinearLayout linCenter;
    /**
     * Plain dot badge, shown or hidden by showReard from event -1255.
     */
    TextView redPointView;
    /**
     * Numbered badge; showNumber hides it for empty text.
     */
    RedPointTextView redPointTextView;
    LinearLayout linRead;
    //待阅
    ImageView imgRead;
    TextView textRead;
    /**
     * Fragments in tab order; position in this list is the tab index used by checkShowImg.
     */
    private List<Fragment> list;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_to_do_module;
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Asks the presenter for the process-center count over a 30-day window ending now:
     * searchStartDate is now minus 30 days and searchEndDate is now, both formatted by TimeUtils'
     * default pattern, and the string tag travels with the request.
     */
    public void getProcessCenterListCount(){
        HttpParams httpParams = new HttpParams(URLs.PROCESS_CENTER_LIST_COUNT);

        httpParams.put("searchStartDate", TimeUtils.getStringByNow(-30, TimeConstants.DAY));
        httpParams.put("searchEndDate", TimeUtils.getNowString());
        mPresenter.getProcessCenterListCount(httpParams,"getProcessCenterListCounts");
    }

    @Override
    public void initEventAndData() {
        // Must run first so showPosition holds the routed value before the fragments are added and
        // the tab is selected below.
        ARouter.getInstance().inject(this);
        // Paired with the unregister in onDestroy, so the Subscribe methods only receive events
        // while this activity exists.
        EventBusUtils.register(this);
        initViews();
        if (list == null) {
            list = new ArrayList<>();
        }
        // Insertion order fixes the tab index: 0 is the local function fragment, 1 and 2 come from
        // ARouter routes and are cast to Fragment.
        list.add(new ToDoFunctionFragment());
        list.add((Fragment) ARouter.getInstance().build("/home/homeFragment/toDoFragment").navigation());
        Fragment fragment=(Fragment)ARouter.getInstance().build("/toboread/toBeReadFragment").navigation();
        list.add(fragment);

        // All three fragments are added up front with only the one at showPosition visible, so
        // later tab switches just show and hide them instead of recreating them.
        FragmentUtils.add(getSupportFragmentManager(), list,R.id.frameLayout,showPosition);
        // Brings the tab row selection in line with the fragment just shown.
        checkShowImg(showPosition);
    }

    @Override
    public ITodoContract.Presenter initPresenter() {
        return new TodoPresenter();
    }

    /**
     * Shows the fragment at number, hides the rest and selects only the matching row; for example
     * 1 shows the second fragment and selects linCenter alone. Needs initViews and the filled list
     * first.
     */
    private void checkShowImg(int number){
        FragmentUtils.showHide(number,list);
        linApply.setSelected(number==0);
        linCenter.setSelected(number==1);
        linRead.setSelected(number==2);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this activity while it is being
        // torn down.
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Both this method and the first onRefresh take AnyEventType, so EventBus delivers every such
     * event to both; here only code -1255 is handled, and its payload is read as a Boolean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnyEventType updateKghEvent) {
        if (updateKghEvent.getEventCode() == -1255) {
            Boolean data= (Boolean) updateKghEvent.getAnyData();
            showReard(data);
        }
    }

    /**
     * Any of these seven codes re-requests the badge count; other codes are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventType updateKghEvent) {
        if (-1147 == updateKghEvent.getEventCode()
         || -1152 == updateKghEvent.getEventCode()
         || -1150 == updateKghEvent.getEventCode()
         || -1148 == updateKghEvent.getEventCode()
         || -1153 == updateKghEvent.getEventCode()
         || -1206 == updateKghEvent.getEventCode()
         || -1166 == updateKghEvent.getEventCode()
        )  {
            refreshCornerMark();
        }
    }

    /**
     * Binds every view field; checkShowImg and the badge methods use these fields, so this must
     * run before them.
     */
    private void initViews() {
        frameLayout=findViewById(R.id.frameLayout);
        imgApply=findViewById(R.id.img_apply);
        textApply=findViewById(R.id.text_apply);
        linApply=findViewById(R.id.lin_apply);
        imgCenter=findViewById(R.id.img_center);
        textCenter=findViewById(R.id.text_center);
        linCenter=findViewById(R.id.lin_center);
        imgRead=findViewById(R.id.img_read);
        textRead=findViewById(R.id.text_read);
        linRead=findViewById(R.id.lin_read);
        redPointView=findViewById(R.id.redPointView);
        redPointTextView=findViewById(R.id.redPointTextView);
        // All three rows share one handler that tells them apart by view id.
        linApply.setOnClickListener(this::onViewClicked);
        linCenter.setOnClickListener(this::onViewClicked);
        linRead.setOnClickListener(this::onViewClicked);
    }

    /**
     * Maps a row's id to its tab index; any other id does nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_apply) {
            checkShowImg(0);
        } else if (id == R.id.lin_center) {
            checkShowImg(1);
        } else if (id == R.id.lin_read) {
            checkShowImg(2);
        }
    }

    /**
     * Null or empty text hides the badge; any other text is shown as given.
     */
    public void showNumber(String number){
        if (StringUtils.isEmpty(number)){
            redPointTextView.setVisibility(View.GONE);
        }else {
            redPointTextView.setVisibility(View.VISIBLE);
            redPointTextView.setText(number);
        }
    }

    /**
     * INVISIBLE keeps the dot's space in the layout, unlike GONE used for the number badge.
     */
    public void showReard(boolean number){
        if (number){
            redPointView.setVisibility(View.VISIBLE);
        }else {
            redPointView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles the string-coded event type; a null event is ignored and either of the two codes
     * refreshes the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(AnyEventTypes anyEventTypes) {
        if (anyEventTypes == null) return;

        if (TextUtils.equals(anyEventTypes.getEventCode(), "REFRESH_TO_DO_LIST")
                || TextUtils.equals(anyEventTypes.getEventCode(), "REFRESH_LIST")) {//刷新待办列表
            refreshCornerMark();
        }
    }

    //刷新角标数字
    private void refreshCornerMark(){
        // Badge refresh is just a new count request over the 30-day window.
        getProcessCenterListCount();
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object result) {
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result, String url) {

    }
}
