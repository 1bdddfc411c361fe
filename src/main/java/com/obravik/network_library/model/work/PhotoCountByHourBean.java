/*
 * Pairs an hour with a photo count, both boxed Float values that stay null until set, so unboxing
 * an unset one throws NullPointerException.
 */
package com.obravik.network_library.model.work;

import java.io.Serializable;

public class PhotoCountByHourBean implements Serializable {

    private Float counts;//个数
    private Float hour;//时间

    public Float getCounts() {
        return counts;
    }

    public Float getHour() {
        return hour;
    }

    public void setCounts(Float counts) {
        this.counts = counts;
    }

    public void setHour(Float hour) {
        this.hour = hour;
    }
}
