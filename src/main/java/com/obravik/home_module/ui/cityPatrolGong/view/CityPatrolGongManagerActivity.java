/*
 * Hosts three tab pages in the fl_home container: a patrol event list, an event manager fragment
 * fetched through the router, and a map. Three LinearLayouts switch between the pages. The router
 * first injects the launch extras showPosition and showEventChildPosition; these pick the starting
 * page and the event manager's inner tab. The fragments are built on a new thread and added on the
 * main thread. The shared list of fragments is then read by tab switching, getProGroupId and
 * onResume. The camera button sets cameraTag, so the first page refreshes when the user comes back
 * from the camera.
 */
package com.obravik.home_module.ui.cityPatrolGong.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrolGong.fragments.PatrolEventFragment;
import com.obravik.home_module.ui.cityPatrolGong.fragments.PatrolMapGongFragment;
import com.obravik.permission.PermissionUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/cityPatrolGongManagerActivity")
public class CityPatrolGongManagerActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_city_patrol_gong_manager;
    }

    /**
     * Index of the selected tab, 0 to 2, matching positions in list; the tab listeners compare
     * against it so tapping the current tab does nothing.
     */
    private int currentPosition = 0;

    private LinearLayout oneLinearLayout, twoLinearLayout, threeLinearLayout;

    private ImageView addEventImageView;

    private CardView cameraCardView;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.fl_home);
    }

    // 0：表示监督检查事件，1：表示事件管理，2：表示地图
    @Autowired(name = "showPosition")
    public int showPosition = 0;

    // 默认1下面的滑动显示第几个
    @Autowired(name = "showEventChildPosition")
    public int showEventChildPosition = 0;

    @Override
    public void initEventAndData() {
        // Injection must come before initData, which reads showPosition, and initView must run
        // before initEvent because the listeners attach to the views it finds.
        ARouter.getInstance().inject(this);
        initView();
        initEvent();
        initData();
    }

    // 初始化数据
    private void initData() {
        // Only 1 selects the second tab; any other value highlights the first tab and leaves
        // currentPosition at 0.
        if (showPosition == 1) {
            currentPosition = 1;
            setViewSelect(twoLinearLayout);
        } else {
            setViewSelect(oneLinearLayout);
        }

        // createFragments runs on a new thread and emits the list once; the subscriber receives it
        // on the main thread, where attachFragments adds all three fragments.
        Observable.<List<Fragment>>create(emitter -> createFragments(emitter))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fragments -> attachFragments(fragments));
    }

    /**
     * Null until createFragments runs; afterwards holds exactly three fragments whose indexes 0,
     * 1, 2 equal the tab positions used by onPageChange.
     */
    private List<Fragment> list;

    public String getProGroupId() {
        // Reads the group id from the patrol event page at index 0, so it needs list to be filled
        // already.
        PatrolEventFragment statisticalFragment = (PatrolEventFragment) list.get(0);
        return statisticalFragment.getProGroupId();
    }

    // 初始化事件
    private void initEvent() {
        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (currentPosition != 0) {
                    currentPosition = 0;
                    setViewSelect(oneLinearLayout);
                    onPageChange(0);
                }
            }
        });

        twoLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (currentPosition != 1) {
                    currentPosition = 1;
                    setViewSelect(twoLinearLayout);
                    onPageChange(1);
                }
            }
        });

        threeLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                if (currentPosition != 2) {
                    currentPosition = 2;
                    setViewSelect(threeLinearLayout);
                    // The size check skips the map reload if the fragments have not been created
                    // yet; otherwise the map fetches data before it is shown.
                    if (CollectionUtils.size(list) > 2) {
                        PatrolMapGongFragment patrolMapFragment = (PatrolMapGongFragment) list.get(2);
                        patrolMapFragment.getData();
                    }
                    onPageChange(2);
                }
            }
        });

        addEventImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                ARouter.getInstance()
                        .build("/home/addEventGongActivity")
                        .navigation(atys);
            }
        });
        cameraCardView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The camera opens only in the permission-granted callback, and cameraTag is set
                // first so onResume knows the return came from the camera.
                PermissionUtil.requestPermission(ActivityUtils.getTopActivity(), Permission2MessageUtils.WORK_TIPS,
                        () -> {
                            cameraTag = true;
                            Bundle bundle = new Bundle();
                            // Passes tag 2 to the camera screen in the bundle.
                            bundle.putInt("tag", 2);
                            ARouter.getInstance().build("/common/CameraXActivity").with(bundle).navigation(CityPatrolGongManagerActivity.this);
                        }, PermissionData.Group.WORK);
            }
        });
    }

    // 初始化View
    private void initView() {
        oneLinearLayout = (LinearLayout) findViewById(R.id.oneLinearLayout);
        twoLinearLayout = (LinearLayout) findViewById(R.id.twoLinearLayout);
        threeLinearLayout = (LinearLayout) findViewById(R.id.threeLinearLayout);
        addEventImageView = findViewById(R.id.addEventImageView);
        cameraCardView = findViewById(R.id.cameraCardView);
    }

    private void createFragments(ObservableEmitter<List<Fragment>> e) throws Exception {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Clearing means a repeated call still leaves exactly three entries, in the fixed order
        // patrol, event manager, map.
        list.clear();

        PatrolEventFragment patrolEventFragment = new PatrolEventFragment();
        list.add(patrolEventFragment);

        // The event manager page is built by the router, and showEventChildPosition is passed as
        // its starting inner tab.
        Fragment eventManagerFragment = (Fragment) ARouter.getInstance()
                .build("/home/homeFragment/eventManagerFragment")
                .withInt("showTabPosition", showEventChildPosition)
                .navigation();
        list.add(eventManagerFragment);

        PatrolMapGongFragment patrolMapGongFragment = new PatrolMapGongFragment();
        list.add(patrolMapGongFragment);
        e.onNext(list);
        e.onComplete();
    }

    // 加载界面
    private void attachFragments(List fragmentsTemp) throws Exception {
        // Adds every fragment to fl_home and shows the one at index showPosition, e.g. 1 shows the
        // event manager page.
        FragmentUtils.add(getSupportFragmentManager(), fragmentsTemp, R.id.fl_home, showPosition);
    }

    // 界面切换
    private void onPageChange(int p) {
        // Guards against switching before the list holds index p; for example, with an empty list,
        // size 0 is never greater than p, so nothing is shown or hidden.
        if (CollectionUtils.size(list) > p) {
            FragmentUtils.showHide(p, list);
        }
        // The map page (2) hides the camera and add-event buttons; INVISIBLE keeps their layout
        // space, and the other pages show them again.
        if (p == 2) {
            cameraCardView.setVisibility(View.INVISIBLE);
            addEventImageView.setVisibility(View.INVISIBLE);
        } else {
            cameraCardView.setVisibility(View.VISIBLE);
            addEventImageView.setVisibility(View.VISIBLE);
        }
    }

    private void setViewSelect(View view) {
        // Clearing all three first keeps exactly one tab selected.
        oneLinearLayout.setSelected(false);
        twoLinearLayout.setSelected(false);
        threeLinearLayout.setSelected(false);
        view.setSelected(true);
    }

    /**
     * Set only when the camera is launched; consumed once in onResume.
     */
    private boolean cameraTag = false;

    @Override
    public void onResume() {
        super.onResume();
        // Resetting the flag makes the refresh happen once per camera trip, and the null check
        // covers a resume before the fragments exist.
        if (cameraTag&&list!=null) {
            cameraTag = false;
            PatrolEventFragment patrolEventFragment = (PatrolEventFragment) list.get(0);
            patrolEventFragment.refreshs();
        }

    }

    @Override
    public void showResult(Object obj) {

    }

    @Override
    public void showResult(Object obj, String action) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String msg) {

    }
}
