package com.obravik.home_module.ui.upkeep;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obravik.home_module.ui.HomeScreens;
import com.obravik.network_library.common.URLs;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Upkeep: the plan screen asks for the inspection list and the upkeep counts. */
@RunWith(RobolectricTestRunner.class)
public class CarCheckActivityTest {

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
    public void planScreenAsksForInspectionsAndCounts() throws Exception {
        fixture.open("/home/carCheckActivity");
        String list = fixture.awaitSent(URLs.INSPECTION_LIST);
        assertNotNull(list);
        assertTrue(list, list.contains("\"projectId\":\"P0001\""));
        assertNotNull(fixture.awaitSent(URLs.MAINTAIN_COUNT));
    }
}
