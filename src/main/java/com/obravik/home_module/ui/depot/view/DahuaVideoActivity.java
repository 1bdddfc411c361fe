/*
 * Plays one video, whose path comes from the launching intent's "url" extra, in a VideoView with
 * no media controller. A progress spinner stays visible until the player reports it is prepared.
 * initEventAndData binds the views and reads the URL, and isStart uses both, so it depends on that
 * step having run first. Playback is paused whenever the screen pauses.
 */
package com.obravik.home_module.ui.depot.view;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.depot.presenter.DepotPresenter;
import com.obravik.home_module.ui.depot.presenter.IDepotContract;

public class DahuaVideoActivity extends BaseMvpActivity<IDepotContract.Presenter> implements IDepotContract.View {
    VideoView videoView;
    ProgressBar progressBar;
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dahua_video;
    }

    @Override
    public View getStatusBarView() {
        return findViewById(R.id.auto_toolbar);
    }

    @Override
    public void initEventAndData() {
        videoView=(VideoView)findViewById(R.id.video_view);
        progressBar=(ProgressBar)findViewById(R.id.progress_bar);
        if(getIntent()!=null){
            // url stays null if the intent is missing or has no such extra.
            url=getIntent().getStringExtra("url");
        }
    }

    @Override
    public void isStart() {
        // The progress bar is shown before start and hidden only by the prepared listener below.
        videoView.setVideoPath(url);
        progressBar.setVisibility(View.VISIBLE);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                progressBar.setVisibility(View.GONE);//加载完就取消加载转圈
            }
        });
        videoView.setMediaController(null);//关闭页面添加按钮
        videoView.start();
    }
    @Override
    public void onPause() {
        super.onPause();
        stopVedio();
    }
    /**
     * 停止播放视频
     */
    private void stopVedio(){
        // The null check covers a pause that arrives before initEventAndData has bound the view.
        if (videoView != null) {
            videoView.pause();
            videoView.setMediaController(null);
        }
    }
    @Override
    public void showResult(Object result) {

    }

    @Override
    public void showResult(Object result, String requestCode) {

    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public IDepotContract.Presenter initPresenter() {
        return new DepotPresenter(this);
    }
}
