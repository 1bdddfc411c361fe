/*
 * Shows a day statistics fragment and a month statistics fragment in one content frame, and a
 * radio group switches between them. On start it injects the routing extras, finds the radio group
 * and builds both fragments on a new thread through an Observable. The fragments are then added on
 * the main thread, with the checked tab's fragment visible. The shared list field and the
 * fragmentsAdded flag link loading, adding and tab switching: onCheckedChanged calls showHide only
 * after addFragments has set the flag. No presenter is created, and the contract view callbacks do
 * nothing.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.view;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.TOStatisticalDayFragment;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.TOStatisticalMonthFragment;
import com.obravik.home_module.ui.propertyManagementPatrol.presenter.IPropertyManagerPatrolContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/tourOnStatisticalActivity")
public class TourOnStatisticalActivity extends BaseMvpActivity<IPropertyManagerPatrolContract.Presenter> implements
        IPropertyManagerPatrolContract.View, RadioGroup.OnCheckedChangeListener {

    private String TAG = this.getClass().getSimpleName();

    @Autowired(name = "proGroupId")
    public String proGroupId;

    @Autowired(name = "sortMode")
    public boolean sortMode;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_tour_on_statistical;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.autoToolbar);
    }

    @Override
    public void initEventAndData() {
        // Injection must come first, because loadFragments passes proGroupId and sortMode to both
        // fragment factories.
        ARouter.getInstance().inject(this);
        initView();
        // The listener is attached after initView, since initView is what assigns radioGroup.
        initEvent();
    }

    @Override
    public IPropertyManagerPatrolContract.Presenter initPresenter() {
        return null;
    }

    private RadioGroup radioGroup;

    private void initEvent() {
        radioGroup.setOnCheckedChangeListener(this);
    }

    @SuppressLint("CheckResult")
    private void initView() {
        radioGroup = findViewById(R.id.radioGroup);
        // Creation runs on a new thread and delivery on the main thread, so the fragment
        // transaction in addFragments happens on the UI thread. A tab change made before delivery
        // is not lost, because addFragments reads the currently checked button.
        Observable.<List<Fragment>>create(emitter ->
                loadFragments(emitter)
        )
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(fragments ->
                        addFragments(fragments)
                );
    }

    /**
     * Filled by loadFragments and reused by onCheckedChanged, so its order decides the showHide
     * indices: index 0 is day and index 1 is month.
     */
    private List<Fragment> list;

    private void loadFragments(ObservableEmitter<List<Fragment>> emitter) throws Exception {
        // The list is created lazily and only appended to, so each call adds two more fragments
        // after any already present.
        if (list == null) {
            list = new ArrayList<>();
        }
        Fragment dayFragment = TOStatisticalDayFragment.newInstance(proGroupId, sortMode);
        list.add(dayFragment);

        Fragment monthFragment = TOStatisticalMonthFragment.newInstance(proGroupId, sortMode);
        list.add(monthFragment);

        emitter.onNext(list);
        emitter.onComplete();

    }

    /**
     * Stays false until the fragments are in the fragment manager; it guards tab switching against
     * an empty or not yet added list.
     */
    private boolean fragmentsAdded;

    private void addFragments(List fragments) throws Exception {
        // showIndex makes the checked tab's fragment visible at start and adds the others hidden.
        int showIndex = radioGroup.getCheckedRadioButtonId() == R.id.radioMonth ? 1 : 0;
        // For example, if radioMonth is checked on arrival, showIndex is 1, so the month fragment
        // is shown and the day fragment is added hidden.
        FragmentUtils.add(getSupportFragmentManager(), fragments, R.id.contentFrameLayout, showIndex);
        fragmentsAdded = true;
    }

    @Override
    public void isStart() {
    }

    @Override
    public void showResult(Object model) {
    }

    @Override
    public void showResult(Object model, String taskTag) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (!fragmentsAdded) {
            // addFragments shows the checked tab's fragment once the fragments are added.
        } else if (checkedId == R.id.radioDay) {
            //日统计
            FragmentUtils.showHide(0, list);
        } else if (checkedId == R.id.radioMonth) {
            //月统计
            FragmentUtils.showHide(1, list);
        }
        // The soft keyboard is hidden on every tab change, even one made before the fragments are
        // added.
        KeyboardUtils.hideSoftInputByToggle(this);
    }
}
