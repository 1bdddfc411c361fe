package com.obravik.common_library.ui.manage1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.R;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Vehicle management: the first tab lists the vehicles the stand-in holds, and the tab counts
 * come from the status count that follows each list.
 */
@RunWith(RobolectricTestRunner.class)
public class CarManageActivityTest {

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
    public void listsVehiclesAndCountsThemPerStatus() throws Exception {
        CarManageActivity activity = Robolectric.buildActivity(CarManageActivity.class).setup().get();
        String list = fixture.awaitSent("/hjcarService/appservice/getVehList");
        assertTrue(String.valueOf(list), list != null && list.contains("\"isShowNoTerminal\":true"));
        TextView all = activity.findViewById(R.id.tv_type_car_all_num);
        HomeScreens.waitFor(() -> "3".equals(all.getText().toString()));
        assertEquals("3", all.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_type_car_online_num)).getText().toString());
        RecyclerView rows = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        assertTrue(rows.getAdapter().getItemCount() >= 1);
    }
}
