/*
 * Models a maintenance log list: an int total beside a list of RowsBean rows. Each row can carry a
 * nested VehcileBeanBean, which in turn holds a ProjectVOBean and a list of DriverVOBean. Data
 * moves only through setters and getters, and no field is derived from another, so the nested
 * objects and the flat values on the row are filled and read independently. Every class in this
 * tree implements Serializable. Java serialization requires that of each object reached from the
 * root, so any new nested type added here needs it too.
 */
package com.obravik.network_library.model;

import java.io.Serializable;
import java.util.List;

public class MaintainLogListBean implements Serializable {

    /**
     * A primitive int defaults to 0, so an unset total reads as 0 rather than null. It is not tied
     * to rows.size().
     */
    private int total;
    /**
     * Null until setRows is called. getRows hands back this same list object, not a copy.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * One log row, and every field starts as null. approvalStatus and approvalStatusName are
     * stored separately, and nothing here maps one to the other.
     */
    public static class RowsBean implements Serializable {

        private String applyUserName;
        private String approvalStatus;
        private String approvalStatusName;
        private String createDate;
        private String createUserName;
        private String enterTime;
        private String equipmentType;
        private String finishDate; //终检验收日期
        private String id;
        private String isApproval; //是否需要审核
        private String maintainOrderNum;
        private String maintainType;
        private String maintainTypeName;
        private String manufactorName;
        /**
         * totalFee is text. Parse it before comparing or adding, because compareTo on strings
         * orders "1000" before "900".
         */
        private String totalFee;
        /**
         * The nested vehicle object may be null. A chain such as
         * getVehcileBean().getProjectVO().getProjectName() needs a null check at each step to
         * avoid NullPointerException.
         */
        private VehcileBeanBean vehcileBean;
        /**
         * vehicileLisence here and vbiLicense inside vehcileBean are separate fields, as are
         * vehicleId and vehcileBean's id. Setting one leaves the other unchanged.
         */
        private String vehicileLisence;
        private String vehicleId;
        private String vehicleType;

