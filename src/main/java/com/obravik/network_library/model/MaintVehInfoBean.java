/*
 * Describes one vehicle for maintenance: identifiers, registration, class names and mileage
 * readings, with its project and a list of drivers nested as ProjectVOBean and DriverVOBean.
 * Lombok generates accessors and no-argument constructors for all three classes. Every scalar
 * field is a String, mileages included.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintVehInfoBean implements Serializable {

    /**
     * chassisNo :
     * driverVO : [{"id":"","realName":"","userAge":"","userContact":"","userGender":"","workNo":""}]
     * frameNo :
     * id :
     * lastEnterMileage :
     * lastMaintainMileage :
     * manufacturingNo :
     * minMaintainMileage :
     * productSerialNo :
     * projectId :
     * projectName :
     * projectVO : {"id":"","projectName":""}
     * vbiLicense :
     * vbiRegisteTime :
     * vehClassName :
     * vehGroupName :
     * vehSecondClassName :
     * vehTypeName :
     */

    private String chassisNo;
    private String frameNo;
    private String id;
    /**
     * Mileage values are strings, so comparing lastMaintainMileage with minMaintainMileage
     * requires parsing first; null or non-numeric text makes that parse fail.
     */
    private String lastEnterMileage;
    private String lastMaintainMileage;
    private String manufacturingNo;
    private String minMaintainMileage;
    private String productSerialNo;
    private String projectId;
    private String projectName;
    private ProjectVOBean projectVO;
    private String vbiLicense;
    private String vbiRegisteTime;
    private String vehClassName;
    private String vehGroupName;
    private String vehSecondClassName;
    private String vehTypeName;
    /**
     * Null until set; a null list and an empty list are distinct states for callers.
     */
    private List<DriverVOBean> driverVO;

    @Getter
    @Setter
    @NoArgsConstructor
    public static class DriverVOBean implements Serializable {
        /**
         * id :
         * realName :
         * userAge :
         * userContact :
         * userGender :
         * workNo :
         */

        private String id;
        private String realName;
        private String userAge;
        private String userContact;
        private String userGender;
        private String workNo;
    }

    /**
     * A separate type from MaintFacilityDetailBean.ProjectVOBean despite the same name and fields,
     * and static, so it needs no enclosing instance.
     */
    @Getter
    @Setter
    @NoArgsConstructor
    public static class ProjectVOBean implements Serializable {
        /**
         * id :
         * projectName :
         */

        private String id;
        private String projectName;
    }
}
