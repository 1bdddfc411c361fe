package com.obravik.home_module.ui.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obravik.home_module.ui.JobFixture;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Repairs: the repair cases of the first tab, asked for by their data type. */
@RunWith(RobolectricTestRunner.class)
public class RepairUseActivityTest {

    private final JobFixture fixture = new JobFixture();

    @Before
    public void setUp() throws Exception {
        fixture.start();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void firstTabAsksForItsCases() throws Exception {
        JobFixture.open("/home/repairUseActivity");
        // Both tabs ask for their cases; the order of the two requests is not fixed.
        JobFixture.waitFor(() -> fixture.server.received().stream().anyMatch(r -> r.contains(URLs.GET_DBI_LIST + " ") && r.contains("\"dataType\":\"1\"")));
        String request = fixture.server.received().stream().filter(r -> r.contains(URLs.GET_DBI_LIST + " ") && r.contains("\"dataType\":\"1\"")).findFirst().orElse(null);
        assertNotNull(request);
        assertTrue(request, request.contains("\"dataType\":\"1\""));
        assertTrue(request, request.contains("\"current\":1"));
    }
}
