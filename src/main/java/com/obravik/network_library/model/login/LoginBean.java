/*
 * Holds the profile of a logged-in account as a plain serializable data holder: identity and
 * company strings, a session token, many string-valued display and feature switches, and lists of
 * projects, roles, menus and permission codes. No method works out one field from another. Each
 * getter returns the stored value or list reference unchanged, except the nested project type,
 * which trims its name on read. Most string fields start as empty strings, while the lists and a
 * few strings start as null, so callers must handle the two cases differently. RoleBean and
 * ProjectListBean are the nested element types for the role and project lists. ProjectListBean
 * also carries selection state and its own per-project copies of several account-level switches.
 */
package com.obravik.network_library.model.login;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.MenuListBean;
import com.obravik.network_library.model.home.HomePageMenuBean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only when every non-null list held here, and each
 * element in it, is serializable as well. RoleBean and ProjectListBean meet this, and the menu
 * element types must meet it too. No serialVersionUID is declared, so the JVM computes one from
 * the class structure. Any added, removed or retyped field therefore makes copies serialized
 * earlier fail to load with InvalidClassException.
 */
public class LoginBean implements Serializable {

    /**
     * This is a primitive boolean, so it reads false until set and, unlike the string flags, it
     * can never be absent.
     */
    private boolean allowUpdateProfile;

    /**
     * 账户号码
     */
    private String accountId = "";
    /**
     * 公司id
     */
    private String companyId = "";
    /**
     * 公司名称
     */
    private String companyName = "";
    /**
     * 人员公司id
     */
    private String employerId = "";
    /**
     * 人员公司名称
     */
    private String employerName = "";
    /**
     * 登录帐号
     */
    private String loginName = "";
    /**
     * 手机号码
     */
    private String mobileNo = "";
    /**
     * 名称
     */
    private String roleName = "";
    /**
     * 工号
     */
    private String workNo = "";
    /**
     * 职级信息
     */
    private String userRank = "";
    /**
     * 职级代码
     */
    private String userRankCode = "";

    /**
     * Like most strings here it starts as an empty string rather than null, so a bean that never
     * received a token still returns "" from getUserToken. A check for a missing token must test
     * for empty text, not only for null.
     */
    private String userToken = "";
    private String nickName = "";

    /**
     * roleCode is a single value kept beside roleList. The two are stored independently, and
     * nothing here keeps the code in agreement with any entry in the list.
     */
    private String roleCode = "";
    private String isUnmanned = "";

    /**
     * There is no initializer, so this stays null until setProjectList is called. Unlike the
     * string fields it has no empty default, so callers that iterate it must check for null first.
     */
    private List<ProjectListBean> projectList;

    /**
     * It has the same null default as projectList. Each RoleBean pairs a name with a role code.
     */
    private List<RoleBean> roleList;
    /**
     * 会员注册码 0:未注册 1：钻石会员 2：白金会员 3：红金会员
     ***/
    private String govAgentFlag = "";

    // 身份标识
    private String bossFlag = "";

    // 用户的申请审核标识 1：未申请（能看到申请）0：已申请（只能看状态）
    private String hasApplyFlag = "";
    // 首页管控标识
    private String indexDisplay = "";
    // 资讯管控标识
    private String newsDisplay = "";
    // LC-N白名单已注册标识，LC-O已注册标识（默认是空，查询有值，为N才能显示备案按钮,为O显示正常）
    private String memberType = "";
    // 质量安全(01)操作按钮控制
    private String showQualityButton = "";
    /**
     * The two menu lists and the hasBottomMenu boolean below are three separate fields.
     * hasBottomMenu is not computed from whether either list is empty, and setting one of them
     * changes neither of the others.
     */
    private List<HomePageMenuBean> bottomQuickMenu;
    private List<HomePageMenuBean> bottomMenuList;
    private boolean hasBottomMenu;
    // 首页类型为0显示老首页，为1显示新首页
    private String homePageType = "";
    // 首页图片默认显示时间(默认值为2000：2s)
    private Number startupPageTime = 2000;

