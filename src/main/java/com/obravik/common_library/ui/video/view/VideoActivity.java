/*
 * Plays a video whose URL and options arrive as ARouter extras. When videoTag is 1, it also keeps
 * a server-side read record of how far the video was watched. On start an insert request creates
 * the record, and its reply supplies readId and starts a 7-second timer. While the player state
 * equals 5, that timer sends the current position in seconds as an update. On destroy the timer is
 * disposed, an EventBus event with code -1303 and studyId is posted, and all players are released.
 */
package com.obravik.common_library.ui.video.view;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.text.TextUtils;
import android.view.View;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.video.media.JZMediaExo;
import com.obravik.common_library.ui.video.presenter.IVideoContract;
import com.obravik.common_library.ui.video.presenter.VideoPresenter;
import com.obravik.common_library.widgets.AutoToolbar;
import com.obravik.network_library.model.video.InsertReadStudyFileRecordsBean;

import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * @Description: 视频展示
 */
@Route(path = "/common/videoActivity")
public class VideoActivity extends BaseMvpActivity<IVideoContract.Presenter> implements IVideoContract.View {

    @Autowired(name = "title")
    String title = "";
    @Autowired(name = "toUrl")
    String url;
    @Autowired(name = "startVideo")
    Boolean isStartVideo = false;
    @Autowired(name = "videoTag")
    Integer videoTag = -1;
    @Autowired(name = "studyId")
    String studyId = "";
    @Autowired(name = "studyFileId")
    String studyFileId = "";
    /**
     * Resume point in seconds; it is converted to milliseconds for the player and sent back when
     * no current position is available.
     */
    @Autowired(name = "playProgress")
    long playProgress = 0;

    /**
     * Filled from the insert reply; the update timer only starts after that reply, so updates
     * carry a real id.
     */
    private String readId = "";

    private JzvdStd jzvdStd;
    private Disposable disposable;
    AutoToolbar autoToolbar;

    @Override
    public int getLayoutId() {
        return R.layout.common_activity_video;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        ARouter.getInstance().inject(this);

        try{
            jzvdStd = findViewById(R.id.jz_video);
            // Any exception during player set-up becomes a long toast instead of ending the
            // activity.
            jzvdStd.setUp(url, title);

            jzvdStd.setMediaInterface(JZMediaExo.class);

            if (isStartVideo) {
                // A positive playProgress, e.g. 90 s, becomes seekToInAdvance = 90000 ms in both
                // branches; isStartVideo only chooses between playing at once and preloading.
                if(playProgress > 0) jzvdStd.seekToInAdvance = getMs(playProgress);
                jzvdStd.startVideo();
            } else {
                if(playProgress > 0) jzvdStd.seekToInAdvance = getMs(playProgress);
                jzvdStd.startPreloading();
            }
        }catch (Exception e){
            ToastUtils.showLong("视频播放器异常：" + e.getMessage());
        }
    }

    @Override
    public void isStart() {
        // Only videoTag 1 tracks reading; any other value, including the default -1, skips the
        // records, the timer and the destroy event.
        if (videoTag == 1) {
            getInsertReadStudyFileRecords();
        }
    }

    @Override
    public void onBackPressed() {
        if (Jzvd.backPress()) return;
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoTag == 1) {
            videoDispose();
            EventBusUtils.post(-1303, studyId);
        }
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public IVideoContract.Presenter initPresenter() {
        return new VideoPresenter();
    }

    @Override
    public void showResult(Object module) {

    }

    @Override
    public void showResult(Object module, String tag) {
        // Only the insert reply is handled; the update reply also arrives here under its own tag
        // and is ignored.
        if (TextUtils.equals(tag, "getInsertReadStudyFileRecords") && module instanceof InsertReadStudyFileRecordsBean) {
            InsertReadStudyFileRecordsBean bean = (InsertReadStudyFileRecordsBean) module;
            readId = bean.getId();
            // An isRead of "1" posts the same -1303 event that is sent on destroy.
            if (StringUtils.equals(bean.getIsRead(), "1")) EventBusUtils.post(-1303, studyId);
            // The null check stops a repeated insert reply from starting a second timer.
            if (disposable == null) videoDisposable();
        }
    }

    @Override
    public void showError(String msg) {

    }


    private void getInsertReadStudyFileRecords() {
        Map map = new HashMap();
        map.put("studyId", studyId);
        map.put("studyFileId", studyFileId);
        map.put("playProgress", playProgress);
        map.put("fileType", "2");
        mPresenter.getInsertReadStudyFileRecords(map, "getInsertReadStudyFileRecords");
    }

    private void getUpdateReadStudyFileRecords() {
        long playProgressStart = 0;
        // A missing media interface, or a position under one second (which gives 0), falls back to
        // the initial playProgress.
        if (jzvdStd.mediaInterface != null) {
            playProgressStart = getS(jzvdStd.mediaInterface.getCurrentPosition());
        }
        Map map = new HashMap();
        map.put("readId", readId);
        map.put("playProgress", playProgressStart  > 0 ? playProgressStart : playProgress);
        mPresenter.getUpdateReadStudyFileRecords(map, "getUpdateReadStudyFileRecords");
    }

    /**
     * 秒转毫秒
     */
    private Long getMs(Long time) {
        // The arithmetic is done on long values, so 90 becomes 90000.
        time = time * 1000;
        return time;
    }

    /**
     * 毫秒转秒
     */
    private int getS(Long time) {
        // Integer division drops the fraction, so 95500 ms gives 95 s.
        int s = (int) (time / 1000);
        return s;
    }

    private void videoDisposable() {
        // The first tick comes 7 seconds after subscribing and then every 7 seconds. Ticks are
        // handled on the main thread, where the player is read.
        disposable = Observable.interval(7, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    // Other states skip the tick but keep the timer running.
                    if (jzvdStd != null && jzvdStd.state == 5) {
                        getUpdateReadStudyFileRecords();
                    }
                });
    }

    private void videoDispose() {
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
    }
}
