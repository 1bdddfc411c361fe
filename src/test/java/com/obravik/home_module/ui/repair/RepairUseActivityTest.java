package com.obravik.home_module.ui.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.repair.view.RepairDetailActivity;
import com.obravik.network_library.model.DataBaseInfoBean;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repairs: the repair cases of the first tab, asked for by their data type, each opening its detail. */
@RunWith(RobolectricTestRunner.class)
public class RepairUseActivityTest {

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
    public void menuOpensTheFirstTabsCasesAndARowOpensItsDetail() throws Exception {
        Activity activity = fixture.menu("APPCGJ0111000");
        // Both tabs ask for their cases; the order of the two requests is not fixed.
        String request = fixture.awaitSent(URLs.GET_DBI_LIST, "\"dataType\":\"1\"");
        assertNotNull(request);
        // The first load asks for page 1.
        assertTrue(request, request.contains("\"current\":1"));
        View screen = activity.getWindow().getDecorView();
        // awaitText waits until the answer is drawn; after that, the second case comes from the
        // same answer and can be found without waiting.
        assertNotNull(HomeScreens.awaitText(screen, "场景：洗扫车刷盘更换"));
        assertNotNull(HomeScreens.findText(screen, "场景：压缩车液压漏油"));

        HomeScreens.clickUp(HomeScreens.findText(screen, "场景：压缩车液压漏油"));
        Intent detail = HomeScreens.nextStarted();
        assertEquals(RepairDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the tapped row's bean as the serializable "item" extra, and the
        // second case's bean has id DB2.
        assertEquals("DB2", ((DataBaseInfoBean) detail.getSerializableExtra("item")).getId());
    }
}
