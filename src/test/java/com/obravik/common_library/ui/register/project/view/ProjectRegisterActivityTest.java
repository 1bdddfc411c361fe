package com.obravik.common_library.ui.register.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.R;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.JobFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Project registration: the province list comes from the stand-in and fills the form, and a form
 * without a project name gets the screen's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectRegisterActivityTest {

    private JobFixture fixture;
    private ProjectRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new JobFixture().start();
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/common/projectRegisterActivity").navigation(app);
        activity = Robolectric.buildActivity(ProjectRegisterActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The screen ignores a tap within half a second of the one before. */
    private void tap(int id) throws InterruptedException {
        Thread.sleep(600);
        activity.findViewById(id).performClick();
    }

    @Test
    public void provinceListComesFromTheServerAndFillsTheForm() throws Exception {
        tap(R.id.lin_city);
        JobFixture.waitFor(() -> "省份不能为空!".equals(JobFixture.toast()));
        assertEquals("省份不能为空!", JobFixture.toast());

        tap(R.id.lin_province);
        String sent = fixture.awaitSent("/hjcarService/appservice/getDistrictList");
        assertTrue(sent, sent.contains("province"));
        JobFixture.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MySelectDialog<?> dialog = (MySelectDialog<?>) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.rv_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1200);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("广东省", ((TextView) activity.findViewById(R.id.tv_province)).getText().toString());
    }

    @Test
    public void emptyProjectNameIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.et_contacts_name)).setText("李四");
        tap(R.id.btn_submit);
        JobFixture.waitFor(() -> "项目名称不能为空!".equals(JobFixture.toast()));
        assertEquals("项目名称不能为空!", JobFixture.toast());
        assertNull(fixture.sent("/hjcarService/appservice/applyCompanyProject"));
    }
}
