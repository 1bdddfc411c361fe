/*
 * Serializable bundle for a clock-in card: a page-detail object, a work-status flag, a clock-time
 * string and a list of advertising banner items, each replaced whole by its setter.
 */
package com.obravik.home_module.ui.home.bean;

import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.home.MiniProgramAdvertisingBean;

import java.io.Serializable;
import java.util.List;

/**
 * 打卡集合体
 */
public class HomeDoCardBean implements Serializable {

    public HomeDoCardBean() {
    }

    private ClockPageDetailBean clockPageDetailBean;//集合Bean
    /**
     * Boxed Boolean that starts at false, so getCheckGrid returns false rather than null until it
     * is set; setCheckGrid can still store null, which throws if a caller unboxes it.
     */
    private Boolean checkGrid = false;//是否上班
    private String gridClock = "";//打卡时间
    /**
     * Holds the caller's list reference as passed and stays null until setBannerList is called.
     */
    private List<MiniProgramAdvertisingBean> bannerList;

    public List<MiniProgramAdvertisingBean> getBannerList() {
        return bannerList;
    }

    public Boolean getCheckGrid() {
        return checkGrid;
    }

    public ClockPageDetailBean getClockPageDetailBean() {
        return clockPageDetailBean;
    }

    public String getGridClock() {
        return gridClock;
    }

    public void setBannerList(List<MiniProgramAdvertisingBean> bannerList) {
        this.bannerList = bannerList;
    }

    public void setCheckGrid(Boolean checkGrid) {
        this.checkGrid = checkGrid;
    }

    public void setClockPageDetailBean(ClockPageDetailBean clockPageDetailBean) {
        this.clockPageDetailBean = clockPageDetailBean;
    }


    public void setGridClock(String gridClock) {
        this.gridClock = gridClock;
    }
}
