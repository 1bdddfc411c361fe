package com.obravik.home_module.ui.their.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Quality events: the details of an event come from the stand-in, and transferring it sends the
 * chosen person's user code and closes the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class QualityEventDetailsActivityTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    @Test
    public void detailsAreShownAndTheEventIsTransferred() throws Exception {
        QualityEventDetailsActivity activity = screens.open(QualityEventDetailsActivity.class, "eventId", "QE1");
        HorizontalView name = activity.findViewById(R.id.eventNameView);
        assertTrue(waitFor(() -> "中山公园垃圾满溢".contentEquals(name.getText())));
        assertTrue(screens.sent("getQualityEventDetail").contains("\"eventId\":\"QE1\""));

        HomeScreens.clickUp(activity.findViewById(R.id.transferTextView));
        Dialog people = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list);
        RecyclerView list = people.findViewById(com.obravik.common_library.R.id.rv_list);
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        HomeScreens.clickUp(list.getChildAt(0));
        HomeScreens.clickUp(HomeScreens.dialogWith(com.obravik.common_library.R.id.dialog_confirm)
                .findViewById(com.obravik.common_library.R.id.dialog_confirm));

        String sent = screens.awaitSent("transferQualityEvent");
        assertTrue(sent, sent.contains("\"eventId\":\"QE1\"") && sent.contains("\"transferUserCodeList\":[\"UC-LS\"]"));
        assertTrue(waitFor(activity::isFinishing));
        assertEquals("转办成功!", ShadowToast.getTextOfLatestToast());
    }
}
