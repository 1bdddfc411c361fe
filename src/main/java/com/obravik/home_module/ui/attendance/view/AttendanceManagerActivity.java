/*
 * Hosts up to four attendance pages (punch module, clock, leave web page and overtime) in a pager,
 * with a bottom bar of buttons. Each button and page exists only when its permission is held.
 * Permissions are read in the constructor. initEventAndData then injects route arguments and
 * closes with a toast when nothing is granted. It builds the fragments on a new thread and, on the
 * main thread, selects the starting tab from showPosition and attaches the pager adapter. Page
 * indexes follow the fixed order punch, clock, leave, overtime, which getShowItemPosition relies
 * on. Other code can jump to the leave or overtime tab through the two public change methods.
 */
package com.obravik.home_module.ui.attendance.view;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.base.BaseWebFragment;
import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.PermissionCodeUtils;
import com.obravik.common_library.utils.PersonnelRouterHelper;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.NoScrollViewPager;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.fragment.ClockInSideFragment;
import com.obravik.home_module.ui.attendance.fragment.ClockOutSideFragment;
import com.obravik.home_module.ui.attendance.fragment.OverTimeFragment;
import com.obravik.home_module.ui.attendance.presenter.IAttendanceContract;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 考勤管理
 */
@Route(path = "/home/attendanceManageActivity")
public class AttendanceManagerActivity extends BaseMvpActivity<IAttendanceContract.Presenter> implements IAttendanceContract.View{
    /**
     * Permission flags fixed for the activity's lifetime. Each one sets both its button's
     * visibility and whether its fragment is added, which keeps buttons and pages in step.
     */
    private boolean isHasContainsPunchModule;
    private boolean isHasClock;
    private boolean isHasLevel;
    private boolean isHasOverTime;
    private LinearLayout punchLinearLayout;
    private LinearLayout callLinearLayout;
    private LinearLayout leaveLinearLayout;
    private LinearLayout overtimeLinearLayout;
    private LinearLayout bottomLinearLayout;
    private NoScrollViewPager viewPager;
    /**
     * Filled in the order punch, clock, leave, overtime on a background thread. The pager adapter,
     * onPageChange and getShowItemPosition all index into it.
     */
    private List<Fragment> fragmentList;
    private OverTimeFragment  overtimeFragment;
    private ClockOutSideFragment clockOutSideFragment;
    private ClockInSideFragment clockInSideFragment;
    private Fragment leaveBaseWebFragment;

    /**
     * Route argument that picks the starting tab: 1 is clock, 2 is overtime, 3 is leave. -1 or any
     * other value falls to the punch tab.
     */
    @Autowired(name = "showPosition")
    public int showPosition = -1;

    /**
     * Forwarded only to ClockOutSideFragment as its "showChildPosition" argument; the in-side
     * clock fragment does not receive it.
     */
    @Autowired(name = "showChildPosition")
    public int showChildPosition = -1;

