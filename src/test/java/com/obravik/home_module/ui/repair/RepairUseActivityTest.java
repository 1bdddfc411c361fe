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
        String request = fixture.awaitSent(URLs.GET_DBI_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"dataType\":\"1\""));
        assertTrue(request, request.contains("\"current\":1"));
    }
}
