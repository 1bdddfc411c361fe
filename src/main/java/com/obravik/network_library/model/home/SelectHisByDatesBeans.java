/*
 * Summarises clocking with a clockAmount, a finishClockAmount, a workMsg and a list of
 * ClockListBean entries. Each entry describes one clock record with its location, time, result and
 * flags. This ClockListBean is a different class from the one nested in SelectHisByDatesBean,
 * despite the shared simple name. This one has more fields and types imgUrls as List<String>. All
 * counts and flags are text, and the accessors store and return values unchanged.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;
import java.util.List;

public class SelectHisByDatesBeans implements Serializable {

    /**
     * Both amounts are strings. Getting a difference, such as "5" minus "3" giving 2, needs
     * Integer.parseInt on each first, which throws NumberFormatException if either is null or
     * non-numeric.
     */
    private String clockAmount;
    private String finishClockAmount;
    private String workMsg;
    private List<ClockListBean> clockList;

    public String getClockAmount() {
        return clockAmount;
    }

    public List<ClockListBean> getClockList() {
        return clockList;
    }

    public String getFinishClockAmount() {
        return finishClockAmount;
    }

    public String getWorkMsg() {
        return workMsg;
    }

    public void setClockAmount(String clockAmount) {
        this.clockAmount = clockAmount;
    }

    public void setClockList(List<ClockListBean> clockList) {
        this.clockList = clockList;
    }

    public void setFinishClockAmount(String finishClockAmount) {
        this.finishClockAmount = finishClockAmount;
    }

    public void setWorkMsg(String workMsg) {
        this.workMsg = workMsg;
    }

    /**
     * Code elsewhere must name this type as SelectHisByDatesBeans.ClockListBean or import it
     * explicitly. An import of SelectHisByDatesBean.ClockListBean brings in the other type.
     */
    public static class ClockListBean implements Serializable {

        private String clockAddress;
        private String clockUpdate;
        private String clockNode;
        private String clockLon;
        private String resultType;
        /**
         * isRest and isLeave are strings rather than booleans, so callers compare their text
         * instead of testing a flag. Nothing here limits the values they may hold.
         */
        private String isRest;
        private String resultTypeName;
        private String clockLat;
        private String clockTime;
        private String isLeave;
        /**
         * createType starts as the empty string, so getCreateType returns "" rather than null
         * until it is set. Calling setCreateType(null) still stores null.
         */
        private String createType = "";
        /**
         * imgUrls is typed List<String>, unlike the List<?> in SelectHisByDatesBean.ClockListBean,
         * so its elements need no cast.
         */
        private List<String> imgUrls;

        public String getClockAddress() {
            return clockAddress;
        }

        public String getClockLat() {
            return clockLat;
        }

        public String getClockLon() {
            return clockLon;
        }

        public String getClockNode() {
            return clockNode;
        }

        public String getClockTime() {
            return clockTime;
        }

        public String getClockUpdate() {
            return clockUpdate;
        }

        public String getCreateType() {
            return createType;
        }

        public List<String> getImgUrls() {
            return imgUrls;
        }

        public String getIsLeave() {
            return isLeave;
        }

        public String getIsRest() {
            return isRest;
        }

        public String getResultType() {
            return resultType;
        }

        public String getResultTypeName() {
            return resultTypeName;
        }

        public void setClockAddress(String clockAddress) {
            this.clockAddress = clockAddress;
        }

        public void setClockLat(String clockLat) {
            this.clockLat = clockLat;
        }

        public void setClockLon(String clockLon) {
            this.clockLon = clockLon;
        }

        public void setClockNode(String clockNode) {
            this.clockNode = clockNode;
        }

        public void setClockTime(String clockTime) {
            this.clockTime = clockTime;
        }

        public void setClockUpdate(String clockUpdate) {
            this.clockUpdate = clockUpdate;
        }

        public void setCreateType(String createType) {
            this.createType = createType;
        }

        public void setImgUrls(List<String> imgUrls) {
            this.imgUrls = imgUrls;
        }

        public void setIsLeave(String isLeave) {
            this.isLeave = isLeave;
        }

        public void setIsRest(String isRest) {
            this.isRest = isRest;
        }

        public void setResultType(String resultType) {
            this.resultType = resultType;
        }

        public void setResultTypeName(String resultTypeName) {
            this.resultTypeName = resultTypeName;
        }
    }
}
