package com.obravik.home_module.ui.carmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.obravik.home_module.ui.JobFixture;
import com.obravik.network_library.common.URLs;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.carmanager.view.NewCarMangerActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Vehicles: the vehicle list from the stand-in; a vehicle opens its device detail. */
@RunWith(RobolectricTestRunner.class)
public class NewCarMangerActivityTest {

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
    public void vehiclesAreListedAndOpenTheirDetail() throws Exception {
        Activity activity = Robolectric.buildActivity(NewCarMangerActivity.class).setup().get();
        String request = fixture.awaitSent(URLs.CAR_LIST);
        assertNotNull(request);
        assertTrue(request, request.contains("\"isShowNoTerminal\":true"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        JobFixture.waitFor(() -> list.getAdapter().getItemCount() == 1);
        JobFixture.row(list, 0).performClick();
        JobFixture.settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.obravik.contacts_module.ui.device.view.DeviceDetailActivity", next.getComponent().getClassName());
    }
}
