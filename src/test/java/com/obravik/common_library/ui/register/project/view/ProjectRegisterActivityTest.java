package com.obravik.common_library.ui.register.project.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Project registration: the province list comes from the stand-in and fills the form, and a form
 * without a project name gets the screen's message and sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectRegisterActivityTest {

    private HomeScreens fixture;
    private ProjectRegisterActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        activity = fixture.open(ProjectRegisterActivity.class, fixture.route("/common/projectRegisterActivity"));
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The screen ignores a tap within half a second of the one before. */
    private void tap(int id) throws InterruptedException {
        HomeScreens.clickUp(activity.findViewById(id));
    }

    @Test
    public void provinceListComesFromTheServerAndFillsTheForm() throws Exception {
        tap(R.id.lin_city);
        HomeScreens.waitFor(() -> "省份不能为空!".equals(HomeScreens.toast()));
        assertEquals("省份不能为空!", HomeScreens.toast());

        tap(R.id.lin_province);
        String sent = fixture.awaitSent("/hjcarService/appservice/getDistrictList");
        assertTrue(sent, sent.contains("province"));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof MySelectDialog
                && ShadowDialog.getLatestDialog().isShowing());
        MySelectDialog<?> dialog = (MySelectDialog<?>) ShadowDialog.getLatestDialog();
        HomeScreens.clickUp(HomeScreens.row(dialog.findViewById(R.id.rv_list), 1));
        assertEquals("广东省", ((TextView) activity.findViewById(R.id.tv_province)).getText().toString());
    }

    @Test
    public void emptyProjectNameIsRefused() throws Exception {
        ((EditText) activity.findViewById(R.id.et_contacts_name)).setText("李四");
        tap(R.id.btn_submit);
        HomeScreens.waitFor(() -> "项目名称不能为空!".equals(HomeScreens.toast()));
        assertEquals("项目名称不能为空!", HomeScreens.toast());
        assertNull(fixture.sent("/hjcarService/appservice/applyCompanyProject"));
    }
}
