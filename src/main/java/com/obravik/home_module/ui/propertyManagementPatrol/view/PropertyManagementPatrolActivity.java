/*
 * Hosts a property patrol screen with two tabs, a record list and a map, switched by two header
 * buttons, plus a camera button. initEventAndData injects the route's id and name, binds the views
 * and listeners, starts filling the fragment list off the main thread and marks the first tab as
 * selected. The fragment list stays null until that asynchronous step delivers it. After that,
 * index 0 is the record fragment and index 1 the map fragment, and currentPosition tracks which
 * tab is shown. Pressing the camera button sets cameraTag, so a later onResume refreshes the
 * record list once.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.view;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.PatrolRecordFragment;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.PropertyPatrolMapFragment;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.permission.PermissionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 物业主管-巡检（巡检记录与巡检地图两个页面）
 */
@Route(path = "/home/propertyManagementPatrolActivity")
public class PropertyManagementPatrolActivity extends BaseActivity {

    private LinearLayout oneLinearLayout;
    private ImageView addImageView;
    private LinearLayout twoLinearLayout;
    /**
     * Null until the subscriber in initData runs on the main thread.
     */
    private List<Fragment> list;
    /**
     * Index of the shown tab, 0 for records and 1 for the map. Taps on the tab already shown are
     * ignored by comparing against it.
     */
    private int currentPosition = 0;

    //页面传值
    @Autowired(name = "id")
    String id;
    @Autowired(name = "name")
    String name;

