/*
 * Picks, switches and looks up projects and driver vehicles, checking them against the project
 * list in the stored login info and the current project id in Storage. changeProject switches only
 * to a project found in that list and announces a real change on the event bus. The selection
 * helpers fall back in steps, from an explicit id to the default flag, then the stored id, then
 * the first item. Index lookups return -1 when nothing matches, which callers have to check before
 * using the index.
 */
package com.obravik.common_library.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectUtils {

    /**
     * 切换项目
     *
     * @param newProjectId 新项目id
     * @return index
     */
    public static int changeProject(String newProjectId) {
        if (TextUtils.isEmpty(newProjectId)) {
            return -1;
        }
        // An id missing from the login project list is rejected with -1, so the stored id can only
        // be set to a project from that list.
        int index = getProjectListBean(newProjectId);
        if (index == -1) {
            return index;
        }
        String oldProjectId = Storage.getInstance().getProjectId();
        // Only a different id is stored and posted with event code -1198. For the same id nothing
        // is stored or posted, but its index is still returned.
        if (!TextUtils.equals(oldProjectId, newProjectId)) {
            // 项目id不一样 切换项目
            Storage.getInstance().setProjectId(newProjectId);
            // 通知切换项目成功
            EventBusUtils.post(-1198, newProjectId);
        }
        return index;
    }

    /**
     * 根据城市 筛选项目
     *
     * @param cityName 城市名字
     * @return projectListBeans
     */
    public static List<LoginBean.ProjectListBean> filterListForCity(String cityName) {
        if (TextUtils.isEmpty(cityName)) {
            return null;
        }
        // getLoginInfo is dereferenced directly here, so login info must already be stored.
        List<LoginBean.ProjectListBean> projectListBeans = Storage.getInstance().getLoginInfo().getProjectList();
        if (CollectionUtils.isEmpty(projectListBeans)) {
            return null;
        }
        List<LoginBean.ProjectListBean> filteredList = new ArrayList<>();
        for (LoginBean.ProjectListBean bean : projectListBeans) {
            String defaultValue = StrUtil.getDefaultValue(bean.getCityName());
            // Matching runs both ways on substrings: for cityName Shanghai City a project city
            // Shanghai matches, and for cityName Shanghai a project city Shanghai City matches
            // too.
            if ((defaultValue.contains(cityName) || cityName.contains(defaultValue))) {
                filteredList.add(bean);
            }
        }
        return filteredList;
    }

    /**
     * 获取默认项目
     *
     * @param list 项目集合
     * @return 项目
     */
    public static LoginBean.ProjectListBean getDefaultProject(List<LoginBean.ProjectListBean> list) {
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }
        // Order of choice: the first project flagged as default, then the one whose id is stored,
        // then the first project in the list.
        for (LoginBean.ProjectListBean bean : list) {
            if (bean.isDefaultProject()) {
                return bean;
            }
        }
        String projectId = Storage.getInstance().getProjectId();
        if (!TextUtils.isEmpty(projectId)) {
            for (LoginBean.ProjectListBean bean : list) {
                if (TextUtils.equals(projectId, bean.getProjectId())) {
                    return bean;
                }
            }

        }
        // Reached only with a non-empty list, so index 0 exists.
        return list.get(0);
    }

    /**
     * 根据传入的projectId获取要选中的项目
     *
     * @param list 集合
     * @return LoginBean.ProjectListBean
     */
    public static LoginBean.ProjectListBean getDefaultSelectProjectListBean(List<LoginBean.ProjectListBean> list, String targetProjectId) {
        if (!TextUtils.isEmpty(targetProjectId)) {
            int index = getProjectListBean(targetProjectId, list);
            if (index != -1) {
                LoginBean.ProjectListBean bean = list.get(index);
                // The bean is marked as selected in place, so the matching item in the caller's
                // list changes too.
                bean.setSelect(true);
                return bean;
            } else {
                // An id not found in the list shows a toast and then falls back to
                // getDefaultProject.
                ToastUtils.show("\u60a8\u65e0\u6743\u9650\u64cd\u4f5c~");
            }
        }
        return getDefaultProject(list);
    }

    /**
     * 通过本地存储的项目id，匹配车辆列表中是否有一致的，如果有返回position，没有就返回0，列表为空返回-1
     *
     * @param dataList    数据
     * @return 索引
     */
    public static int getDriverVehPosition(List<DriverVehListBean> dataList) {
        // Results: -1 for an empty list, the index of the first vehicle in the stored project, or
        // else 0, which picks the first vehicle.
        if (CollectionUtils.isEmpty(dataList)) {
            return -1;
        }
        String targetProjectId = Storage.getInstance().getProjectId();
        MLog.e("\u672c\u5730\u5b58\u50a8\u7684\u9879\u76eeid:" + targetProjectId);
        if (!TextUtils.isEmpty(targetProjectId)) {
            for (int i = 0; i < dataList.size(); i++) {
                if (TextUtils.equals(dataList.get(i).getProjectId(), targetProjectId)) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * 虽然有返回vbiId 但是不一定要用这个车，要判断是不是在 vbi的项目中
     *
     * @param data 车辆信息
     * @return 索引
     */
    public static int getDriverVehPositionForVehId(String vbiId, List<DriverVehListBean> data) {
        // Without a vbiId, or with an empty list, this falls back to the position based on the
        // stored project.
        if (TextUtils.isEmpty(vbiId) || CollectionUtils.isEmpty(data)) {
            return getDriverVehPosition(data);
        }
        for (int i = 0; i < data.size(); i++) {
            DriverVehListBean driverVehListBean = data.get(i);
            if (TextUtils.equals(driverVehListBean.getVbiId(), vbiId)) {
                // A vehicle with the given vbiId is chosen only when its project is in the login
                // project list; otherwise the search goes on and can end in -1, unlike the
                // fallback's 0.
                if (isContains(driverVehListBean)) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * True when the vehicle's project id equals the id of a project in the login list; false when
     * the login info or the bean is missing.
     */
    private static boolean isContains(DriverVehListBean bean) {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            if (bean != null) {
                List<LoginBean.ProjectListBean> list = loginBean.getProjectList();
                if (CollectionUtils.isNotEmpty(list)) {
                    for (LoginBean.ProjectListBean projectListBean : list) {
                        if (TextUtils.equals(projectListBean.getProjectId(), bean.getProjectId())) {
                            return true;
                        }
                    }

                }
            }
        }
        return false;
    }

    /**
     * Returns the login project whose id matches the vehicle's. Otherwise, including when the
     * vehicle is null, it returns the first login project. With no login info or an empty list, it
     * returns the stored current project.
     */
    public static LoginBean.ProjectListBean getProjectBeanForDriver(DriverVehListBean bean) {
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean != null) {
            List<LoginBean.ProjectListBean> list = loginBean.getProjectList();
            if (CollectionUtils.isNotEmpty(list)) {
                if (bean != null) {
                    String projectId = bean.getProjectId();
                    //司机选择项目
                    for (LoginBean.ProjectListBean projectListBean : list) {
                        if (TextUtils.equals(projectListBean.getProjectId(), projectId)) {
                            return projectListBean;
                        }
                    }
                }
                return list.get(0);
            }
        }
        return Storage.getInstance().getProjectInfo();
    }

    /**
     * 获取项目在登录信息项目列表中的索引
     *
     * @param projectId 项目id
     * @return int 存在 = 索引， 不存在 = -1
     */
    public static int getProjectListBean(String projectId) {
        if (TextUtils.isEmpty(projectId)) {
            return -1;
        }
        LoginBean loginBean = Storage.getInstance().getLoginInfo();
        if (loginBean == null) {
            return -1;
        }
        // getProjectList may be null or empty; the overload below returns -1 for both.
        return getProjectListBean(projectId, loginBean.getProjectList());
    }

    /**
     * 获取项目在集合中的索引
     *
     * @param projectId 项目id
     * @param data 项目集合
     * @return int 存在 = 索引， 不存在 = -1
     */
    public static int getProjectListBean(String projectId, List<LoginBean.ProjectListBean> data) {
        if (CollectionUtils.isEmpty(data) || TextUtils.isEmpty(projectId)) {
            return -1;
        }
        for (int i = 0; i < data.size(); i++) {
            // The first match wins, so duplicate ids resolve to the lower index.
            if (StringUtils.equals(data.get(i).getProjectId(), projectId)) {
                return i;
            }
        }
        return -1;
    }

}
