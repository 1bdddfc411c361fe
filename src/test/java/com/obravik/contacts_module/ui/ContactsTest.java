/*
 * Exercises the contacts screens inside one HomeScreens fixture per test. Tab fragments are built
 * from ARouter paths, hosted in an activity, and driven by taps and search actions. Each test
 * checks both what appears on screen and the request bodies the fixture recorded. Helpers wait for
 * text or a condition, and nextStarted returns the intent a tap started, whose target class and
 * extras are checked. Some tests first choose the direct project, and their address-book requests
 * are then asserted under salaryIntf.
 */
package com.obravik.contacts_module.ui;

import static com.obravik.home_module.ui.HomeScreens.awaitText;
import static com.obravik.home_module.ui.HomeScreens.clickUp;
import static com.obravik.home_module.ui.HomeScreens.host;
import static com.obravik.home_module.ui.HomeScreens.nextStarted;
import static com.obravik.home_module.ui.HomeScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.carmanager.view.CarDetailActivity;
import com.obravik.contacts_module.ui.contacts.view.ContactsCarFragment;
import com.obravik.contacts_module.ui.contacts_klmy.ContactsPeopleKlmyFragment;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.contacts_module.ui.personnel.inside.PersonnelArchivesInsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.PersonnelArchivesOutsideActivity;
import com.obravik.contacts_module.ui.personnel.outside.WorkInfoActivity;
import com.obravik.home_module.ui.HomeScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The contacts tab against the backend stand-in: the organisation tree and search of an outside
 * project and of a directly run project (and the klmy variant's address book of one), the vehicles
 * and their search, and a person's details with calling.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    private HomeScreens fixture;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own fixture, built here and stopped in tearDown, so recorded requests
        // and the chosen project do not carry into the next test.
        fixture = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    /** The tree opens an organisation and then a person's page; search finds the same person. */
    @Test
    public void contactsTabTreeAndSearchOpenThePerson() throws Exception {
        // The route yields a Fragment. host places it in an activity, so requireView works below.
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts/contactsFragment").navigation();
        Activity activity = host(tab);
        TextView org = awaitText(tab.requireView(), "清扫一组");
        assertNotNull(org);
        // The body must carry enableFlagList with 0, 2 and 3 as exact JSON text, so a different
        // order or spacing fails.
        assertTrue(fixture.sent("getOrgEmpList").contains("\"enableFlagList\":[\"0\",\"2\",\"3\"]"));
        clickUp(org);
        // Tapping the organisation fills orgRecyclerView with its people, so the person is looked
        // up there rather than in the whole view.
        clickUp(awaitText(tab.requireView().findViewById(R.id.orgRecyclerView), "李四"));
        Intent person = nextStarted();
        assertEquals(PersonnelArchivesOutsideActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("E02", person.getStringExtra("employeeId"));

        EditText search = tab.requireView().findViewById(R.id.commonSearchView).findViewById(R.id.editText);
        search.setText("李四");
        // Triggers the search as the keyboard's search key would, with no input method involved.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = tab.requireView().findViewById(R.id.searchRecyclerView);
        // Waits for both the recorded request and a result row, since the request can be recorded
        // before the list fills.
        assertTrue(waitFor(() -> fixture.sent("getEmployeeList") != null && found.getChildCount() > 0));
        assertTrue(fixture.sent("getEmployeeList").contains("\"keywords\":\"李四\""));
        clickUp(found.getChildAt(0));
        Intent next = nextStarted();
        assertEquals(PersonnelArchivesOutsideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E02", next.getStringExtra("employeeId"));
        // A name of another of the staff finds that person alone.
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(awaitText(found, "王五"));
        // With keyword 王, the result list must no longer show 李四, so rows left over from the first
        // search would fail here.
        assertNull(HomeScreens.findText(found, "李四"));
        // With a second argument, sent looks for the recorded request containing that text, which
        // here is the later search.
        assertNotNull(fixture.sent("getEmployeeList", "\"keywords\":\"王\""));
    }

    /** On a direct project the address book opens a group to its people; search finds a person by name. */
    @Test
    public void directProjectAddressBookOpensAGroupAndSearchFindsThePerson() throws Exception {
        // Switching to the direct project happens before the tab is built, so the tab loads for
        // that project.
        fixture.chooseProject("示例直营环卫项目");
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts/contactsFragment").navigation();
        host(tab);
        clickUp(awaitText(tab.requireView(), "清扫一组"));
        // The pattern uses escaped quotes, because in this request orgId sits inside a JSON
        // string. awaitSent waits until such a request is recorded.
        assertNotNull(fixture.awaitSent("salaryIntf", "getAddressBook", "\\\"orgId\\\":\\\"O01\\\""));
        assertNotNull(awaitText(tab.requireView().findViewById(R.id.orgRecyclerView), "王五"));

        EditText search = tab.requireView().findViewById(R.id.commonSearchView).findViewById(R.id.editText);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView found = tab.requireView().findViewById(R.id.searchRecyclerView);
        assertNotNull(awaitText(found, "王五"));
        assertNotNull(fixture.sent("salaryIntf", "addressBookSearch", "\\\"keywords\\\":\\\"王\\\""));
        assertNull(HomeScreens.findText(found, "李四"));
    }

    /** The vehicle tab lists each vehicle in one labelled row; tapping it opens the car's details; search keeps the matching vehicles. */
    @Test
    public void vehicleTabRowsShowTheirLabelsAndOpenTheCar() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts/contactsFragment").navigation();
        host(tab);
        // Tapping 车辆 switches the tab to its vehicle page.
        clickUp(awaitText(tab.requireView(), "车辆"));
        TextView plate = awaitText(tab.requireView(), "N1(沪B0001)");
        assertNotNull(plate);
        // The pager slides to the tab as the window draws its frames.
        Canvas frame = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Each poll draws one frame and then asks whether any part of the plate is visible on
        // screen.
        assertTrue(waitFor(() -> {
            tab.requireActivity().getWindow().getDecorView().draw(frame);
            return plate.getGlobalVisibleRect(new Rect());
        }));
        String row = HomeScreens.texts((View) plate.getParent());
        // The row's texts are joined with a bar, so each label is checked right next to its value.
        // The row string is also the failure message.
        assertTrue(row, row.contains("车辆类型|洗扫车|") && row.contains("所属车队|一车队|") && row.contains("车辆型号|洗扫车18吨|"));
        clickUp(plate);
        Intent next = nextStarted();
        assertEquals(CarDetailActivity.class.getName(), next.getComponent().getClassName());
        // The car page receives the vehicle's vbiId, VB1 for the N1 row.
        assertEquals("VB1", next.getStringExtra("vbiId"));

        // The vehicle page is found among the tab's child fragments by type, and get throws if
        // none has been created.
        Fragment cars = tab.getChildFragmentManager().getFragments().stream().filter(page -> page instanceof ContactsCarFragment).findFirst().get();
        EditText search = cars.requireView().findViewById(R.id.commonSearchView).findViewById(R.id.editText);
        search.setText("0002");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The vehicle search sends its text as keywordsExtend.
        assertNotNull(fixture.awaitSent("getVehList", "\"keywordsExtend\":\"0002\""));
        RecyclerView rows = cars.requireView().findViewById(R.id.rv_list);
        // Waits until N1 drops out of the list; N2 must then be the row left.
        assertTrue(waitFor(() -> HomeScreens.findText(rows, "N1(沪B0001)") == null));
        assertNotNull(HomeScreens.findText(rows, "N2(沪B0002)"));
    }

    /** The vehicle tab's subsystem filter lists only that subsystem's vehicles: 收运系统 沪B0002, 清扫系统 沪B0001. */
    @Test
    public void vehicleTabListsOnlyThePickedSubsystem() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts/contactsFragment").navigation();
        host(tab);
        clickUp(awaitText(tab.requireView(), "车辆"));
        assertNotNull(awaitText(tab.requireView(), "N1(沪B0001)"));
        Fragment cars = tab.getChildFragmentManager().getFragments().stream().filter(page -> page instanceof ContactsCarFragment).findFirst().get();
        RecyclerView rows = cars.requireView().findViewById(R.id.rv_list);
        // Each entry holds a subsystem label, the plate expected to show and the plate expected to
        // vanish. The two passes pick each subsystem after the other, so each filter must replace
        // the previous one's rows.
        for (String[] pick : new String[][]{{"收运系统", "N2(沪B0002)", "N1(沪B0001)"}, {"清扫系统", "N1(沪B0001)", "N2(沪B0002)"}}) {
            clickUp(tab.requireView().findViewById(R.id.lin_right));
            // The filter menu is the platform ListPopupWindow most recently shown in the fixture's
            // application.
            ListPopupWindow menu = shadowOf(fixture.app).getLatestListPopupWindow();
            assertTrue(menu != null && menu.isShowing());
            View entry = awaitText(menu.getListView(), pick[0]);
            // the entry's tap comes after the screens' half-second guard against double taps
            Thread.sleep(550);
            // Picks the entry by the position its view holds in the menu list, not by a fixed
            // index.
            menu.performItemClick(menu.getListView().getPositionForView(entry));
            // 收运系统 must send systemCode collect, and 清扫系统 must send qszyxt.
            assertNotNull(fixture.awaitSent("getVehList", "\"systemCode\":\"" + (pick[0].equals("收运系统") ? "collect" : "qszyxt") + "\""));
            // The subsystem label is the failure message, naming the pass that failed.
            assertTrue(pick[0], waitFor(() -> HomeScreens.findText(rows, pick[2]) == null && HomeScreens.findText(rows, pick[1]) != null));
        }
    }

    /** The klmy address book of a project of outside units opens a unit to its people, and a person's page. */
    @Test
    public void klmyAddressBookOpensAUnitToItsPeople() throws Exception {
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts_klmy/contactsKlmyFragment").navigation();
        host(tab);
        // A one-slot array lets the lambda store the fragment it finds, since a lambda cannot
        // assign a local variable.
        Fragment[] people = new Fragment[1];
        // Waits until the address-book page exists with its view created, because it may get its
        // view only after the tab is hosted.
        assertTrue(waitFor(() -> (people[0] = tab.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ContactsPeopleKlmyFragment && page.getView() != null).findFirst().orElse(null)) != null));
        clickUp(awaitText(people[0].requireView(), "清扫一组"));
        // This variant posts to the hjwulianIntfJson path with the .do method name, and only the
        // presence of enableFlagList is checked.
        assertTrue(fixture.sent("/hjwulianIntfJson", "getOrgEmpList.do").contains("enableFlagList"));
        clickUp(awaitText(people[0].requireView().findViewById(R.id.orgRecyclerView), "李四"));
        Intent person = nextStarted();
        assertEquals(PersonnelArchivesOutsideActivity.class.getName(), person.getComponent().getClassName());
        assertEquals("E02", person.getStringExtra("employeeId"));
        // Its search finds one of the staff by a typed name.
        EditText search = people[0].requireView().findViewById(R.id.commonSearchView).findViewById(R.id.editText);
        search.setText("王");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNotNull(awaitText(people[0].requireView().findViewById(R.id.searchRecyclerView), "王五"));
        // Here the keyword is matched as plain text rather than as a JSON pair.
        assertNotNull(fixture.sent("/hjwulianIntfJson", "getEmployeeList.do", "王"));
    }

    @Test
    public void klmyAddressBookOfADirectProjectOpensItsPeople() throws Exception {
        fixture.chooseProject("示例直营环卫项目");
        Fragment tab = (Fragment) ARouter.getInstance().build("/contacts_klmy/contactsKlmyFragment").navigation();
        host(tab);
        // The address book is the tab's first page; the vehicles' page beside it names 李四 as a driver.
        Fragment[] people = new Fragment[1];
        assertTrue(waitFor(() -> (people[0] = tab.getChildFragmentManager().getFragments().stream()
                .filter(page -> page instanceof ContactsPeopleKlmyFragment && page.getView() != null).findFirst().orElse(null)) != null));
        TextView person = awaitText(people[0].requireView(), "李四");
        assertNotNull(person);
        // On the direct project the people come from getAddressBook under salaryIntf, without an
        // organisation tap first.
        assertNotNull(fixture.sent("salaryIntf", "getAddressBook"));

        clickUp(person);
        Intent next = nextStarted();
        // The direct project opens the inside personnel page, unlike the outside page in the
        // earlier tests, with the same employeeId.
        assertEquals(PersonnelArchivesInsideActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("E02", next.getStringExtra("employeeId"));
    }

    @Test
    public void personDetailsShowTheEmployeeAndDialTheirNumber() throws Exception {
        // Opens the page with the employeeId extra. E02 is the person the earlier tests reached by
        // tapping 李四.
        PersonnelArchivesOutsideActivity activity = fixture.open(PersonnelArchivesOutsideActivity.class, "employeeId", "E02");
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(waitFor(() -> "李四".equals(name.getText().toString())));
        assertTrue(fixture.sent("getNewEmployeeDetails").contains("\"employeeId\":\"E02\""));

        clickUp(awaitText(activity.findViewById(R.id.rv_list), "手机号"));
        // The number choices sit in the newest dialog, under its recyclerView id.
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        waitFor(() -> choices.getChildCount() > 0);
        clickUp(choices.getChildAt(0));
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in, without placing
        // a call.
        assertEquals("tel:13900000002", dial.getData().toString());

        // 工作信息's 服装尺码 offers the sizes, and the picked one shows.
        clickUp(activity.findViewById(R.id.lin_work_info));
        // The tap only records the started intent, so the work page is opened from that intent
        // here.
        Activity work = fixture.open(WorkInfoActivity.class, nextStarted());
        clickUp(work.findViewById(R.id.clothesSizeTextView));
        // shown finds the open dialog of the given class, whose window holds the size labels.
        clickUp(awaitText(HomeScreens.shown(MySelectDialog.class).getWindow().getDecorView(), "L(170)"));
        assertEquals("L(170)", ((TextView) work.findViewById(R.id.clothesSizeTextView)).getText().toString());
    }
}
