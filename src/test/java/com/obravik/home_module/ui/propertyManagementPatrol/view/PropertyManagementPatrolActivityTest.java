package com.obravik.home_module.ui.propertyManagementPatrol.view;

import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.propertyManagementPatrol.fragments.TOStatisticalDayFragment;
import com.obravik.network_library.model.home.propertyManagementPatrol.GetPatrolStatictisBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Property-management patrols: the record tab takes the first project group and its only work
 * group from the stand-in, and shows that group's counts and patrol records; the day statistics
 * list the areas of the first locale.
 */
@RunWith(RobolectricTestRunner.class)
public class PropertyManagementPatrolActivityTest {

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
    public void recordsAndCountsOfTheOnlyWorkGroupAreShown() throws Exception {
        PropertyManagementPatrolActivity activity = screens.open(PropertyManagementPatrolActivity.class);
        assertTrue(waitFor(() -> activity.findViewById(R.id.rv_list) != null
                && ((RecyclerView) activity.findViewById(R.id.rv_list)).getChildCount() > 0));
        RecyclerView list = activity.findViewById(R.id.rv_list);
        assertEquals("南门广场", ((TextView) list.getChildAt(0).findViewById(R.id.tv_areas)).getText().toString());
        assertTrue(waitFor(() -> "5".contentEquals(((TextView) activity.findViewById(R.id.tv_clock2)).getText())));
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_clock1)).getText().toString());
        assertEquals("物业一组", ((TextView) activity.findViewById(R.id.tv_right)).getText().toString());

        String sent = screens.sent("getInspectionWorkList");
        assertTrue(sent, sent.contains("\"groupId\":\"WG1\"") && sent.contains("\"proGroupId\":\"PG1\""));
        assertTrue(screens.sent("getInspectionCount").contains("\"groupId\":\"WG1\""));
    }

    @Test
    public void dayStatisticsListTheFirstLocalesAreas() throws Exception {
        TourOnStatisticalActivity activity = screens.open(TourOnStatisticalActivity.class, "proGroupId", "PG1");
        // The rows are checked in the list's adapter: the shared top bar's layout takes the
        // screen's whole height here, so the list gets none to draw in.
        assertTrue(waitFor(() -> dayList(activity) != null && dayList(activity).getAdapter() != null
                && dayList(activity).getAdapter().getItemCount() == 1));
        GetPatrolStatictisBean row = (GetPatrolStatictisBean) ((MyBaseQuickAdapter) dayList(activity).getAdapter()).getItem(0);
        assertEquals("南门广场", row.getAreasName());
        assertEquals("18", row.getPhotosCount());
        String sent = screens.sent("getPatrolStatictisList");
        assertTrue(sent, sent.contains("\"localeId\":\"L1\"") && sent.contains("\"proGroupId\":\"PG1\""));
    }

    private static RecyclerView dayList(TourOnStatisticalActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TOStatisticalDayFragment && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }
}
