/*
 * Hosts a three-page pager for daily reports: reading, writing and statistics, each with a header
 * view kept in step with the pager and a red dot driven by a status request. initEventAndData
 * injects the extras, checks login and builds the pages. isStart then requests the status and
 * picks the first page from showPosition. Clicks, new intents and EventBus events all move the
 * pager and write showPosition as "0", "1" or "2". Photos picked for the writing page come back
 * through onActivityResult, are compressed and uploaded, and the upload reply is handed to
 * WriteDailyFragment.
 */
package com.obravik.message_module.ui.daily.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.AnyEventTypes;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.adapters.SaveStatePagerAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.daily.presenter.DailyPresenter;
import com.obravik.message_module.ui.daily.presenter.IDailyContract;
import com.obravik.message_module.ui.daily.view.fragments.DailyStatisticsFragment;
import com.obravik.message_module.ui.daily.view.fragments.ReadDailyFragment;
import com.obravik.message_module.ui.daily.view.fragments.WriteDailyFragment;
import com.obravik.network_library.common.URLs;

import org.greenrobot.eventbus.Subscribe;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/message/dailyManagerActivity")
public class DailyManagerActivity extends BaseMvpActivity<IDailyContract.Presenter> implements IDailyContract.View, View.OnClickListener {

    /**
     * Holds the page index as a string, "0" to "2", matching the pager position; getShowPosition
     * exposes it to other code.
     */
    @Autowired(name = "showPosition")
    public String showPosition;
    @Autowired(name = "readFlag")
    public boolean readFlag;
    @Autowired(name = "Id")
    public String id;
    @Autowired(name = "realName")
    public String realName;

    private List<Fragment> fragmentList;
    private LinearLayout oneLinearLayout;
    private LinearLayout threeLinearLayout;
    private ImageView redImageView;
    private ConstraintLayout twoConstraintLayout;
    /**
     * Either a WriteDailyFragment or whatever the "/common/baseWebFragment" route returns; the
     * photo branches act only in the first case.
     */
    private Fragment writeDailyFragment;
    private ViewPager viewPager;
    private DailyStatisticsFragment dailyStatisticsFragment;

    @Override
    public int getLayoutId() {
        return R.layout.message_ac_daily_manager;
    }

