/*
 * Opens the abnormal list for alarm type 3 in a fresh fixture and checks the first page's request
 * and the first row's plate, labels and values. It then taps the row and checks that the fence
 * page starts with the vehicle and alarm ids and tag 2.
 */
package com.obravik.contacts_module.ui.abnormal;

import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.abnormal.view.AbnormalListActivity;
import com.obravik.contacts_module.ui.abnormal.view.FenceByAlarmActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Abnormal records against the backend stand-in: the list of one type and its fence details. */
@RunWith(RobolectricTestRunner.class)
public class AbnormalTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        // A new fixture per test, stopped in tearDown, keeps one test's recorded requests out of
        // the next.
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    @Test
    public void fenceRecordsListAndOpenWithTheVehicle() throws Exception {
        AbnormalListActivity activity = fixture.open(AbnormalListActivity.class, "alarmTypeId", "3");
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // Waits for rows, since the list fills only after the request is answered.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        String sent = fixture.sent("getAlarmList");
        // The first load asks for page 1 of type 3. sent is the failure message, so a mismatch
        // prints the body.
        assertTrue(sent, sent.contains("\"alarmTypeId\":\"3\"") && sent.contains("\"current\":1"));
        assertEquals("车牌号: 沪A12345", ((TextView) list.getChildAt(0).findViewById(R.id.tv_plate)).getText().toString());
        String row = HomeScreens.texts(list.getChildAt(0));
        // Row texts are joined with a bar. The checks pair each label with the value after it,
        // leaving the model's value and the alarm time unchecked.
        assertTrue(row, row.contains("越界告警|未处理|") && row.contains("司机：|李四|车辆型号：|") && row.contains("报警时间：|"));

        clickUp(list.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(FenceByAlarmActivity.class.getName(), next.getComponent().getClassName());
        // The fence page must get tag 2. A missing extra would read as the default 0 and fail.
        assertEquals(2, next.getIntExtra("tag", 0));
        assertEquals("V01", next.getStringExtra("vbiId"));
        assertEquals("AL9", next.getStringExtra("alarmId"));
    }
}
