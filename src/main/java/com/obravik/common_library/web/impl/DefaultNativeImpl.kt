/*
 * Routes incoming requests (navigation, titles, loading state, photos, sharing and others) to
 * native handling on the main thread. Most calls are forwarded to the bound UIListener, while the
 * photo-taking, image preview, map navigation and phone dialing actions are handled here directly.
 * The host must call one of the bind methods first, because every action goes through runUiThread,
 * and that helper does nothing without a live activity. clearBind resets all shared state, after
 * which every call is a no-op.
 */
package com.obravik.common_library.web.impl

import android.app.Activity
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.fragment.app.Fragment
import toast.ToastUtils
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.obravik.network_library.model.LocalMedia
import com.obravik.common_library.ui.camera.view.CameraXH5Activity
import com.obravik.common_library.utils.CollectionUtils
import com.obravik.common_library.utils.StrUtil
import com.obravik.common_library.utils.permiss.IPermissionService
import com.obravik.common_library.utils.permiss.PermissionData
import com.obravik.common_library.utils.permiss.UtilPermission
import com.obravik.common_library.web.interfaces.UIListener
import com.obravik.common_library.widgets.dialog.CommonImageDialog
import com.obravik.common_library.widgets.dialog.NavigationDialog1
import com.obravik.network_library.model.WebShareBean

open class DefaultNativeImpl {
    /**
     * Gate for every action. While this is null, runUiThread drops the work, so all methods do
     * nothing until a bind call sets it.
     */
    var activity: Activity? = null
    var fragment: Fragment? = null
    /**
     * Receives most forwarded calls. When it is null, those calls are still scheduled on the main
     * thread but have no effect.
     */
    var uiListener: UIListener? = null

    fun bindActivity(activity: Activity?) {
        this.activity = activity
    }

    fun bindActivity(fragment: Fragment?) {
        this.fragment = fragment
        // The activity is read once, at bind time. A fragment that is not yet attached yields
        // null, which disables all later calls until it is bound again.
        activity = if (this.fragment == null) null else this.fragment!!.activity
    }

    fun bindUIListener(uiListener: UIListener) {
        this.uiListener = uiListener
    }

    /**
     * Drops all three references, so the host is no longer referenced here and every later call is
     * ignored.
     */
    fun clearBind() {
        activity = null
        fragment = null
        uiListener = null
    }

    /**
     * Like the other forwarding methods, this hands its argument to uiListener on the main thread.
     * Nothing is queued for a listener that is bound later.
     */
    fun getData(jsonObject: JSONObject) {
        runUiThread { uiListener?.getData(jsonObject) }
    }

    fun push(url: String) {
        runUiThread { uiListener?.push(url) }
    }

    fun replace(url: String) {
        runUiThread { uiListener?.replace(url) }
    }

    fun pop(name: String, url: String) {
        runUiThread { uiListener?.pop(name, url) }
    }

    fun stackPop(params: String) {}
    fun showAppLoading() {
        runUiThread { uiListener?.showAppLoading() }
    }

    fun closeAppLoading() {
        runUiThread { uiListener?.closeAppLoading() }
    }

    fun toast(content: String, duration: Int) {
        runUiThread { uiListener?.toast(content, duration) }
    }

    fun setRouterName(routerName: String) {
        runUiThread { uiListener?.setRouterName(routerName) }
    }

    fun setTitle(title: String) {
        runUiThread { uiListener?.setTitle(title) }
    }

    fun setRightTitle(title: String) {
        runUiThread { uiListener?.setRightTitle(title) }
    }

    fun setIsBack(params: Int) {
        runUiThread { uiListener?.setIsBack(params) }
    }

    fun registBus(action: String) {
        runUiThread { uiListener?.registBus(action) }
    }

