/*
 * Checks that URLResourceManager serves a file cached under files/htmlCache/<project> only after
 * DownCacheManager marks that file's path usable. The test URL yields the project name "demo", and
 * a page at the root of the host yields an empty name.
 */
package com.obravik.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.webkit.WebResourceResponse;

import com.blankj.utilcode.util.Utils;
import com.obravik.web.manager.DownCacheManager;
import com.obravik.web.manager.URLResourceManager;
import com.obravik.web.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;

/** The web view manager serves an H5 project's cached scripts from files/htmlCache/<project>. */
@RunWith(RobolectricTestRunner.class)
public class URLResourceManagerTest {

    @Test
    public void cachedScriptIsServedOnlyOnceMarkedUsable() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        String url = "http://localhost/demo/js/app.js";
        assertEquals("demo", FileUtils.getH5ProjectName(url));
        // The path after the project folder mirrors the URL path after the project segment,
        // js/app.js.
        File js = new File(Utils.getApp().getFilesDir(), "htmlCache/demo/js/app.js");
        js.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(js)) {
            writer.write("var a = 1;");
        }
        // The file exists but has no cache status yet, so no response is returned.
        assertNull(URLResourceManager.getInstance().getWebResourceResponse(url, null));

        // The status is keyed by the file's full path, the same path the manager resolves from the
        // URL.
        DownCacheManager.getInstance().setCacheStatus(js.getPath(), true);
        WebResourceResponse response = URLResourceManager.getInstance().getWebResourceResponse(url, null);
        // A .js file is served with this MIME type.
        assertEquals("application/x-javascript", response.getMimeType());
        assertEquals("", FileUtils.getH5ProjectName("http://localhost/index.html"));
    }
}
