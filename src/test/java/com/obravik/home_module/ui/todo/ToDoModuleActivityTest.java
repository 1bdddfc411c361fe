package com.obravik.home_module.ui.todo;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.todo.view.ToDoModuleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** To-dos: the process centre's "waiting for me" list with its count. */
@RunWith(RobolectricTestRunner.class)
public class ToDoModuleActivityTest {

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        home = new HomeScreens();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    @Test
    public void waitingListShowsTheProcessesToApprove() throws Exception {
        Intent intent = home.route("/home/toDoModuleActivity");
        intent.putExtra("showPosition", 1);
        ToDoModuleActivity activity = home.open(ToDoModuleActivity.class, intent);
        assertNotNull(home.awaitSent("/appservice/getProcessCenterListCount"));
        assertNotNull(home.awaitSent("/appservice/getProcessCenterList", "\"searchFlag\":\"2\"", "\"current\":1"));
        RecyclerView list = activity.findViewById(R.id.toDoRecyclerView);
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 1);
        String row = HomeScreens.texts(HomeScreens.row(list, 0));
        assertTrue(row, row.contains("张三的请假申请") && row.contains("QJ20261201") && row.contains("项目经理审批"));
    }
}