    // CameraX拍摄回调,刷新数据
    private boolean cameraTag = false;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_property_management_patrol;
    }

    public String getProGroupId() {
        // Delegates to the record fragment, so it needs list to be loaded; before that, list is
        // null.
        return ((PatrolRecordFragment) list.get(0)).getProGroupId();
    }

    public ProjectIdGroupBean getProjectIdGroupBean() {
        // Both route extras must be non-empty to build a group bean. For example, a set name with
        // an empty id gives null.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(id)) {
            ProjectIdGroupBean projectIdGroupBean = new ProjectIdGroupBean();
            projectIdGroupBean.setWorkGroupName(name);
            projectIdGroupBean.setId(id);
            return projectIdGroupBean;
        } else {
            return null;
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.frameLayout);
    }

    @SuppressLint("CheckResult")
    @Override
    public void initEventAndData() {
        //页面传值
        ARouter.getInstance().inject(this);
        // Injection runs first so id and name are set before anything reads them. Views are found
        // before listeners attach to them, and setViewSelect needs oneLinearLayout from initView.
        initView();
        initEvent();
        initData();
        setViewSelect(oneLinearLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // cameraTag is set by the camera button, so returning from the camera refreshes the
        // records once. If the fragments have not arrived yet, the list check skips this and
        // leaves the flag set for a later resume.
        if (cameraTag && list != null) {
            // TAG置空
            cameraTag = false;
            ((PatrolRecordFragment) list.get(0)).refreshs();

        }
    }

    //初始化Fragment
    private void initData() {
        // A new list is filled on an IO thread; it is assigned to the field and the fragments are
        // added on the main thread. The order must stay record then map, because other code casts
        // list.get(0) and list.get(1) to these types.
        Observable.create(e -> {
                    List<Fragment> newList = new ArrayList<>();
                    // A fresh list always holds exactly two fragments, even if this runs again.
                    newList.add(new PatrolRecordFragment());
                    newList.add(new PropertyPatrolMapFragment());
                    e.onNext(newList);
                    e.onComplete();
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragments -> {
                    list = (List<Fragment>) fragments;
                    // Adds both fragments to the container, showing index 0 and hiding the other.
                    FragmentUtils.add(getSupportFragmentManager(), list, R.id.frameLayout, 0);
                });
    }

    //初始化view
    private void initView() {
        oneLinearLayout = findViewById(R.id.oneLinearLayout);
        addImageView = findViewById(R.id.addImageView);
        twoLinearLayout = findViewById(R.id.twoLinearLayout);
    }

    //各种点击事件
    private void initEvent() {
        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A tap on the tab already shown does nothing.
                if (currentPosition != 0) {
                    currentPosition = 0;
                    selectView(PropertyManagementPatrolActivity.this, getOneLinearLayout(PropertyManagementPatrolActivity.this));
                    selectPage(PropertyManagementPatrolActivity.this, 0);
                }
            }
        });
        addImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Set before the permission request, so the next onResume refreshes the records
                // even if the camera never opens.
                cameraTag = true;
                // Both API-level branches ask for the WORK permission group and, once it is
                // granted, open the camera screen with tag 2.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), Permission2MessageUtils.WORK_TIPS, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 2);
                        ARouter.getInstance().build("/common/CameraXActivity").with(bundle).navigation(PropertyManagementPatrolActivity.this);
                    }, PermissionData.Group.WORK);
                } else {
                    PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), Permission2MessageUtils.WORK_TIPS, () -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("tag", 2);
                        ARouter.getInstance().build("/common/CameraXActivity").with(bundle).navigation(PropertyManagementPatrolActivity.this);
                    }, PermissionData.Group.WORK);
                }
            }
        });
        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The list check blocks switching to the map before the fragments exist. The map
                // fragment's isStart runs before the fragment is shown.
                if (currentPosition != 1 && list != null) {
                    currentPosition = 1;
                    selectView(PropertyManagementPatrolActivity.this, getTwoLinearLayout(PropertyManagementPatrolActivity.this));
                    ((PropertyPatrolMapFragment)list.get(1)).isStart();
                    selectPage(PropertyManagementPatrolActivity.this, 1);
                }
            }
        });
    }

    public static LinearLayout getTwoLinearLayout(PropertyManagementPatrolActivity propertyManagementPatrolActivity) {
        return propertyManagementPatrolActivity.twoLinearLayout;
    }

    public static LinearLayout getOneLinearLayout(PropertyManagementPatrolActivity propertyManagementActivity) {
        return propertyManagementActivity.oneLinearLayout;
    }

    /**
     * Static accessors and setters expose the tab state, views and fragment list to callers
     * outside this class's listeners.
     */
    public static int getCurrentPosition(PropertyManagementPatrolActivity propertyManagementActivity) {
        return propertyManagementActivity.currentPosition;
    }

    //设置选中
    private void setViewSelect(View c) {
        // Clears both tabs first so exactly one ends up marked as selected.
        oneLinearLayout.setSelected(false);
        twoLinearLayout.setSelected(false);
        c.setSelected(true);
    }

    public static void selectView(PropertyManagementPatrolActivity patrolMainNewActivity, View view) {
        patrolMainNewActivity.setViewSelect(view);
    }

    private void onPageChange(int i) {
        // Shows the fragment at index i and hides the other one.
        FragmentUtils.showHide(i, list);
    }

    public static void selectPage(PropertyManagementPatrolActivity patrolMainNewActivity, int i) {
        patrolMainNewActivity.onPageChange(i);
    }

    public static List getList(PropertyManagementPatrolActivity propertyManagementPatrolActivity) {
        return propertyManagementPatrolActivity.list;
    }

    public static void setCurrentPosition(PropertyManagementPatrolActivity propertyManagementPatrolActivity,int currentPosition){
        propertyManagementPatrolActivity.currentPosition = currentPosition;
    }

    /**
     * Lets other code arm or clear the refresh-on-resume flag.
     */
    public static void setCameraTag(PropertyManagementPatrolActivity propertyManagementPatrolActivity,boolean tag) {
        propertyManagementPatrolActivity.cameraTag = tag;
    }
    /**
     * The contract callbacks are left empty; this host sends no requests of its own.
     */
    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showResult(Object data, String methods) {

    }

}
