/*
 * Pairs an MVP view type with a presenter that requests two HTML pages and a file upload, each
 * identified by a code string.
 */
package com.obravik.common_library.web.presenter

import com.obravik.base_library.base.mvp.presenter.IPresenter
import com.obravik.base_library.base.mvp.view.IBaseView

import okhttp3.MultipartBody

/**
 *@Describe:模板模式合约类
 */
interface IWebViewContract {
    interface View : IBaseView

    interface Presenter : IPresenter<View> {
        /** 工程整治html */
        fun getQualityTaskDetailHtml(taskId: String, code: String)

        /** 薪酬审核 */
        fun getSalaryApproveHtml(map: Map<String, Any>, code: String)

        fun uploadFile(parts: List<MultipartBody.Part>, code: String)
    }
}
