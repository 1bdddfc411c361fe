/*
 * Static helpers for the home screen. They turn server page lists into adapter item lists or
 * lookup maps, and push refreshed data into RecyclerView adapters. Every update finds the first
 * item whose permission code matches and refreshes only that position. Other helpers fill ranking
 * views, keep the recently used project list and the stored login's project list in Storage, and
 * open the scan screen, the web report page or an avatar preview. No state is held here, so an
 * adapter must already hold the item lists built by pages2Models or its siblings before any notify
 * method can find a row.
 */
package com.obravik.home_module.ui.home.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obravik.base_library.utils.MLog;
import com.obravik.common_library.adapters.helper.MyBaseMultiItemQuickAdapter;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.ui.scan.view.CaptureActivity;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.home.adapters.HomePageAdapter;
import com.obravik.home_module.ui.home.adapters.HomePageCarAdapter;
import com.obravik.home_module.ui.home.adapters.HomePagePersonAdapter;
import com.obravik.home_module.ui.home.bean.HomeDoCardBean;
import com.obravik.home_module.ui.home.bean.HomeModelBean;
import com.obravik.home_module.ui.home.bean.HomePageCarBean;
import com.obravik.home_module.ui.home.bean.HomePagePersonBean;
import com.obravik.home_module.ui.home.bean.HomePersonCarBean;
import com.obravik.home_module.ui.more.adapters.SecondMenuContentAdapter;
import com.obravik.home_module.ui.more.bean.SecondMenuBean;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.home.AccidentDataBean;
import com.obravik.network_library.model.home.CheckTaskDataBean;
import com.obravik.network_library.model.home.EvaluateDataBean;
import com.obravik.network_library.model.home.GetDailyReportInfoMethodBean;
import com.obravik.network_library.model.home.GetFrontPageProjectRankBean;
import com.obravik.network_library.model.home.GetHomePageMenuCountBean;
import com.obravik.network_library.model.home.HomePageMenuBean;
import com.obravik.network_library.model.home.HomePageModelBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.login.LoginBean.ProjectListBean;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Declares no fields and only static methods, so callers share nothing through it except the
 * adapters and Storage they pass in or read.
 */
public class HomeUtils
{
    /**
     * Pads to two digits by prefixing "0" to anything not above 9: 7 gives "07", 0 gives "00", 10
     * gives "10", and 125 stays "125".
     */
    private static String checkClock(int i)
    {
        if (i > 9)
        {
            return i + "";
        }
        return "0" + i;
    }

    /**
     * Joins the three padded parts with colons, so (9, 5, 30) gives "09:05:30". There is no range
     * check, so 75 minutes prints as "75".
     */
    public static String getTimeForInt(int hour, int min, int sec)
    {
        return checkClock(hour) + ":" + checkClock(min) + ":" + checkClock(sec);
    }

    /**
     * Copies six report fields into UrlPath's report-detail builder and opens the resulting page
     * through FunctionRouterHelper.goToWeb. reportBean must be non-null because its getters are
     * called directly.
     */
    public static void goDaily(Context context, GetDailyReportInfoMethodBean reportBean)
    {
        String createTime = reportBean.getCreateTime();
        String reportId = reportBean.getReportId();
        String projectBusinessType = reportBean.getProjectBusinessType();
        String handleStatus = reportBean.getHandleStatus();
        List<String> modelCodeList = reportBean.getModelCodeList();
        String createDate = reportBean.getCreateDate();

        FunctionRouterHelper.goToWeb(context, UrlPath.getInstance().getReportDetails(createTime, reportId, projectBusinessType, handleStatus, modelCodeList, createDate));
    }

