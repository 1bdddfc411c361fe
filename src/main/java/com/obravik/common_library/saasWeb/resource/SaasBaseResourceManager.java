/*
 * Declares one method that maps a requested Uri to a WebResourceResponse.
 */
package com.obravik.common_library.saasWeb.resource;

import android.net.Uri;
import android.webkit.WebResourceResponse;

public interface SaasBaseResourceManager {
    
    WebResourceResponse getWebResourceResponse(Uri url);
}
