package com.obravik.message_module.ui.safe.interfaces;

/**
 * 安全检查转事件：条目里添加图片、播放录音的回调
 */
public interface AddSafeExaminationToEventCallBackInterface {

    /**
     * 给第 position 条添加图片
     */
    void addImage(int position);

    /**
     * 播放录音
     *
     * @param path       录音地址
     * @param position   条目位置
     * @param inPosition 录音在条目内的位置
     */
    void playAudio(String path, int position, int inPosition);
}
