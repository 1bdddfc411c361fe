/*
 * Holds the detail record of one quality issue as mutable state: ids and display names, times,
 * priority, type codes, location, receivers, photos and voice clips from before and after
 * handling, arrival details, review data and a set of action flags. Nested static classes describe
 * the photo entries, receivers, voice attachments and review photos that the outer fields refer
 * to. Every method only stores or returns a field, so no call order is needed and nothing is
 * computed or checked. Two getter and setter pairs share the afterHandleImgList field. The outer
 * class and each nested class implement Serializable.
 */
package com.obravik.network_library.model;

import com.obravik.network_library.model.their.QualityEventBean;
import com.obravik.network_library.model.upload.UploadBean;

import java.io.Serializable;
import java.util.List;

/**
 * Setters assign references as given, so a list passed in is the same object later returned by its
 * getter, and changes a caller makes to it afterwards show through here.
 */
public class QualityEventDetailBean  implements Serializable {

    //附件-质量问题启动前现场照片
    private List<HandleImgListBean> preHandleImgList;
    //附件-质量问题整改后现场照片
    private List<HandleImgListBean> afterHandleImgList;
    //质量问题整改后语音
    private List<UploadBean> afterHandleVoiceList;
    //质量问题整改前语音
    private List<UploadBean> preHandleVoiceList;


    // 质量问题id
    private  String     eventId = "";

    // 整改单位code
    private String      handleUserCode = "";

    // 质量问题整改单位
    private String      handleUserName;

    // 处理结束时间(提交整改)
    private String      handleFinishTime;

    // 限定时间
    private String      limitTime;

    // 优先级code
    private String      priorityCode = "";

    // 优先级
    private String      priorityName;

    // 耗时
    private String      duration;

    // 评审结果
    private String      examineResult;
    /**
     * No initializer, so this stays null until setExamineResultText runs; nothing here derives it
     * from examineResult.
     */
    private String      examineResultText;
    /**
     * Primitive boolean, false on a new instance and never null; read through isHandleFlag.
     */
    private boolean handleFlag;


    // 问题描述
    private String eventIntroduce;
    // 质量问题类型（主类型subtype）
    private String  eventType = "";

    // 质量问题类型（主类型name）
    private String  eventTypeName;

    // 质量问题类型(子类型code)
    private String  eventTypeChild;

    // 质量问题类型（子类型name）
    private String  eventTypeChildName;

    // 问题（带id）
    private String  fullEventName = "";

    // 问题（不带id）
    private String eventName = "";

    //完成状态
    private int eventState;
    // 视频url
    private String                  eventVideoUrl;
    // 语音url
    private String                  eventSoundUrl;

    // 问题接收人
    private List<ReliableListBean> reliableList;

    // 问题接收人id
    private String reliableUserId;
    // 发布人code
    private String createUserCode;
    // 发布人
    private String createUserName;
    // 发布时间
    private String createTime;
    // 完成时间
    private String finishTime;
    // 质量问题状态（待处理，待评审，已完成）(String)
    private String eventStateName;
    /**
     * businessType and businessTypeValue are separate fields with no link in this class; both
     * start null.
     */
    private String businessType;
    private String businessTypeValue;
    /**
     * Single receiver code and name kept alongside reliableList; no method here keeps them in step
     * with the list, so callers that change one must update the other themselves.
     */
    private String reliableUserCode;
    private String reliableUserName;
    /**
     * List of QualityEventBean from the their package; stored and returned by reference and null
     * until set.
     */
    private List<QualityEventBean> eventIntroduceInfos;


    /**
     * orgId and orgName both start null, unlike projectOrgId which starts as "".
     */
    private String orgId;
    private String orgName;

    /**
     * areaId is a String here, while ReliableListBean keeps its own areaId as an int; converting
     * between them is left to callers.
     */
    private String areaId;
    private String areaName;

    //质量问题响应时间
    private String limitDay;

    //是否自定义问题1：是
    private String isCustomize = "";

    /**
     * No initializer, so null by default even though handleUserCode starts as "".
     */
    private String handleUserCodeTel;

    //项目部id
    private String projectOrgId = "";
    /**
     * projectOrgName starts null while projectOrgId above starts as "", so an unset pair reads as
     * "" and null.
     */
    private String projectOrgName;

    //定位
    private String positionAddress;
    /**
     * Primitive doubles start at 0.0, so an unset position reads as latitude 0.0 and longitude 0.0
     * and cannot be told apart from a real value of zero. The nested photo types hold their
     * coordinates as strings instead.
     */
    private double positionLat;
    private double positionLon;

