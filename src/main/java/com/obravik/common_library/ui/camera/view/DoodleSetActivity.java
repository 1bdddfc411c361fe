/*
 * Shows and edits one on/off doodle switch per module, picked by the setType route extra, plus a
 * shared choice of three watermark styles. setType must be injected by ARouter before getValue
 * runs. getValue and setValue both map setType to one boolean key in the "DoodleSet" SPUtils file:
 * 0 to oilType, 1 to maintenanceType and so on up to 10, plus 20 to lcEventType. A tap on the
 * camera image flips showTag, redraws the icon and writes the new value back under the same key.
 * The watermark choice lives in the default SPUtils store under "watermarkPicTag".
 */
package com.obravik.common_library.ui.camera.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.R;

@Route(path = "/common/doodleSetActivity")
public class DoodleSetActivity extends BaseActivity {
    /**
     * Filled by ARouter.inject in initEventAndData; before that it holds 0, which maps to the
     * oilType key.
     */
    @Autowired(name = "setType")
    int setType = 0;

    private TextView name;
    private ImageView imageView;
    /**
     * Current switch state, loaded by getValue and flipped by img_OnClick; getBoolean returns a
     * primitive, so it is never null when unboxed.
     */
    private Boolean showTag = false;

    ImageView watermarkImg1;
    ImageView watermarkImg2;
    ImageView watermarkImg3;


    /**
     * Reads the switch for setType and sets the title text. Every key defaults to false except
     * clockInType, which defaults to true. A setType outside 0 to 10 and 20, such as 15, matches
     * no branch, so showTag stays false and the title keeps its layout text.
     */
    private void getValue() {
        if (setType == 0) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("oilType", false);
            name.setText("加油上报");
        } else if (setType == 1) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("maintenanceType", false);
            name.setText("维保申请");
        } else if (setType == 2) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("workType", false);
            name.setText("新建加班");
        } else if (setType == 3) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("safeType", false);
            name.setText("安全模块");
        } else if (setType == 4) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("accidentType", false);
            name.setText("事故记录");
        } else if (setType == 5) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("safeEventType", false);
            name.setText("安全事件");
        } else if (setType == 6) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("clockInType", true);
            name.setText("考勤打卡");
        } else if (setType == 7) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("evaluationType", false);
            name.setText("考评中心");
        } else if (setType == 8) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("theirEventType", false);
            name.setText("事件管理");
        } else if (setType == 9) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("collectivePhotoType", false);
            name.setText("集体照片");
        } else if (setType == 10) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("workOvertimeType", false);
            name.setText("加班拍照");
        } else if (setType == 20) {
            showTag = SPUtils.getInstance("DoodleSet").getBoolean("lcEventType", false);
            name.setText("环提事件涂鸦开关");
        }
    }

    /**
     * Must use the same setType-to-key mapping as getValue, or a toggled value would be read back
     * from a different key. Example: with setType 6 and no stored value, getValue yields true; one
     * tap stores false under clockInType. An unmapped setType writes nothing, so its toggle only
     * changes the icon.
     */
    private void setValue() {
        if (setType == 0) {
            SPUtils.getInstance("DoodleSet").put("oilType", showTag);
        } else if (setType == 1) {
            SPUtils.getInstance("DoodleSet").put("maintenanceType", showTag);
        } else if (setType == 2) {
            SPUtils.getInstance("DoodleSet").put("workType", showTag);
        } else if (setType == 3) {
            SPUtils.getInstance("DoodleSet").put("safeType", showTag);
        } else if (setType == 4) {
            SPUtils.getInstance("DoodleSet").put("accidentType", showTag);
        } else if (setType == 5) {
            SPUtils.getInstance("DoodleSet").put("safeEventType", showTag);
        } else if (setType == 6) {
            SPUtils.getInstance("DoodleSet").put("clockInType", showTag);
        } else if (setType == 7) {
            SPUtils.getInstance("DoodleSet").put("evaluationType", showTag);
        } else if (setType == 8) {
            SPUtils.getInstance("DoodleSet").put("theirEventType", showTag);
        } else if (setType == 9) {
            SPUtils.getInstance("DoodleSet").put("collectivePhotoType", showTag);
        } else if (setType == 10) {
            SPUtils.getInstance("DoodleSet").put("workOvertimeType", showTag);
        } else if (setType == 20) {
            SPUtils.getInstance("DoodleSet").put("lcEventType", showTag);
        }
    }


    private void showImg(boolean showTag) {
        if (showTag) {
            imageView.setImageResource(R.mipmap.camera_on);
        } else {
            imageView.setImageResource(R.mipmap.camera_off);
        }
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }


    @Override
    public int getLayoutId() {
        return R.layout.common_activity_doodle_set;
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);
        watermarkImg1 = findViewById(R.id.watermark_img1);
        watermarkImg2 = findViewById(R.id.watermark_img2);
        watermarkImg3 = findViewById(R.id.watermark_img3);
        // The listener only fires after initEventAndData returns, so imageView is assigned by the
        // time img_OnClick uses it.
        findViewById(R.id.img).setOnClickListener(view -> img_OnClick());
        MLog.e("=DoodleSetActivity=setType===" + setType);
        imageView = findViewById(R.id.img);
        name = findViewById(R.id.name);
        // name and imageView must be found before this call and showImg, which use them.
        getValue();
        showImg(showTag);
        viewWatermark();
    }


    @Override
    public void isStart() {

    }

    @Override
    public void showResult(Object data) {

    }

    @Override
    public void showError(String message) {

    }

    public void img_OnClick() {
        // Flip, redraw, then persist the new value under the key for setType.
        showTag = !showTag;
        showImg(showTag);
        setValue();
    }

    @Override
    public void showResult(Object data, String requestCode) {

    }

    /**
     * Stores the chosen watermark style as "1", "2" or "3" and redraws the check marks; other ids
     * change nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.lin_watermark_select1) {
            SPUtils.getInstance().put("watermarkPicTag", "1");
            viewWatermark();
        } else if (id == R.id.lin_watermark_select2) {
            SPUtils.getInstance().put("watermarkPicTag", "2");
            viewWatermark();
        } else if (id == R.id.lin_watermark_select3) {
            SPUtils.getInstance().put("watermarkPicTag", "3");
            viewWatermark();
        }
    }

    /**
     * Greys all three check marks first, then greens the one matching "watermarkPicTag". With
     * nothing stored the default is "2", so the second style shows as chosen; a stored value other
     * than "1", "2" or "3" leaves all three grey.
     */
    private void viewWatermark() {
        watermarkImg1.setImageResource(R.mipmap.icon_check_grey);
        watermarkImg2.setImageResource(R.mipmap.icon_check_grey);
        watermarkImg3.setImageResource(R.mipmap.icon_check_grey);
        if (StringUtils.equals("1", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg1.setImageResource(R.mipmap.icon_check_green);
        } else if (StringUtils.equals("2", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg2.setImageResource(R.mipmap.icon_check_green);
        } else if (StringUtils.equals("3", SPUtils.getInstance().getString("watermarkPicTag", "2"))) {
            watermarkImg3.setImageResource(R.mipmap.icon_check_green);
        }
    }
}
