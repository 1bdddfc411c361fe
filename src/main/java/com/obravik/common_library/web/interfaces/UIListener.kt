/*
 * Declares the UI actions a hybrid web page can trigger, each with an empty default body, so an
 * implementer overrides only the calls it handles and every other call does nothing.
 */
package com.obravik.common_library.web.interfaces

import com.alibaba.fastjson.JSONObject
import com.obravik.network_library.model.WebShareBean

/**
 * UI刷新
 */
interface UIListener {
    /**
     * toast
     */
    fun toast(content: String, duration: Int) {}

    /**
     * 隐藏加载
     */
    fun closeAppLoading() {}

    /**
     * 显示加载
     */
    fun showAppLoading() {}

    /**
     * 设置当前标题
     * @param title
     */
    fun setTitle(title: String) {}

    fun setRightTitle(title: String) {}

    /**
     * push and replace take only a URL, so any navigation details beyond that must already be
     * folded into the string by the caller.
     */
    fun push(url: String) {}

    fun replace(url: String) {}

    /**
     * 关闭Fragment
     */
    fun pop(name: String, url: String) {}

    /**
     * 是否退出
     * @param exit
     */
    fun goBack(exit: Boolean) {}

    /**
     * 是否退出
     * @param isBack
     */
    fun setIsBack(isBack: Int) {}

    /**
     * 分享功能
     */
    fun share(webShareBean: WebShareBean) {}

    /**
     * 调取图片功能
     */
    fun selectPhoto(type: String, uuid: String, maxImageCount: Int, groupId: String) {}

    /**
     * 设置当前路由Name
     */
    fun setRouterName(routerName: String) {}

    fun pushVCNames(args: String) {}

    /**
     * Unlike most members, getData takes an already parsed fastjson JSONObject, so the caller must
     * parse the page's payload before forwarding it.
     */
    fun getData(jsonObject: JSONObject) {}

    /**
     * 多页面back退出逻辑
     */
    fun stackPop(params: String) {}

    /**
     * 业务 ，获取薪酬详情Html
     */
    fun getSalaryApproveHtml(map: Map<String, Any>) {}

    /**
     * 图签相关相关参数
     */
    fun goBenerateImages(params: String) {}


    /**
     * 注册总线
     */
    fun registBus(action: String){}


}