    //到达信息
    private String arrivalUserName = "";
    /**
     * Arrival photos use HandleImgListBean like the before and after lists; null until
     * setArrivalImgList.
     */
    private List<HandleImgListBean> arrivalImgList;
    /**
     * Boxed Boolean that starts as false, but setOvertimeFlag accepts null, after which
     * getOvertimeFlag returns null and unboxing it in a condition throws NullPointerException.
     * overAreaFlag below behaves the same way.
     */
    private Boolean overtimeFlag = false;
    private Boolean overAreaFlag = false;
    /**
     * These four arrival strings start as "", so reads before any setter never return null unless
     * null is passed in explicitly.
     */
    private String submitTime = "";
    private String arrivalTime = "";
    private String arrivalAddress = "";
    private String userContact = "";

    /**
     * No initializer, so null by default; it is a separate field from eventIntroduce and from the
     * introduce info objects.
     */
    private String eventassignIntroduce;

    /**
     * The action flags below are primitive booleans that start false, except transferFlag, which
     * is a boxed Boolean and can hold null.
     */
    private boolean arrivalFlag = false;//是否可到达
    private boolean revokeFlag = false;//是否可撤销
    private boolean updateFlag = false;//是否可修改
    private boolean deleteFlag = false;//是否可删除
    /**
     * Boxed, so its accessor is getTransferFlag returning Boolean rather than an is-prefixed
     * boolean; a null passed to setTransferFlag comes back as null.
     */
    private Boolean transferFlag = false;//是否可转移整改
    private boolean examineFlag = false;//是否可评审
    private boolean examineRevokeFlag = false;//是否可撤销评审

    /**
     * Single nested object holding review text and photos; null until setExamineEventIntroduceInfo
     * runs.
     */
    private ExamineEventIntroduceInfoBean examineEventIntroduceInfo;
    public ExamineEventIntroduceInfoBean getExamineEventIntroduceInfo() {
        return examineEventIntroduceInfo;
    }

    public void setExamineEventIntroduceInfo(ExamineEventIntroduceInfoBean examineEventIntroduceInfo) {
        this.examineEventIntroduceInfo = examineEventIntroduceInfo;
    }

    /**
     * workload and material start as "" and are declared here beside their accessors rather than
     * with the other fields; Java allows fields anywhere in the class body.
     */
    private String     workload="";
    private String  material="";
    public String getWorkload() {
        return workload;
    }

