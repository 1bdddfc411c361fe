/*
 * Shows a web page inside a fragment, with a progress bar and an error panel that follow the
 * page's loading state. initView binds the lateinit views, and initEvent wires the refresh and
 * exit buttons to them. After that, the loading callbacks drive the screen: webViewStartLoading
 * shows the bar, webViewLoadProgress fills it, and webViewLoadFinish or webViewLoadError hides it.
 * webViewLoadError also opens the error panel. The webIsLoadFinish flag is cleared when each load
 * starts and set once a title arrives.
 */
package com.obravik.common_library.saasWeb.bizExt.ui

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obravik.common_library.R
import com.obravik.common_library.saasWeb.bizExt.bean.H5CallNativeBean
import com.obravik.common_library.saasWeb.bizExt.bean.SelectNativeFileBean
import com.obravik.common_library.saasWeb.ui.SaasCommonWebFragment
import com.obravik.common_library.ui.webview.presenter.IWebViewContract
import com.obravik.common_library.ui.webview.presenter.WebViewPresenter
import com.obravik.common_library.utils.StrUtil
import com.obravik.common_library.widgets.AutoToolbar

class SaasWebFragment:SaasCommonWebFragment<IWebViewContract.Presenter>(),IWebViewContract.View {

    /**
     * All nine view fields are assigned only in initView. Reading one earlier, for example in
     * initEvent or a load callback, throws UninitializedPropertyAccessException.
     */
    private lateinit var contentConstraintLayout:ConstraintLayout
    private lateinit var autoToolbar:AutoToolbar
    private lateinit var progressBar: ProgressBar
    private lateinit var webViewContentLayout: RelativeLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorDescTextView: TextView
    private lateinit var errorCodeTextView: TextView
    private lateinit var exitTextView:TextView
    private lateinit var refreshTextView: TextView

    override fun bindLayout(): Int {
        return R.layout.common_fragment_web_saas
    }

    override fun doBusiness() {

    }

    override fun initEvent() {
        super.initEvent()

        // Puts the screen into its loading look before isStart is called, so the error panel
        // disappears at once rather than waiting for webViewStartLoading.
        refreshTextView.setOnClickListener {

            progressBar.visibility=View.VISIBLE
            errorLayout.visibility=View.GONE
            isStart()
        }

        exitTextView.setOnClickListener {

            // Closes the whole host activity, not just this fragment. requireActivity throws
            // IllegalStateException if the fragment is no longer attached.
            requireActivity().finish()
        }
    }

    override fun initView(bundle: Bundle?, view: View?) {

        contentConstraintLayout=findViewById(R.id.contentConstraintLayout)
        autoToolbar=findViewById(R.id.autoToolbar)
        progressBar=findViewById(R.id.progressBar)
        webViewContentLayout=findViewById(R.id.webViewContentLayout)
        errorLayout= findViewById(R.id.errorLayout)
        errorDescTextView= findViewById(R.id.errorDescTextView)
        errorCodeTextView= findViewById(R.id.errorCodeTextView)
        exitTextView= findViewById(R.id.exitTextView)
        refreshTextView= findViewById(R.id.refreshTextView)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the base class's onDestroy and empties the web content container, so it no
        // longer holds child views.
        webViewContentLayout.removeAllViews()

    }

    override fun initPresenter(): IWebViewContract.Presenter {

        return WebViewPresenter()
    }

    override fun showResult(result: Any?) {

    }

    override fun showResult(result: Any?, callType: String?) {

    }

    override fun setTitle(title: String) {

        // Getting a title counts as the page having loaded. The flag is only ever set to true
        // here, and webViewStartLoading resets it for the next load.
        if(!webIsLoadFinish){
            webIsLoadFinish = true
        }
    }

    override fun showError(msg: String?) {

    }

    override fun onWidgetClick(view: View?) {

    }

    override fun webViewLoadError(errorCode: Int, errorMessage: String) {

        progressBar.visibility=View.GONE
        errorLayout.visibility=View.VISIBLE
        // The description passes through StrUtil.getDefaultValue before it is shown.
        errorDescTextView.text=StrUtil.getDefaultValue(errorMessage)
        // The numeric code is added in parentheses after a fixed prompt to refresh the page. For
        // example, an errorCode of -2 gives text ending in "(-2)".
        errorCodeTextView.text="别紧张，试试刷新页面(${errorCode})"
    }

    override fun webViewLoadFinish() {

        progressBar.visibility=View.GONE
        errorLayout.visibility=View.GONE
    }

    override fun webViewStartLoading() {

        progressBar.visibility=View.VISIBLE
        errorLayout.visibility=View.GONE
        // Cleared on every start so that setTitle can mark this new load as finished.
        webIsLoadFinish = false
    }

    override fun webViewLoadProgress(progress: Int) {
        super.webViewLoadProgress(progress)
        // WebChromeClient reports progress from 0 to 100, and the value is passed through
        // unchanged. For example, 45 sets the bar to 45.
        progressBar.progress=progress
    }

    override fun selectNativeFile(type: String?, selectNativeFileBean: SelectNativeFileBean?, uuid: String?) {

    }

    override fun h5CallNative(type: String?, uuid: String?, bean: H5CallNativeBean?) {

    }

    override fun getNetData(
        url: String?,
        method: String,
        uuid: String?,
        params: Map<String, Any?>?,
        data: Map<String, Any?>?,
        headers: Map<String, Any?>?
    ) {


    }
}
