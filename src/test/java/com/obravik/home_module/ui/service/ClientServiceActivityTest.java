package com.obravik.home_module.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.service.view.ClientServiceActivity;
import com.obravik.main_module.ui.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Services (我的 → 在线客服, under its titled bar): the customer-service entries from the stand-in, and a page entry opening its web page. */
@RunWith(RobolectricTestRunner.class)
public class ClientServiceActivityTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void entriesShowAndAPageEntryOpensItsPage() throws Exception {
        // 我的 → 在线客服, as a user opens it.
        MainActivity main = fixture.open(MainActivity.class, fixture.route("/main_module/mainActivity"));
        // Both entries are awaited because the main screen and its tabs draw asynchronously.
        HomeScreens.clickUp(HomeScreens.awaitText(main.getWindow().getDecorView(), "我的"));
        HomeScreens.clickUp(HomeScreens.awaitText(main.getWindow().getDecorView(), "在线客服"));
        Intent opened;
        // Started activities are consumed in order until the service activity's intent appears; if
        // the queue runs out first, opened is null.
        while ((opened = shadowOf(fixture.app).getNextStartedActivity()) != null
                && !ClientServiceActivity.class.getName().equals(opened.getComponent().getClassName())) {
            // pass over what the main screen started on its own
        }
        ClientServiceActivity activity = fixture.open(ClientServiceActivity.class, opened);
        assertNotNull(HomeScreens.findText(activity.findViewById(R.id.auto_toolbar), "在线客服"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // waitFor's result is ignored here; the next line makes the count a failing assertion.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the help entry, whose title is 使用帮助.
        assertEquals("使用帮助", ((TextView) HomeScreens.row(list, 1).findViewById(R.id.titleTextView)).getText().toString());

        HomeScreens.clickUp(HomeScreens.row(list, 1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The page entry passes its address as "toUrl" and its name as "title".
        assertEquals("http://localhost/help.html", next.getStringExtra("toUrl"));
        assertEquals("使用帮助", next.getStringExtra("title"));
    }
}
