package com.obravik.message_module.ui.clockin;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.findText;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obravik.common_library.ui.webview.view.WebFragment;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.clockin.view.ClockInActivity;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInApproveFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInFragment;
import com.obravik.message_module.ui.clockin.view.fragments.ClockInSettingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Clock-in from its menu code: the bottom bar has a labelled tab for each page the seed user's
 * codes allow, and each tab shows its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClockInTabsTest {

    private HomeScreens screens;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    private static boolean shows(ClockInActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.isVisible();
            }
        }
        return false;
    }

    @Test
    public void menuOpensClockInWhoseTabsSwitchPages() throws Exception {
        ClockInActivity activity = (ClockInActivity) screens.menu("APPCGJ0150000");
        View bar = activity.findViewById(R.id.bottomMenuLinearLayout);
        assertTrue(waitFor(() -> bar.isShown() && shows(activity, ClockInFragment.class)));
        assertTrue(activity.findViewById(R.id.clockInLinearLayout).isSelected());

        clickUp(findText(bar, "OA审批"));
        assertTrue(shows(activity, ClockInApproveFragment.class) && !shows(activity, ClockInFragment.class));
        clickUp(findText(bar, "统计"));
        assertTrue(shows(activity, WebFragment.class) && activity.findViewById(R.id.statisticalLayout).isSelected());
        clickUp(findText(bar, "设置"));
        assertTrue(shows(activity, ClockInSettingFragment.class));
        clickUp(findText(bar, "打卡"));
        assertTrue(shows(activity, ClockInFragment.class));
    }
}
