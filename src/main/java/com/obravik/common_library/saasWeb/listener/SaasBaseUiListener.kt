/*
 * Callbacks a web-page host implements so actions driven by the page reach native UI: navigation,
 * data exchange, back handling, title and load state. Members with empty bodies do nothing unless
 * they are overridden.
 */
package com.obravik.common_library.saasWeb.listener

interface SaasBaseUiListener {
    fun goBack(){}
    /**
     * 显示加载中gif
     */
    fun showWebLoading()

    /**
     * 隐藏加载中gif
     */
    fun hiddenWebLoading()
    fun replace(url:String)
    fun push(url:String?)
    fun registBus(action:String)
    fun getData(key:String, uuid:String)
    fun setData(key:String, value:String){}
    fun setIsBack(isBack:Int)
    fun setRouterName(routeName:String){}
    fun setTitle(title:String){}
    fun openFileChooser(){}
    fun webViewStartLoading()
    fun webViewLoadFinish()
    /**
     * Both arguments have defaults, so a caller may report an error with no code or message.
     */
    fun webViewLoadError(errorCode: Int = 0, errorMessage:String = "")
    fun webViewLoadProgress(progress: Int){}
    /**
     * @param routeName 需要回退到的路由名
     */
    fun pop(routeName: String?, url: String?) {
    }
}
