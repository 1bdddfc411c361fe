/*
 * Pairs an explanation string with an int showTime through plain accessors. showTime is 0 until
 * set, and no range or unit is enforced.
 */
package com.obravik.network_library.model.safe;

import java.io.Serializable;

public class SelectExplainByDangerworkTypeBean implements Serializable {
    private String dangerExplain;
    private int showTime;

    public String getDangerExplain() {
        return dangerExplain;
    }

    public int getShowTime() {
        return showTime;
    }

    public void setDangerExplain(String dangerExplain) {
        this.dangerExplain = dangerExplain;
    }

    public void setShowTime(int showTime) {
        this.showTime = showTime;
    }
}
