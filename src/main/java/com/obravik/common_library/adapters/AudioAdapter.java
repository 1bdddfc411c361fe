/*
 * Shows one voice-clip row per UploadBean. The play flag stored on each bean drives the selected
 * state of its icon. startPlayAnim and stopPlayAnim rewrite those flags across the whole list and
 * rebind every row, and setClose hides the delete control for play-only use.
 */
package com.obravik.common_library.adapters;

import android.view.View;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.network_library.model.upload.UploadBean;

/**
 * 语音列表：点语音图标播放（iv_voice），点删除移除（lin_rm）；正在播放的那条语音图标为选中状态
 */
public class AudioAdapter extends MyBaseQuickAdapter<UploadBean, MyBaseViewHolder> {

    /**
     * 为true时不显示删除（只能播放）
     */
    private boolean isClose = false;

    public AudioAdapter() {
        super(R.layout.common_adapter_audio);
    }

    public void setClose(boolean close) {
        isClose = close;
        notifyDataSetChanged();
    }

    /**
     * 标记第position条正在播放
     */
    public void startPlayAnim(int position) {
        for (int i = 0; i < getData().size(); i++) {
            // Exactly one row is marked when position is within range; an out-of-range position,
            // such as -1, clears every mark.
            getData().get(i).setPlay(i == position);
        }
        notifyDataSetChanged();
    }

    /**
     * 清除播放标记
     */
    public void stopPlayAnim() {
        for (UploadBean bean : getData()) {
            bean.setPlay(false);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(MyBaseViewHolder helper, UploadBean item) {
        helper.getView(R.id.iv_voice).setSelected(item.isPlay());
        helper.getView(R.id.lin_rm).setVisibility(isClose ? View.GONE : View.VISIBLE);
        // Taps on these two views are registered as child clicks for the owner to handle; the row
        // itself is not made clickable here.
        helper.addOnClickListener(R.id.iv_voice, R.id.lin_rm);
    }
}