    /**
     * 点击扫一扫
     */
    public static void goSaoYiSao(Activity activity)
    {
        // Returns early so that no scan screen is launched on behalf of a screen that is missing
        // or already closing.
        if (activity == null
                || activity.isFinishing())
        {
            return;
        }
        Bundle bundle = new Bundle();
        // The bundle carries a single int extra "tag" set to 0 and is attached with putExtras.
        bundle.putInt("tag", 0);
        Intent intent = new Intent(activity, CaptureActivity.class);
        intent.putExtras(bundle);
        // With CLEAR_TOP plus SINGLE_TOP, if a CaptureActivity already exists in the task, the
        // activities above it are finished and that instance receives this intent through
        // onNewIntent, instead of a second scan screen being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 头像点击事件
     */
    public static void headImageOnClick(Activity activity, Fragment fragment, String headImagePath)
    {
        Storage.getInstance().getLoginInfo();
        // Only the path is used. previewImage shows a toast instead of a dialog when the path is
        // empty.
        previewImage(activity, headImagePath);
    }

    /**
     * 把车辆数据转换为以permissionCode为键的Map
     */
    public static Map homePageCarList2Map(List<HomePageCarBean> pages)
    {
        // Builds a raw HashMap keyed by permission code. Beans with an empty code are skipped, and
        // a later bean with the same code replaces the earlier one, so cars A and B both with code
        // X leave X→B. An empty list yields an empty map, not null.
        Map homeModelsMap = new HashMap();
        if (CollectionUtils.isNotEmpty(pages))
        {
            for (HomePageCarBean homePageModelBean : pages)
            {
                if (!TextUtils.isEmpty(homePageModelBean.getPermissionCode()))
                {
                    homeModelsMap.put(homePageModelBean.getPermissionCode(), homePageModelBean);
                }
            }
        }
        return homeModelsMap;
    }

    /**
     * 把人员数据转换为以permissionCode为键的Map
     */
    public static Map homePagePersonList2Map(List<HomePagePersonBean> pages)
    {
        // Works like the car version for person beans: keys are permission codes, empty codes are
        // dropped, and the last duplicate wins.
        Map homeModelsMap = new HashMap();
        if (CollectionUtils.isNotEmpty(pages))
        {
            for (HomePagePersonBean homePageModelBean : pages)
            {
                if (!TextUtils.isEmpty(homePageModelBean.getPermissionCode()))
                {
                    homeModelsMap.put(homePageModelBean.getPermissionCode(), homePageModelBean);
                }
            }
        }
        return homeModelsMap;
    }

    /**
     * 是否继续
     * 首页的数据如果包含permissionCode则可以，否则不可以。
     */
    public static boolean isContinue(List<HomeModelBean> modelsList, String permissionCode)
    {
        // Returns true at the first model with exactly this code. An empty list or empty code
        // returns false without scanning.
        if (!CollectionUtils.isEmpty(modelsList)
                && !TextUtils.isEmpty(permissionCode))
        {
            for (HomeModelBean homeModelBean : modelsList)
            {
                if (TextUtils.equals(permissionCode, homeModelBean.getPermissionCode()))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 首页的数据如果是同样的，那么就返回true，否则返回false。
     */
    public static boolean isSameData(List<HomeModelBean> oldList, List<HomeModelBean> newList)
    {
        // Two empty lists count as the same data.
        if (CollectionUtils.isEmpty(oldList)
                && CollectionUtils.isEmpty(newList))
        {
            return true;
        }
        // Checking emptiness and size here lets the loop below index both lists with the same i
        // without running past either one.
        if (CollectionUtils.isEmpty(oldList) && CollectionUtils.isNotEmpty(newList)
                || CollectionUtils.isNotEmpty(oldList) && CollectionUtils.isEmpty(newList)
                || CollectionUtils.size(oldList) != CollectionUtils.size(newList))
        {
            return false;
        }

        // Compares by position and only on permissionCode and modelName, ignoring attached
        // objects. [A, B] against [B, A] is false, and equal codes and names with different
        // objects is true.
        for (int i = 0; i < oldList.size(); i++)
        {
            HomeModelBean bean1 = oldList.get(i);
            HomeModelBean bean2 = newList.get(i);
            if (!TextUtils.equals(bean1.getPermissionCode(), bean2.getPermissionCode())
                    || !TextUtils.equals(bean1.getModelName(), bean2.getModelName()))
            {
                return false;
            }
        }
        return true;
    }

    /**
     * 首页的pages数据转换为以permissionCode为键的Map
     */
    public static Map list2Map(List<HomePageModelBean> pages)
    {
        // Same keyed map as the car and person versions, for HomePageModelBean: empty codes are
        // skipped and a later duplicate code overwrites an earlier one.
        Map homeModelsMap = new HashMap();
        if (CollectionUtils.isNotEmpty(pages))
        {
            for (HomePageModelBean homePageModelBean : pages)
            {
                if (!TextUtils.isEmpty(homePageModelBean.getPermissionCode()))
                {
                    homeModelsMap.put(homePageModelBean.getPermissionCode(), homePageModelBean);
                }
            }
        }
        return homeModelsMap;
    }

    public static void notifyDoCard(HomeDoCardBean doCardBean, HomePageAdapter adapter)
    {
        // Nothing happens when either argument is null or when the adapter holds no items.
        if (adapter == null || doCardBean == null)
        {
            return;
        }
        List<HomeModelBean> data = adapter.getData();
        if (CollectionUtils.isNotEmpty(data))
        {
            Object object = null;
            // Only the first item with APPCGJ0612000 is inspected, and its attached object may be
            // null or of any type.
            for (HomeModelBean datum : data)
            {
                if (TextUtils.equals(datum.getPermissionCode(), "APPCGJ0612000"))
                {
                    object = datum.getObject();
                    break;
                }
            }
            // If that item already holds a HomeDoCardBean, only the banner list is copied into the
            // existing instance, keeping its other fields. Otherwise the incoming bean is handed
            // over whole. Either way notifyItem decides whether a refresh happens.
            if (object instanceof HomeDoCardBean)
            {
                HomeDoCardBean homeDoCardBean = (HomeDoCardBean) object;
                homeDoCardBean.setBannerList(doCardBean.getBannerList());
                notifyItem(homeDoCardBean, "APPCGJ0612000", adapter);
            } else
            {
                notifyItem(doCardBean, "APPCGJ0612000", adapter);
            }
        }
    }

    /**
     * Picks the element type from the adapter's class. A null adapter or any other subclass does
     * nothing. In each branch the first item with the matching code gets the object and a refresh
     * of just its position. This happens only when DiffUtils.isSameObject returns false, and the
     * loop stops at the first match either way, so later items sharing the code stay untouched.
     */
    public static void notifyItem(Object object, String permissionCode, MyBaseMultiItemQuickAdapter adapter)
    {
        if (adapter instanceof HomePageAdapter)
        {
            List<HomeModelBean> data = adapter.getData();
            if (CollectionUtils.isNotEmpty(data))
            {
                for (int i = 0; i < data.size(); i++)
                {
                    HomeModelBean item = data.get(i);
                    if (TextUtils.equals(item.getPermissionCode(), permissionCode))
                    {
                        // Comparing first avoids a notifyItemChanged call, and the rebinding it
                        // triggers, when nothing differs.
                        if (!DiffUtils.isSameObject(item, object))
                        {
                            MLog.e("======工作台对象的内容是不一样的======" + item.getPermissionCode() + "，名称：" + item.getModelName());
                            item.setObject(object);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        } else if (adapter instanceof HomePagePersonAdapter)
        {
            // Same lookup-and-refresh for person rows, typed as HomePagePersonBean.
            List<HomePagePersonBean> data = adapter.getData();
            if (CollectionUtils.isNotEmpty(data))
            {
                for (int i = 0; i < data.size(); i++)
                {
                    HomePagePersonBean item = data.get(i);
                    if (TextUtils.equals(item.getPermissionCode(), permissionCode))
                    {
                        if (!DiffUtils.isSameObject(item, object))
                        {
                            MLog.e("======人员对象的内容是不一样的======" + item.getPermissionCode());
                            item.setObject(object);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        } else if (adapter instanceof HomePageCarAdapter)
        {
            // Same lookup-and-refresh for car rows, typed as HomePageCarBean.
            List<HomePageCarBean> data = adapter.getData();
            if (CollectionUtils.isNotEmpty(data))
            {
                for (int i = 0; i < data.size(); i++)
                {
                    HomePageCarBean item = data.get(i);
                    if (TextUtils.equals(item.getPermissionCode(), permissionCode))
                    {
                        if (!DiffUtils.isSameObject(item, object))
                        {
                            MLog.e("======车辆对象的内容是不一样的======" + item.getPermissionCode());
                            item.setObject(object);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        } else if (adapter instanceof SecondMenuContentAdapter)
        {
            // Same lookup-and-refresh for second-level menu rows, typed as SecondMenuBean.
            List<SecondMenuBean> data = adapter.getData();
            if (CollectionUtils.isNotEmpty(data))
            {
                for (int i = 0; i < data.size(); i++)
                {
                    SecondMenuBean item = data.get(i);
                    if (TextUtils.equals(item.getPermissionCode(), permissionCode))
                    {
                        if (!DiffUtils.isSameObject(item, object))
                        {
                            MLog.e("======人员对象的内容是不一样的======" + item.getPermissionCode());
                            item.setObject(object);
                            adapter.notifyItemChanged(i);
                        }
                        break;
                    }
                }
            }
        }
    }

    public static void notifyNum(List<GetHomePageMenuCountBean> data, String permissionCode, HomePageAdapter adapter)
    {
        // Does nothing if the adapter is null, if no item carries the code, or if that item's
        // attached object is empty.
        if (adapter == null)
        {
            return;
        }
        List<HomeModelBean> data1 = adapter.getData();
        HomeModelBean homeModelBean = null;
        if (CollectionUtils.isNotEmpty(data1))
        {
            for (HomeModelBean homeModelBean1 : data1)
            {
                if (TextUtils.equals(permissionCode, homeModelBean1.getPermissionCode()))
                {
                    homeModelBean = homeModelBean1;
                    break;
                }
            }
        }
        if (homeModelBean != null)
        {
            Object object = homeModelBean.getObject();
            if (ObjectUtils.isNotEmpty(object))
            {
                try
                {
                    // The attached object is cast unchecked to a menu list. If it holds something
                    // else, the exception raised while iterating is caught below and no count
                    // changes or refresh occur.
                    List<HomePageMenuBean> oldMenuBeans = (List<HomePageMenuBean>) object;
                    if (CollectionUtils.isNotEmpty(data) && CollectionUtils.isNotEmpty(oldMenuBeans))
                    {
                        boolean isNotify = false;
                        // For each count entry, the menus are scanned by menuCode, and the first
                        // match with a different count is updated before the inner loop breaks.
                        // For example, menu M1 showing "2" with a server count of "5" becomes "5"
                        // and sets isNotify. A match with an equal count changes nothing and
                        // scanning continues.
                        for (GetHomePageMenuCountBean datum : data)
                        {
                            for (HomePageMenuBean oldMenuBean : oldMenuBeans)
                            {
                                if (TextUtils.equals(oldMenuBean.getMenuCode(), datum.getMenuCode()))
                                {
                                    if (!TextUtils.equals(oldMenuBean.getMessageNum(), datum.getUnprocessedNum()))
                                    {
                                        oldMenuBean.setMessageNum(datum.getUnprocessedNum());
                                        isNotify = true;
                                        break;
                                    }
                                }
                            }
                        }
                        // Issues one refresh after all counts are applied. The position is found
                        // again by code because the first search kept the bean, not its index.
                        if (isNotify)
                        {
                            List<HomeModelBean> newData = adapter.getData();
                            if (CollectionUtils.isNotEmpty(newData))
                            {
                                for (int i = 0; i < newData.size(); i++)
                                {
                                    HomeModelBean item = newData.get(i);
                                    if (TextUtils.equals(item.getPermissionCode(), permissionCode))
                                    {
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e)
                {
                }
            }
        }
    }

    /**
     * Splits pages into "top" and "bottom" lists. For example, codes [A, APPCGJ0612000,
     * APPCGJ0614000, B] give top [A] and bottom [APPCGJ0614000 holding a new HomePersonCarBean, B,
     * default_100].
     */
    public static Map<String, List<HomeModelBean>> pages2MapModels(List<HomePageModelBean> pages)
    {
        Map<String, List<HomeModelBean>> modelMap = new HashMap<>();
        List<HomeModelBean> top = new ArrayList<>();
        List<HomeModelBean> bottom = new ArrayList<>();

        if (CollectionUtils.isNotEmpty(pages))
        {
            // check becomes true at the first APPCGJ0614000 and never resets, so every later entry
            // lands in bottom. A second APPCGJ0614000 also goes to bottom with its own
            // HomePersonCarBean.
            boolean check = false;
            for (HomePageModelBean homePageModelBean : pages)
            {
                // Each page becomes a new HomeModelBean carrying only name and code. No object is
                // attached except on the APPCGJ0614000 entry.
                HomeModelBean homeModelBean = new HomeModelBean();
                homeModelBean.setModelName(homePageModelBean.getModelName());
                homeModelBean.setPermissionCode(homePageModelBean.getPermissionCode());
                //如果是人员车辆模块，那么放到bottom
                if (TextUtils.equals(homeModelBean.getPermissionCode(), "APPCGJ0614000"))
                {
                    homeModelBean.setObject(new HomePersonCarBean());
                    bottom.add(homeModelBean);
                    check = true;
                } else
                {
                    //打卡模块不放入列表
                    if (TextUtils.equals(homeModelBean.getPermissionCode(), "APPCGJ0612000"))
                    {
                        continue;
                    }
                    //如果人员车辆以下，那么放为bottom
                    else if (check)
                    {
                        //对应的模块数据，在后面绑定
                        bottom.add(homeModelBean);
                    }
                    //如果是人员车辆以上，那么放入top
                    else
                    {
                        //对应的模块数据，在后面绑定
                        top.add(homeModelBean);
                    }
                }
            }
        }
        //bottom没数据，但是top有数据
        if (CollectionUtils.isEmpty(bottom) && CollectionUtils.isNotEmpty(top))
        {
            // Exactly one default_100 item is appended: to bottom when bottom has entries,
            // otherwise to top. Without APPCGJ0614000, [A, B] gives only "top" = [A, B,
            // default_100]. Empty pages give an empty map, because keys are omitted rather than
            // mapped to empty lists.
            top.add(new HomeModelBean("default_100"));
        }
        if (CollectionUtils.isNotEmpty(bottom))
        {
            //bottom有数据，末尾添加一个默认模块
            bottom.add(new HomeModelBean("default_100"));
            modelMap.put("bottom", bottom);
        }
        if (CollectionUtils.isNotEmpty(top))
        {
            modelMap.put("top", top);
        }

        return modelMap;
    }

    /**
     * Keeps every page in order, including APPCGJ0612000, and appends one tail item only when the
     * list is non-empty. [A, APPCGJ0614000] gives [A, APPCGJ0614000, default_29], and [A] gives
     * [A, default_100].
     */
    public static List<HomeModelBean> pages2Models(List<HomePageModelBean> pages)
    {
        List<HomeModelBean> models = new ArrayList<>();
        boolean hasPersonCar = false;
        if (CollectionUtils.isNotEmpty(pages))
        {
            for (HomePageModelBean homePageModelBean : pages)
            {
                HomeModelBean homeModelBean = new HomeModelBean();
                homeModelBean.setModelName(homePageModelBean.getModelName());
                homeModelBean.setPermissionCode(homePageModelBean.getPermissionCode());

                if (TextUtils.equals(homeModelBean.getPermissionCode(), "APPCGJ0614000"))
                {
                    hasPersonCar = true;
                }

                //对应的模块数据，在后面绑定
                models.add(homeModelBean);
            }
        }
        //默认的布局
        if (CollectionUtils.isNotEmpty(models))
        {
            if (hasPersonCar)
            {
                //有人员车辆模块，末尾放一个default_29模块
                models.add(new HomeModelBean("default_29"));
            } else
            {
                models.add(new HomeModelBean("default_100"));
            }
        }
        return models;
    }

    /**
     * Drops every APPCGJ0614000 entry and keeps all others, including APPCGJ0612000. A list
     * holding only APPCGJ0614000 returns empty with no default_100 appended.
     */
    public static List<HomeModelBean> pages2ModelsWithoutPersonAndCar(List<HomePageModelBean> pages)
    {
        List<HomeModelBean> models = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(pages))
        {
            for (HomePageModelBean homePageModelBean : pages)
            {
                HomeModelBean homeModelBean = new HomeModelBean();
                homeModelBean.setModelName(homePageModelBean.getModelName());
                homeModelBean.setPermissionCode(homePageModelBean.getPermissionCode());

                //不是人员车辆，那么就添加
                if (!TextUtils.equals(homeModelBean.getPermissionCode(), "APPCGJ0614000"))
                {
                    //对应的模块数据，在后面绑定
                    models.add(homeModelBean);
                }
            }
        }
        //默认的布局
        if (CollectionUtils.isNotEmpty(models))
        {
            //没有车辆人员，末尾放一个默认模块
            models.add(new HomeModelBean("default_100"));
        }

        return models;
    }

    public static void previewImage(Activity activity, String imageUrl)
    {
        // A null or empty URL only shows a toast and opens no dialog.
        if (TextUtils.isEmpty(imageUrl))
        {
            ToastUtils.show("您没有设置头像");
            return;
        }

        // The dialog takes a list, so the single URL is wrapped in one LocalMedia. The person
        // default mipmap is registered as its error image.
        List<LocalMedia> list = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setPathUrl(imageUrl);
        list.add(media);
        CommonImageDialog imageDialog = new CommonImageDialog(activity, list);
        imageDialog.setErrorDefaultPhoto(R.mipmap.common_bg_person_default);
        imageDialog.show();
    }

    /**
     * Keeps a most-recently-used list of at most six projects in Storage, newest first, matched by
     * projectId. For example, stored [A, B, C, D, E, F] after saving D becomes [D, A, B, C, E, F].
     * Saving a new G gives seven entries, so index 6 (F) is dropped. Only one entry is trimmed per
     * call.
     */
    public static void saveUseProject(ProjectListBean project)
    {
        if (project == null)
        {
            return;
        }
        // The list read from Storage is edited in place and written back with saveUseProjectList
        // at the end.
        List<ProjectListBean> storageProjectList = Storage.getInstance().getUseProjectList();
        if (CollectionUtils.isNotEmpty(storageProjectList))
        {
            // Scans from the end and removes only the first match found there. If an id is stored
            // twice, the earlier copy survives.
            for (int i = storageProjectList.size() - 1; i >= 0; i--)
            {
                ProjectListBean projectListBean = storageProjectList.get(i);
                if (TextUtils.equals(projectListBean.getProjectId(), project.getProjectId()))
                {
                    //找到当前项目之后，从列表中删除
                    storageProjectList.remove(i);
                    break;
                }
            }
        } else
        {
            //empty
            storageProjectList = new ArrayList<>();
        }
        //把当前的项目加到首位
        storageProjectList.add(0, project);
        //如果超过，那么删除
        if (storageProjectList.size() > 6)
        {
            //删除末尾
            storageProjectList.remove(6);
        }
        //最后保存
        Storage.getInstance().saveUseProjectList(storageProjectList);
    }

    /**
     * Shows rank and count, passing "-" as the fallback. A missing checkTaskData is replaced by a
     * fresh bean so its getters can be called. The change badge is hidden for empty, "--" or "0".
     * Otherwise a leading "-" picks the down icon, so "-3" shows "3" with the down icon and "2"
     * shows "2" with the up icon.
     */
    public static void setData2OperatingRanking(TextView tvRation, TextView tvCount, ImageView ivRation,
                                                TextView tvRationSex, GetFrontPageProjectRankBean projectRankBean)
    {
        CheckTaskDataBean checkTaskData = projectRankBean.getCheckTaskData();
        if (checkTaskData == null)
        {
            checkTaskData = new CheckTaskDataBean();
        }
        tvRation.setText(StrUtil.getDefaultValue(checkTaskData.getProjectRank(), "-"));

        tvCount.setText(StrUtil.getDefaultValue(checkTaskData.getProjectCount(), "-"));
        String rankChange = checkTaskData.getRankChange();
        if (TextUtils.isEmpty(rankChange) || TextUtils.equals("--", rankChange) || TextUtils.equals(rankChange, "0"))
        {
            ivRation.setVisibility(View.GONE);
            tvRationSex.setVisibility(View.GONE);
        } else
        {
            ivRation.setVisibility(View.VISIBLE);
            tvRationSex.setVisibility(View.VISIBLE);
            if (rankChange.startsWith("-"))
            {
                ivRation.setBackgroundResource(R.mipmap.common_down_yellow);
                // replace strips every hyphen in the string, not only the leading one.
                rankChange = rankChange.replace("-", "");
            } else
            {
                ivRation.setBackgroundResource(R.mipmap.common_up_blue);
            }
            tvRationSex.setText(rankChange);
        }
    }

    /**
     * Fills the same rank, count and change views as the operating ranking, but reads from
     * evaluateData. Its hide test checks rankChange for null, "--" or "0".
     */
    public static void setData2QualityRanking(TextView tvRation, TextView tvCount, ImageView ivRation,
                                              TextView tvRationSex, GetFrontPageProjectRankBean projectRankBean)
    {

        EvaluateDataBean evaluateData = projectRankBean.getEvaluateData();
        if (evaluateData == null)
        {
            evaluateData = new EvaluateDataBean();
        }
        tvRation.setText(StrUtil.getDefaultValue(evaluateData.getProjectRank(), "-"));
        tvCount.setText(StrUtil.getDefaultValue(evaluateData.getProjectCount(), "-"));
        String rankChange = evaluateData.getRankChange();
        if (rankChange == null || TextUtils.equals("--", rankChange) || TextUtils.equals(rankChange, "0"))
        {
            ivRation.setVisibility(View.GONE);
            tvRationSex.setVisibility(View.GONE);
        } else
        {
            ivRation.setVisibility(View.VISIBLE);
            tvRationSex.setVisibility(View.VISIBLE);
            if (rankChange.startsWith("-"))
            {
                ivRation.setBackgroundResource(R.mipmap.common_down_yellow);
                rankChange = rankChange.replace("-", "");
            } else
            {
                ivRation.setBackgroundResource(R.mipmap.common_up_blue);
            }
            tvRationSex.setText(rankChange);
        }
    }

    /**
     * Shows only rank and count, with no change badge. accidentDataBean is dereferenced directly,
     * so it must be non-null.
     */
    public static void setData2TheirRanking(TextView tvRation, TextView tvCount, AccidentDataBean accidentDataBean)
    {
        tvRation.setText(StrUtil.getDefaultValue(accidentDataBean.getProjectRank(), "-"));
        tvCount.setText(StrUtil.getDefaultValue(accidentDataBean.getProjectCount(), "-"));
    }

    /**
     * Sets the flag on every project, true where projectId equals the default's and false
     * elsewhere, so duplicates of that id all become true. An empty list or null default leaves
     * earlier flags as they were.
     */
    public static void setDefaultProject(ProjectListBean defaultProject, List<ProjectListBean> projectList)
    {
        if (CollectionUtils.isNotEmpty(projectList) && defaultProject != null)
        {
            for (ProjectListBean projectListBean : projectList)
            {
                projectListBean.setDefaultProject(TextUtils.equals(projectListBean.getProjectId(), defaultProject.getProjectId()));
            }
        }
    }

    /**
     * Sets the ex flag on the first item with the code and refreshes it, even when the flag
     * already had that value.
     */
    public static void setStatisticsEx(boolean ex, String permissionCode, HomePageAdapter adapter)
    {
        if (adapter == null)
        {
            return;
        }
        List<HomeModelBean> data = adapter.getData();
        if (CollectionUtils.isNotEmpty(data))
        {
            for (int i = 0; i < data.size(); i++)
            {
                HomeModelBean homeModelBean = data.get(i);
                if (TextUtils.equals(permissionCode, homeModelBean.getPermissionCode()))
                {
                    homeModelBean.setEx(ex);
                    adapter.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    /**
     * Loads the stored login, replaces its project list, and writes the whole login back as a Gson
     * JSON string through setLoginInfo.
     */
    public static void updateStorageProjectList(List<ProjectListBean> projectList)
    {
        LoginBean loginInfo = Storage.getInstance().getLoginInfo();
        if (loginInfo != null)
        {
            loginInfo.setProjectList(projectList);
        }
        Storage.getInstance().setLoginInfo(GsonUtils.toJson(loginInfo));
    }

    /**
     * Forwards the time, bean and first flag to the adapter's setDoCardTime. A null adapter is
     * ignored.
     */
    public static void notifyDoCard(String time, HomeDoCardBean doCardBean, HomePageAdapter adapter, boolean first)
    {
        if (adapter != null)
        {
            adapter.setDoCardTime(time, doCardBean, first);
        }
    }
}
