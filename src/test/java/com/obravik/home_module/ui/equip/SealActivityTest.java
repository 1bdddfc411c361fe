package com.obravik.home_module.ui.equip;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Equipment: the seal screen asks the CRM for the user first. */
@RunWith(RobolectricTestRunner.class)
public class SealActivityTest {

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
    public void sealScreenAsksForTheUser() throws Exception {
        fixture.open("/home/sealActivity");
        String request = fixture.awaitSent(URLs.CRM_INFO);
        assertNotNull(request);
        assertTrue(request, request.contains("getUserInfo.biz.ext"));
    }
}
