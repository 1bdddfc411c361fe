package resource;

import android.net.Uri;
import android.webkit.WebResourceResponse;

import com.obravik.common_library.saasWeb.resource.SaasBaseResourceManager;
import com.obravik.common_library.web.URLResourceManager;

/**
 * Resource manager of the SaaS web pages: .css, .js and .ico requests are answered from the local
 * cache that URLResourceManager keeps; anything else, or a file not cached yet, returns null and
 * the WebView loads it from the network.
 */
public class ResourceManager implements SaasBaseResourceManager {

    @Override
    public WebResourceResponse getWebResourceResponse(Uri url) {
        if (url == null) {
            return null;
        }
        return URLResourceManager.getInstance().getWebResourceResponse(url.toString());
    }
}
