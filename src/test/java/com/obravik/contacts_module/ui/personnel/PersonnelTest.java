package com.obravik.contacts_module.ui.personnel;

import static com.obravik.home_module.ui.HomeScreens.awaitText;
import static com.obravik.home_module.ui.HomeScreens.clickIn;
import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obravik.contacts_module.R;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.widgets.HorizontalView;
import com.obravik.contacts_module.ui.personnel.OrgTreeSelectActivity;
import com.obravik.contacts_module.ui.personnel.inside.LeaveWorkInsideActivity;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.ui.personnel.inside.PeopleOrganizationInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelArchivesInsideActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelBasicInfoActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelApprovalActivity;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelTransferActivity;
import com.obravik.contacts_module.ui.personnel.inside.WaitEntryInsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.FilePerfectActivity;
import com.obravik.contacts_module.ui.personnel.outside.PeopleOrganizationActivity;
import com.obravik.contacts_module.ui.personnel.outside.WaitEntryOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.WaitLeaveOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.entry.EntryWorkOutsideActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

/**
 * Personnel against the backend stand-in: the leave route opens the leave form, which is refused
 * without an employee and, with one picked from the address book dialog, sends the employee and
 * today's date; the workbench's 办理入职 submits a new employee with the picked job and contract;
 * on a direct project its 调换组织 sends a transfer within the project to the picked group.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonnelTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        // Runs after each test even when an assertion fails, so whatever the fixture started is
        // stopped before the next test builds its own.
        fixture.stop();
    }

    @Test
    public void leaveNeedsAnEmployeeAndSendsThePickedOne() throws Exception {
        // Opens the leave form through its route path rather than its class, so the route lookup
        // is exercised as well as the screen.
        LeaveWorkInsideActivity activity = fixture.open(LeaveWorkInsideActivity.class, fixture.route("/contacts/leaveWorkActivity"));
        // Submits before any employee is picked; the form must refuse with a toast.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择离职员工", toast());
        // A null from sent means no employeeLeave request went out, so the refusal happened before
        // any network call.
        assertNull(fixture.sent("employeeLeave"));

        // Tapping the name field opens the address-book picker.
        HomeScreens.clickUp(activity.findViewById(R.id.tv_dimission_name));
        // The picker shows its loading dialog over itself while the address book loads.
        Dialog dialog = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.confirmTextView) != null).findFirst().get();
        // The picker is told apart from the loading dialog by its confirm button. awaitText waits
        // until 李四 has loaded, and the tap ticks that person.
        clickUp(awaitText(dialog.getWindow().getDecorView(), "李四"));
        // The address book arrives through the salaryIntf request, whose body names
        // getAddressBook.
        assertTrue(fixture.sent("salaryIntf").contains("getAddressBook"));
        // Unticked in a search, then ticked again in the address book once the search is cleared.
        EditText search = dialog.findViewById(R.id.editText);
        // Only the editor action below starts the search; setting the text alone is not what the
        // test relies on.
        search.setText("李");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Ticking 李四 again in the search results unticks the person ticked in the book.
        clickUp(awaitText(dialog.findViewById(R.id.searchRecyclerView), "李四"));
        search.setText("");
        // An empty search returns the picker to its address-book list.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView book = dialog.findViewById(R.id.orgRecyclerView);
        // Waits until the book list is shown again, so the following findText searches the list a
        // user would see.
        assertTrue(HomeScreens.waitFor(book::isShown));
        // Ticks 李四 once more, now in the book, so exactly the state after the search round trip is
        // confirmed.
        clickUp(HomeScreens.findText(book, "李四"));
        clickUp(dialog.findViewById(R.id.confirmTextView));
        // Confirming writes the picked name into the form's field.
        assertEquals("李四", ((TextView) activity.findViewById(R.id.tv_dimission_name)).getText().toString());

        clickUp(activity.findViewById(R.id.tv_submit));
        String sent = fixture.awaitSent("employeeLeave");
        assertTrue(sent, sent.contains("\"employeeIdList\":[\"E02\"]"));
        // The expected date is formatted at run time in the same yyyy-MM-dd pattern, so the test
        // passes on any day.
        assertTrue(sent, sent.contains("\"departureDate\":\"" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "\""));
    }

    @Test
    public void entrySubmitsTheNewEmployeeWithThePickedJobAndContract() throws Exception {
        // Opens the personnel workbench through its home-menu code.
        Activity personnel = fixture.menu("APPCGJ0133000");
        clickUp(awaitText(personnel.getWindow().getDecorView(), "办理入职"));
        // nextStarted hands back the intent the tap started, and open builds that activity from
        // it.
        EntryWorkOutsideActivity activity = fixture.open(EntryWorkOutsideActivity.class, HomeScreens.nextStarted());
        // A new hire gets a work number from the stand-in.
        TextView workNo = activity.findViewById(R.id.et_job_number);
        assertTrue(HomeScreens.waitFor(() -> "0003".contentEquals(workNo.getText())));

        ((EditText) activity.findViewById(R.id.et_name)).setText("王小明");
        clickUp(activity.findViewById(R.id.tv_submit));
        // A name alone is not enough: submitting without a post is refused with this toast.
        assertEquals("请选择岗位", toast());

        clickUp(activity.findViewById(R.id.tv_post));
        // dialogWith finds the shown dialog holding the post list.
        Dialog posts = HomeScreens.dialogWith(R.id.contentRecyclerView);
        clickUp(awaitText(posts.getWindow().getDecorView(), "保洁员"));
        assertEquals("保洁员", ((TextView) activity.findViewById(R.id.tv_post)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13900000001");
        clickUp(activity.findViewById(R.id.tv_entry_time));
        // Confirms the date picker without changing it, so the entry date becomes today, as the
        // next line checks.
        clickUp(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), ((TextView) activity.findViewById(R.id.tv_entry_time)).getText().toString());
        // The photo is picked from the album and uploaded.
        RecyclerView photos = activity.findViewById(R.id.rv_photo);
        // Remembers the view type of the first photo cell before any pick; a different type there
        // later shows the cell now holds a photo.
        int addCell = photos.getAdapter().getItemViewType(0);
        // Tapping the empty cell offers a source dialog, and its album option starts an activity
        // for a result.
        clickUp(HomeScreens.row(photos, 0).findViewById(R.id.fiv));
        clickUp(HomeScreens.dialogWith(R.id.tv_album).findViewById(R.id.tv_album));
        // The album intent is kept so the same request can be answered below.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        File face = new File(activity.getCacheDir(), "face.jpg");
        // A small file on disk gives the upload a real path to read.
        Files.write(face.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // Answers the album request as the album would, with the path in the outputList extra.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK,
                new Intent().putExtra("outputList", new ArrayList<>(Collections.singletonList(face.getPath()))));
        // Waits for the first cell to change type once the picked photo is taken in.
        assertTrue(HomeScreens.waitFor(() -> photos.getAdapter().getItemViewType(0) != addCell));
        ((EditText) activity.findViewById(R.id.et_emergency_name)).setText("王大明");
        ((EditText) activity.findViewById(R.id.et_emergency_phone)).setText("13900000002");

        // With a contract signed, its number is picked, which brings its subject, type and amount.
        clickUp(activity.findViewById(R.id.icon_contract_status));
        // With the contract switch turned on, a contract number becomes required, so submit is
        // refused again.
        clickUp(activity.findViewById(R.id.tv_submit));
        assertEquals("请选择合同编号", toast());
        clickUp(activity.findViewById(R.id.tv_contract_no));
        // The contract list is the dialog holding the common rv_list.
        Dialog contracts = HomeScreens.dialogWith(com.obravik.common_library.R.id.rv_list);
        clickUp(awaitText(contracts.getWindow().getDecorView(), "HT-2024-002"));
        // Picking HT-2024-002 fills in the contract's type, read here as 劳务合同.
        assertEquals("劳务合同", ((TextView) activity.findViewById(R.id.tv_contract_type)).getText().toString());

        clickUp(activity.findViewById(R.id.tv_submit));
        String sent = fixture.awaitSent("newEmployeeCreate");
        assertTrue(fixture.server.received().toString(), sent != null && sent.contains("\"userRank\":\"W1\"")
                && sent.contains("\"contractId\":\"CT2\"") && sent.contains("\"contractSubjec\":\"S2\"")
                && sent.contains("\"contractType\":\"T2\"") && sent.contains("\"workNo\":\"0003\"")
                && sent.contains("\"photo\":\"upload/") && sent.contains("\"insuranceType\":\"3\""));
        // The form finishes itself after a successful create.
        assertTrue(HomeScreens.waitFor(activity::isFinishing));
        // A screen of an earlier test may toast its failed reload meanwhile.
        assertTrue(toast(), ShadowToast.showedToast("员工创建成功"));
    }

    @Test
    public void workbenchShowsTheFiguresAndFilePerfectListsTheIncompleteFiles() throws Exception {
        Activity personnel = fixture.menu("APPCGJ0133000");
        View workbench = personnel.getWindow().getDecorView();
        // Waiting for the 待入职 label means the workbench's figures have loaded before they are
        // read.
        awaitText(workbench, "待入职");
        assertTrue(HomeScreens.texts(workbench), HomeScreens.texts(workbench).contains("12|在职|2|待入职|1|待离职|"));
        // The 在职 tile opens the staff by group.
        clickUp(HomeScreens.findText(workbench, "在职"));
        // The 在职 tile opens the staff-by-group screen, titled 在职员工.
        Activity staff = fixture.open(PeopleOrganizationActivity.class, HomeScreens.nextStarted());
        assertNotNull(HomeScreens.findText(staff.getWindow().getDecorView(), "在职员工"));
        assertNotNull(awaitText(staff.getWindow().getDecorView(), "清扫一组"));
        // Its search finds the person by a typed name.
        ((EditText) staff.findViewById(R.id.et_input)).setText("王");
        RecyclerView found = staff.findViewById(R.id.rv_list_peo);
        assertNotNull(awaitText(found, "王五"));
        // 李四 was in the list before the search; waiting for them to drop out shows the list was
        // replaced by the results.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(found, "李四") == null));
        // The search request carries the typed keyword and the enable flags the list asks for.
        assertNotNull(fixture.sent("getEmployeeList", "\"enableFlagList\":[\"0\",\"3\"]", "\"keywords\":\"王\""));
        // 待入职 and 待离职 list the people each tile counts, each with the day their record holds.
        clickUp(HomeScreens.findText(workbench, "待入职"));
        // The workbench is still reachable, so its tiles are tapped again rather than navigating
        // back.
        View entry = fixture.open(WaitEntryOutsideActivity.class, HomeScreens.nextStarted()).getWindow().getDecorView();
        assertNotNull(awaitText(entry, "郑十一"));
        assertNotNull(HomeScreens.findText(entry, "孙十"));
        // 李四, who is on staff, must not appear among people waiting to start.
        assertNull(HomeScreens.findText(entry, "李四"));
        String entries = HomeScreens.texts(entry);
        // Each row shows the start date its record holds.
        assertTrue(entries, entries.contains("孙十|入职日期：2026-12-22|") && entries.contains("郑十一|入职日期：2026-12-28|"));
        clickUp(HomeScreens.findText(workbench, "待离职"));
        View leave = fixture.open(WaitLeaveOutsideActivity.class, HomeScreens.nextStarted()).getWindow().getDecorView();
        assertNotNull(awaitText(leave, "冯十二"));
        assertNull(HomeScreens.findText(leave, "李四"));
        // The leaving row shows its leaving date in the same way.
        assertTrue(HomeScreens.texts(leave), HomeScreens.texts(leave).contains("冯十二|离职日期：2026-12-31|"));

        clickUp(HomeScreens.findText(workbench, "档案完善"));
        Activity files = fixture.open(FilePerfectActivity.class, HomeScreens.nextStarted());
        View list = files.getWindow().getDecorView();
        // awaitText waits for the incomplete-file list to load, then 赵六 is read from the same
        // loaded list.
        assertEquals("王五", awaitText(list, "王五").getText().toString());
        assertEquals("赵六", HomeScreens.findText(list, "赵六").getText().toString());
    }

    @Test
    public void statisticsMonthPickerShowsThePreviousMonthsFigures() throws Exception {
        Activity personnel = fixture.menu("APPCGJ0133000");
        // The 统计 tab is found inside the bottom bar so a same-named label elsewhere cannot be
        // tapped.
        clickUp(awaitText(personnel.findViewById(R.id.bottomLinearLayout), "统计"));
        View statistics = personnel.getWindow().getDecorView();
        // The first month shown has a row dated 2026-12-03.
        assertNotNull(awaitText(statistics, "2026-12-03"));
        // The months' chart has room for its y labels (240dp), its rows below it.
        assertEquals(Math.round(240 * personnel.getResources().getDisplayMetrics().density), personnel.findViewById(R.id.bar_chart).getHeight());
        clickUp(personnel.findViewById(R.id.tv_before_month));
        // Moving back a month replaces the rows: the earlier month's date appears and the later
        // one is gone.
        assertNotNull(awaitText(statistics, "2026-11-05"));
        assertNull(HomeScreens.findText(statistics, "2026-12-03"));
        TextView totals = personnel.findViewById(R.id.tv_desc);
        // The totals line is waited for because it updates after the month changes; its parts are
        // separated by two tabs each.
        assertTrue(HomeScreens.waitFor(() -> "总计：新签人数：3\t\t离职人数：1\t\t累计人数：12".contentEquals(totals.getText())));
    }

    @Test
    public void transferWithinTheProjectSendsThePickedPersonToThePickedGroup() throws Exception {
        // A direct project sends the workbench's tiles to the inside screens.
        fixture.chooseProject("示例直营环卫项目");
        Activity personnel = fixture.menu("APPCGJ0133000");
        clickUp(awaitText(personnel.getWindow().getDecorView(), "调换组织"));
        // 调换组织 first asks for confirmation, and only accepting it opens the transfer form.
        clickUp(HomeScreens.dialogWith(R.id.button1).findViewById(R.id.button1));
        PersonnelTransferActivity transfer = fixture.open(PersonnelTransferActivity.class, HomeScreens.nextStarted());
        // The tap goes to the row's inner content layout, the part of the person row that opens
        // the picker.
        clickIn(transfer.findViewById(R.id.personView), com.obravik.common_library.R.id.contentLinearLayout);
        Activity picker = fixture.open(PeopleOrganizationInsideActivity.class, HomeScreens.nextStarted());
        RecyclerView tree = picker.findViewById(R.id.contentRecyclerView);
        // The tree fills in asynchronously; laidOut is called each time so newly bound rows exist
        // as views.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(tree), "清扫二队") != null));
        // Tapping the group expands it, which loads its people.
        clickIn(HomeScreens.findText(tree, "清扫二队"), R.id.contentLinearLayout);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(tree), "王五") != null));
        clickIn(HomeScreens.findText(tree, "王五"), R.id.contentLinearLayout);
        // Expanding 清扫二队 asked for org O2's people, tying O2 to that group.
        assertTrue(fixture.sent("getEmpOrgTreeWithAuth", "\"orgId\":\"O2\"") != null);
        // Picking a person finishes the picker and writes the name into the form.
        assertTrue(HomeScreens.waitFor(picker::isFinishing));
        assertEquals("王五", ((HorizontalView) transfer.findViewById(R.id.personView)).getText().toString());
        // The picked person's details come in (their post shows) and clear the new group, post and level.
        HorizontalView oldPost = transfer.findViewById(R.id.oldJobNameView);
        // The picked person's details load afterwards, and their current post shows.
        assertTrue(HomeScreens.waitFor(() -> "保洁员".contentEquals(oldPost.getText())));

        // 调入业务组 offers the project's groups.
        clickIn(transfer.findViewById(R.id.newGroupView), com.obravik.common_library.R.id.contentLinearLayout);
        // The group picker is started for a result; the test opens it by hand from the same
        // intent.
        Intent groups = shadowOf(transfer).getNextStartedActivityForResult().intent;
        OrgTreeSelectActivity groupPicker = fixture.open(OrgTreeSelectActivity.class, groups);
        assertNotNull(awaitText(HomeScreens.laidOut(groupPicker.findViewById(R.id.orgRecyclerView)), "清扫二队"));
        // Searching 二队 finds that group alone, and it is picked from the results.
        EditText search = groupPicker.findViewById(R.id.searchView).findViewById(R.id.editText);
        search.setText("二队");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = groupPicker.findViewById(R.id.searchRecyclerView);
        // The search must return exactly one row, and it must be 清扫二队.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(found).getChildCount() == 1 && HomeScreens.texts(found).contains("清扫二队")));
        clickUp(HomeScreens.findText(found, "清扫二队"));
        // Picking a result finishes the picker at once.
        assertTrue(groupPicker.isFinishing());
        // Hands the picker's result intent back to the form by hand, as the form's own result
        // handling would receive it.
        shadowOf(transfer).receiveResult(groups, Activity.RESULT_OK, shadowOf(groupPicker).getResultIntent());
        assertEquals("清扫二队", ((HorizontalView) transfer.findViewById(R.id.newGroupView)).getText().toString());
        clickIn(transfer.findViewById(R.id.newJobNameView), com.obravik.common_library.R.id.contentLinearLayout);
        // The new post is picked from the post dialog.
        clickUp(awaitText(HomeScreens.dialogWith(R.id.contentRecyclerView).getWindow().getDecorView(), "保洁员"));
        clickIn(transfer.findViewById(R.id.dateView), com.obravik.common_library.R.id.contentLinearLayout);
        // The move date is confirmed at its default.
        clickUp(awaitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        ((EditText) transfer.findViewById(R.id.editText)).setText("调往清扫二队");
        clickUp(transfer.findViewById(R.id.submitButton));
        // The transfer body travels as a string inside the salaryIntf request, hence the escaped
        // quotes. toProjectOrgId O2 is the group picked above.
        assertNotNull(fixture.awaitSent("salaryIntf", "/salary/app/employeeTransfer/add", "\\\"transferType\\\":\\\"1\\\"",
                "\\\"toProjectOrgId\\\":\\\"O2\\\"", "\\\"toUserJob\\\":\\\"2\\\""));
    }

    @Test
    public void staffTreeStopsItsRefreshSpinnerWhenTheReloadFails() throws Exception {
        // Opens the inside staff tree by route, with the title passed as an extra.
        Activity staff = fixture.open("/contacts/PeopleOrganizationInsideActivity", "title", "在职员工");
        RecyclerView tree = staff.findViewById(R.id.contentRecyclerView);
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.findText(HomeScreens.laidOut(tree), "清扫二队") != null));
        // Stopping the server makes the next reload fail.
        fixture.server.stop();
        // A pull ends as the layout ends it: spinning, its listener told.
        SwipeRefreshLayout pull = staff.findViewById(R.id.mySwipeRefreshLayout);
        // setRefreshing only shows the spinner and does not call the listener, so the listener is
        // read from the layout's private field and called directly, as a finger pull would.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(pull, "mListener")).onRefresh();
        // The spinner must stop even though the reload failed; if it stayed on, this wait would
        // time out.
        assertTrue(HomeScreens.waitFor(() -> !pull.isRefreshing()));
    }

    @Test
    public void directProjectsTilesListThePeopleTheyCountAndApprovalTabsTheirOwnProcesses() throws Exception {
        // On a direct project the 待入职 tile opens the inside list.
        fixture.chooseProject("示例直营环卫项目");
        Activity personnel = fixture.menu("APPCGJ0133000");
        clickUp(awaitText(personnel.getWindow().getDecorView(), "待入职"));
        Activity entry = fixture.open(WaitEntryInsideActivity.class, HomeScreens.nextStarted());
        assertNotNull(awaitText(entry.getWindow().getDecorView(), "钱七"));
        assertNotNull(HomeScreens.findText(entry.getWindow().getDecorView(), "吴九"));
        // 钱七's 工作信息 offers 政治面貌's own options.
        clickUp(HomeScreens.findText(entry.getWindow().getDecorView(), "钱七"));
        Activity archive = fixture.open(PersonnelArchivesInsideActivity.class, HomeScreens.nextStarted());
        clickUp(awaitText(archive.getWindow().getDecorView(), "工作信息"));
        Activity info = fixture.open(PersonnelBasicInfoActivity.class, HomeScreens.nextStarted());
        // 政治面貌 opens a selection dialog of its own.
        clickUp(awaitText(info.getWindow().getDecorView(), "政治面貌"));
        View options = HomeScreens.shown(MySelectDialog.class).getWindow().getDecorView();
        assertNotNull(awaitText(options, "共青团员"));
        // 司机, an option from another list, must not appear among 政治面貌's options.
        assertNull(HomeScreens.findText(options, "司机"));
        // 吴九 opens his own record.
        clickUp(HomeScreens.findText(entry.getWindow().getDecorView(), "吴九"));
        Activity his = fixture.open(PersonnelArchivesInsideActivity.class, HomeScreens.nextStarted());
        clickUp(awaitText(his.getWindow().getDecorView(), "工作信息"));
        Activity work = fixture.open(PersonnelBasicInfoActivity.class, HomeScreens.nextStarted());
        // 吴九's work info is fetched by the id E07 in the request path, not by 钱七's.
        assertNotNull(fixture.awaitSent("salaryIntf", "/salary/app/employeeInfo/E07"));
        // An address from 吴九's own record shows.
        assertNotNull(awaitText(work.getWindow().getDecorView(), "示例村7号"));

        clickUp(awaitText(personnel.getWindow().getDecorView(), "人事审批"));
        Activity approval = fixture.open(PersonnelApprovalActivity.class, HomeScreens.nextStarted());
        RecyclerView rows = approval.findViewById(R.id.recyclerView);
        // The default tab lists two processes, including 钱七's entry application.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2 && HomeScreens.texts(rows).contains("钱七的入职申请")));
        // The four tabs stand in one row, 待我审 with its count.
        View tabs = approval.findViewById(R.id.topNavigationView);
        int[] first = new int[2], last = new int[2];
        // Waits for the count of 2 to show before measuring, so the tabs are measured with their
        // count in place.
        awaitText(tabs, "2");
        approval.findViewById(R.id.tabView1).getLocationInWindow(first);
        approval.findViewById(R.id.tabView4).getLocationInWindow(last);
        // The same y and increasing x for the first and fourth tabs mean the tabs sit in one row;
        // the coordinates are the failure message.
        assertTrue(first[0] + "," + first[1] + " / " + last[0] + "," + last[1], first[1] == last[1] && first[0] < last[0]);
        // The type filter reads 全部 before any pick: 转正审批, none waiting, hides the count; 离职审批
        // lists that type's process alone with its count, 全部 all again.
        TextView filter = approval.findViewById(R.id.filtrateTextView);
        assertEquals("全部", filter.getText().toString());
        pickType(filter, "转正审批");
        // waited fails with the given message if the count never hides.
        HomeScreens.waited(HomeScreens.waitFor(() -> HomeScreens.findText(tabs, "2") == null), "待我审's count to hide at 转正审批's 0");
        pickType(filter, "离职审批");
        // 离职审批 leaves one row and a count of 1.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 1 && HomeScreens.texts(rows).contains("周八的离职申请")
                && HomeScreens.findText(tabs, "1") != null));
        pickType(filter, "全部");
        // Picking 全部 again restores both rows.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 2 && HomeScreens.texts(rows).contains("钱七的入职申请")));
        clickUp(HomeScreens.findText(approval.findViewById(R.id.topNavigationView), "我已审"));
        // 我已审 lists only the one process already reviewed.
        assertTrue(HomeScreens.waitFor(() -> HomeScreens.laidOut(rows).getChildCount() == 1 && HomeScreens.texts(rows).contains("赵六的调动申请")));
    }

    /** Taps the filter and, in the pop-up it opens, the type's row; the filter then reads the type. */
    private void pickType(TextView filter, String type) throws Exception {
        // The filter opens a pop-up, which is found as the application's latest pop-up window; its
        // content is a ListView.
        clickUp(filter);
        ListView types = (ListView) shadowOf(fixture.app).getLatestPopupWindow().getContentView();
        // awaitText returns the text view, which may sit deep inside the row.
        View row = awaitText(types, type);
        // Climbs to the list's direct child, because getPositionForView and performItemClick work
        // on the row itself.
        while (row.getParent() != types) {
            row = (View) row.getParent();
        }
        // reachable is applied to the row before it is clicked.
        HomeScreens.reachable(row);
        // Clicks the row through the list, as a tap on it would; the id argument is passed as 0.
        types.performItemClick(row, types.getPositionForView(row), 0);
        // The filter must now read the picked type, so a failed pick fails here and not in a later
        // wait.
        assertEquals(type, filter.getText().toString());
    }
}
