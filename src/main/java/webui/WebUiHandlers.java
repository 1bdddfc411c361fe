package webui;

import com.obravik.web.bean.PushVCBeanDataBean;
import com.obravik.web.listener.UiListener;

/**
 * The web hosts' default answers to UiListener calls they do not handle themselves. As in
 * SaasBaseUiListener, the defaults do nothing: the page's push is routed by HybridImpl, and a
 * host without a progress bar, file chooser or back stack of its own has nothing to update.
 */
public class WebUiHandlers {

    public static void pushVC(UiListener listener, PushVCBeanDataBean dataBean) {
    }

    public static void pop(UiListener listener, String routerName, String url) {
    }

    public static void showLoadProgress(UiListener listener, int progress) {
    }

    public static void openFileChooser(UiListener listener) {
    }
}