    public void setWorkload(String workload) {
        this.workload = workload;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    // 与 getAfterHandleImgList 读取同一字段
    public List<HandleImgListBean> getAfterHadndImgList() {
        return afterHandleImgList;
    }

    /**
     * Returns the stored list itself, or null if neither setter for this field has run.
     */
    public List<HandleImgListBean> getAfterHandleImgList() {
        return afterHandleImgList;
    }

    public List<UploadBean> getAfterHandleVoiceList() {
        return afterHandleVoiceList;
    }

    public List<HandleImgListBean> getArrivalImgList() {
        return arrivalImgList;
    }

    // 与 setAfterHandleImgList 写入同一字段
    public void setAfterHadndImgList(List<HandleImgListBean> afterHandleImgList) {
        this.afterHandleImgList = afterHandleImgList;
    }

    /**
     * Either this method or setAfterHadndImgList may write the field; whichever runs last decides
     * what both getters return.
     */
    public void setAfterHandleImgList(List<HandleImgListBean> afterHandleImgList) {
        this.afterHandleImgList = afterHandleImgList;
    }

    public void setAfterHandleVoiceList(List<UploadBean> afterHandleVoiceList) {
        this.afterHandleVoiceList = afterHandleVoiceList;
    }



    /**
     * Review information: a batch id, the event id, a text and a list of photos, each photo
     * carrying its own batchId as well.
     */
    public static class ExamineEventIntroduceInfoBean implements Serializable{
        private String batchId;
        private String eventId;
        private String eventIntroduce;
        /**
         * Null until setPhotoList runs; entries are the nested photoListBean type declared just
         * below.
         */
        private List<photoListBean> photoList;

        /**
         * Same fields as HandleImgListBean except that batchId replaces areasId and imei is added;
         * accessors only store and return.
         */
        public static class photoListBean implements Serializable{
            private String address;
            private String batchId;
            private String createDay;
            private String createTime;
            private String createUserCode;
            /**
             * A String here, separate from the outer class's boolean deleteFlag, which has the
             * same name but a different type.
             */
            private String deleteFlag;
            private String id;
            private String imei;
            /**
             * Coordinates kept as strings, so any numeric use needs parsing by the caller, unlike
             * the outer positionLat and positionLon, which are doubles.
             */
            private String lat;
            private String lon;
            /**
             * minUrl and url are separate strings; nothing here derives one from the other.
             */
            private String minUrl;
            private String modifyTime;
            private String modifyUserCode;
            private String url;
            /**
             * Held as a String, not a number, so it needs parsing before any arithmetic.
             */
            private String walkSteps;

            public String getAddress() {
                return address;
            }

            public String getBatchId() {
                return batchId;
            }

            public String getCreateDay() {
                return createDay;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateUserCode() {
                return createUserCode;
            }

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getId() {
                return id;
            }

            public String getImei() {
                return imei;
            }

            public String getLat() {
                return lat;
            }

            public String getLon() {
                return lon;
            }

            public String getMinUrl() {
                return minUrl;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getModifyUserCode() {
                return modifyUserCode;
            }

            public String getUrl() {
                return url;
            }

            public String getWalkSteps() {
                return walkSteps;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public void setCreateDay(String createDay) {
                this.createDay = createDay;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreateUserCode(String createUserCode) {
                this.createUserCode = createUserCode;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setImei(String imei) {
                this.imei = imei;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public void setLon(String lon) {
                this.lon = lon;
            }

            public void setMinUrl(String minUrl) {
                this.minUrl = minUrl;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setModifyUserCode(String modifyUserCode) {
                this.modifyUserCode = modifyUserCode;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public void setWalkSteps(String walkSteps) {
                this.walkSteps = walkSteps;
            }
        }

        public String getBatchId() {
            return batchId;
        }

        public String getEventId() {
            return eventId;
        }

        public String getEventIntroduce() {
            return eventIntroduce;
        }

        /**
         * Returns the stored list or null; a caller iterating it should check for null first.
         */
        public List<photoListBean> getPhotoList() {
            return photoList;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public void setEventId(String eventId) {
            this.eventId = eventId;
        }

        public void setEventIntroduce(String eventIntroduce) {
            this.eventIntroduce = eventIntroduce;
        }

        public void setPhotoList(List<photoListBean> photoList) {
            this.photoList = photoList;
        }
    }
    /**
     * Element type of preHandleImgList, afterHandleImgList and arrivalImgList; every field is a
     * String and starts null.
     */
    public static class HandleImgListBean implements Serializable{
        private String address;
        private String areasId;
        private String createDay;
        private String createTime;
        private String createUserCode;
        /**
         * Kept as a String, as in photoListBean, not as a boolean.
         */
        private String deleteFlag;
        private String id;
        /**
         * lat and lon are strings, so reading them as numbers requires parsing by the caller.
         */
        private String lat;
        private String lon;
        private String minUrl;
        private String modifyTime;
        private String modifyUserCode;
        private String url;
        private String walkSteps;

        public String getAddress() {
            return address;
        }

        public String getAreasId() {
            return areasId;
        }

        public String getCreateDay() {
            return createDay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMinUrl() {
            return minUrl;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifyUserCode() {
            return modifyUserCode;
        }

        public String getUrl() {
            return url;
        }

        public String getWalkSteps() {
            return walkSteps;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreasId(String areasId) {
            this.areasId = areasId;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMinUrl(String minUrl) {
            this.minUrl = minUrl;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserCode(String modifyUserCode) {
            this.modifyUserCode = modifyUserCode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWalkSteps(String walkSteps) {
            this.walkSteps = walkSteps;
        }
    }
    /**
     * Receiver entry: reliableId and reliableName start as "", reliableUserCode starts null and
     * areaId starts at 0.
     */
    public static class ReliableListBean implements Serializable {
        /**
         * Primitive int, so an unset area reads as 0, and it differs in type from the outer String
         * areaId.
         */
        private int areaId;
        private String reliableUserCode;
        private String reliableId = "";
        private String reliableName = "";

        public int getAreaId() {
            return areaId;
        }

        public String getReliableId() {
            return reliableId;
        }

        public String getReliableName() {
            return reliableName;
        }

        public String getReliableUserCode() {
            return reliableUserCode;
        }

        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public void setReliableId(String reliableId) {
            this.reliableId = reliableId;
        }

        public void setReliableName(String reliableName) {
            this.reliableName = reliableName;
        }

        public void setReliableUserCode(String reliableUserCode) {
            this.reliableUserCode = reliableUserCode;
        }
    }
    /**
     * Attachment descriptor whose six fields are all strings, including attachmentDuration, so a
     * duration must be parsed before any arithmetic.
     */
    public static class afterHandleVoiceBan implements Serializable {
        private String attachmentDuration;
        private String attachmentName;
        private String attachmentType;
        private String attachmentUrl;
        private String createUserCode;
        private String id;

        public String getAttachmentDuration() {
            return attachmentDuration;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public String getAttachmentType() {
            return attachmentType;
        }

        public String getAttachmentUrl() {
            return attachmentUrl;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public String getId() {
            return id;
        }

        public void setAttachmentDuration(String attachmentDuration) {
            this.attachmentDuration = attachmentDuration;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public void setAttachmentType(String attachmentType) {
            this.attachmentType = attachmentType;
        }

        public void setAttachmentUrl(String attachmentUrl) {
            this.attachmentUrl = attachmentUrl;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
    /**
     * Same fourteen String fields and accessors as HandleImgListBean, but a distinct type, so a
     * List of one cannot be assigned where a List of the other is expected.
     */
    public static class PreHandleImgListBean implements Serializable {
        private String address;
        private String areasId;
        private String createDay;
        private String createTime;
        private String createUserCode;
        private String deleteFlag;
        private String id;
        private String lat;
        private String lon;
        private String minUrl;
        private String modifyTime;
        private String modifyUserCode;
        private String url;
        private String walkSteps;

        public String getAddress() {
            return address;
        }

        public String getAreasId() {
            return areasId;
        }

        public String getCreateDay() {
            return createDay;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserCode() {
            return createUserCode;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getMinUrl() {
            return minUrl;
        }

        public String getModifyTime() {
            return modifyTime;
        }

        public String getModifyUserCode() {
            return modifyUserCode;
        }

        public String getUrl() {
            return url;
        }

        public String getWalkSteps() {
            return walkSteps;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAreasId(String areasId) {
            this.areasId = areasId;
        }

        public void setCreateDay(String createDay) {
            this.createDay = createDay;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserCode(String createUserCode) {
            this.createUserCode = createUserCode;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setMinUrl(String minUrl) {
            this.minUrl = minUrl;
        }

        public void setModifyTime(String modifyTime) {
            this.modifyTime = modifyTime;
        }

        public void setModifyUserCode(String modifyUserCode) {
            this.modifyUserCode = modifyUserCode;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWalkSteps(String walkSteps) {
            this.walkSteps = walkSteps;
        }
    }


    public String getOrgId() {
        return orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    /**
     * Returns the String area id of the issue; compare ReliableListBean.getAreaId, which returns
     * an int.
     */
    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getLimitDay() {
        return limitDay;
    }

    public String getReliableUserCode() {
        return reliableUserCode;
    }

    public String getReliableUserId() {
        return reliableUserId;
    }

    public String getReliableUserName() {
        return reliableUserName;
    }

    public String getPositionAddress() {
        return positionAddress;
    }

    /**
     * Returns 0.0 when setPositionLat has never run, which looks the same as a real zero latitude.
     */
    public double getPositionLat() {
        return positionLat;
    }

    public double getPositionLon() {
        return positionLon;
    }

    public List<QualityEventBean> getEventIntroduceInfos() {
        return eventIntroduceInfos;
    }

    public void setEventIntroduceInfos(List<QualityEventBean> eventIntroduceInfos) {
        this.eventIntroduceInfos = eventIntroduceInfos;
    }

    /**
     * Returns the stored receiver list or null; reliableUserCode and reliableUserName are read
     * through their own getters and are not derived from this list.
     */
    public List<ReliableListBean> getReliableList() {
        return reliableList;
    }

    public void setReliableList(List<ReliableListBean> reliableList) {
        this.reliableList = reliableList;
    }

    public String getEventStateName() {
        return eventStateName;
    }
    public String getEventassignIntroduce() {
        return eventassignIntroduce;
    }

    public String getEventIntroduce() {
        return eventIntroduce;
    }


    public String getEventType() {
        return eventType;
    }

    public String getEventTypeName() {
        return eventTypeName;
    }

    public String getEventTypeChild() {
        return eventTypeChild;
    }

    public String getEventTypeChildName() {
        return eventTypeChildName;
    }

    /**
     * Returned as stored; nothing here builds it from eventId and eventName, so the two stay
     * consistent only if callers set both.
     */
    public String getFullEventName() {
        return fullEventName;
    }

    public String getEventSoundUrl() {
        return eventSoundUrl;
    }

    public String getEventVideoUrl() {
        return eventVideoUrl;
    }

    public String getEventId() {
        return eventId;
    }

    public String getCreateUserCode() {
        return createUserCode;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getPriorityCode() {
        return priorityCode;
    }

    public String getPriorityName() {
        return priorityName;
    }

    public String getLimitTime() {
        return limitTime;
    }

    public String getEventName() {
        return eventName;
    }

    public String getIsCustomize() {
        return isCustomize;
    }

    public String getHandleUserCodeTel() {
        return handleUserCodeTel;
    }

    public String getArrivalUserName() {
        return arrivalUserName;
    }

    /**
     * May return null if null was passed to setOvertimeFlag, even though the field starts as
     * false.
     */
    public Boolean getOvertimeFlag() {
        return overtimeFlag;
    }

    public String getProjectOrgId() {
        return projectOrgId;
    }

    public String getProjectOrgName() {
        return projectOrgName;
    }

    public String getHandleUserCode() {
        return handleUserCode;
    }

    public String getHandleUserName() {
        return handleUserName;
    }

    public String getHandleFinishTime() {
        return handleFinishTime;
    }

    public String getExamineResult() {
        return examineResult;
    }

    public String getExamineResultText() {
        return examineResultText;
    }

    /**
     * Never null, since handleFlag is a primitive boolean.
     */
    public boolean isHandleFlag() {
        return handleFlag;
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getBusinessTypeValue() {
        return businessTypeValue;
    }

    public List<HandleImgListBean> getPreHandleImgList() {
        return preHandleImgList;
    }

    public List<UploadBean> getPreHandleVoiceList() {
        return preHandleVoiceList;
    }

    public boolean isArrivalFlag() {
        return arrivalFlag;
    }

    public boolean isRevokeFlag() {
        return revokeFlag;
    }

    public boolean isUpdateFlag() {
        return updateFlag;
    }

    /**
     * Returns the outer boolean flag, not the String deleteFlag of the nested photo types.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    /**
     * Returns a Boolean that is false on a new instance but null after setTransferFlag(null).
     */
    public Boolean getTransferFlag() {
        return transferFlag;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public void setEventTypeName(String eventTypeName) {
        this.eventTypeName = eventTypeName;
    }

    public void setEventTypeChild(String eventTypeChild) {
        this.eventTypeChild = eventTypeChild;
    }

    public void setEventTypeChildName(String eventTypeChildName) {
        this.eventTypeChildName = eventTypeChildName;
    }

    public void setFullEventName(String fullEventName) {
        this.fullEventName = fullEventName;
    }

    public void setEventSoundUrl(String eventSoundUrl) {
        this.eventSoundUrl = eventSoundUrl;
    }

    public void setEventVideoUrl(String eventVideoUrl) {
        this.eventVideoUrl = eventVideoUrl;
    }

    public void setEventIntroduce(String eventIntroduce) {
        this.eventIntroduce = eventIntroduce;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setCreateUserCode(String createUserCode) {
        this.createUserCode = createUserCode;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public void setPriorityCode(String priorityCode) {
        this.priorityCode = priorityCode;
    }

    public void setPriorityName(String priorityName) {
        this.priorityName = priorityName;
    }

    public void setLimitTime(String limitTime) {
        this.limitTime = limitTime;
    }

    public void setEventassignIntroduce(String eventassignIntroduce) {
        this.eventassignIntroduce = eventassignIntroduce;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public void setReliableUserId(String reliableUserId) {
        this.reliableUserId = reliableUserId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    /**
     * Takes a String; an int from a ReliableListBean must be converted before it is passed here.
     */
    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setLimitDay(String limitDay) {
        this.limitDay = limitDay;
    }

    public void setEventStateName(String eventStateName) {
        this.eventStateName = eventStateName;
    }

    public void setIsCustomize(String isCustomize) {
        this.isCustomize = isCustomize;
    }


    public void setReliableUserCode(String reliableUserCode) {
        this.reliableUserCode = reliableUserCode;
    }

    public void setReliableUserName(String reliableUserName) {
        this.reliableUserName = reliableUserName;
    }

    /**
     * Accepts null as well as true or false; the value is stored unchanged.
     */
    public void setOvertimeFlag(Boolean overtimeFlag) {
        this.overtimeFlag = overtimeFlag;
    }

    public void setOverAreaFlag(Boolean overAreaFlag) {
        this.overAreaFlag = overAreaFlag;
    }

    public void setArrivalImgList(List<HandleImgListBean> arrivalImgList) {
        this.arrivalImgList = arrivalImgList;
    }

    /**
     * Sets only the numeric state; eventStateName is a separate field and is not updated here.
     */
    public void setEventState(int eventState) {
        this.eventState = eventState;
    }

    public void setHandleUserCode(String handleUserCode) {
        this.handleUserCode = handleUserCode;
    }

    public void setHandleUserCodeTel(String handleUserCodeTel) {
        this.handleUserCodeTel = handleUserCodeTel;
    }

    public void setProjectOrgId(String projectOrgId) {
        this.projectOrgId = projectOrgId;
    }

    public void setProjectOrgName(String projectOrgName) {
        this.projectOrgName = projectOrgName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public void setHandleFinishTime(String handleFinishTime) {
        this.handleFinishTime = handleFinishTime;
    }

    /**
     * Stores the text as given; this class does not compute it from any of the time fields.
     */
    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setExamineResult(String examineResult) {
        this.examineResult = examineResult;
    }

    public void setExamineResultText(String examineResultText) {
        this.examineResultText = examineResultText;
    }

    public void setHandleFlag(boolean handleFlag) {
        this.handleFlag = handleFlag;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setBusinessTypeValue(String businessTypeValue) {
        this.businessTypeValue = businessTypeValue;
    }

    public void setPreHandleImgList(List<HandleImgListBean> preHandleImgList) {
        this.preHandleImgList = preHandleImgList;
    }

    public void setPreHandleVoiceList(List<UploadBean> preHandleVoiceList) {
        this.preHandleVoiceList = preHandleVoiceList;
    }

    public void setArrivalFlag(boolean arrivalFlag) {
        this.arrivalFlag = arrivalFlag;
    }

    public void setRevokeFlag(boolean revokeFlag) {
        this.revokeFlag = revokeFlag;
    }

    public void setUpdateFlag(boolean updateFlag) {
        this.updateFlag = updateFlag;
    }

    /**
     * Sets the outer boolean flag and does not touch any nested deleteFlag strings.
     */
    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    /**
     * Accepts null, which getTransferFlag then returns unchanged.
     */
    public void setTransferFlag(Boolean transferFlag) {
        this.transferFlag = transferFlag;
    }

    /**
     * sourceId is declared after its accessors; it has no initializer, so this returns null until
     * setSourceId runs.
     */
    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    private String sourceId;

    public Boolean getOverAreaFlag() {
        return overAreaFlag;
    }

    /**
     * Returns 0 on a new instance, since eventState is a primitive int.
     */
    public int getEventState() {
        return eventState;
    }

    /**
     * Primitive flag, false until setExamineFlag(true) runs.
     */
    public boolean isExamineFlag() {
        return examineFlag;
    }

    public void setExamineFlag(boolean examineFlag) {
        this.examineFlag = examineFlag;
    }

    /**
     * Independent of examineFlag; setting one does not change the other.
     */
    public boolean isExamineRevokeFlag() {
        return examineRevokeFlag;
    }

    public void setExamineRevokeFlag(boolean examineRevokeFlag) {
        this.examineRevokeFlag = examineRevokeFlag;
    }

    /**
     * Returns "" rather than null when setSubmitTime has not run.
     */
    public String getSubmitTime() {
        return submitTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public String getArrivalAddress() {
        return arrivalAddress;
    }

    public String getUserContact() {
        return userContact;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setArrivalAddress(String arrivalAddress) {
        this.arrivalAddress = arrivalAddress;
    }

    public void setUserContact(String userContact) {
        this.userContact = userContact;
    }

    public void setArrivalUserName(String arrivalUserName) {
        this.arrivalUserName = arrivalUserName;
    }

    public void setPositionAddress(String positionAddress) {
        this.positionAddress = positionAddress;
    }

    /**
     * Stores the value as given; no range check is made on latitude or longitude.
     */
    public void setPositionLat(double positionLat) {
        this.positionLat = positionLat;
    }

    public void setPositionLon(double positionLon) {
        this.positionLon = positionLon;
    }
    /**
     * Returns null on a new instance, since duration has no initializer.
     */
    public String getDuration() {
        return duration;
    }
}
