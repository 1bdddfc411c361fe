/*
 * Hosts two fragments in R.id.fl_home, event management and a patrol map, and switches between
 * them with two tab views; a third view opens PatrolAddActivity. initEventAndData looks up the
 * views, attaches the click handlers, builds the fragments off the main thread, and selects the
 * first tab. The fragment list is published back on the main thread. Until it arrives, the tab
 * handlers do nothing. currentPosition records which fragment index is shown, and the tabs'
 * selected state is kept in step with it.
 */
package com.obravik.home_module.ui.cityPatrol.view;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.cityPatrol.fragments.EventMangerFragment;
import com.obravik.home_module.ui.cityPatrol.fragments.PatrolMapFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/cityPatrolManagerActivity")
public class CityPatrolManagerActivity extends BaseActivity {

    /**
     * The two tabs. oneLinearLayout maps to fragment index 0 and threeLinearLayout to index 1.
     */
    private LinearLayout oneLinearLayout, threeLinearLayout;

    private ImageView addImageView;

    /**
     * Index in list of the fragment currently shown. It starts at 0 to match the first tab being
     * selected in initEventAndData.
     */
    private int currentPosition = 0;

    /**
     * Stays null until the initData subscriber runs. The click handlers check it so a tap before
     * the fragments are added is ignored.
     */
    private List<Fragment> list;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_city_patrol_manager;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.fl_home);
    }

    @Override
    @SuppressLint("CheckResult")
    public void initEventAndData() {
        // initView has to run first, because initEvent and setViewSelect dereference the view
        // fields it assigns.
        initView();
        initEvent();
        initData();
        setViewSelect(oneLinearLayout);
    }

    private void initData() {
        // The fragments are created on the io scheduler and delivered on the main thread, where
        // the field assignment and the fragment transaction happen.
        Observable.create(emitter -> {
            // A fresh list is built each call and published to the field on the main thread, so a
            // repeated call replaces the two fragments instead of appending duplicates.
            List<Fragment> fragments = new ArrayList<>();
            fragments.add(new EventMangerFragment());//事件管理
            fragments.add(PatrolMapFragment.newInstance());//巡更地图
            emitter.onNext(fragments);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(o -> {
            list = (List<Fragment>) o;
            // The final argument 0 is the index of the fragment to show. The other fragment is
            // added hidden, which matches currentPosition 0.
            FragmentUtils.add(getSupportFragmentManager(), list, R.id.fl_home, 0);
        });
    }

    private void initEvent() {
        oneLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // Skips taps on the tab already showing and taps that arrive before the fragments
                // exist.
                if (currentPosition != 0 && list != null) {
                    currentPosition = 0;
                    setViewSelect(oneLinearLayout);
                    onPageChange(currentPosition);
                }
            }
        });

        addImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                readyGo(PatrolAddActivity.class);
            }
        });

        threeLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // The cast assumes index 1 is the PatrolMapFragment, as built in initData. Each
                // switch to this tab also asks the map fragment to reload its data.
                if (currentPosition != 1 && list != null) {
                    currentPosition = 1;
                    setViewSelect(threeLinearLayout);
                    onPageChange(currentPosition);
                    PatrolMapFragment patrolMapFragment = (PatrolMapFragment) list.get(1);
                    patrolMapFragment.getData();
                }
            }
        });
    }

    private void initView() {
        oneLinearLayout = findViewById(R.id.oneLinearLayout);
        addImageView = findViewById(R.id.addImageView);
        threeLinearLayout = findViewById(R.id.threeLinearLayout);

    }

    private void onPageChange(int position) {
        // Shows the fragment at position and hides every other one in list.
        FragmentUtils.showHide(position, list);
    }

    /**
     * 设置是否被选中
     *
     * @param view 选中的View
     */
    private void setViewSelect(View view) {
        // Clears both tabs before selecting the given view, so only one tab is selected at a time.
        oneLinearLayout.setSelected(false);
        threeLinearLayout.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestCode) {

    }

    @Override
    public void showError(String msg) {
    }
}