    @Override
    public void initEventAndData() {
        // Registered first so the subscription exists for the whole life of the page; onDestroy
        // unregisters it, including after the early finish below.
        EventBusUtils.register(this);
        // Must run before the fragments are built, because ReadDailyFragment.newInstance receives
        // id, realName and readFlag.
        ARouter.getInstance().inject(this);
        oneLinearLayout = (LinearLayout) findViewById(R.id.oneLinearLayout);
        twoConstraintLayout = (ConstraintLayout) findViewById(R.id.twoConstraintLayout);
        redImageView = (ImageView) findViewById(R.id.redImageView);
        threeLinearLayout = (LinearLayout) findViewById(R.id.threeLinearLayout);
        oneLinearLayout.setOnClickListener(this);
        twoConstraintLayout.setOnClickListener(this);
        threeLinearLayout.setOnClickListener(this);
        // Without a login state the page finishes and opens login with CLEAR_TOP and SINGLE_TOP;
        // the return skips building the pager, so viewPager stays null.
        if (!Storage.getInstance().getLoginState()) {
            finish();
            ARouter.getInstance().build("/home/loginActivity").withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(this);
            return;
        }
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        // Insertion order fixes the positions: 0 reading, 1 writing, 2 statistics, which the
        // header clicks and showPosition values rely on.
        fragmentList.add(ReadDailyFragment.newInstance(id, realName, readFlag));
        // A photo-channel switch of "1" selects the routed web fragment; any other value,
        // including null, selects the native writing fragment with the same URL.
        if (TextUtils.equals("1", Storage.getInstance().getLoginInfo().getPhotoChannelSwitch())) {
            writeDailyFragment = (Fragment) ARouter.getInstance().build("/common/baseWebFragment").withString("url", UrlPath.getInstance().getWriteDailyUrl()).navigation();
        } else {
            writeDailyFragment = WriteDailyFragment.newInstance(UrlPath.getInstance().getWriteDailyUrl());
        }
        fragmentList.add(writeDailyFragment);
        dailyStatisticsFragment = new DailyStatisticsFragment();
        fragmentList.add(dailyStatisticsFragment);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        SaveStatePagerAdapter adapterFragmentPager = new SaveStatePagerAdapter(getSupportFragmentManager(), viewPager, fragmentList);
        viewPager.setAdapter(adapterFragmentPager);
        // A limit of 3 pages on each side of the current one is more than two neighbours need, so
        // all three fragments stay attached and are not rebuilt when switching.
        viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public void isStart() {
        getStatus();
        // A missing or empty extra defaults to the reading page and records "0" so getShowPosition
        // never returns empty afterwards.
        if (TextUtils.isEmpty(showPosition)) {
            showPosition = "0";
            setSelect(oneLinearLayout);
            viewPager.setCurrentItem(0, false);
            return;
        }
        setTabPosition(showPosition);
    }

    @Override
    public View getStatusBarView() {
        return null;
    }


    private void getStatus() {
        // The "status" tag is how showResult tells this reply apart from upload replies.
        mPresenter.status("status");
    }

    @Override
    public void showResult(Object result, String tag) {
        // Both upload endpoints reply with a list of photo paths; an empty list, or a web writing
        // page, is dropped silently.
        if (TextUtils.equals(URLs.UPLOAD_FILE_FAST_DFS_URL, tag) || TextUtils.equals(URLs.UPLOADFILE_URL, tag)) {
            List photoPathList = (List) result;
            if (CollectionUtils.isNotEmpty(photoPathList)) {
                if (writeDailyFragment instanceof WriteDailyFragment) {
                    ((WriteDailyFragment) writeDailyFragment).onSelectPhoto(photoPathList);
                }
            }
            return;
        }
        if (TextUtils.equals(tag, "status")) {
            String status = (String) result;
            // Only the exact string "1" shows the red dot; null or anything else hides it.
            if (TextUtils.equals("1", status)) {
                redImageView.setVisibility(View.VISIBLE);
            } else {
                redImageView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showError(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(AnyEventTypes event) {
        if (event == null) {
            return;
        }
        String str = event.getEventCode();
        // "goList" with the data "dailyReport" returns to the reading page through performClick,
        // so it passes the same double-click guard as a tap, then refreshes the red dot.
        if (TextUtils.equals(str, "goList")) {
            Object object = event.getAnyData();
            if (object instanceof String) {
                String type = (String) object;
                if (TextUtils.equals(type, "dailyReport")) {
                    oneLinearLayout.performClick();
                    getStatus();
                }
            }

        } else if (TextUtils.equals(str, "goPersonStatistics")) {
            showPosition = "2";
            viewPager.setCurrentItem(2, false);
            setSelect(threeLinearLayout);
            if (dailyStatisticsFragment != null) {
                dailyStatisticsFragment.goPersonStatistic();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }


    @Override
    public IDailyContract.Presenter initPresenter() {
        return new DailyPresenter();
    }


    @Override
    public void onClick(View v) {
        // Taps closer together than NoDoubleClickUtils allows are ignored.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        // This local id shadows the autowired field id inside onClick.
        int id = v.getId();
        if (id == R.id.oneLinearLayout) {
            showPosition = "0";
            viewPager.setCurrentItem(0, false);
            setSelect(oneLinearLayout);
        } else if (id == R.id.twoConstraintLayout) {
            showPosition = "1";
            viewPager.setCurrentItem(1, false);
            setSelect(twoConstraintLayout);

        } else if (id == R.id.threeLinearLayout) {
            showPosition = "2";
            viewPager.setCurrentItem(2, false);
            setSelect(threeLinearLayout);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A null or unknown "showPosition" extra leaves the page where it is but still
            // overwrites the field; for example, null makes getShowPosition return null.
            setTabPosition(intent.getStringExtra("showPosition"));
        }
    }

    /**
     * Clears all three headers first so exactly one stays selected whatever was selected before.
     */
    private void setSelect(View view) {
        oneLinearLayout.setSelected(false);
        twoConstraintLayout.setSelected(false);
        threeLinearLayout.setSelected(false);
        view.setSelected(true);
    }

    /**
     * 通过标识位，切换
     *
     * @param position
     */
    private void setTabPosition(String position) {
        // Stored before matching, so a value outside "0" to "2" is kept even though no branch
        // moves the pager.
        showPosition = position;
        if (TextUtils.equals(showPosition, "0")) {
            setSelect(oneLinearLayout);
            viewPager.setCurrentItem(0, false);
        } else if (TextUtils.equals(showPosition, "1")) {
            setSelect(twoConstraintLayout);
            viewPager.setCurrentItem(1, false);
        } else if (TextUtils.equals(showPosition, "2")) {
            setSelect(threeLinearLayout);
            viewPager.setCurrentItem(2, false);
        }
    }

    public String getShowPosition() {
        return showPosition;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Only a successful result for request code 88 carrying an "outputList" is handled, and
        // only when the native writing page is in use.
        if (resultCode == RESULT_OK && requestCode == 88) {
            if (writeDailyFragment instanceof WriteDailyFragment) {
                List images = (List) data.getSerializableExtra("outputList");
                if (CollectionUtils.isEmpty(images)) {
                    return;
                }
                handlePhoto(images, requestCode);
            }
        }

    }


    /**
     * 处理图片
     *
     * @param photoPathList
     */
    private void handlePhoto(List<String> photoPathList, int requestCode) {
        if (CollectionUtils.isEmpty(photoPathList)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        // The upload dialog is shown before compression starts; the error callback below dismisses
        // it.
        getDialog(getString(com.obravik.common_library.R.string.base_dialog_upload)).show();
        LuBanUtils.getInstance().compress(this, photoPathList, new LuBanUtils.LuBanCallbackListener() {
            @Override
            public void onSuccess(File file) {
                LuBanCompressHelper.compressFile(this, file);
            }
            @Override
            public void onSuccess(List<File> files) {
                // Compressed files become multipart parts and are sent with UPLOADFILE_URL, which
                // is the tag that routes the reply back to the upload branch of showResult.
                List<MultipartBody.Part> parts = FileUtil.file2Parts(files);
                String paths;
                paths = URLs.UPLOADFILE_URL;
                mPresenter.uploadPhotos(parts, paths);

            }

            @Override
            public void onError(Throwable e) {
                getDialog().dismiss();
                ToastUtils.show(getString(com.obravik.common_library.R.string.zip_exception));
            }
        });
    }

}
