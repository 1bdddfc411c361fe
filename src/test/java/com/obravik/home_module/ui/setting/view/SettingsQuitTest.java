/*
 * Tests the settings fragment hosted in SingleFragmentActivity, opened through an ARouter route.
 * openPage replays the started intent to open the page, and openMenu also opens the right-hand
 * popup menu and returns its list. The tests cover the user header and safe quit, which sends a
 * logout with the account id and then starts login, as well as the followed-vehicle list. They
 * also cover the daily reminder subscription written into the phone's calendar provider and the
 * modify-password screen with the phone number locked. The activity field is set by openPage and
 * read by every later step.
 */
package com.obravik.home_module.ui.setting.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obravik.common_library.ui.base.SingleFragmentActivity;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
import com.obravik.home_module.ui.login.view.ModifyPasswordOneActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The settings page as the home tab's settings icon opens it: the user, the daily reminder's
 * subscription, the safe quit, and modify password from its menu, and the vehicles the user follows.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsQuitTest {

    private HomeScreens screens;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
    }

    @After
    public void tearDown() {
        screens.stop();
    }

    /** Opens the settings page. */
    private void openPage() throws Exception {
        // ARouter builds the host activity with fragmentPath naming the settings fragment;
        // navigating from the application only records the intent in the shadow application.
        ARouter.getInstance().build("/common/singleFragmentActivity")
                .withString("fragmentPath", "/home/homeFragment/settingFragment").navigation(screens.app);
        // The recorded intent is replayed so that the fragment host is actually created.
        activity = screens.open(SingleFragmentActivity.class, shadowOf(screens.app).getNextStartedActivity());
    }

    /** Opens the settings page and its menu; the menu's rows. */
    private RecyclerView openMenu() throws Exception {
        openPage();
        HomeScreens.clickUp(activity.findViewById(R.id.rightLinearLayout));
        // The popup is shown through the main looper, so it is drained before the latest popup is
        // read.
        HomeScreens.idle();
        PopupWindow menu = shadowOf(screens.app).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu.getContentView().findViewById(R.id.menuRecyclerView);
    }

    @Test
    public void safeQuitLogsOutAtTheServerAndOpensLogIn() throws Exception {
        RecyclerView items = openMenu();
        assertEquals("张三(0001)", ((TextView) activity.findViewById(R.id.nickNameTextView)).getText().toString());
        assertEquals("项目经理", ((TextView) activity.findViewById(R.id.roleTextView)).getText().toString());
        String quit = activity.getString(R.string.set_safe_quit);
        // Safe quit is the menu's last row.
        int last = items.getAdapter().getItemCount() - 1;
        assertTrue(HomeScreens.texts(HomeScreens.row(items, last)).contains(quit));
        // The menu ignores a tap within half a second of the last one anywhere in the app.
        HomeScreens.clickUp(HomeScreens.row(items, last));

        String sent = screens.awaitSent("appLogout");
        assertNotNull(sent);
        // The logout request carries the logged-in account's id.
        assertTrue(sent, sent.contains("\"accountId\":\"A0001\""));
        // A one-element array lets the lambda below record the login intent.
        Intent[] logIn = new Intent[1];
        HomeScreens.waitFor(() -> {
            // Every pending started activity is drained on each poll, since others may be queued
            // ahead of the login screen.
            for (Intent next; (next = shadowOf(screens.app).getNextStartedActivity()) != null; ) {
                if (LoginFirstActivity.class.getName().equals(next.getComponent().getClassName())) {
                    logIn[0] = next;
                }
            }
            return logIn[0] != null;
        });
        // waitFor's result is not checked here, so the result is asserted separately.
        assertNotNull(logIn[0]);
    }

    @Test
    public void myFollowedVehiclesListTheOnesFollowed() throws Exception {
        openPage();
        HomeScreens.clickUp(activity.findViewById(R.id.followLinearLayout));
        // The follow entry starts MyAttentionActivity, which is opened from its intent.
        MyAttentionActivity followed = screens.open(MyAttentionActivity.class, HomeScreens.nextStarted());
        RecyclerView rows = followed.findViewById(R.id.rv_list);
        assertTrue(HomeScreens.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        String row = HomeScreens.texts(HomeScreens.row(rows, 0));
        assertTrue(row, row.contains("沪B0002"));
    }

    @Test
    public void dailyReminderSubscribesInThePhonesCalendar() throws Exception {
        // The phone already holds the user's own calendar; the reminder goes into the app's own one.
        ContentValues own = new ContentValues();
        own.put(CalendarContract.Calendars.ACCOUNT_NAME, "zhangsan@example.com");
        own.put(CalendarContract.Calendars.ACCOUNT_TYPE, "com.google");
        own.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        // The id of this owner-level calendar is kept so that the event can be shown to land
        // elsewhere.
        long ownId = ContentUris.parseId(screens.app.getContentResolver().insert(CalendarContract.Calendars.CONTENT_URI, own));
        openPage();
        // Calendar permissions are granted before the tap, so subscribing goes ahead without a
        // permission prompt.
        shadowOf(screens.app).grantPermissions(PermissionData.Group.CALENDAR);
        assertEquals("去订阅", dailyState());
        // Tapping the daily reminder row first asks for confirmation.
        HomeScreens.clickUp(HomeScreens.findText(activity.findViewById(R.id.recyclerView), activity.getString(R.string.set_daily)));
        Dialog ask = HomeScreens.dialogWith(R.id.dialog_confirm);
        assertEquals("您确定要订阅吗?", ((TextView) ask.findViewById(R.id.dialog_message)).getText().toString());
        HomeScreens.clickUp(ask.findViewById(R.id.dialog_confirm));

        HomeScreens.waited(HomeScreens.waitFor(() -> "订阅成功!".equals(HomeScreens.toast())), "订阅成功!");
        // Subscribing fetches the work calendar from the server.
        assertNotNull(screens.sent("getWorkCalendar"));
        assertEquals("取消订阅", dailyState());
        try (Cursor events = screens.app.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null)) {
            assertTrue(events.moveToFirst());
            // The first event's calendar id differs from the user's own, so the reminder went into
            // a separate calendar.
            assertNotEquals(ownId, events.getLong(events.getColumnIndexOrThrow(CalendarContract.Events.CALENDAR_ID)));
        }
    }

    /** What the daily reminder's row says on its right. */
    private String dailyState() {
        // The list is laid out first so that the row can be found through its title.
        RecyclerView rows = HomeScreens.laidOut(activity.findViewById(R.id.recyclerView));
        // The title's parent is the row, which also holds the state text on its right.
        View daily = (View) HomeScreens.findText(rows, activity.getString(R.string.set_daily)).getParent();
        return ((TextView) daily.findViewById(R.id.rightTextView)).getText().toString();
    }

    @Test
    public void modifyPasswordShowsTheUsersPhoneLocked() throws Exception {
        RecyclerView items = openMenu();
        String modify = activity.getString(R.string.set_update_pwd);
        // Modify password is the menu's third row.
        assertTrue(HomeScreens.texts(HomeScreens.row(items, 2)).contains(modify));
        HomeScreens.clickUp(HomeScreens.row(items, 2));
        Intent next = HomeScreens.nextStarted();
        assertEquals(ModifyPasswordOneActivity.class.getName(), next.getComponent().getClassName());

        Activity one = screens.open(ModifyPasswordOneActivity.class, next);
        EditText phone = one.findViewById(R.id.oneEditText);
        assertEquals("13800000000", phone.getText().toString());
        // The phone field is prefilled with the user's number and cannot be edited.
        assertFalse(phone.isEnabled());
    }
}
