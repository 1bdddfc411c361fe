/*
 * Builds the address strings for the web pages the app opens in its web view. One shared UrlPath
 * instance holds route constants and builder methods. Most builders pass a route to getPublicUrl,
 * which puts Consts.HOST in front of relative routes and appends login, project, location and
 * screen-size parameters read from Storage; the builder then appends its own "&key=value" pairs.
 * Other builders join Consts.HOST, a route and their own "?" query directly, so their results
 * carry none of the shared parameters. Storage is read on every call, so results change after
 * login, a project switch or a new location fix.
 */
package com.obravik.common_library.path;

import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.ui.webview.base.utils.WebViewUtils;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.login.LoginBean;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * Apart from the singleton and TAG, every value in a built address comes from the arguments or
 * from Storage at the moment of the call. The route constants are shared with the getters that
 * build on them, so changing one changes every builder that uses it.
 */
public class UrlPath {
    /**
     * 报表D
     */
    public static final String REPORT_D = "/h5/reportFormDist/#/reportD";
    /**
     * 报表C
     */
    public static final String REPORT_C = "/h5/reportFormDist/#/reportC";
    /**
     * 经营月报
     */
    public static final String MONTH_REPORT = "/h5/managementFormDist/#/monthReport";

    /**
     * 经营日报
     */
    public static final String REPORT_LIST = "/h5/managementFormDist/#/reportList";

    /**
     * 安全隐患检查
     */
    public static final String SAFE_CHECK_URL = "/h5/carSafeDist/#/safe-check";

    /**
     * 安全隐患检查统计
     */
    public static final String SAFE_CHECK_STATISTICS = "/h5/carSafeDist/#/check-statistics";
    /**
     * 生产动态
     */
    public static final String BUSINESS_BRIEFING = "/h5/businessBriefingDist/#/briefing";
    /**
     * 安全事件统计
     */
    public static final String SAFE_EVENT_STATISTICS = "/h5/carSafeDist/#/safe-event-statistics";

    /**
     * 考核中心
     */
    public static final String EXA_CENTER = "/h5/exaCenter/#/task";

    /**
     * 维修保养
     */
    public static final String MAINTENANCE_URL = "/h5/carCostBudgetDist/#/maintenance";
    /**
     * volatile guarantees that a thread seeing a non-null value in the unlocked first check also
     * sees the fully constructed object.
     */
    private static volatile UrlPath instance;
    private String TAG;

    {
        // The initializer block runs for every instance before the constructor body. getSimpleName
        // gives the runtime class name, so a subclass would get its own name here.
        TAG = getClass().getSimpleName();
    }

    /**
     * Double-checked locking: once the instance exists, calls return it without taking the lock.
     */
    public static UrlPath getInstance() {
        if (null == instance) {
            synchronized (UrlPath.class) {
                // This second check runs under the lock. Without it, two threads that both saw
                // null at the outer check would each construct an instance, and one would replace
                // the other.
                if (null == instance) {
                    instance = new UrlPath();
                }
            }
        }
        return instance;
    }


    /**
     * 网络学校
     *
     * @return
     */
    public String getNetSchoolUrl() {
        return getPublicUrl("/h5/TrainDist/#/train");
    }

    /**
     * 经营日报
     *
     * @return
     */
    public String getOperatingReportUrl() {
        return getPublicUrl(REPORT_LIST);
    }

    /**
     * 经营月报
     *
     * @return
     */
    public String getOperatingMonthReportUrl() {
        return getPublicUrl(MONTH_REPORT);
    }