    /**
     * The permission request itself runs on the main thread. The camera starts only from the
     * callback passed to UtilPermission, which receives the WORK permission group spread as
     * varargs.
     */
    fun takePhoto(type: String, uuid: String, evaluateGroupName: String, evaluateEmpNum: String) {
        runUiThread {
            UtilPermission.requestPermission(
                activity, "您需要开启相关权限",
                IPermissionService {
                    // the camera mode is chosen by the requested photo type
                    if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watersafe", type)) {
                        // "watersafe" uses the five-argument start with -2. "watersafes" and
                        // "watermark" use the six-argument form, passing 3 or 7 ahead of -2.
                        CameraXH5Activity.start(
                            activity,
                            -2,
                            uuid,
                            evaluateGroupName,
                            evaluateEmpNum
                        )
                    } else if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watersafes", type)){
                        CameraXH5Activity.start(
                            activity,
                            3,
                            -2,
                            uuid,
                            evaluateGroupName,
                            evaluateEmpNum
                        )
                    } else if (!ObjectUtils.isEmpty(type) && StringUtils.equals("watermark", type)) {
                        CameraXH5Activity.start(
                            activity,
                            7,
                            -2,
                            uuid,
                            evaluateGroupName,
                            evaluateEmpNum
                        )
                    } else {
                        // Reached for an empty or unrecognized type. For example, type "photo"
                        // lands here and passes 1 where "watersafe" passes -2.
                        CameraXH5Activity.start(
                            activity,
                            1,
                            uuid,
                            evaluateGroupName,
                            evaluateEmpNum
                        )
                    }
                },
                *PermissionData.Group.WORK
            )
        }
    }

    fun selectPhoto(type: String, uuid: String, max: Int, groupId: String) {
        runUiThread {
            uiListener?.selectPhoto(
                type,
                uuid,
                max,
                groupId
            )
        }
    }
    fun goBack(value: Boolean) {
        runUiThread { uiListener?.goBack(value) }
    }

    fun pushVCNames(args: String) {
        runUiThread { uiListener?.pushVCNames(args) }
    }

    fun share(webShareBean: WebShareBean) {
        runUiThread { uiListener?.share(webShareBean) }
    }

    fun previewImage(localMediaList: List<LocalMedia>, position: Int) {
        // Shows the preview dialog directly instead of going through uiListener, opening at
        // position within localMediaList.
        runUiThread { CommonImageDialog(activity, localMediaList, position).show() }
    }

    fun goMapNav(_lat: String, _lon: String, _address: String) {
        runUiThread {
            val list: MutableList<String> = ArrayList<String>()
            // Returns silently if the activity was cleared between posting and running.
            val packageManager: PackageManager = (activity ?: return@runUiThread).getPackageManager()
            val packageInfoList: List<PackageInfo> = packageManager.getInstalledPackages(0)
            // Each recognized map package adds its tag once, so list ends with zero, one or two
            // entries, in the package manager's order. These entries become the dialog's choices.
            for (i in packageInfoList.indices) {
                val pn: PackageInfo = packageInfoList.get(i)
                if (TextUtils.equals("com.autonavi.minimap", pn.packageName)) {
                    list.add("amap")
                    continue
                }
                if (TextUtils.equals("com.baidu.BaiduMap", pn.packageName)) {
                    list.add("baidu")
                    continue
                }
            }
            // The not-found toast comes before coordinate parsing, so without a map app even valid
            // coordinates stop here.
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.show("未找到地图软件!")
                return@runUiThread
            }

            // Coordinates that cannot be parsed end the call without any message. For example,
            // _lat = "" returns here after the package scan.
            val lat = _lat.toDoubleOrNull() ?: return@runUiThread
            val lon = _lon.toDoubleOrNull() ?: return@runUiThread
            var address = _address
            // keep only the part after the "·" separator
            if (!TextUtils.isEmpty(address) && address.contains("·")) {
                // Only the first separator counts: "A·B·C" becomes "B·C", while an address without
                // one is kept whole.
                address = address.substring(address.indexOf("·") + 1)
            }
            val defaultValue = StrUtil.getDefaultValue(address)
            val navigationDialog = NavigationDialog1(activity, list)
            navigationDialog.setMapValue(lat, lon, defaultValue)
            navigationDialog.show()
        }
    }

    fun getSalaryApproveHtml(map: Map<String, Any>) {
        runUiThread { uiListener?.getSalaryApproveHtml(map) }
    }

    fun callPhone(phoneNumber: String) {
        // Dials directly without uiListener, passing the number exactly as given.
        runUiThread { PhoneUtils.dial(phoneNumber) }
    }

    fun goBenerateImages(params: String) {
        runUiThread { uiListener?.goBenerateImages(params) }
    }

    /**
     * This is the shared gate for every action: the block is dropped when no activity is bound or
     * the activity is finishing. The finishing check happens when the block is handed to
     * ThreadUtils, not when it later runs.
     */
    private fun runUiThread(function: () -> Unit) {
        activity?.let {
            if (!it.isFinishing) {
                ThreadUtils.runOnUiThread {
                    function()
                }
            }

        }
    }

}
