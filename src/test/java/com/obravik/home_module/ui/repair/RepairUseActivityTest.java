package com.obravik.home_module.ui.repair;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repairs: the repair cases of the first tab, asked for by their data type. */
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
    public void firstTabAsksForItsCases() throws Exception {
        fixture.open("/home/repairUseActivity");
        // Both tabs ask for their cases; the order of the two requests is not fixed.
        String request = fixture.awaitSent(URLs.GET_DBI_LIST, "\"dataType\":\"1\"");
        assertNotNull(request);
        assertTrue(request, request.contains("\"dataType\":\"1\""));
        assertTrue(request, request.contains("\"current\":1"));
    }
}