    /**
     * 生产动态
     *
     * @return
     */
    public String getBusinessBriefingUrl(
            String date, String type, String orgId, String selectProjectId, String selectProjectName) {
        // Builds on the three-argument overload. When type is empty, the base address has no org
        // pairs, but the project pairs below are still appended.
        StringBuilder s = new StringBuilder(getBusinessBriefingUrl(date, type, orgId));

        // selectProjectId goes in as given. Only the project name is URL-encoded, because names
        // can hold spaces, "&" or "=" that would split the pair list. Example: "North Yard"
        // becomes "&selectProjectName=North+Yard".
        if (!TextUtils.isEmpty(selectProjectId)) {
            s.append("&selectProjectId=").append(selectProjectId);
        }

        if (!TextUtils.isEmpty(selectProjectName)) {
            try {
                s.append("&selectProjectName=").append(URLEncoder.encode(selectProjectName, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return s.toString();
    }

    public String getBusinessBriefingUrl(String date, String type, String orgId) {
        String url = getPublicUrl(BUSINESS_BRIEFING);
        // An empty or null type returns the bare briefing address. This check also keeps null out
        // of the String switch, which would throw NullPointerException.
        if (TextUtils.isEmpty(type)) {
            return url;
        }
        //1-区域 2-片区 3-项目
        String defaultValue = StrUtil.getDefaultValue(date);
        try {
            if (!TextUtils.isEmpty(defaultValue)) {
                defaultValue = URLEncoder.encode(defaultValue, "UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringBuilder s = new StringBuilder(url);
        // Maps type to one of three org levels. "0" sends orgType=1 with orgId and orgName. "1" to
        // "3" send orgType=2 with areaOrgId and areaOrgName. Any other string sends orgType=3 with
        // propertyId and projectName. Example: type "2", orgId "A7" and date "East" give
        // "...&orgType=2&areaOrgId=A7&areaOrgName=East". orgId is appended without encoding.
        switch (type) {
            case "0":
                s.append("&orgType=1&orgId=" + orgId);
                s.append("&orgName=" + defaultValue);
                break;
            case "1":
            case "2":
            case "3":
                s.append("&orgType=2&areaOrgId=" + orgId);
                s.append("&areaOrgName=" + defaultValue);
                break;
            default:
                s.append("&orgType=3&propertyId=" + orgId);
                s.append("&projectName=" + defaultValue);
                break;
        }

        return s.toString();
    }

    public String getSalaryUrl(String processId, String reviewed) {
        // The two-argument form passes null for circulated, which the three-argument form treats
        // as absent.
        return getSalaryUrl(processId, reviewed, null);
    }

    /**
     * Each optional pair is added only when its value is non-empty, always in the order processId,
     * reviewed, circulated. Example: ("P9", "", "1") gives the salary address plus
     * "&processId=P9&circulated=1", and reviewed is skipped. The other carCostBudgetDist builders
     * repeat this pattern and differ only in route.
     */
    public String getSalaryUrl(String processId, String reviewed, String circulated) {
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/salary"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    public String getSalarycheckUrl(String processId, String reviewed) {
        return getSalarycheckUrl(processId, reviewed, null);
    }

    /**
     * Same optional processId, reviewed and circulated pairs as getSalaryUrl, on the
     * salary-accounting route.
     */
    public String getSalarycheckUrl(String processId, String reviewed, String circulated) {
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/salary-accounting"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    public String getCostFormUrl(String processId, String reviewed) {
        return getCostFormUrl(processId, reviewed, null);
    }

    /**
     * Same three optional pairs as getSalaryUrl, on the cost-form route.
     */
    public String getCostFormUrl(String processId, String reviewed, String circulated) {
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/cost-form"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    public String getOilUrl(String processId, String reviewed) {
        return getOilUrl(processId, reviewed, null);
    }

    /**
     * Same three optional pairs as getSalaryUrl, on the oil route.
     */
    public String getOilUrl(String processId, String reviewed, String circulated) {
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/oil"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    public String getelectricityUrl(String processId, String reviewed) {
        return getelectricityUrl(processId, reviewed, null);
    }

    /**
     * Same three optional pairs as getSalaryUrl, on the electricity route.
     */
    public String getelectricityUrl(String processId, String reviewed, String circulated) {
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/electricity"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }


    public String getTechnicalUrl() {
        return getPublicUrl("/h5/carSafeDist/#/technical");
    }

    public String getTechnicalStatisticsUrl() {
        return getPublicUrl("/h5/carSafeDist/#/technical-statistics");
    }

    public String getDangerWorkUrl(String processId) {
        // Resolves to the (String, String, int) overload, because -1 cannot match the String third
        // parameter of the three-String form. id stays null and circulated becomes -1, so the
        // result ends with "&circulated=-1".
        return getDangerWorkUrl(processId, null, -1);
    }

    public String getDangerWorkUrl(String processId, int id) {
        // Also resolves to the (String, String, int) overload. The int argument fills the
        // circulated slot, so it appears after "&circulated=" and no "&id=" pair is added.
        // Example: ("P3", 5) gives "...&processId=P3&circulated=5".
        return getDangerWorkUrl(processId, null, id);
    }

    /**
     * This three-String overload adds each of workType, wokeTypeStr and applicantTeam only when
     * non-empty. It writes no circulated pair.
     */
    public String getDangerWorkUrl(String workType, String wokeTypeStr, String applicantTeam) {
        String url = getPublicUrl("/h5/dangerousWorkDist/#/dangerous-work");
        StringBuilder s = new StringBuilder(url);
        if (!TextUtils.isEmpty(workType)) {
            s.append("&workType=").append(workType);
        }
        if (!TextUtils.isEmpty(wokeTypeStr)) {
            s.append("&wokeTypeStr=").append(wokeTypeStr);
        }
        if (!TextUtils.isEmpty(applicantTeam)) {
            s.append("&applicantTeam=").append(applicantTeam);
        }
        return s.toString();
    }

    public String getDangerWorkUrl(String processId, String id, int circulated) {
        String url = getPublicUrl("/h5/dangerousWorkDist/#/dangerous-work");
        StringBuilder s = new StringBuilder(url);
        if (!TextUtils.isEmpty(processId)) {
            s.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(id)) {
            s.append("&id=").append(id);
        }
        // circulated is an int with no empty test, so this pair is written on every call,
        // including the -1 passed by the one-argument overload.
        s.append("&circulated=").append(circulated);
        return s.toString();
    }

    public String getDangerStatisticsUrl() {
        return getPublicUrl("/h5/dangerousWorkDist/#/statistics");
    }

    public String getDigitalInformationUrl() {
        return getPublicUrl("/h5/digital-informationDist/#/DigitalInformation");
    }

    public String getOfooUrl() {
        return getPublicUrl("/h5/managementFormDist/#/ofooStatistics");
    }

    /**
     * Builds the full URL that most pages here use. It adds Consts.HOST in front unless the path
     * already starts with "http", then adds the session, device and location parameters; an
     * address on another host than Consts.HOST is returned as it is, without them. Because
     * the paths contain "#/route", the "?" and every parameter fall after the "#", so they sit in
     * the fragment and not in the query sent to the server. Example: "/h5/carSafeDist/#/train"
     * becomes HOST + "/h5/carSafeDist/#/train?&userToken=…&accountId=…". The "?&" appears because
     * every pair starts with "&". Callers then append their own "&key=value" pairs to the result.
     */
    public String getPublicUrl(String url) {
        // Storage is read first. loginInfo is dereferenced only after the host check below, so
        // addresses for other hosts are returned before any login field is used.
        LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        String address = "";
        String position;
        // Without a stored location, position falls back to "0.0,0.0" and address stays empty.
        // Both pairs are still written, as a zero point and an empty value.
        if (locationInfo != null) {
            position = locationInfo.getLon() + "," + locationInfo.getLat();
            // Any "#" is dropped first, and the rest is URL-encoded only when non-empty. Example:
            // "Gate #2, Main St" becomes "Gate+2%2C+Main+St". address is the only shared value
            // here that is encoded; the others are appended as returned.
            address = locationInfo.getAddress().replace("#", "");
            try {
                if (!TextUtils.isEmpty(address)) {
                    address = URLEncoder.encode(address, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } else {
            position = "0.0,0.0";
        }
        // The action-bar height is cached in Storage. A value of zero or less means it is not yet
        // resolved, so the theme lookup runs.
        int actionBarHeight = Storage.getInstance().getActionBarHeight();
        if (actionBarHeight <= 0) {
            try {
                TypedValue tv = new TypedValue();
                // Resolves android.R.attr.actionBarSize from the application theme and converts
                // that dimension to whole pixels for the current display metrics. The result is
                // saved even when it is 0, in which case the next call resolves it again.
                Utils.getApp().getTheme().resolveAttribute(
                        android.R.attr.actionBarSize, tv, true);
                actionBarHeight = TypedValue.complexToDimensionPixelSize(
                        tv.data, Utils.getApp().getResources().getDisplayMetrics());
                Storage.getInstance().saveActionBarHeight(actionBarHeight);
            } catch (Exception e) {
                // Any failure uses 130 pixels for this call only. The fallback is not saved, so
                // later calls retry the theme lookup.
                actionBarHeight = 130;
            }
        }
        if (!StrUtil.getDefaultValue(url).startsWith("http")) {
            url = Consts.HOST + url;
        }
        // 其他网站的地址原样返回：登录令牌、账号和位置只带给本应用服务器的页面
        if (!WebViewUtils.isHostUrl(url)) {
            return url;
        }
        // Project info is read only for addresses that get the shared parameters. It supplies the
        // projectName value, while projectId comes from a separate Storage getter.
        LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        StringBuilder stringBuilder = new StringBuilder(url);
        // The "?" test covers the whole address, so a "?" already present anywhere, even before
        // the "#", stops another from being added.
        if (!url.contains("?")) {
            stringBuilder.append("?");
        }
        // When the incoming address ends with "&", the builder's last character is deleted. Where
        // the address already holds a "?", that character is the trailing "&", which the leading
        // "&" of the next pair would otherwise double.
        if (url.endsWith("&")) {
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        // Each shared pair is skipped when its key name already occurs in the incoming address.
        // The test is a plain case-sensitive substring match, so the name anywhere, even inside a
        // longer key or a value, suppresses the pair. A caller can pre-set any of these keys by
        // putting it in the route.
        if (!url.contains("userToken")) {
            stringBuilder.append("&userToken=");
            stringBuilder.append(loginInfo.getUserToken());
        }
        if (!url.contains("accountId")) {
            stringBuilder.append("&accountId=");
            stringBuilder.append(loginInfo.getAccountId());
        }
        if (!url.contains("loginName")) {
            stringBuilder.append("&loginName=");
            stringBuilder.append(loginInfo.getLoginName());
        }
        if (!url.contains("employerName")) {
            stringBuilder.append("&employerName=");
            stringBuilder.append(loginInfo.getEmployerName());
        }
        if (!url.contains("nickName")) {
            stringBuilder.append("&nickName=");
            stringBuilder.append(loginInfo.getNickName());
        }
        // versionCode, versionNum and versionType are fixed literals here, not values read from
        // the installed package.
        if (!url.contains("versionCode")) {
            stringBuilder.append("&versionCode=");
            stringBuilder.append("1.0");
        }
        if (!url.contains("versionNum")) {
            stringBuilder.append("&versionNum=");
            stringBuilder.append("1");
        }
        if (!url.contains("versionType")) {
            stringBuilder.append("&versionType=");
            stringBuilder.append(1);//        1-安卓  2-IOS
        }
        if (!url.contains("roleCode")) {
            stringBuilder.append("&roleCode=");//2-owner 3-supplier 4-executor 5-中心人员(呼叫中心)
            stringBuilder.append(loginInfo.getRoleCode());
        }
        if (!url.contains("projectId")) {
            stringBuilder.append("&projectId=");
            stringBuilder.append(Storage.getInstance().getProjectId());
        }
        if (!url.contains("projectName")) {
            stringBuilder.append("&projectName=");
            stringBuilder.append(projectInfo.getProjectName());
        }
        if (!url.contains("position")) {
            stringBuilder.append("&position=");//-----------------经度,纬度
            stringBuilder.append(position);
        }
        if (!url.contains("address")) {
            stringBuilder.append("&address=");
            stringBuilder.append(address);
        }
        if (!url.contains("employerId")) {
            stringBuilder.append("&employerId=");
            stringBuilder.append(loginInfo.getEmployerId());
        }
        if (!url.contains("apiUser")) {
            stringBuilder.append("&apiUser=");//----------------------------eg:appapi
            stringBuilder.append("appapi");
        }
        if (!url.contains("photoChannelSwitch")) {
            stringBuilder.append("&photoChannelSwitch=");//-----------------------2-旧版选图入口，1-新版选图入口，非集团1入口  0-入口关闭
            stringBuilder.append(loginInfo.getPhotoChannelSwitch());
        }
        // tabBarHeight carries the action-bar height resolved above, in pixels.
        if (!url.contains("tabBarHeight")) {
            stringBuilder.append("&tabBarHeight=");//-----------------------标题栏(状态栏)高度
            stringBuilder.append(actionBarHeight);
        }
        // screenHeight and statusBarHeight are read from ScreenUtils and BarUtils on every call;
        // only the action-bar height is cached in Storage.
        if (!url.contains("screenHeight")) {
            stringBuilder.append("&screenHeight=");//-----------------------屏幕的高度
            stringBuilder.append(ScreenUtils.getScreenHeight());
        }
        if (!url.contains("statusBarHeight")) {
            stringBuilder.append("&statusBarHeight=");//-----------------------状态栏高度
            stringBuilder.append(BarUtils.getStatusBarHeight());
        }

        return stringBuilder.toString();
    }

    public String getWriteDailyUrl() {
        return getPublicUrl("/h5/dailyReportDist/#/writeReport");
    }

    public String getReadDetail(String reportId, String reportType, String time, String startDate,
                                String endDate) {
        // reportId and reportType are appended on every call. A null value is written as the text
        // "null" by StringBuilder.append.
        String read_detail_url = getPublicUrl("/h5/dailyReportDist/#/report-detail");
        StringBuilder read_detail_query = new StringBuilder(read_detail_url);
        read_detail_query.append("&reportId=");
        read_detail_query.append(reportId);
        read_detail_query.append("&reportType=");
        read_detail_query.append(reportType);
        if (!TextUtils.isEmpty(time)) {
            read_detail_query.append("&time=");
            read_detail_query.append(time);
        }
        // The date range is added only as a pair. Example: startDate "0301" with an empty endDate
        // adds neither; "0301" and "0331" add "&startDate=0301&endDate=0331".
        if (!TextUtils.isEmpty(startDate) && (!TextUtils.isEmpty(endDate))) {
            read_detail_query.append("&startDate=");
            read_detail_query.append(startDate);
            read_detail_query.append("&endDate=");
            read_detail_query.append(endDate);
        }
        return read_detail_query.toString();
    }

    public String getWriteRepairReportUrl(String repaitDate) {
        String repair_url = getPublicUrl("/h5/dailyReportDist/#/repairReport");
        StringBuilder repair_query = new StringBuilder(repair_url);
        // repaitDate is appended as given, with no empty check.
        repair_query.append("&repaitDate=" + repaitDate);
        return repair_query.toString();
    }

    public String getRepairReport(String reportId) {
        String repair_url = getPublicUrl("/h5/dailyReportDist/#/repairReport");
        StringBuilder repair_query = new StringBuilder(repair_url);
        // Uses the same route as getWriteRepairReportUrl. The id pair and the fixed "&tag=detail"
        // are what set this address apart from that one.
        repair_query.append("&id=").append(reportId).append("&tag=").append("detail");
        return repair_query.toString();
    }

    public String getRepairReport(String reportId, int showStatus) {
        // Unlike the one-argument overload, this uses the read-detail route and writes showStatus
        // as a number.
        String repair_url = getPublicUrl("/h5/dailyReportDist/#/read-detail");
        return repair_url + "&reportId=" + reportId + "&showStatus=" + showStatus;
    }

    public String getRepairReportUrl(String id) {
        String url = getPublicUrl("/h5/dailyReportDist/#/repairReport");
        return url + "&id=" + id;
    }

    public String getExcelUrl(String wordUrl) {
        // Does not go through getPublicUrl, so the preview address carries only the url pair and
        // no session parameters.
        String preUrl = "https://www.cloudhost.example" + "/office_view/onlinePreview";
        try {
            // The target address is Base64-encoded without line breaks, then URL-encoded because
            // standard Base64 can contain "+", "/" and "=". Example: "ab" becomes "YWI=", then
            // "YWI%3D". getBytes uses the platform default charset.
            wordUrl = Base64.encodeToString(wordUrl.getBytes(), Base64.NO_WRAP);
            wordUrl = URLEncoder.encode(wordUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        wordUrl = preUrl + "?url=" + wordUrl;

        return wordUrl;
    }

    public String getCommentList() {
        // Joins Consts.HOST and the route directly, so no shared parameters are added.
        return Consts.HOST + "/h5/dailyReportDist/#/comments-list";
    }

    /**
     * 获取用户统计
     *
     * @param orgId 团队id
     */
    public String getQualityStatistic(String orgId) {
        // groupId takes the orgId argument as given.
        return getPublicUrl("/h5/attend-statisDist/#/quality-statistic")
                + "&groupId=" + orgId;
    }

    /**
     * 获取单次动力测评
     *
     * @return
     */
    public String getEvaluationScoreUrl(
            String publishStartDate, String publishEndDate, String projectSId, String checkId, String evaluateTypeId) {
        // All five pairs are appended unconditionally and unencoded, so a null argument appears as
        // "null".
        return getPublicUrl("/h5/exaCenter/#/exaScore")
                + "&publishStartDate=" + publishStartDate
                + "&publishEndDate=" + publishEndDate
                + "&projectSId=" + projectSId
                + "&checkId=" + checkId
                + "&evaluateTypeId=" + evaluateTypeId;
    }

    /**
     * 获取公告详情h5
     *
     * @return
     */
    public String getForceNoticeUrl(String noticeId) {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        // Picks the name to pass on: employerName when non-empty, otherwise nickName, otherwise an
        // empty string. With an empty string, getWaterPublicUrl adds no name pair.
        String godName = "";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            godName = loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            godName = loginBean.getNickName();
        }

        // readstatus=1 is fixed here, and noticeId follows it as given.
        StringBuilder builder = new StringBuilder(getWaterPublicUrl("/h5/notice/#/NoticeInfo", godName));
        builder.append("&readstatus=1")
                .append("&noticeId=").append(noticeId);

        return builder.toString();
    }

    /**
     * 未读公告
     *
     * @return
     */
    public String getUnReadNoticeUrl(String dispatchDocMent) {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        String godName = "";
        if (!StringUtils.isEmpty(loginBean.getEmployerName())) {
            godName = loginBean.getEmployerName();
        } else if (!StringUtils.isEmpty(loginBean.getNickName())) {
            godName = loginBean.getNickName();
        }
        // Uses the same name choice as getForceNoticeUrl. dispatchDocument is appended only when
        // the argument is non-empty.
        String url = getWaterPublicUrl("/h5/notice/#/NoticeList", godName);
        if (!TextUtils.isEmpty(dispatchDocMent)) {
            return url + "&dispatchDocument=" + dispatchDocMent;
        }
        return url;
    }

    public String getWaterPublicUrl(String url, String name) {
        // The name is Base64-encoded with URL_SAFE, which uses "-" and "_" in place of "+" and
        // "/", so no further URL encoding is applied. "=" padding can still appear. Example: "ab"
        // gives "&employerName=YWI=".
        return getPublicUrl(url)
                + (TextUtils.isEmpty(name) ? "" : ("&employerName=" + Base64.encodeToString(name.getBytes(), Base64.NO_WRAP | Base64.URL_SAFE)));
    }

    public boolean isUseNewWebView(String url) {
        // True only when all three hold: url is non-empty, the stored photoChannelSwitch is
        // exactly "1", and url contains one of the listed markers. Example:
        // ".../carSafeDist/#/train" gives true with switch "1" and false with "2". The markers are
        // case-sensitive substrings, so "carCostBudgetDist" does not match "budget".
        return !TextUtils.isEmpty(url)
                && TextUtils.equals(Storage.getInstance().getLoginInfo().getPhotoChannelSwitch(), "1")
                && (url.contains("attendanceDist")//考勤
                || url.contains("carSafeDist")//安全
                || url.contains("dailyReportDist")
                || url.contains("processDist")
                || url.contains("traffic-managementDist")
                || url.contains("exaCenter")
                || url.contains("inventory")
                || url.contains("clockStatisticDist")
                || url.contains("operating-instructions")
                || url.contains("budget")
                || url.contains("spot-check"));
    }

    /* ---------------新标准路由------------- */
    public String getDayReportUrl() {
        // The standard-route builders below mix both styles: some call getPublicUrl, others put
        // Consts.HOST in front directly.
        return getPublicUrl("/h5/reportFormDist/#/reportList");
    }

    public String getPStatistics() {
        return Consts.HOST + "/h5/attendanceDist/#/p-statistics";
    }

    public String getPStatistics(String userCodes, String isCanUpdate, String dailyDate, String ids) {
        // Builds its own query after the route with "?", so only these four values reach the page,
        // each appended as given, and none of the shared parameters are added.
        return Consts.HOST + "/h5/attendanceDist/#/p-statistics?userCodes=" + userCodes + "&isCanUpdate=" + isCanUpdate + "&dailyDate=" + dailyDate + "&ids=" + ids;
    }

    public String getStatistics(String flg) {
        // "1" selects the m-statistics page; any other value selects p-statistics.
        if (StringUtils.equals("1", flg)) {
            return Consts.HOST + "/h5/attendanceDist/#/m-statistics";
        } else {
            return Consts.HOST + "/h5/attendanceDist/#/p-statistics";
        }
    }

    /**
     * 获取考勤异常统计
     */
    public String getAbnormalStatistics() {
        return Consts.HOST + "/h5/attendanceDist/#/abnormal-statistics";
    }

    public String getProcessMobilize(String processId) {
        // The four carmgtPersonnelManageDist builders share this shape: Consts.HOST, a route and
        // "?processId=", with no shared parameters.
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/mobilize?processId=" + processId;
    }

    public String getProcessInduction(String processId) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/induction?processId=" + processId;
    }

    public String getProcessResign(String processId) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/resign?processId=" + processId;
    }

    public String getProcessObtainment(String processId) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/obtainment?processId=" + processId;
    }

    public String getProcessMobilize(String processId, String circulated) {
        // The two-argument forms add circulated after processId, both as given.
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/mobilize?processId=" + processId + "&circulated=" + circulated;
    }

    public String getProcessInduction(String processId, String circulated) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/induction?processId=" + processId + "&circulated=" + circulated;
    }

    public String getProcessResign(String processId, String circulated) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/resign?processId=" + processId + "&circulated=" + circulated;
    }

    public String getProcessObtainment(String processId, String circulated) {
        return Consts.HOST + "/h5/carmgtPersonnelManageDist/#/obtainment?processId=" + processId + "&circulated=" + circulated;
    }

    public String getInsuranceDetail(String uri) {
        // The stored login flag isKlmyDszFlag picks between the klmy-businessDist and
        // traffic-managementDist modules. The route name and the obj value are the same in both.
        // The maintain and yearcheck builders below follow the same pattern.
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return Consts.HOST + "/h5/klmy-businessDist/#/insurance-detail?obj=" + uri;
        } else {
            return Consts.HOST + "/h5/traffic-managementDist/#/insurance-detail?obj=" + uri;
        }
    }

    public String getMaintainDetail(String uri) {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return Consts.HOST + "/h5/klmy-businessDist/#/maintain-detail?obj=" + uri;
        } else {
            return Consts.HOST + "/h5/traffic-managementDist/#/maintain-detail?obj=" + uri;
        }
    }

    public String getYearCheckDetail(String uri) {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            return Consts.HOST + "/h5/klmy-businessDist/#/yearcheck-detail?obj=" + uri;
        } else {
            return Consts.HOST + "/h5/traffic-managementDist/#/yearcheck-detail?obj=" + uri;
        }
    }

    //获取车辆信息详情
    public String getVehicleDetail(String uri, Boolean roleUrl) {
        if (Storage.getInstance().getLoginInfo().isKlmyDszFlag()) {
            // roleUrl is a Boolean, so the roleCode value is written as "true", "false" or "null".
            return Consts.HOST + "/h5/klmy-businessDist/#/vehicle-detail?vehid=" + uri + "&roleCode=" + roleUrl;
        } else {
            return Consts.HOST + "/h5/traffic-managementDist/#/vehicle-detail?vehid=" + uri + "&roleCode=" + roleUrl;
        }
    }

    //获取考勤员工详情
    public String getEmployeeSalaryDetail(String uri) {
        return Consts.HOST + "/h5/attendanceDist/#/salary-detail?code=" + uri;
    }

    //获取调休人员列表
    public String paidLeave(String userName) {
        return Consts.HOST + "/h5/attendanceDist/#/paid-leave?userName=" + userName;
    }

    //获取加班人员列表
    public String workOvertime(String userName) {
        return Consts.HOST + "/h5/attendanceDist/#/work-overtime?userName=" + userName;
    }

    //获取居家人员列表
    public String onHomeBiz(String userName) {
        // Unlike the neighbouring attendance builders, this one goes through getPublicUrl. It
        // therefore carries the shared parameters and adds userName with "&".
        String url = getPublicUrl("/h5/attendanceDist/#/living-home");
        return url + "&userName=" + userName;
    }

    //获取外勤人员列表
    public String onBusinessTrip(String userName, Integer checkType) {
        // checkType is written under the key type; a null Integer appears as "null".
        return Consts.HOST + "/h5/attendanceDist/#/on-business-trip?userName=" + userName + "&type=" + checkType;
    }

    //获取考勤日期
    public String clockinApplyFor(String userName) {
        return Consts.HOST + "/h5/attendanceDist/#/clockin-apply-for?userName=" + userName;
    }

    //获取考勤详情
    public String processDetail(String busId, String empType) {
        return Consts.HOST + "/h5/attendanceDist/#/process-detail?busId=" + busId + "&empType=" + empType;
    }

    //获取考勤详情
    public String processDetail(String busId, String empType, String circulated) {
        return Consts.HOST + "/h5/attendanceDist/#/process-detail?busId=" + busId + "&empType=" + empType + "&circulated=" + circulated;
    }


    /**
     * 挂起车辆申请
     */
    public String getIdleQueryUrl() {
        return getPublicUrl("/h5/car-transferDist/#/IdleQuery");
    }

    /**
     * 车辆审批
     */
    public String getTransferAppovalUrl() {
        return getPublicUrl("/h5/car-transferDist/#/TransferAppoval");
    }

    /**
     * 审批和结果
     */
    public String getCarTransferDetailsUrl(String processId) {
        // processId follows the shared parameters. The two-argument overload below adds circulated
        // after it.
        return getPublicUrl("/h5/car-transferDist/#/CarTransferDetails") + "&processId=" + processId;
    }

    /**
     * 抄送消息
     */
    public String getCopyMessageListUrl() {
        return getPublicUrl("/h5/car-transferDist/#/CopyMessage");
    }

    /**
     * 抄送消息
     */
    public String getCarTransferDetailsUrl(String processId, String circulated) {
        return getPublicUrl("/h5/car-transferDist/#/CarTransferDetails") + "&processId=" + processId + "&circulated=" + circulated;
    }

    public String getDriverLicenseRemindListInsideUrl(String source) {
        // source is appended as given. The empId builder below uses the same
        // personnel-managementDist module.
        return getPublicUrl("/h5/personnel-managementDist/#/driver-license-remind-list-inside") + "&source=" + source;
    }

    public String getArchivesImprovementInsideUrl(String empId, String source) {
        return getPublicUrl("/h5/personnel-managementDist/#/personnel-files-inside") + "&empId=" + empId + "&source=" + source;
    }

    public String getDimission() {
        return getPublicUrl("/h5/personnel-managementDist/#/personnel-separation");
    }

    public String getEntryWorkInsideUrl() {
        return getPublicUrl("/h5/personnel-managementDist/#/entry-inside");
    }

    public String getProjectInsideMoveUrl() {
        return getPublicUrl("/h5/personnel-managementDist/#/project-inside-move");
    }

    /*--------------------------  public interface start  --------------------------*/
    /**
     * 请假申请
     */
    public String getAddOLeave() {
        // The two overloads differ in the entrance value: 1 here, 2 in the five-argument form
        // below.
        return getPublicUrl("/h5/processDist/#/OLeave") + "&entrance=" + 1;
    }

    /**
     * 请假申请
     *
     * @param orgId     请假用户权限部门ID
     * @param userCode  请假用户的ID/Code，多个用逗号分隔
     * @param startTime 请假时间
     * @param realName  用户真实姓名
     * @param photoUrl  用户头像地址
     * @return
     */
    public String getAddOLeave(String orgId, String userCode, String startTime, String realName, String photoUrl) {
        // All fields are appended as given, in a fixed order, with entrance=2 between startTime
        // and realName.
        return getPublicUrl("/h5/processDist/#/OLeave") + "&orgId=" + orgId + "&userCode=" + userCode + "&startTime=" + startTime + "&entrance=" + 2 + "&realName=" + realName + "&photoUrl=" + photoUrl;
    }

    //请假详情
    public String getLeaveDetail(String busId) {
        return getPublicUrl("/h5/processDist/#/LeaveDetail") + "&busId=" + busId;
    }

    //代理请假申请
    public String getReplaceLeaveUrl() {
        return getPublicUrl("/h5/processDist/#/OReplaceLeave");
    }

    //工单信息详情
    public String getSnowWorkEventDetailUrl(String eventId) {
        return getPublicUrl("/h5/orderDist/#/detail") + "&eventId=" + eventId;
    }

    //工单信息详情
    public String getSnowWorkEventDetailUrl(String eventId, String toDoEvent) {
        return getPublicUrl("/h5/orderDist/#/detail") + "&eventId=" + eventId + "&toDoEvent=" + toDoEvent;
    }

    //工作计划    增加
    public String getAddOrder() {
        return getPublicUrl("/h5/orderDist/#/add-order");
    }

    public String getSafetyTrainingUrl() {
        return getPublicUrl("/h5/carSafeDist/#/train");
    }

    public String getSafetyTrainingStatisticsUrl() {
        return getPublicUrl("/h5/carSafeDist/#/train-statistics");
    }

    public String getSecurityConferenceUrl() {
        return getPublicUrl("/h5/carSafeDist/#/meeting");
    }

    public String addSecurityConferenceUrl() {
        return getPublicUrl("/h5/carSafeDist/#/new-meeting");
    }

    public String geSecurityConferenceStatisticsUrl() {
        return getPublicUrl("/h5/carSafeDist/#/meeting-statistics");
    }

    public String getTroubleshootUrl() {
        return getPublicUrl("/h5/carSafeDist/#/troubleshoot");
    }

    public String getTroubleshootStatisticsUrl() {
        return getPublicUrl("/h5/carSafeDist/#/troubleshoot-statistics");
    }

    public String addSafetyTrainingUrl() {
        return getPublicUrl("/h5/carSafeDist/#/new-train");
    }

    /**
     * 安全事故
     *
     * @return
     */
    public String getSafeAccidentDetailsUrl(String id) {
        // The id is sent under the key "Id" with a capital I.
        return getPublicUrl("/h5/carSafeDist/#/accidentDetail") + "&Id=" + id;
    }

    /**
     * 安全事故添加接口
     *
     * @return
     */
    public String getSafeAccidentAddUrl() {
        return getPublicUrl("/h5/carSafeDist/#/accidentCreate");
    }

    /**
     * 安全隐患检查
     *
     * @return
     */
    public String getSafeCheckUrl() {
         // Reads the stored project name, encodes it when non-empty and appends it after the
         // shared parameters. With no project info, the pair is written with an empty value.
         LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
                String projectName = "";

    if (projectInfo != null) {
              try {
            projectName = StrUtil.getDefaultValue(projectInfo.getProjectName(), "");
                   if (!TextUtils.isEmpty(projectName)) {
                projectName = URLEncoder.encode(projectName, "UTF-8");
                       }
        } catch (UnsupportedEncodingException e) {
             e.printStackTrace();
                }
        }
        return getPublicUrl(SAFE_CHECK_URL)
                + "&projectName=" + projectName;
    }
    /**
     * 安全隐患检查
     *
     * @return
     */
    public String getNewSafeCheckUrl() {
         LoginBean.ProjectListBean projectInfo = Storage.getInstance().getProjectInfo();
        String projectName = "";

        if (projectInfo != null) {
             try {
                 projectName = StrUtil.getDefaultValue(projectInfo.getProjectName(), "");
                 if (!TextUtils.isEmpty(projectName)) {
                     projectName = URLEncoder.encode(projectName, "UTF-8");
                      }
             } catch (UnsupportedEncodingException e) {
                  e.printStackTrace();
                 }
            }
        // Same project-name handling as getSafeCheckUrl, on the new-safe-check route.
        return getPublicUrl("/h5/carSafeDist/#/new-safe-check")
                + "&projectName=" + projectName;
    }

    /**
     * 安全隐患检查统计
     *
     * @return
     */
    public String getSafeCheckStatisticsUrl() {
        return getPublicUrl(SAFE_CHECK_STATISTICS);
    }

    /**
     * 安全事件统计
     *
     * @return
     */
    public String getSafeEventStatisticsUrl() {
        return getPublicUrl(SAFE_EVENT_STATISTICS);
    }

    public String getReportD(String createTime) {
        // createTime is sent under the key type. getReportC below does the same on the reportC
        // route.
        return getPublicUrl(REPORT_D) + "&type=" + createTime;
    }

    public String getReportC(String createTime) {
        return getPublicUrl(REPORT_C) + "&type=" + createTime;
    }

    /**
     * 多次动力报表详情入口
     *
     * @param projectBusinessType 项目业务模式0-运营, 1-业务
     * @param handleStatus        0-所有 1-待处理 2-已处理 3-未处理
     * @param modelCodeList       事实树指标集合
     * @param createDate          处理时间
     * @return getPublicUrl(url)/ h5 / reportFormDist /  #/ reportA/reportB ?&reportId=xxx&projectBusinessType=xxx
     * &handleStatus=xxx&modelCodeList=xxx&createDate=xxx
     */
    public String getReportDetails(
            String createTime, String reportId, String projectBusinessType,
            String handleStatus, List<String> modelCodeList, String createDate) {
        // "0" selects reportA, and any other value, null included, selects reportB;
        // TextUtils.equals accepts null.
        String changeType = TextUtils.equals(projectBusinessType, "0") ? "reportA" : "reportB";
        String url = getPublicUrl("/h5/reportFormDist/#/" + changeType);
        StringBuilder stringBuilder = new StringBuilder(url);
        stringBuilder.append("&createTime=").append(createTime);
        stringBuilder.append("&reportId=").append(reportId);
        stringBuilder.append("&projectBusinessType=").append(projectBusinessType);
        stringBuilder.append("&handleStatus=").append(handleStatus);
        // modelCodeList is joined with commas. Its pair is left out when
        // CollectionUtils.isNotEmpty reports the list as empty.
        if (CollectionUtils.isNotEmpty(modelCodeList)) {
            StringBuilder sb = new StringBuilder("");
            for (String code : modelCodeList) {
                sb.append(code).append(",");
            }
            // Drops the trailing comma the loop leaves. The guard above means at least one element
            // was joined, so sb is not empty here. Example: ["M1", "M2"] gives "M1,M2,", then
            // "M1,M2".
            String s = sb.substring(0, sb.length() - 1);
            stringBuilder.append("&modelCodeList=").append(s);
        }
        try {
            // createDate must not be null, because URLEncoder.encode throws NullPointerException,
            // which this catch does not handle. The key is appended before the value is encoded.
            stringBuilder.append("&createDate=").append(URLEncoder.encode(createDate, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * 设置车辆用车详情页
     *
     * @return /h5/attendanceDist/#/use-car-info&busId=xxx
     */
    public String useCarDetails(String busId) {
        // busId is appended as given after the shared parameters.
        return getPublicUrl("/h5/attendanceDist/#/use-car-info") + "&busId=" + busId;
    }

    /**
     * 员工车辆用车管理页面
     */
    public String useCarManager() {
        return getPublicUrl("/h5/attendanceDist/#/use-car-manager");
    }

    /**
     * 养路费
     *
     * @return
     */
    public String getMaintenanceUrl(String processId, String reviewed) {
        // Passes null for circulated, which the three-argument form leaves out.
        return getMaintenanceUrl(processId, reviewed, null);
    }

    /**
     * 养路费
     *
     * @return
     */
    public String getMaintenanceUrl(String processId, String reviewed, String circulated) {
        // Same optional processId, reviewed and circulated pairs as getSalaryUrl. The route equals
        // MAINTENANCE_URL but is written out here.
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/maintenance"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    /**
     * 发票
     *
     * @return
     */
    public String getInvoicingUrl(String processId, String reviewed) {
        return getInvoicingUrl(processId, reviewed, null);
    }

    /**
     * 发票
     *
     * @return
     */
    public String getInvoicingUrl(String processId, String reviewed, String circulated) {
        // Same optional processId, reviewed and circulated pairs as getSalaryUrl, on the invoicing
        // route.
        StringBuilder url = new StringBuilder(getPublicUrl("/h5/carCostBudgetDist/#/invoicing"));
        if (!TextUtils.isEmpty(processId)) {
            url.append("&processId=").append(processId);
        }
        if (!TextUtils.isEmpty(reviewed)) {
            url.append("&reviewed=").append(reviewed);
        }
        if (!TextUtils.isEmpty(circulated)) {
            url.append("&circulated=").append(circulated);
        }
        return url.toString();
    }

    /**
     * 可借车辆
     *
     * @return
     */
    public String getMaterialListUrl() {
        return getPublicUrl("/h5/carCostBudgetDist/#/material-list");
    }

    /**
     * 借车申请记录
     *
     * @return
     */
    public String getMaterialRecordListUrl() {
        return getPublicUrl("/h5/carCostBudgetDist/#/material-record-list");
    }

    public String getMaterialBackUrl(String busId) {
        // busId is appended as given. getMaterialPickingDetailUrl below does the same on the
        // pickingDetail route.
        return getPublicUrl("/h5/carCostBudgetDist/#/material-back") + "&busId=" + busId;
    }

    /**
     * 退车详情
     *
     * @return
     */
    public String getMaterialPickingDetailUrl(String busId) {
        return getPublicUrl("/h5/carCostBudgetDist/#/pickingDetail") + "&busId=" + busId;
    }

}
