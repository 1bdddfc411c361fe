/*
 * Carries detail for one maintained facility as string fields plus a nested project object; Lombok
 * generates the accessors and the no-argument constructor, and no value is checked or converted.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
public class MaintFacilityDetailBean implements Serializable {
    /**
     * enableFlag :
     * id :
     * lastEnterTime :
     * manufacturingNo :
     * positionAddress :
     * projectId :
     * projectName :
     * projectVO : {"id":"","projectName":""}
     * vbiLicense :
     * vehTypeName :
     */

    private String enableFlag;
    private String id;
    private String lastEnterTime;
    private String manufacturingNo;
    private String positionAddress;
    private String projectId;
    private String projectName;
    /**
     * Holds the project id and name again beside the flat projectId and projectName fields;
     * nothing keeps the two copies in step.
     */
    private ProjectVOBean projectVO;
    private String vbiLicense;
    private String vehTypeName;

    @Getter
    @Setter
    @NoArgsConstructor
    public class ProjectVOBean implements Serializable {
        /**
         * id :
         * projectName :
         */

        private String id;
        private String projectName;
    }
}
