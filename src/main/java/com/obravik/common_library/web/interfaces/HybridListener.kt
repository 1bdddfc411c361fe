package com.obravik.common_library.web.interfaces

import com.obravik.common_library.web.impl.DefaultNativeImpl

/**
 * Every H5-facing method takes a nullable String, so each implementation must handle null or
 * unparseable params itself.
 */
interface HybridListener {

    /**
     * 绑定实现了HybridListener方法的接口具体实现类
     */
    fun bindNativeImpl(nativeImpl: DefaultNativeImpl?)

    /**
     * The UIListener counterpart gets only the "name" value read from these params, so an
     * implementation must settle an empty value before forwarding.
     */
    fun setRouterName(params: String)

    /**
     * 原生对接新方法
     * @param params
     */
    fun handleEvent(params: String)

    /**
     * 获取H5数据并跳转到原生相关页面
     *
     * @param params
     */
    fun getData(params: String)

    /**
     * 获取H5数据并跳转到原生相关页面
     *
     * @param params
     */
    fun nativeVC(params: String)

    /**
     * 打开意图
     * @param params
     */
    fun push(params: String)

    fun pushVC(params: String)

    /**
     * 弹窗
     * @param params
     */
    fun pop(params: String)

    /**
     * 压入
     * @param params
     */
    fun replace(params: String)

    /**
     * log日志
     * @param params
     */
    fun log(params: String)

    /**
     * toast提示
     * @param params
     */
    fun toast(params: String)

    /**
     * 拍照获取指定路径下的照片
     * @param params
     */
    fun takePhoto(params: String)

    /**
     * 预览指定路径下的照片
     * @param params
     */
    fun previewImage(params: String)

    /**
     * 显示加载弹窗
     */
    fun showLoading()

    /**
     * 显示关闭弹窗
     */
    fun closeLoading()

    /**
     * 分享功能
     * @param params
     */
    fun share(params: String)

    /**
     * 地图导航
     * @param params
     */
    fun mapNav(params: String)

    /**
     * Hybrid 添加 设置头部标题
     * @param params
     */
    fun setTitle(params: String)

    /**
     * Hybrid 添加 设置头部右上角标题
     * @param params
     */
    fun setRightText(params: String)

    /**
     * Hybrid 添加 踢登陆页面
     */
    fun goLogin()

    /**
     * Hybrid 添加 拨打电话
     * @param params
     */
    fun callPhone(params: String)

    /**
     * 放入长图
     * @param params
     */
    fun addLongPic(params: String)

    /**
     * 放入待阅
     * @param params
     */
    fun addToBeRead(params: String)

    /**
     * 跳转到离职图签页面
     * @param params
     */
    fun pushFileVC(params: String)

    /**
     * 刷新当前页面的上一个页面
     * @param params
     */
    fun refreshPreVC(params: String)

    /**
     * 新增隐藏H5页面返回键逻辑处理
     * @param params
     */
    fun setIsBack(params: String)

    /**
     * 存储-H5
     * @param params
     */
    fun setData(params: String)

    /**
     * 调取原生界面，校验版本号
     * @param params
     */
    fun setAppVersion(params: String)

    /**
     * 跳转选人界面
     * @param params
     */
    fun pushPeopleOrganization(params: String)

    /**
     * 报警主页拦截返回按钮
     * */
    fun alarmBack(params: String)

    /**
     * 报警列表选中事件
     * */
    fun alarmItem(params: String)

    /**
     * 是否 *.html 的 App名字，用于判断升级
     * @param params
     */
    fun pushVCNames(params: String)

    /**
     * 多页面back退出逻辑
     * @param params*/
    fun stackPop(params: String)


    fun postBus(params: String)

    fun selectPhoto(params: String)

    /**
     * Takes no argument; UIListener.goBack needs an exit flag, so the implementation chooses it.
     */
    fun goBack()

    fun goBenerateImages(params: String)

    /**
     * The UIListener counterpart gets only the "action" value read from these params.
     */
    fun registBus(params: String)

}
