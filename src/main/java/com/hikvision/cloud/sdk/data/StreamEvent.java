/*
 * Measures how long a device channel's video stream ran and reports that duration through
 * EventPickHelper. Callers set the start time with recordStreamStartTime or updateParams, and
 * later the end time. recordStreamEndTimeAndSubmit stamps the end and submits, optionally
 * resetting state with clear. Both times use -1 to mean unset.
 */
package com.hikvision.cloud.sdk.data;

import com.hikvision.cloud.sdk.cst.HConfigCst;
import com.hikvision.cloud.sdk.util.EventPickHelper;

/**
 * @Description 记录视频流时长并提交事件
 */
public class StreamEvent {

    private long streamStartTime = -1, streamEndTime = -1;

    private boolean backPlay;

    private int channelNo;

    private String deviceSerial;

    public StreamEvent(String deviceSerial, int channelNo) {
        this.deviceSerial = deviceSerial;
        this.channelNo = channelNo;
    }

    private void submit(boolean needClear) {
        // In the private environment nothing is submitted, and because this returns before clear,
        // the stored times are left as they were.
        if (HConfigCst.Env.IS_PRIVATE) {
            return;
        }
        // Both times must be set; with start 1000 and end 4500 the reported duration is 3500 ms,
        // while an end at or before the start returns early and leaves the state uncleared.
        if (streamStartTime > 0 && streamEndTime > 0) {
            long time = getStreamTime();
            if (time <= 0) {
                return;
            }

            EventPickHelper.getInstance()
                    .streamEventPick(deviceSerial, channelNo, backPlay, time);

            if (needClear) {
                clear();
            }
        }
    }

    /**
     * 清除保存的视频流时长数据
     */
    public void clear() {
        backPlay = false;
        streamStartTime = -1;
        streamEndTime = -1;
    }

    /**
     * 获取 视频流结束时间点
     */
    public long getStreamEndTime() {
        return this.streamEndTime;
    }

    /**
     * 获取 视频流起始时间点
     */
    public long getStreamStartTime() {
        return this.streamStartTime;
    }

    /**
     * 获取 视频结束到开始时长
     */
    public long getStreamTime() {
        // Millisecond difference; meaningless while either time still holds -1.
        return streamEndTime - streamStartTime;
    }

    /**
     * 是否回放
     */
    public boolean isBackPlay() {
        return backPlay;
    }

    /**
     * 记录流结束时间点
     */
    public void recordStreamEndTime() {
        this.streamEndTime = System.currentTimeMillis();
    }

    /**
     * 记录流结束时间点并提交事件
     */
    public void recordStreamEndTimeAndSubmit(boolean needClear) {
        recordStreamEndTime();
        submit(needClear);
    }

    /**
     * 记录流开始时间点
     */
    public void recordStreamStartTime() {
        this.streamStartTime = System.currentTimeMillis();
    }

    /**
     * 设置流结束时间点
     */
    public void setStreamEndTime(long streamEndTime) {
        this.streamEndTime = streamEndTime;
    }

    /**
     * 设置流起始时间点
     */
    public void setStreamStartTime(long streamStartTime) {
        this.streamStartTime = streamStartTime;
    }

    @Override
    public String toString() {
        boolean isBackPlay = isBackPlay();
        return "StreamEvent{" +
                "backPlay=" + isBackPlay +
                ", streamStartTime=" + streamStartTime +
                ", streamEndTime=" + streamEndTime +
                '}';
    }

    /**
     * 更新数据
     */
    public void updateParams(boolean isBackplay, boolean recordStartTime) {
        // The playback flag is always replaced, but the start time is only restamped when
        // recordStartTime is true.
        backPlay = isBackplay;
        if (recordStartTime) {
            recordStreamStartTime();
        }
    }

}
