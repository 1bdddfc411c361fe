/*
 * Groups map data for attendance clocking. It holds a list of employees, each carrying its own
 * list of GetAuthOrgClockMapClockBean entries, alongside a list of GetAuthOrgClockMapRangeBean
 * regions. The class only holds and returns these lists and builds or checks none of them.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

// 获取地图中的  用户及轨迹信息
public class GetAuthOrgClockMapBean implements Serializable {

    private List<EmployeeListBean> employeeList;
    private List<GetAuthOrgClockMapRangeBean> regionList;

    /**
     * EmployeeListBean is a non-static inner class, so constructing one with new needs an
     * enclosing GetAuthOrgClockMapBean instance.
     */
    public class EmployeeListBean implements Serializable {
        private List<GetAuthOrgClockMapClockBean> clockList;
        /**
         * realName starts as an empty string, so a fresh entry yields "" rather than null.
         */
        private String realName = "";

        public List<GetAuthOrgClockMapClockBean> getClockList() {
            return this.clockList;
        }

        public String getRealName() {
            return this.realName;
        }

        public void setClockList(List<GetAuthOrgClockMapClockBean> clockList) {
            this.clockList = clockList;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }
    }

    public List<EmployeeListBean> getEmployeeList() {
        return this.employeeList;
    }

    public List<GetAuthOrgClockMapRangeBean> getRegionList() {
        return this.regionList;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setEmployeeList(List<EmployeeListBean> employeeList) {
        this.employeeList = employeeList;
    }

    public void setRegionList(List<GetAuthOrgClockMapRangeBean> regionList) {
        this.regionList = regionList;
    }
}