        public String getApplyUserName() {
            return applyUserName;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public String getApprovalStatusName() {
            return approvalStatusName;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getEnterTime() {
            return enterTime;
        }

        public String getEquipmentType() {
            return equipmentType;
        }

        public String getFinishDate() {
            return finishDate;
        }

        public String getId() {
            return id;
        }

        /**
         * isApproval is a String, not a boolean. Test it with equals against the expected text,
         * since == on strings compares references.
         */
        public String getIsApproval() {
            return isApproval;
        }

        public String getMaintainOrderNum() {
            return maintainOrderNum;
        }

        public String getMaintainType() {
            return maintainType;
        }

        public String getMaintainTypeName() {
            return maintainTypeName;
        }

        public String getManufactorName() {
            return manufactorName;
        }

        public String getTotalFee() {
            return totalFee;
        }

        /**
         * Returns the nested object itself, so setters called on the result change this row's
         * vehicle data.
         */
        public VehcileBeanBean getVehcileBean() {
            return vehcileBean;
        }

        public String getVehicileLisence() {
            return vehicileLisence;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public String getVehicleType() {
            return vehicleType;
        }

        public void setApplyUserName(String applyUserName) {
            this.applyUserName = applyUserName;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public void setApprovalStatusName(String approvalStatusName) {
            this.approvalStatusName = approvalStatusName;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setEnterTime(String enterTime) {
            this.enterTime = enterTime;
        }

        public void setEquipmentType(String equipmentType) {
            this.equipmentType = equipmentType;
        }

        public void setFinishDate(String finishDate) {
            this.finishDate = finishDate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsApproval(String isApproval) {
            this.isApproval = isApproval;
        }

        public void setMaintainOrderNum(String maintainOrderNum) {
            this.maintainOrderNum = maintainOrderNum;
        }

        public void setMaintainType(String maintainType) {
            this.maintainType = maintainType;
        }

        public void setMaintainTypeName(String maintainTypeName) {
            this.maintainTypeName = maintainTypeName;
        }

        public void setManufactorName(String manufactorName) {
            this.manufactorName = manufactorName;
        }

        public void setTotalFee(String totalFee) {
            this.totalFee = totalFee;
        }

        /**
         * Stores the reference as given, so later changes to the passed object are visible through
         * getVehcileBean.
         */
        public void setVehcileBean(VehcileBeanBean vehcileBean) {
            this.vehcileBean = vehcileBean;
        }

        public void setVehicileLisence(String vehicileLisence) {
            this.vehicileLisence = vehicileLisence;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public void setVehicleType(String vehicleType) {
            this.vehicleType = vehicleType;
        }

        /**
         * Vehicle details nested in a row. projectId and projectName sit beside projectVO, whose
         * own id and projectName are separate fields, so code reading the project should use one
         * source consistently.
         */
        public static class VehcileBeanBean implements Serializable {

            private String chassisNo;
            /**
             * The driver list may be null or empty, and getDriverVO returns this stored list
             * itself.
             */
            private List<DriverVOBean> driverVO;
            private String frameNo;
            private String id;
            /**
             * The three mileage values are text, so compareTo is lexicographic:
             * "1000".compareTo("900") is negative. Parse them, for example with Long.parseLong or
             * new BigDecimal, before checking one against another.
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

            public String getChassisNo() {
                return chassisNo;
            }

            public List<DriverVOBean> getDriverVO() {
                return driverVO;
            }

            public String getFrameNo() {
                return frameNo;
            }

            public String getId() {
                return id;
            }

            public String getLastEnterMileage() {
                return lastEnterMileage;
            }

            public String getLastMaintainMileage() {
                return lastMaintainMileage;
            }

            public String getManufacturingNo() {
                return manufacturingNo;
            }

            public String getMinMaintainMileage() {
                return minMaintainMileage;
            }

            public String getProductSerialNo() {
                return productSerialNo;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getProjectName() {
                return projectName;
            }

            /**
             * Null when no project object was set, even if projectId and projectName hold values.
             */
            public ProjectVOBean getProjectVO() {
                return projectVO;
            }

            public String getVbiLicense() {
                return vbiLicense;
            }

            public String getVbiRegisteTime() {
                return vbiRegisteTime;
            }

            public String getVehClassName() {
                return vehClassName;
            }

            public String getVehGroupName() {
                return vehGroupName;
            }

            public String getVehSecondClassName() {
                return vehSecondClassName;
            }

            public String getVehTypeName() {
                return vehTypeName;
            }

            public void setChassisNo(String chassisNo) {
                this.chassisNo = chassisNo;
            }

            /**
             * Keeps the caller's list reference, so later additions to that list appear here, and
             * passing null clears the drivers.
             */
            public void setDriverVO(List<DriverVOBean> driverVO) {
                this.driverVO = driverVO;
            }

            public void setFrameNo(String frameNo) {
                this.frameNo = frameNo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLastEnterMileage(String lastEnterMileage) {
                this.lastEnterMileage = lastEnterMileage;
            }

            public void setLastMaintainMileage(String lastMaintainMileage) {
                this.lastMaintainMileage = lastMaintainMileage;
            }

            public void setManufacturingNo(String manufacturingNo) {
                this.manufacturingNo = manufacturingNo;
            }

            public void setMinMaintainMileage(String minMaintainMileage) {
                this.minMaintainMileage = minMaintainMileage;
            }

            public void setProductSerialNo(String productSerialNo) {
                this.productSerialNo = productSerialNo;
            }

            /**
             * Does not touch projectVO. The two project sources are updated separately.
             */
            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            /**
             * Does not update projectId or projectName on this bean.
             */
            public void setProjectVO(ProjectVOBean projectVO) {
                this.projectVO = projectVO;
            }

            public void setVbiLicense(String vbiLicense) {
                this.vbiLicense = vbiLicense;
            }

            public void setVbiRegisteTime(String vbiRegisteTime) {
                this.vbiRegisteTime = vbiRegisteTime;
            }

            public void setVehClassName(String vehClassName) {
                this.vehClassName = vehClassName;
            }

            public void setVehGroupName(String vehGroupName) {
                this.vehGroupName = vehGroupName;
            }

            public void setVehSecondClassName(String vehSecondClassName) {
                this.vehSecondClassName = vehSecondClassName;
            }

            public void setVehTypeName(String vehTypeName) {
                this.vehTypeName = vehTypeName;
            }

            /**
             * A project reference holding only an id and projectName.
             */
            public static class ProjectVOBean implements Serializable {

                private String id;
                private String projectName;

                public String getId() {
                    return id;
                }

                public String getProjectName() {
                    return projectName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setProjectName(String projectName) {
                    this.projectName = projectName;
                }
            }

            /**
             * One driver entry. userAge is a String, so a numeric check needs Integer.parseInt,
             * which throws NumberFormatException on null or non-digit text.
             */
            public static class DriverVOBean implements Serializable{

                private String id;
                private String realName;
                private String userAge;
                private String userContact;
                private String userGender;
                private String workNo;

                public String getId() {
                    return id;
                }

                public String getRealName() {
                    return realName;
                }

                public String getUserAge() {
                    return userAge;
                }

                public String getUserContact() {
                    return userContact;
                }

                public String getUserGender() {
                    return userGender;
                }

                public String getWorkNo() {
                    return workNo;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setRealName(String realName) {
                    this.realName = realName;
                }

                public void setUserAge(String userAge) {
                    this.userAge = userAge;
                }

                public void setUserContact(String userContact) {
                    this.userContact = userContact;
                }

                public void setUserGender(String userGender) {
                    this.userGender = userGender;
                }

                public void setWorkNo(String workNo) {
                    this.workNo = workNo;
                }
            }
        }
    }
}
