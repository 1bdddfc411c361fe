/*
 * Lets the user choose between two image-save options, code "1" and code "2", and keeps the screen
 * in step with the setting held through the presenter. isStart asks the presenter for the current
 * flags, and showResult(Object) marks the selected option and mirrors its code into the default
 * SPUtils store under "cameraImgSave". A tap on either row sends the new code with the request
 * code "updateUserImgSaveFlag". The two-argument showResult then calls isStart again, so the
 * screen is redrawn from a fresh fetch rather than from the tapped row.
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.network_library.model.UserImgSaveBean;

import java.util.HashMap;
import java.util.List;

public class CameraSetActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View {
    ImageView imgSave;
    ImageView imgUnsave;
    LinearLayout linSave;
    LinearLayout linUnsave;

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_camera_set;
    }

    @Override
    public void initEventAndData() {
        imgSave = findViewById(R.id.img_save);
        linSave = findViewById(R.id.lin_save);
        imgUnsave = findViewById(R.id.img_unsave);
        linUnsave = findViewById(R.id.lin_unsave);
        // Both rows share one handler, which tells them apart by view id.
        linSave.setOnClickListener(this::onViewClicked);
        linUnsave.setOnClickListener(this::onViewClicked);
    }

    @Override
    public void isStart() {
        mPresenter.getUserImgSaveFlag();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showResult(Object data) {
        // Expects data to be a List of UserImgSaveBean; empty data leaves the icons as they are.
        // Each bean is matched by imgSaveCode, and only a selected bean writes "cameraImgSave", so
        // if neither is selected the stored value is left unchanged. An unselected option gets the
        // white colour resource as its image, which replaces the check mark.
        if (ObjectUtils.isEmpty(data)) return;
        List<UserImgSaveBean> result = (List<UserImgSaveBean>) data;
        if(CollectionUtils.isNotEmpty(result)){
            for (UserImgSaveBean obj : result) {
                if (StringUtils.equals("1", obj.getImgSaveCode())) {
                    if(StringUtils.equals("1", obj.getIsSelected())){
                        imgSave.setImageResource(R.mipmap.common_camera_set_select);
                        SPUtils.getInstance().put("cameraImgSave", "1");
                    } else {
                        imgSave.setImageResource(R.color.white);
                    }
                } else if (StringUtils.equals("2", obj.getImgSaveCode())) {
                    if(StringUtils.equals("1", obj.getIsSelected())){
                        imgUnsave.setImageResource(R.mipmap.common_camera_set_select);
                        SPUtils.getInstance().put("cameraImgSave", "2");
                    } else {
                        imgUnsave.setImageResource(R.color.white);
                    }
                }
            }
        }
    }

    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        int id = view.getId();
        // For the two rows wired in initEventAndData, the map carries imgSaveCode "1" for lin_save
        // or "2" for lin_unsave.
        HashMap<String, Object> map = new HashMap<>();
        if (id == R.id.lin_save) {
            map.put("imgSaveCode", "1");
        } else if (id == R.id.lin_unsave) {
            map.put("imgSaveCode", "2");
        }
        mPresenter.updateUserImgSaveFlag(map, "updateUserImgSaveFlag");
    }

    @Override
    public void showError(String message) {

    }

    @Override
    public void showResult(Object data, String requestCode) {
        isStart();
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }
}
