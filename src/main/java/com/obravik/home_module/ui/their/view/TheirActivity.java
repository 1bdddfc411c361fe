/*
 * Shows four pages in a ViewPager that is driven by a bottom navigation bar with five buttons. The
 * middle button opens the camera after a permission request instead of switching pages. The page
 * list is built on a new thread and handed to the main thread, which attaches the adapter and
 * picks the first page from the routed "tag" value. An event bus subscription can send the user
 * back to the first page. Both the bus registration and the page-building subscription are
 * released in onDestroy.
 */
package com.obravik.home_module.ui.their.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.constant.BuryingPointConstant;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.camera.view.CameraXActivity;
import com.obravik.common_library.utils.BuryingPointUtils;
import com.obravik.common_library.utils.permiss.Permission2MessageUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.widgets.BottomNavigationView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.their.fragment.EvaluationScoreFragment;
import com.obravik.home_module.ui.their.fragment.EventMgtFragment;
import com.obravik.home_module.ui.their.fragment.WorkWorldFragment;
import com.obravik.home_module.ui.their.presenter.ITheirContract;
import com.obravik.permission.PermissionUtil;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * @des: 他的
 */
@Route(path = "/home/theirActivity")
public class TheirActivity extends BaseMvpActivity<ITheirContract.Presenter> implements ITheirContract.View {


    private ViewPager viewPager;
    private BottomNavigationView bottomNavigationView;
    private List<Fragment> list;
    private Disposable pagerDisposable;
    /**
     * ARouter fills this in initEventAndData. The subscriber in initView maps 1 to page 3, 2 to
     * page 1, and -1 or any other value to page 0.
     */
    @Autowired(name = "tag")
    int tag = -1;

    @Override
    public int getLayoutId() {
        return R.layout.home_activity_their;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.viewPager);
    }

    @Override
    public void initEventAndData() {
        // Must run before initView so that tag holds the routed value by the time the page list
        // arrives.
        ARouter.getInstance().inject(this);
        // Paired with unregister in onDestroy; until then onEvent can receive bus events.
        EventBusUtils.register(this);
        initView();
        initEvent();
    }

    private void initEvent() {
        // Button 2 is the camera and has no page, so buttons 3 and above shift down one page
        // index: tapping button 3 shows page 2, and any other position shows page 3.
        bottomNavigationView.setBottomNavigationOnClick(position -> {
            if (position == 0) {
                BuryingPointUtils.onEventObject(atys, BuryingPointConstant.QLY_WORKING_CIRCLE_CLICK);
                onPageChange(0);
            } else if (position == 1) {
                BuryingPointUtils.onEventObject(atys, BuryingPointConstant.QLY_EVALUATION_SCORE_CLICK);
                onPageChange(1);
            } else if (position == 2) {
                tab3AddPhoto();
            } else if (position == 3) {
                BuryingPointUtils.onEventObject(atys, BuryingPointConstant.QLY_EVALUATION_CENTER_CLICK);
                onPageChange(2);
            } else {
                BuryingPointUtils.onEventObject(atys, BuryingPointConstant.QLY_EVENT_MGT_CLICK);
                onPageChange(3);
            }
        });
    }

    /**
     * Opens CameraXActivity only from the permission callback, so the camera starts after the WORK
     * group request completes; the current page stays the same.
     */
    public void tab3AddPhoto() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            PermissionUtil.requestPermission(this,
                    Permission2MessageUtils.WORK_TIPS, () -> readyGo(CameraXActivity.class),
                    PermissionData.Group.WORK);
        } else {
            PermissionUtil.requestPermission(this,
                    Permission2MessageUtils.WORK_TIPS, () -> readyGo(CameraXActivity.class),
                    PermissionData.Group.WORK);
        }
    }

    @SuppressLint("CheckResult")
    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        bottomNavigationView = findViewById(R.id.bottomNavigationView);
        bottomNavigationView.setThreeImageView(R.drawable.common_bottom_camera);
        // The page list is created lazily and filled with four pages in pager order. It is emitted
        // once, then the stream completes.
        pagerDisposable = Observable.create((ObservableEmitter<List<Fragment>> emitter) -> {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.add(WorkWorldFragment.newInstance());
            list.add(new EvaluationScoreFragment());
            // The web page is obtained through ARouter navigation and cast to Fragment. Its extras
            // set the page URL and a right-hand button that routes to the statistics screen.
            Fragment samplePathFragment = (Fragment) ARouter.getInstance().build("/common/baseWebFragment")
                    .withString("url", UrlPath.getInstance().getPublicUrl("/h5/exaCenter/#/task"))
                    .withString("rightText", "统计").withString("rightARouterUrl", "/home/evaluationStatisticsActivity").withBoolean("rightCustom", true).navigation();
            list.add(samplePathFragment);
            list.add(new EventMgtFragment());
            emitter.onNext(list);
            emitter.onComplete();
        }).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe((fragments) -> {
            SaveStatePagerAdapter saveStatePagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragments);
            viewPager.setAdapter(saveStatePagerAdapter);
            // A limit of 4 with four pages keeps every page alive while the user switches tabs.
            viewPager.setOffscreenPageLimit(4);
            if (tag == 1) {
                viewPager.setCurrentItem(3, false);
            } else if (tag == 2) {
                viewPager.setCurrentItem(1, false);
            } else {
                viewPager.setCurrentItem(0, false);
            }
        });
    }

    @Subscribe
    public void onEvent(AnyEventType eventCode) {
        // On this event code the pager returns to page 0. The bottom bar selection is also reset
        // so the highlighted button matches the page.
        if (eventCode.getEventCode() == -1191) {
            onPageChange(0);
            bottomNavigationView.setDefaultSelectPosition(0);
        }
    }

    /**
     * 页面改变页面
     *
     * @param position
     */
    private void onPageChange(int position) {
        // Passing false switches pages without the scroll animation.
        viewPager.setCurrentItem(position, false);
    }

    @Override
    public ITheirContract.Presenter initPresenter() {
        return null;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String tag) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void onDestroy() {
        EventBusUtils.unregister(this);
        // Stops delivery of the page list if it has not arrived yet. The null check covers a
        // destroy that happens before initView assigned the subscription.
        if (pagerDisposable != null) {
            pagerDisposable.dispose();
        }
        super.onDestroy();
    }
}
