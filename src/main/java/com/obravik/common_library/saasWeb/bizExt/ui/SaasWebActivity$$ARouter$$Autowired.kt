/*
 * Fills SaasWebActivity's routed fields from the extras of the intent that launched it, using each
 * field's current value as the default when an extra is absent; for the two strings, a stored null
 * extra also falls back to the current value.
 */
package com.obravik.common_library.saasWeb.bizExt.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SaasWebActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SaasWebActivity
        substitute.run {
            myTitle = intent.extras?.getString("title", myTitle) ?: myTitle
            showToolBar = intent.getBooleanExtra("showToolBar", showToolBar)
            isFullScreen = intent.getBooleanExtra("isFullScreen", isFullScreen)
            toUrl = intent.extras?.getString("toUrl", toUrl) ?: toUrl
        }
    }

}