    public AttendanceManagerActivity(){
        isHasContainsPunchModule = PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128004");
        isHasClock = PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128005");
        isHasLevel = Storage.getInstance().getMonitorFlag();//是否有请销假权限
        isHasOverTime = PermissionCodeUtils.checkPermissionCodeList("APPCGJ0128006");
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_attendance_manager;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initEventAndData() {
        // Must run before the fragment build and tab selection, since both read the injected
        // positions.
        ARouter.getInstance().inject(this);

        // With no permission there is no page to show, so the screen closes instead of showing an
        // empty pager.
        if(!isHasContainsPunchModule && !isHasClock && !isHasOverTime && !isHasLevel){
            ToastUtils.show("无可显示的界面,请联系管理员");
            finish();
            return;
        }

        initView();
        initEvent();

        //按钮显隐
        punchLinearLayout.setVisibility(isHasContainsPunchModule?View.VISIBLE:View.GONE);
        callLinearLayout.setVisibility(isHasClock?View.VISIBLE:View.GONE);
        leaveLinearLayout.setVisibility(isHasLevel?View.VISIBLE:View.GONE);
        overtimeLinearLayout.setVisibility(isHasOverTime?View.VISIBLE:View.GONE);

        // The order of these blocks fixes each page's index. For example, with only clock and
        // overtime granted, clock is page 0 and overtime page 1.
        Observable.<List<Fragment>>create(emitter -> {
            fragmentList = new ArrayList<>();
            if(isHasContainsPunchModule) {
               Fragment fragment = (Fragment) ARouter.getInstance().build("/clockin/punchClockInFragment").navigation();
                fragmentList.add(fragment);
            }

            if(isHasClock){
                // Direct projects get the in-side clock fragment, and others the out-side one with
                // the child position argument. Either one takes the same clock slot.
                if (new PersonnelRouterHelper().isDirectlyProject()){//直营项目
                    clockInSideFragment = new ClockInSideFragment();
                    fragmentList.add(clockInSideFragment);
                }else{
                    clockOutSideFragment = ClockOutSideFragment.getInstance();
                    Bundle bundle = new Bundle();
                    bundle.putInt("showChildPosition",showChildPosition);
                    clockOutSideFragment.setArguments(bundle);
                    fragmentList.add(clockOutSideFragment);
                }
            }

            if(isHasLevel){
                String replaceLeaveUrl = UrlPath.getInstance().getReplaceLeaveUrl();
                // When the photo channel switch is "1", the leave URL opens in the routed common
                // web fragment; otherwise it opens in WebFragment. changeLeaveFragmentPage handles
                // both types.
                if (StringUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())){
                    leaveBaseWebFragment = (Fragment) ARouter.getInstance().build("/common/baseWebFragment").withString("url", replaceLeaveUrl).navigation();
                }else {
                    leaveBaseWebFragment = WebFragment.newInstance(replaceLeaveUrl, false, false);
                }
                fragmentList.add(leaveBaseWebFragment);
            }

            if(isHasOverTime){
                overtimeFragment = OverTimeFragment.getInstance();
                fragmentList.add(overtimeFragment);
            }
            emitter.onNext(fragmentList);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(fragments -> {
            // Pager index to open. -1 marks that the requested tab is not visible and triggers the
            // fallback below.
            int showSuccessPosition = 0;
            // With one page or none, the bar is hidden and the pager opens at index 0 with no
            // button selection.
            if(CollectionUtils.size(fragments)<=1) {
                bottomLinearLayout.setVisibility(View.GONE);
            }else{
                bottomLinearLayout.setVisibility(View.VISIBLE);
                //按钮的选择
                if(showPosition==1){
                    boolean selectCallAttendance = callLinearLayout.getVisibility()==View.VISIBLE;
                    if(selectCallAttendance){
                        setSelect(callLinearLayout);
                        showSuccessPosition = getShowItemPosition("call");
                    }else{
                        showSuccessPosition = -1;
                    }
                }else if(showPosition==2){
                    boolean selectOverTime = overtimeLinearLayout.getVisibility()==View.VISIBLE;
                    if(selectOverTime){
                        setSelect(overtimeLinearLayout);
                        showSuccessPosition = getShowItemPosition("overtime");
                    }else{
                        showSuccessPosition = -1;
                    }
                }else if(showPosition==3){
                    boolean selectLeaveLayout = leaveLinearLayout.getVisibility()==View.VISIBLE;
                    if(selectLeaveLayout){
                        setSelect(leaveLinearLayout);
                        showSuccessPosition = getShowItemPosition("leave");
                    }else{
                        showSuccessPosition = -1;
                    }
                }else{
                    // Default case: the punch page is index 0 when granted; otherwise the fallback
                    // picks the first visible tab.
                    if(isHasContainsPunchModule){
                        setSelect(punchLinearLayout);
                    }else{
                        showSuccessPosition = -1;
                    }
                }
                if(showSuccessPosition==-1){
                    //默认选中第一个可见的按钮
                    setSelect(punchLinearLayout.getVisibility()==View.VISIBLE?punchLinearLayout: (callLinearLayout.getVisibility()==View.VISIBLE? callLinearLayout:(leaveLinearLayout.getVisibility()==View.VISIBLE?leaveLinearLayout:overtimeLinearLayout)));
                    showSuccessPosition = 0;
                }
            }

            // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the current page is
            // resumed.
            FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager(), 1) {
                @Override
                public int getCount() {
                    return CollectionUtils.size(fragmentList);
                }

                @Override
                public Fragment getItem(int position) {
                    return fragmentList.get(position);
                }
            };
            // An offscreen limit of pages minus one keeps every page attached, so switching tabs
            // does not recreate them.
            viewPager.setOffscreenPageLimit(CollectionUtils.size(fragments)-1);
            viewPager.setAdapter(fragmentPagerAdapter);
            viewPager.setCurrentItem(showSuccessPosition,false);
        });
    }

    /**
     * Derives a button's page index from the permissions, mirroring the add order. Example:
     * without punch but with clock, "call" gives 0 and "leave" gives 1. "overtime" is always the
     * last index. Unknown names, or a negative result from an empty list, give 0.
     */
    private int getShowItemPosition(String pageName){
        int i = 0;
        if(TextUtils.equals(pageName,"punch")){
            i = 0;
        }else if(TextUtils.equals(pageName,"call")){
            i = isHasContainsPunchModule?1:0;
        }else if(TextUtils.equals(pageName,"leave")){
            i = (isHasContainsPunchModule&&isHasClock)?2:((isHasContainsPunchModule||isHasClock)?1:0);
        }else if(TextUtils.equals(pageName,"overtime")){
            i = CollectionUtils.size(fragmentList)-1;
        }
        return Math.max(i, 0);
    }

    private void initView(){
        viewPager = findViewById(R.id.viewPager);
        bottomLinearLayout = findViewById(R.id.bottomLinearLayout);
        punchLinearLayout = findViewById(R.id.punchLinearLayout);
        callLinearLayout = findViewById(R.id.callLinearLayout);
        leaveLinearLayout = findViewById(R.id.leaveLinearLayout);
        overtimeLinearLayout = findViewById(R.id.overtimeLinearLayout);
    }

    private void initEvent(){
        punchLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setSelect(punchLinearLayout);
                onPageChange(getShowItemPosition("punch"));
            }
        });

        callLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setSelect(callLinearLayout);
                onPageChange(getShowItemPosition("call"));
            }
        });

        leaveLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setSelect(leaveLinearLayout);
                onPageChange(getShowItemPosition("leave"));
            }
        });

        overtimeLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                setSelect(overtimeLinearLayout);
                onPageChange(getShowItemPosition("overtime"));
            }
        });
    }

    /**
     * Switches only when the index exists in the list. Otherwise the button selection has changed
     * but the page stays.
     */
    private void onPageChange(int position){
        if(CollectionUtils.size(fragmentList)>position){
            viewPager.setCurrentItem(position,false);
        }
    }

    /**
     * Clears all four buttons first, so exactly one is marked selected.
     */
    private void setSelect(View selectView){
        punchLinearLayout.setSelected(false);
        callLinearLayout.setSelected(false);
        leaveLinearLayout.setSelected(false);
        overtimeLinearLayout.setSelected(false);
        selectView.setSelected(true);
    }

    /**
     * Opens the leave tab and moves its web page to the given inner page; does nothing without the
     * leave permission. Either web fragment type may hold the page, depending on the photo channel
     * switch.
     */
    public void changeLeaveFragmentPage(int page){
        if(isHasLevel){
            if(leaveBaseWebFragment instanceof WebFragment){
                ((WebFragment)leaveBaseWebFragment).changePagePosition(page);
            }else if (leaveBaseWebFragment instanceof BaseWebFragment){
                ((BaseWebFragment)leaveBaseWebFragment).changePagePosition(page);
            }
            setSelect(leaveLinearLayout);
            onPageChange(getShowItemPosition("leave"));
        }
    }

    /**
     * overtimeFragment is null until the list is built. In that case only the tab switch is
     * attempted.
     */
    public void changeOverTimeFragmentPage(int page){
        if(isHasOverTime){
            if(overtimeFragment!=null){
                overtimeFragment.changePagePosition(page);
            }
            setSelect(overtimeLinearLayout);
            onPageChange(getShowItemPosition("overtime"));
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void isStart() {

    }

    @Override
    public void showError(String result) {
    }

    @Override
    public void showResult(Object model) {
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    /**
     * Returns null: this screen creates no presenter and leaves its view callbacks empty.
     */
    @Override
    public IAttendanceContract.Presenter initPresenter() {
        return null;
    }
    @Override
    public void showError(String result,String flag) {
    }

    @Override
    public void showResult(Object model,String flag) {
    }
}
