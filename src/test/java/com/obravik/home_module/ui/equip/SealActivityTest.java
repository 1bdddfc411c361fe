package com.obravik.home_module.ui.equip;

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

/** Equipment: the seal screen asks the CRM for the user first. */
@RunWith(RobolectricTestRunner.class)
public class SealActivityTest {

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
    public void sealScreenAsksForTheUser() throws Exception {
        JobFixture.open("/home/sealActivity");
        String request = fixture.awaitSent(URLs.CRM_INFO);
        assertNotNull(request);
        assertTrue(request, request.contains("getUserInfo.biz.ext"));
    }
}
