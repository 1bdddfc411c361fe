/*
 * Fetches HTML for the web view from the API and hands it to the attached view. Each request seeds
 * HttpParams with the code, adds its own fields, encrypts the map with ECodeUtils and passes the
 * call, the view's dialog and a callback to Api.setSubscribe. On success the response module and
 * the same code go to showResult; on error the message is shown as a toast.
 */
package com.obravik.common_library.web.presenter

import toast.ToastUtils

import com.obravik.base_library.base.mvp.presenter.BasePresenter
import com.obravik.base_library.utils.ECodeUtils
import com.obravik.base_library.utils.HttpParams
import com.obravik.network_library.Api
import com.obravik.network_library.ProgressSubscriberCallBack
import com.obravik.network_library.exception.ApiException
import com.obravik.network_library.model.SingleStringBean
import com.obravik.network_library.request.ApiService
import com.obravik.network_library.response.Response

import okhttp3.MultipartBody

/**
 *@Describe: 远程获取H5文件类实现
 */
class HybridWebPresenter() : BasePresenter<IWebViewContract.View>(),
    IWebViewContract.Presenter {

    /**
     * Obtained once per presenter from the Api singleton and shared by both requests.
     */
    private val service: ApiService =
        Api.getInstance().getAPIService(ApiService::class.java)

    /**
     * 工程整治任务反馈Html
     * */
    override fun getQualityTaskDetailHtml(taskId: String, code: String) {
        // The taskId is written into the parameter map before encryptionCode runs on
        // httpParams.map, so it has to be added at this point to be part of the encrypted payload.
        val httpParams = HttpParams(code)
        val map = httpParams.map
        map["taskId"] = taskId
        // The code is used three times: as the service argument, as the HttpParams seed, and in
        // showResult, where it tells the view which request answered.
        Api.setSubscribe(service.getQualityTaskDetailHtml(
            code,
            ECodeUtils.encryptionCode(httpParams.map)
        ),
            view.dialog,
            object : ProgressSubscriberCallBack<Response<SingleStringBean?>>() {
                override fun onSuccess(responseBody: Response<SingleStringBean?>) {
                    // Responses can arrive after the view detaches, so both callbacks return early
                    // rather than touching a missing view.
                    if (!isViewAttached) return
                    view.showResult(responseBody.module, code)
                }

                override fun onError(e: ApiException) {
                    if (!isViewAttached) return
                    ToastUtils.show(e.displayMessage)
                }
            })
    }

    /**
     * 获取薪酬审核html
     * */
    override fun getSalaryApproveHtml(map: Map<String, Any>, code: String) {
        val httpParams = HttpParams(code)
        // The caller's entries are merged with putAll, so a caller key equal to one HttpParams
        // already set replaces that value.
        httpParams.map.putAll(map)
        Api.setSubscribe(service.getSalaryApproveHtml(
            code,
            ECodeUtils.encryptionCode(httpParams.map)
        ),
            view.dialog,
            object : ProgressSubscriberCallBack<Response<SingleStringBean?>>() {
                override fun onSuccess(responseBody: Response<SingleStringBean?>) {
                    if (!isViewAttached) return
                    view.showResult(responseBody.module, code)
                }

                override fun onError(e: ApiException) {
                    if (!isViewAttached) return
                    ToastUtils.show(e.displayMessage)
                }
            })
    }

    override fun uploadFile(parts: List<MultipartBody.Part>, code: String) {
    }

}