    /**
     * There is no initializer, so this is null until set, unlike userRank and userRankCode, which
     * default to empty strings.
     */
    private String userRankType;

    /**
     * This is a primitive boolean defaulting to false. Its getter is isKlmyDszFlag and its setter
     * is setKlmyDszFlag.
     */
    private boolean klmyDszFlag;

    private String teamStatisticsFlag = "";
    private String oldTeam = "";
    /**
     * It is stored as text and nothing here parses it. A caller that sorts by it gets string
     * order, where "10" comes before "9", unless it converts the value first.
     */
    private String jobLevelSort;
    /**
     * Its element type is MenuListBean, unlike the two bottom menu lists, which hold
     * HomePageMenuBean, so the lists cannot be swapped for one another.
     */
    private List<MenuListBean> homePageMenuList;
    /**
     * This is null until set, so a contains check on the returned list needs a null guard first.
     */
    private List<String> permissionCodeList;
    /**
     * Like photoChannelSwitch below, it has no initializer and is null until set, whereas
     * photographCheckSwitch defaults to an empty string.
     */
    private String personnelManagementH5Switch;
    // 自主研发考勤打卡开关
    private String photoChannelSwitch;
    // 自主研发拍照验证开关
    private String photographCheckSwitch = "";
    /**
     * The value is compared as text against the codes in the trailing comment. The empty default
     * matches neither "0" nor "1", so code branching on it needs a case for the unset value.
     */
    private String h5CacheSwitch = "";//0:不开启，在网络拦截器加载离线缓存 1:开启
    /**
     * The empty default lies outside the listed codes 0 to 4. A switch over this value therefore
     * needs a default branch for the unset case.
     */
    private String photoMode = ""; // 拍照模式 0:前后摄像头都关闭,只允许相册 1:前后摄像头都开启,允许相册 2:只允许系统拍照时,需要弹框提示用户 3:只允许系统拍照 4:只允许相册
    // 默认值：1 值开启，0 值不开启
    private String safeMenuSwitch = "1";
    // 开关：默认，值1是开启静默下载能力，值0是不开启静默下载能力
    private String silentDownloadSwitch = "1";
    /**
     * As with photoMode, the empty default is none of the listed codes, so readers must treat ""
     * as its own case.
     */
    private String registeFlag = ""; // 0 : 未注册，可以注册或者加入班组 1：已注册会员或配置项 2：已在会员白名单
    /**
     * There is no initializer, so this stays null until set, unlike most strings in this class.
     */
    private String photoUrl;

    /**
     * Every getter on this class returns the field exactly as stored, with no trimming, defaulting
     * or copying. A null passed to a setter comes back as null, and a returned list is the same
     * object the bean holds.
     */
    public String getAccountId() {
        return accountId;
    }

    public String getBossFlag() {
        return bossFlag;
    }

    /**
     * This returns the bean's own list reference. Adding or removing items through it changes this
     * bean's state for every other holder of the same instance.
     */
    public List<HomePageMenuBean> getBottomMenuList() {
        return bottomMenuList;
    }

