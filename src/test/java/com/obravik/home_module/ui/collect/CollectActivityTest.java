/*
 * Drives the collection screen under Robolectric: it opens the activity, checks the first-page
 * list request and waits for at least two rows. It then taps each row and reads the intent the
 * activity starts next, to check the title and URL that row hands on. A fresh HomeScreens is built
 * before each test and stopped after it.
 */
package com.obravik.home_module.ui.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.base_library.utils.Consts;
import com.obravik.common_library.ui.webview.view.WebViewActivity;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.collect.view.CollectActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Collecting: the saved items list, each opening its page. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void listsTheCollectionAndOpensNewsAsGivenAndVideoInTheViewer() throws Exception {
        CollectActivity activity = home.open(CollectActivity.class, new Intent(home.app, CollectActivity.class));
        // The first load must ask for page 1 with 20 rows and an empty keyword; each fragment has
        // to appear in the sent request.
        assertNotNull(home.awaitSent("/appservice/getCollectionList", "\"current\":1", "\"rowCount\":20", "\"keywords\":\"\""));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Rows arrive asynchronously, so the count is polled before row 0 is read.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertTrue(HomeScreens.texts(HomeScreens.row(list, 0)).contains("垃圾分类新规"));

        HomeScreens.clickUp(HomeScreens.row(list, 0));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("资讯", next.getStringExtra("title"));
        assertEquals("http://localhost/news/N1.html", next.getStringExtra("toUrl"));
        // The second row's video does not open a URL of its own: it opens the viewer page under
        // Consts.HOST, with v1.mp4 passed as its videoUrl query parameter.
        HomeScreens.clickUp(HomeScreens.row(list, 1));
        next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("视频", next.getStringExtra("title"));
        assertEquals(Consts.HOST + "/fssystem/html/videoViewer.html?videoUrl=v1.mp4", next.getStringExtra("toUrl"));
    }
}
