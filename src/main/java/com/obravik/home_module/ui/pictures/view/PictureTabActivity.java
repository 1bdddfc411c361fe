/*
 * Hosts two tabs that share one container: it creates PictureListFragment and PictureSetFragment,
 * adds both to clockFrameLayout with FragmentUtils, and shows index 0 first. Clicking a tab row
 * shows the fragment at that row's index, hides the other, and moves the selected state between
 * the two rows. The order in the fragment list ties index 0 to the pictures tab and index 1 to the
 * settings tab, and onViewClicked depends on that order.
 */
package com.obravik.home_module.ui.pictures.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FragmentUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.fragment.PictureListFragment;
import com.obravik.home_module.ui.pictures.fragment.PictureSetFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/home/pictureTabActivity")
public class PictureTabActivity extends BaseActivity {

    FrameLayout clockFrameLayout;

    ImageView imgPicture, imgSet;
    TextView textPicture,textSet;
    LinearLayout linPicture, linSet;

    private List<Fragment> list;

    @Override
    public int getLayoutId() {
        return R.layout.home_ac_picture_tab;
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        clockFrameLayout = findViewById(R.id.clockFrameLayout);
        imgPicture = findViewById(R.id.img_picture);
        textPicture = findViewById(R.id.text_picture);
        linPicture = findViewById(R.id.lin_picture);

        imgSet = findViewById(R.id.img_set);
        textSet = findViewById(R.id.text_set);
        linSet = findViewById(R.id.lin_set);
        linPicture.setOnClickListener(this::onViewClicked);
        linSet.setOnClickListener(this::onViewClicked);

        if(list==null){
            list = new ArrayList<>();
        }
        // The order of these adds fixes the indices used by onViewClicked: 0 for pictures and 1
        // for settings.
        list.add(new PictureListFragment());
        list.add(new PictureSetFragment());
        // Both fragments are added at once and the last argument picks index 0 as the visible one,
        // so the pictures tab shows first.
        FragmentUtils.add(getSupportFragmentManager(), list, R.id.clockFrameLayout, 0);
        linPicture.setSelected(true);
        linSet.setSelected(false);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object value) {

    }

    @Override
    public void showResult(Object value, String interfaceTag) {

    }

    @Override
    public View getStatusBarView() {
        // No status bar view is supplied for this screen.
        return null;
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_picture) {
            // showHide shows the fragment at the given index and hides the others in the list; it
            // does not recreate them.
            FragmentUtils.showHide(0, list);
            linPicture.setSelected(true);
            linSet.setSelected(false);
        } else if (id == R.id.lin_set) {
            FragmentUtils.showHide(1, list);
            linPicture.setSelected(false);
            linSet.setSelected(true);
        }
    }
}