    public List<HomePageMenuBean> getBottomQuickMenu() {
        return bottomQuickMenu;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmployerId() {
        return employerId;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getGovAgentFlag() {
        return govAgentFlag;
    }

    public String getH5CacheSwitch() {
        return h5CacheSwitch;
    }

    public String getHasApplyFlag() {
        return hasApplyFlag;
    }

    public List<MenuListBean> getHomePageMenuList() {
        return homePageMenuList;
    }

    public String getHomePageType() {
        return homePageType;
    }

    public String getIndexDisplay() {
        return indexDisplay;
    }

    public String getIsUnmanned() {
        return isUnmanned;
    }

    public String getJobLevelSort() {
        return jobLevelSort;
    }

    public String getLoginName() {
        return loginName;
    }

    public String getMemberType() {
        return memberType;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getNewsDisplay() {
        return newsDisplay;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOldTeam() {
        return oldTeam;
    }

    /**
     * This returns null when setPermissionCodeList was never called, not an empty list.
     */
    public List<String> getPermissionCodeList() {
        return permissionCodeList;
    }

    public String getPersonnelManagementH5Switch() {
        return personnelManagementH5Switch;
    }

    public String getPhotoChannelSwitch() {
        return photoChannelSwitch;
    }

    public String getPhotoMode() {
        return photoMode;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getPhotographCheckSwitch() {
        return photographCheckSwitch;
    }

    public List<ProjectListBean> getProjectList() {
        return projectList;
    }

    public String getRegisteFlag() {
        return registeFlag;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public List<RoleBean> getRoleList() {
        return roleList;
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * On a fresh instance this returns "1" from the field initializer. Once a setter stores
     * another value, including null, that default is gone for good.
     */
    public String getSafeMenuSwitch() {
        return safeMenuSwitch;
    }

    public String getShowQualityButton() {
        return showQualityButton;
    }

    public String getSilentDownloadSwitch() {
        return silentDownloadSwitch;
    }

    /**
     * The field is declared as Number, so the default is a boxed Integer of 2000. Callers must use
     * intValue() or longValue() to get a plain number. A Double such as 1500.7 becomes 1500
     * through intValue(), and a stored null makes either call throw NullPointerException.
     */
    public Number getStartupPageTime() {
        return startupPageTime;
    }

    public String getTeamStatisticsFlag() {
        return teamStatisticsFlag;
    }

    public String getUserRank() {
        return userRank;
    }

    public String getUserRankCode() {
        return userRankCode;
    }

    public String getUserRankType() {
        return userRankType;
    }

    public String getUserToken() {
        return userToken;
    }

    public String getWorkNo() {
        return workNo;
    }

    /**
     * Primitive boolean properties use the "is" getter prefix, and each returns false on a fresh
     * instance.
     */
    public boolean isAllowUpdateProfile() {
        return allowUpdateProfile;
    }

    public boolean isHasBottomMenu() {
        return hasBottomMenu;
    }

    public boolean isKlmyDszFlag() {
        return klmyDszFlag;
    }

    /**
     * Setters store the argument as given with no null check. Passing null replaces the
     * empty-string default, and later reads return null.
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAllowUpdateProfile(boolean allowUpdateProfile) {
        this.allowUpdateProfile = allowUpdateProfile;
    }

    public void setBossFlag(String bossFlag) {
        this.bossFlag = bossFlag;
    }

    /**
     * This stores the caller's list reference without copying. Later changes the caller makes to
     * that list are visible through this bean, and the reverse is also true.
     */
    public void setBottomMenuList(List<HomePageMenuBean> bottomMenuList) {
        this.bottomMenuList = bottomMenuList;
    }

    public void setBottomQuickMenu(List<HomePageMenuBean> bottomQuickMenu) {
        this.bottomQuickMenu = bottomQuickMenu;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmployerId(String employerId) {
        this.employerId = employerId;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setGovAgentFlag(String govAgentFlag) {
        this.govAgentFlag = govAgentFlag;
    }

    public void setH5CacheSwitch(String h5CacheSwitch) {
        this.h5CacheSwitch = h5CacheSwitch;
    }

    public void setHasApplyFlag(String hasApplyFlag) {
        this.hasApplyFlag = hasApplyFlag;
    }

    public void setHasBottomMenu(boolean hasBottomMenu) {
        this.hasBottomMenu = hasBottomMenu;
    }

    public void setHomePageMenuList(List<MenuListBean> homePageMenuList) {
        this.homePageMenuList = homePageMenuList;
    }

    public void setHomePageType(String homePageType) {
        this.homePageType = homePageType;
    }

    public void setIndexDisplay(String indexDisplay) {
        this.indexDisplay = indexDisplay;
    }

    public void setIsUnmanned(String isUnmanned) {
        this.isUnmanned = isUnmanned;
    }

    public void setJobLevelSort(String jobLevelSort) {
        this.jobLevelSort = jobLevelSort;
    }

    public void setKlmyDszFlag(boolean klmyDszFlag) {
        this.klmyDszFlag = klmyDszFlag;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setNewsDisplay(String newsDisplay) {
        this.newsDisplay = newsDisplay;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOldTeam(String oldTeam) {
        this.oldTeam = oldTeam;
    }

    public void setPermissionCodeList(List<String> permissionCodeList) {
        this.permissionCodeList = permissionCodeList;
    }

    public void setPersonnelManagementH5Switch(String personnelManagementH5Switch) {
        this.personnelManagementH5Switch = personnelManagementH5Switch;
    }

    public void setPhotoChannelSwitch(String photoChannelSwitch) {
        this.photoChannelSwitch = photoChannelSwitch;
    }

    public void setPhotoMode(String photoMode) {
        this.photoMode = photoMode;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setPhotographCheckSwitch(String photographCheckSwitch) {
        this.photographCheckSwitch = photographCheckSwitch;
    }

    public void setProjectList(List<ProjectListBean> projectList) {
        this.projectList = projectList;
    }

    public void setRegisteFlag(String registeFlag) {
        this.registeFlag = registeFlag;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public void setRoleList(List<RoleBean> roleList) {
        this.roleList = roleList;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    /**
     * Overwrites the default of "1". Passing null or "" leaves no "1" behind, so the switch no
     * longer reads as on.
     */
    public void setSafeMenuSwitch(String safeMenuSwitch) {
        this.safeMenuSwitch = safeMenuSwitch;
    }

    public void setShowQualityButton(String showQualityButton) {
        this.showQualityButton = showQualityButton;
    }

    /**
     * As with safeMenuSwitch, any value stored here permanently replaces the initial "1",
     * including null.
     */
    public void setSilentDownloadSwitch(String silentDownloadSwitch) {
        this.silentDownloadSwitch = silentDownloadSwitch;
    }

    /**
     * This accepts any Number subtype and also accepts null, which getStartupPageTime then returns
     * as is.
     */
    public void setStartupPageTime(Number startupPageTime) {
        this.startupPageTime = startupPageTime;
    }

    public void setTeamStatisticsFlag(String teamStatisticsFlag) {
        this.teamStatisticsFlag = teamStatisticsFlag;
    }

    public void setUserRank(String userRank) {
        this.userRank = userRank;
    }

    public void setUserRankCode(String userRankCode) {
        this.userRankCode = userRankCode;
    }

    public void setUserRankType(String userRankType) {
        this.userRankType = userRankType;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public void setWorkNo(String workNo) {
        this.workNo = workNo;
    }

    /**
     * This is the element type of roleList. Both of its fields start as null, unlike the
     * empty-string defaults in the outer class.
     */
    public static class RoleBean implements Serializable {

        private String name;
        private String roleCode;

        public String getName() {
            return name;
        }

        public String getRoleCode() {
            return roleCode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRoleCode(String roleCode) {
            this.roleCode = roleCode;
        }
    }

    /**
     * This is the element type of projectList. Besides per-project data and switches, it holds
     * client-side state in isSelect, isCheck, defaultProject and sortLetters. Several switch names
     * repeat fields on LoginBean, such as indexDisplay, newsDisplay, memberType and
     * showQualityButton. Each project keeps its own copies, and nothing links them to the
     * account-level values.
     */
    public static class ProjectListBean implements Serializable {
        private String applicantMobileNo = "";
        private String applicantName = "";
        private String cityId = "";
        private String cityName = "";
        private String contractUrl = "";
        private String createTime = "";
        private String createUserId = "";
        private String createUserName = "";
        private String deleteFlag = "";
        private String districtId = "";
        private String districtName = "";
        private String enableFlag = "";
        /**
         * This is an int, so it defaults to 0 and, unlike the string flags around it, can never be
         * empty or null.
         */
        private int isLoginPrompt;
        private String positionAddress = "";
        /**
         * Latitude and longitude are kept as text. Double.parseDouble throws NumberFormatException
         * on the empty default, so callers must guard before converting either value.
         */
        private String positionLat = "";
        private String positionLon = "";
        private String projectCode = "";
        private String projectId = "";
        private String projectName = "";
        private String projectShortName = "";
        private String provinceId = "";
        private String provinceName = "";
        private String remark = "";
        private String showLevel = "";
        private String sponsorCompany = "";
        private String sponsorCompanyName = "";
        private String voicePath = "";
        // 用户是否是合作商的负责人 0 不是（只能看见合作商申请的此用户是是人其负责的项目）1 是（可以看见合作是创建的此人负责的项目或添加的此人负责的项目，App不显示）
        private String isBossProject = "";
        // 首页管控标识
        private String indexDisplay = "";
        // 资讯管控标识
        private String newsDisplay = "";
        // 注册时间标识

        private String registerTimeType = "";
        // LC-N白名单已注册标识，LC-O已注册标识（默认是空，查询有值，为N才能显示备案按钮）
        private String memberType = "";
        // 部分用户除能看到无标端口还能看到质量安全默认端口
        private String showSecurityCenter = "";
        // 考勤按钮显示控制
        private String showAttendButton = "";
        // LC-学校 项目经理是否认证成功标识
        private String realCompany = "";
        // 项目公章(常用)控制字段
        private String crmSealManageProject = "";
        // 账号信息完善3天提醒（第一次必现）
        private String empInfoPerfectRemind = "";
        // 质量安全(01)操作按钮控制
        private String showQualityButton = "";
        /**
         * There is no initializer, so this is null until set. The same holds for sortLetters,
         * operatingModel and departmentType.
         */
        private String propertyId;
        /**
         * The accessors for this field are isSelect() and setSelect(boolean), so under JavaBeans
         * naming the property is called select, not isSelect.
         */
        private boolean isSelect;//是否选中
        /**
         * The same naming applies here: the accessors are isCheck() and setCheck(boolean), giving
         * a property named check.
         */
        private boolean isCheck; // 标识选择的位置
        /**
         * This is a primitive boolean, so each project reads as not default until
         * setDefaultProject(true) is called. Nothing in this class stops several projects in a
         * list from having it set at once.
         */
        private boolean defaultProject;//是否为默认项目
        private String sortLetters;  //显示数据拼音的首字母
        private String showOperateReport = "";
        private String showOperateModel = "";
        /**
         * This field has no initializer and so starts null, while the neighbouring
         * showOperateModel and showOperateReport default to empty strings.
         */
        private String operatingModel;//运营模式
        private String departmentType;


        private String showMonthlyReport = "";

        // 是否显示日报
        private String showDailyReport = "";



        public String getApplicantMobileNo() {
            return applicantMobileNo;
        }

        public String getApplicantName() {
            return applicantName;
        }

        public String getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getContractUrl() {
            return contractUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public String getCrmSealManageProject() {
            return crmSealManageProject;
        }

        public String getDeleteFlag() {
            return deleteFlag;
        }

        public String getDepartmentType() {
            return departmentType;
        }

        public String getDistrictId() {
            return districtId;
        }

        public String getDistrictName() {
            return districtName;
        }

        public String getEmpInfoPerfectRemind() {
            return empInfoPerfectRemind;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getIndexDisplay() {
            return indexDisplay;
        }

        public String getIsBossProject() {
            return isBossProject;
        }

        /**
         * This returns the int field directly, which is 0 when it was never set.
         */
        public int getIsLoginPrompt() {
            return isLoginPrompt;
        }

        public String getMemberType() {
            return memberType;
        }

        public String getNewsDisplay() {
            return newsDisplay;
        }

        public String getOperatingModel() {
            return operatingModel;
        }

        public String getPositionAddress() {
            return positionAddress;
        }

        public String getPositionLat() {
            return positionLat;
        }

        public String getPositionLon() {
            return positionLon;
        }

        public String getProjectCode() {
            return projectCode;
        }

        public String getProjectId() {
            return projectId;
        }

        /**
         * StringUtils.isEmpty treats both null and "" as empty, so each of them yields null.
         * Otherwise the value is trimmed. For example, " Site A " returns "Site A", but "   " is
         * not empty and trims to "", so callers can still receive an empty string.
         */
        public String getProjectName() {
            return StringUtils.isEmpty(projectName)?null:projectName.trim();
        }

        public String getProjectShortName() {
            return projectShortName;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public String getRealCompany() {
            return realCompany;
        }

        public String getRegisterTimeType() {
            return registerTimeType;
        }

        public String getRemark() {
            return remark;
        }

        public String getShowAttendButton() {
            return showAttendButton;
        }

        public String getShowDailyReport() {
            return showDailyReport;
        }

        public String getShowLevel() {
            return showLevel;
        }

        public String getShowMonthlyReport() {
            return showMonthlyReport;
        }

        public String getShowOperateModel() {
            return showOperateModel;
        }

        public String getShowOperateReport() {
            return showOperateReport;
        }

        public String getShowQualityButton() {
            return showQualityButton;
        }

        public String getShowSecurityCenter() {
            return showSecurityCenter;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public String getSponsorCompany() {
            return sponsorCompany;
        }

        public String getSponsorCompanyName() {
            return sponsorCompanyName;
        }

        public String getVoicePath() {
            return voicePath;
        }

        /**
         * This reads the isCheck field. The method name matches the field name, which is legal
         * because fields and methods live in separate namespaces.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public boolean isDefaultProject() {
            return defaultProject;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setApplicantMobileNo(String applicantMobileNo) {
            this.applicantMobileNo = applicantMobileNo;
        }

        public void setApplicantName(String applicantName) {
            this.applicantName = applicantName;
        }

        /**
         * The assignment works without "this." because the parameter is named check, which differs
         * from the field name isCheck.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setContractUrl(String contractUrl) {
            this.contractUrl = contractUrl;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserId(String createUserId) {
            this.createUserId = createUserId;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public void setCrmSealManageProject(String crmSealManageProject) {
            this.crmSealManageProject = crmSealManageProject;
        }

        public void setDefaultProject(boolean defaultProject) {
            this.defaultProject = defaultProject;
        }

        public void setDeleteFlag(String deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public void setDepartmentType(String departmentType) {
            this.departmentType = departmentType;
        }

        public void setDistrictId(String districtId) {
            this.districtId = districtId;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public void setEmpInfoPerfectRemind(String empInfoPerfectRemind) {
            this.empInfoPerfectRemind = empInfoPerfectRemind;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public void setIndexDisplay(String indexDisplay) {
            this.indexDisplay = indexDisplay;
        }

        public void setIsBossProject(String isBossProject) {
            this.isBossProject = isBossProject;
        }

        public void setIsLoginPrompt(int isLoginPrompt) {
            this.isLoginPrompt = isLoginPrompt;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public void setNewsDisplay(String newsDisplay) {
            this.newsDisplay = newsDisplay;
        }

        public void setOperatingModel(String operatingModel) {
            this.operatingModel = operatingModel;
        }

        public void setPositionAddress(String positionAddress) {
            this.positionAddress = positionAddress;
        }

        public void setPositionLat(String positionLat) {
            this.positionLat = positionLat;
        }

        public void setPositionLon(String positionLon) {
            this.positionLon = positionLon;
        }

        public void setProjectCode(String projectCode) {
            this.projectCode = projectCode;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        /**
         * This stores the raw value. Trimming and the empty-to-null conversion happen only on read
         * in getProjectName, so the field itself keeps any surrounding spaces.
         */
        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectShortName(String projectShortName) {
            this.projectShortName = projectShortName;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public void setRealCompany(String realCompany) {
            this.realCompany = realCompany;
        }

        public void setRegisterTimeType(String registerTimeType) {
            this.registerTimeType = registerTimeType;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * As in setCheck, the parameter name select differs from the field isSelect, so the bare
         * assignment reaches the field.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setShowAttendButton(String showAttendButton) {
            this.showAttendButton = showAttendButton;
        }

        public void setShowDailyReport(String showDailyReport) {
            this.showDailyReport = showDailyReport;
        }

        public void setShowLevel(String showLevel) {
            this.showLevel = showLevel;
        }

        public void setShowMonthlyReport(String showMonthlyReport) {
            this.showMonthlyReport = showMonthlyReport;
        }

        public void setShowOperateModel(String showOperateModel) {
            this.showOperateModel = showOperateModel;
        }

        public void setShowOperateReport(String showOperateReport) {
            this.showOperateReport = showOperateReport;
        }

        public void setShowQualityButton(String showQualityButton) {
            this.showQualityButton = showQualityButton;
        }

        public void setShowSecurityCenter(String showSecurityCenter) {
            this.showSecurityCenter = showSecurityCenter;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public void setSponsorCompany(String sponsorCompany) {
            this.sponsorCompany = sponsorCompany;
        }

        public void setSponsorCompanyName(String sponsorCompanyName) {
            this.sponsorCompanyName = sponsorCompanyName;
        }

        public void setVoicePath(String voicePath) {
            this.voicePath = voicePath;
        }

        /**
         * The output covers the fields through showOperateReport. propertyId, isSelect, isCheck,
         * defaultProject, sortLetters, showOperateModel, operatingModel, departmentType,
         * showMonthlyReport and showDailyReport do not appear, so log lines built from it will not
         * show them.
         */
        @Override
        public String toString() {
            // This is plain concatenation: a null string prints as the word null, and an empty one
            // prints as ''. projectName is read from the field rather than through getProjectName,
            // so it appears untrimmed.
            return "ProjectListBean{" +
                    "applicantMobileNo='" + applicantMobileNo + '\'' +
                    ", applicantName='" + applicantName + '\'' +
                    ", cityId='" + cityId + '\'' +
                    ", cityName='" + cityName + '\'' +
                    ", contractUrl='" + contractUrl + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", createUserId='" + createUserId + '\'' +
                    ", createUserName='" + createUserName + '\'' +
                    ", deleteFlag='" + deleteFlag + '\'' +
                    ", districtId='" + districtId + '\'' +
                    ", districtName='" + districtName + '\'' +
                    ", enableFlag='" + enableFlag + '\'' +
                    ", isLoginPrompt=" + isLoginPrompt +
                    ", positionAddress='" + positionAddress + '\'' +
                    ", positionLat='" + positionLat + '\'' +
                    ", positionLon='" + positionLon + '\'' +
                    ", projectCode='" + projectCode + '\'' +
                    ", projectId='" + projectId + '\'' +
                    ", projectName='" + projectName + '\'' +
                    ", projectShortName='" + projectShortName + '\'' +
                    ", provinceId='" + provinceId + '\'' +
                    ", provinceName='" + provinceName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", showLevel='" + showLevel + '\'' +
                    ", sponsorCompany='" + sponsorCompany + '\'' +
                    ", sponsorCompanyName='" + sponsorCompanyName + '\'' +
                    ", voicePath='" + voicePath + '\'' +
                    ", isBossProject='" + isBossProject + '\'' +
                    ", indexDisplay='" + indexDisplay + '\'' +
                    ", newsDisplay='" + newsDisplay + '\'' +
                    ", registerTimeType='" + registerTimeType + '\'' +
                    ", memberType='" + memberType + '\'' +
                    ", showSecurityCenter='" + showSecurityCenter + '\'' +
                    ", showAttendButton='" + showAttendButton + '\'' +
                    ", realCompany='" + realCompany + '\'' +
                    ", crmSealManageProject='" + crmSealManageProject + '\'' +
                    ", empInfoPerfectRemind='" + empInfoPerfectRemind + '\'' +
                    ", showQualityButton='" + showQualityButton + '\'' +
                    ", showOperateReport='" + showOperateReport + '\'' +
                    '}';
        }
    }
}
