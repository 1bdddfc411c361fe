/*
 * Shows two web-backed pages in a pager and lets two tappable frame layouts switch between them,
 * each tap also moving the selected state to the tapped layout. The router-injected `position`
 * string picks the starting page: "1" opens the second page, and any other value, including null,
 * opens the first. `initEventAndData` builds the page list, attaches the adapter and sets the
 * start page, so `onClick` relies on `viewPager` and both layouts having been assigned there.
 */
package com.obravik.message_module.ui.carTransfer;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.widgets.NoScrollViewPager;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.carTransfer.fragments.CarTransferFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/message/carTransferActivity")
public class CarTransferActivity extends BaseActivity implements View.OnClickListener {

    private NoScrollViewPager viewPager;
    private FrameLayout oneFrameLayout, twoFrameLayout;
    private List<Fragment> listFragment;
    /**
     * Filled only by the `ARouter.inject` call in `initEventAndData`; until then it is null.
     */
    @Autowired(name = "position")
    public String position;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_car_transfer;
    }

    @Override
    public void initEventAndData() {

        // Must run before `position` is read below, otherwise the value is still null and the
        // first page is always chosen.
        ARouter.getInstance().inject(this);

        viewPager = findViewById(R.id.viewPager);
        oneFrameLayout = findViewById(R.id.oneFrameLayout);
        twoFrameLayout = findViewById(R.id.twoFrameLayout);


        // List order fixes the page indices, 0 for the idle-query page and 1 for the
        // transfer-approval page, and both `onClick` and the start-page check depend on that
        // order.
        listFragment = new ArrayList<>();
        listFragment.add(CarTransferFragment.newInstance(UrlPath.getInstance().getIdleQueryUrl()));
        listFragment.add(CarTransferFragment.newInstance(UrlPath.getInstance().getTransferAppovalUrl()));
        SaveStatePagerAdapter pagerAdapter = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, listFragment);
        viewPager.setAdapter(pagerAdapter);
        oneFrameLayout.setOnClickListener(this);
        twoFrameLayout.setOnClickListener(this);

        // `TextUtils.equals` accepts null, so a missing extra or a value such as "2" falls to the
        // else branch and opens page 0.
        if(TextUtils.equals(position, "1")){
            twoFrameLayout.setSelected(true);
            viewPager.setCurrentItem(1);
        }else{
            oneFrameLayout.setSelected(true);
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void isStart() {

    }

    @Override
    public void showError(String errorInfo) {

    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String code) {

    }

    @Override
    public void onClick(View v) {
        // Each branch sets one layout selected and clears the other, so only one tab looks
        // selected after a tap.
        int id = v.getId();
        if(id == R.id.oneFrameLayout){
            viewPager.setCurrentItem(0);
            oneFrameLayout.setSelected(true);
            twoFrameLayout.setSelected(false);
        }else if(id == R.id.twoFrameLayout){
            viewPager.setCurrentItem(1);
            oneFrameLayout.setSelected(false);
            twoFrameLayout.setSelected(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
