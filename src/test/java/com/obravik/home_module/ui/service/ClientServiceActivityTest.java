package com.obravik.home_module.ui.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.service.view.ClientServiceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Services: the customer-service entries from the stand-in, and a page entry opening its web page. */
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
        ClientServiceActivity activity = Robolectric.buildActivity(ClientServiceActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("使用帮助", ((TextView) HomeScreens.row(list, 1).findViewById(R.id.titleTextView)).getText().toString());

        HomeScreens.row(list, 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://localhost/help.html", next.getStringExtra("toUrl"));
        assertEquals("使用帮助", next.getStringExtra("title"));
    }
}
