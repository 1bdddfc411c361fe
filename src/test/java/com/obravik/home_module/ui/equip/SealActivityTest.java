/*
 * Drives the seal screens opened from one menu code through list rows into the detail and the
 * application form, and checks the CRM requests they send. Each test gets a fresh HomeScreens from
 * setUp, which tearDown stops. The helpers build on each other: rows waits for a tab's list,
 * openRow scrolls a tab into view and opens what its row starts, pick chooses a labelled entry in
 * a row's picker dialog, takePhoto answers the camera intent and waits for the photo, and crmSent
 * extracts the CRM parameters of a recorded request. Tests that finish a flow also check that the
 * screen closes or toasts its success.
 */
package com.obravik.home_module.ui.equip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.equip.fragment.SealsFragment;
import com.obravik.home_module.ui.equip.view.AddSealsActivity;
import com.obravik.home_module.ui.equip.view.SealActivity;
import com.obravik.home_module.ui.equip.view.SealsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;

/**
 * Equipment seals from the home menu (设备合同锁定): the to-do and done lists, a to-do's detail
 * and its return, and a new seal application with a photo of the file.
 */
@RunWith(RobolectricTestRunner.class)
public class SealActivityTest {

    /**
     * Menu code that home.menu resolves to SealActivity; every test reaching the lists or the form
     * starts from it.
     */
    private static final String MENU = "APPCGJ0134000";

    private HomeScreens home;

    @Before
    public void setUp() throws Exception {
        // Built before any screen opens, with located() applied, and kept for the whole test so
        // that awaitSent sees every request made during it.
        home = new HomeScreens().located();
    }

    @After
    public void tearDown() {
        home.stop();
    }

    /** The list of the tab at index, once it shows at least two rows. */
    private static RecyclerView rows(SealActivity screen, int index) throws Exception {
        // Only SealsFragment pages count, in fragment-manager order: skip(index) makes index 0 the
        // to-do page and index 1 the done page, and get() throws NoSuchElementException when fewer
        // pages exist.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SealsFragment).skip(index).findFirst().get();
        RecyclerView list = page.getView().findViewById(R.id.rv_list);
        // The waitFor result is not checked, so a list that never reaches two rows is still
        // returned and the later row lookup is what fails.
        HomeScreens.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        return list;
    }

    /** Opens the row's picker and takes the entry that reads text. */
    private static void pick(View row, String text) throws Exception {
        // Cleared so that dialogWith can only find a dialog shown after this click, not one left
        // over from an earlier pick.
        ShadowDialog.reset();
        HomeScreens.clickUp(row);
        Dialog dialog = HomeScreens.dialogWith(R.id.rv_list);
        RecyclerView entries = HomeScreens.laidOut(dialog.findViewById(R.id.rv_list));
        // The entry is matched by its visible text, so these tests depend on the seed data's
        // labels, such as 王经理 or 非投标文件.
        HomeScreens.clickUp(HomeScreens.awaitText(entries, text));
    }

    /** 添加照片 → 拍摄照片: the camera writes its picture, which is uploaded and shown. */
    private void takePhoto(Activity form) throws Exception {
        // Prepared before the tap that ends in the capture intent.
        home.withCameraApp();
        ShadowDialog.reset();
        HomeScreens.clickUp(form.findViewById(R.id.img_add_photo));
        // Row 0 of the chooser dialog's list is the entry that leads to the camera.
        HomeScreens.clickUp(HomeScreens.row(HomeScreens.dialogWith(R.id.recyclerView).findViewById(R.id.recyclerView), 0));
        Intent shot;
        // The form may start other activities for a result before the camera; the loop takes
        // started intents until it reaches ACTION_IMAGE_CAPTURE and ignores the rest.
        do {
            shot = shadowOf(form).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(shot.getAction()));
        // Four bytes are written to the URI the form placed in EXTRA_OUTPUT, so the file it reads
        // back after the result is not empty.
        try (OutputStream out = home.app.getContentResolver().openOutputStream((Uri) shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // RESULT_OK arrives with no data intent, so the form has to take the picture from its own
        // output URI.
        shadowOf(form).receiveResult(shot, Activity.RESULT_OK, null);
        RecyclerView photos = form.findViewById(R.id.rv_photo);
        // Waits until the adapter exists and holds at least one item, meaning the taken photo has
        // reached the list.
        HomeScreens.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() > 0);
    }

    /** The crmParam of the CRM request with this method, waiting for it. */
    private JsonObject crmSent(String method) throws Exception {
        // Matched by both the CRM path and the method name; assertNotNull fails with the method as
        // its message when nothing arrives.
        String line = home.awaitSent("/appservice/crmIntf", method);
        assertNotNull(method, line);
        // The JSON follows the line's first space, and crmParam inside it is itself a JSON string,
        // so it is parsed twice: {"crmParam":"{\"workitemid\":\"5101\"}"} gives
        // {"workitemid":"5101"}.
        JsonObject params = JsonParser.parseString(line.substring(line.indexOf(' ') + 1)).getAsJsonObject();
        return JsonParser.parseString(params.get("crmParam").getAsString()).getAsJsonObject();
    }

    /** The screen that the row at position of the tab at index (0 待办, 1 已办) opens. */
    private <T extends Activity> T openRow(int tab, int position, Class<T> screenClass) throws Exception {
        SealActivity screen = (SealActivity) home.menu(MENU);
        // Only the done tab needs a tap, because the to-do tab is the one shown when the screen
        // opens.
        if (tab == 1) {
            HomeScreens.clickUp(HomeScreens.findText(screen.findViewById(R.id.tab_layout), "已办"));
        }
        RecyclerView list = rows(screen, tab);
        // The pager slides to the tab's page, frame by frame, before its rows are in the window.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888));
        // Each poll draws the whole window into the reused 1080×1920 canvas and stops once the
        // list has any visible area on screen.
        HomeScreens.waitFor(() -> {
            screen.getWindow().getDecorView().draw(frame);
            return list.getGlobalVisibleRect(new android.graphics.Rect());
        });
        HomeScreens.clickUp(HomeScreens.row(list, position));
        // nextStarted returns the intent the row started, and home.open launches screenClass with
        // it. The caller's class must therefore match what the row opens: the detail for an
        // ordinary to-do, or the form for an applicant's own to-do, as in the last test.
        return home.open(screenClass, HomeScreens.nextStarted());
    }

    /** The detail of the first to-do, opened from its row. */
    private SealsDetailActivity firstToDo() throws Exception {
        // Tab 0, row 0 is the to-do that the tests below send as detail 3101 with workitem 5101.
        return openRow(0, 0, SealsDetailActivity.class);
    }

    /** Waits for the detail's answer, which the actions send values of. */
    private static void loaded(Activity detail) throws Exception {
        // The title belongs to the first to-do, so this wait fits only a detail opened through
        // firstToDo.
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "与区城管局签订清运服务合同"));
    }

    /** Taps the button and confirms the question that it asks. */
    private static void confirm(View button) throws Exception {
        ShadowDialog.reset();
        HomeScreens.clickUp(button);
        // Waits specifically for a PubDialog, then presses the view showing 确定 inside that
        // dialog's window.
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PubDialog);
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    @Test
    public void toDoAndDoneListsShowTheirRows() throws Exception {
        SealActivity screen = (SealActivity) home.menu(MENU);
        // texts joins the row's visible texts, so each contains check can match any field of the
        // row.
        String row = HomeScreens.texts(HomeScreens.row(rows(screen, 0), 0));
        assertTrue(row, row.contains("YY20261201001") && row.contains("申请人：李四") && row.contains("环节：分公司经理审核"));

        HomeScreens.clickUp(HomeScreens.findText(screen.findViewById(R.id.tab_layout), "已办"));
        // The done check reads row 1, which is the row holding YY20261125002.
        row = HomeScreens.texts(HomeScreens.row(rows(screen, 1), 1));
        assertTrue(row, row.contains("YY20261125002") && row.contains("流程申请发起时间：2026-11-25 16:30:00"));
    }

    @Test
    public void aToDoRowOpensItsDetail() throws Exception {
        SealsDetailActivity detail = firstToDo();
        // The detail request carries the tapped row's id 3101.
        assertTrue(crmSent("getDetail.biz.ext").toString().contains("3101"));
        View page = detail.getWindow().getDecorView();
        assertNotNull(HomeScreens.awaitText(page, "与区城管局签订清运服务合同"));
        assertEquals("合同专用章", ((TextView) detail.findViewById(R.id.text_sealcontentname)).getText().toString());
        assertEquals("分公司经理审核(王经理,陈经理)", ((TextView) detail.findViewById(R.id.text_works)).getText().toString());
    }

    @Test
    public void aToDoIsReturnedToThePickedStepWithTheTypedComment() throws Exception {
        SealsDetailActivity detail = firstToDo();
        // text_33 selects returning the to-do; after it, lin_user picks the step to return to.
        HomeScreens.clickUp(detail.findViewById(R.id.text_33));
        pick(detail.findViewById(R.id.lin_user), "申请人发起");
        ((EditText) detail.findViewById(R.id.et_remark)).setText("附件不全，请补充");
        HomeScreens.clickUp(detail.findViewById(R.id.btn_add));

        JsonObject back = crmSent("sealmobile.back.biz.ext");
        // The picked step 申请人发起 is sent as destActDefID "create", and the comment is sent exactly
        // as typed.
        assertEquals("create", back.get("destActDefID").getAsString());
        assertEquals("5101", back.get("workitemid").getAsString());
        assertEquals("附件不全，请补充", back.get("comments").getAsString());
        assertTrue(HomeScreens.waitFor(detail::isFinishing));
    }

    @Test
    public void aNewApplicationIsCreatedWithThePickedValues() throws Exception {
        SealActivity screen = (SealActivity) home.menu(MENU);
        HomeScreens.clickUp(HomeScreens.findText(screen.findViewById(R.id.btn_auto), "新增用印申请"));
        AddSealsActivity form = home.open(AddSealsActivity.class, HomeScreens.nextStarted());
        // The area and applicant come from data the form loads itself, so the test waits for them
        // before picking anything.
        assertNotNull(HomeScreens.awaitText(form.findViewById(R.id.text_area), "固废事业部"));
        assertEquals("张三", ((TextView) form.findViewById(R.id.text_my)).getText().toString());

        pick(form.findViewById(R.id.lin_type), "非投标文件");
        ((EditText) form.findViewById(R.id.et_theme)).setText("垃圾清运服务合同");
        ((EditText) form.findViewById(R.id.et_number)).setText("3");
        ((EditText) form.findViewById(R.id.et_account)).setText("区城管局");
        pick(form.findViewById(R.id.lin_seal_content), "合同专用章");
        pick(form.findViewById(R.id.lin_manage_to), "王经理");
        pick(form.findViewById(R.id.lin_manage), "陈经理");
        HomeScreens.clickUp(form.findViewById(R.id.group_radio0));
        ((EditText) form.findViewById(R.id.edt_content)).setText("续签年度清运合同");
        takePhoto(form);
        HomeScreens.clickUp(form.findViewById(R.id.btn_add));

        JsonObject created = crmSent("sealmobile.create.biz.ext");
        JsonObject seal = created.getAsJsonObject("seal");
        // Each picked label is sent as its code: 非投标文件 becomes filetype "2", 合同专用章 becomes
        // sealcontent "2", 王经理 from lin_manage_to becomes fgspersonid "0003", and 陈经理 from
        // lin_manage becomes dqpersonid "0004".
        assertEquals("2", seal.get("filetype").getAsString());
        assertEquals("2", seal.get("sealcontent").getAsString());
        assertEquals("0003", seal.get("fgspersonid").getAsString());
        assertEquals("0004", seal.get("dqpersonid").getAsString());
        assertEquals("2", seal.get("ext0").getAsString());
        assertEquals("Y", seal.get("useflag").getAsString());
        assertEquals("垃圾清运服务合同", seal.get("filetitle").getAsString());
        assertEquals("区城管局", seal.get("acceptorg").getAsString());
        assertEquals("续签年度清运合同", seal.get("reasons").getAsString());
        assertEquals("张三", seal.get("tbrname").getAsString());
        // The session id is not typed anywhere on the form; it comes from the logged-in state.
        assertEquals("CRM-0001", created.get("sessionid").getAsString());
        // The first file id starts with upload/, which shows the photo was uploaded before the
        // create request was sent.
        assertTrue(created.toString(), created.getAsJsonArray("fileIds").get(0).getAsString().startsWith("upload/"));
        assertTrue(HomeScreens.waitFor(form::isFinishing));
    }

    @Test
    public void aToDoIsPassedOnlyWithATypedOpinion() throws Exception {
        SealsDetailActivity detail = firstToDo();
        loaded(detail);
        HomeScreens.clickUp(detail.findViewById(R.id.text_11));
        // Passing with an empty remark only toasts, and the assertNull below confirms that no fgs
        // request was sent.
        HomeScreens.clickUp(detail.findViewById(R.id.btn_add));
        assertEquals("请输入意见", HomeScreens.toast());
        assertNull(home.sent("/appservice/crmIntf", "sealmobile.fgs.biz.ext"));

        ((EditText) detail.findViewById(R.id.et_remark)).setText("同意用印");
        HomeScreens.clickUp(detail.findViewById(R.id.btn_add));
        JsonObject passed = crmSent("sealmobile.fgs.biz.ext");
        assertEquals("5101", passed.get("workitemid").getAsString());
        assertEquals("同意用印", passed.get("comments").getAsString());
        // jqflag is not set anywhere in this test and is sent as "0".
        assertEquals("0", passed.get("jqflag").getAsString());
        assertTrue(HomeScreens.waitFor(detail::isFinishing));
        // Earlier tests' list screens, still registered for the refresh event, toast their failures too.
        assertTrue(ShadowToast.showedToast("提交成功！"));
    }

    @Test
    public void aToDoIsReassignedToThePickedPerson() throws Exception {
        SealsDetailActivity detail = firstToDo();
        HomeScreens.clickUp(detail.findViewById(R.id.text_22));
        pick(detail.findViewById(R.id.lin_transfer), "周主任");
        // The picker writes the chosen name into text_transfer before anything is sent.
        assertEquals("周主任", ((TextView) detail.findViewById(R.id.text_transfer)).getText().toString());
        ((EditText) detail.findViewById(R.id.et_remark)).setText("请周主任代为审核");
        HomeScreens.clickUp(detail.findViewById(R.id.btn_add));

        JsonObject reassigned = crmSent("sealmobile.reassign.biz.ext");
        assertEquals("5101", reassigned.get("workitemid").getAsString());
        // The picked person's id 0005 is sent twice, as destActDefID and as param.userid, with the
        // name alongside it in param.username.
        assertEquals("0005", reassigned.get("destActDefID").getAsString());
        assertEquals("0005", reassigned.getAsJsonObject("param").get("userid").getAsString());
        assertEquals("周主任", reassigned.getAsJsonObject("param").get("username").getAsString());
        assertEquals("请周主任代为审核", reassigned.get("comments").getAsString());
        assertTrue(HomeScreens.waitFor(detail::isFinishing));
        assertTrue(ShadowToast.showedToast("转办成功！"));
    }

    @Test
    public void aDoneItemRemindsItsCurrentWorkersBySms() throws Exception {
        // The done 3001 opens its own application, waiting at 分公司经理审核 for 陈经理.
        SealsDetailActivity detail = openRow(1, 0, SealsDetailActivity.class);
        assertTrue(crmSent("getDetail.biz.ext").toString().contains("3001"));
        assertNotNull(HomeScreens.awaitText(detail.getWindow().getDecorView(), "与保洁服务商签订公厕保洁外包协议"));
        assertEquals("分公司经理审核(陈经理)", ((TextView) detail.findViewById(R.id.text_works)).getText().toString());
        // A done item hides the submit button, which leaves the SMS reminder as the action.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_add).getVisibility());
        confirm(detail.findViewById(R.id.btn_sms));

        JsonObject reminded = crmSent("sealmobile.sendMessage.biz.ext");
        // userids holds only 0004, the id that the create test sends for 陈经理, the one worker
        // listed in text_works.
        assertEquals("[\"0004\"]", reminded.get("userids").toString());
        assertEquals("SEAL-002", reminded.get("sealcode").getAsString());
        assertEquals("公厕保洁外包协议", reminded.get("filetitle").getAsString());
        // Polled, because the toast can arrive after the request has been recorded.
        assertTrue(HomeScreens.waitFor(() -> ShadowToast.showedToast("催办成功")));
    }

    /** An applicant's own to-do opens its form, whose 更多操作 menu discards the application. */
    @Test
    public void anApplicantsToDoIsDiscardedFromItsForm() throws Exception {
        // Row 3 of the to-do tab is the applicant's own to-do, so it opens the form rather than
        // the detail.
        AddSealsActivity form = openRow(0, 3, AddSealsActivity.class);
        EditText theme = form.findViewById(R.id.et_theme);
        HomeScreens.waitFor(() -> "道路保洁服务协议".contentEquals(theme.getText()));
        assertEquals("与龙城街道签订道路保洁服务协议", ((EditText) form.findViewById(R.id.edt_content)).getText().toString());
        // tv_right opens the 更多操作 popup, found afterwards as the application's latest popup
        // window.
        HomeScreens.clickUp(form.findViewById(R.id.tv_right));
        PopupWindow menu = shadowOf(home.app).getLatestPopupWindow();
        assertTrue(menu != null && menu.isShowing());
        TextView discard = HomeScreens.awaitText(menu.getContentView(), "废弃");
        View entry = discard;
        // Climbs from the 废弃 text to the ListView's direct child, because performItemClick needs
        // that item view and its position.
        while (!(entry.getParent() instanceof ListView)) {
            entry = (View) entry.getParent();
        }
        ListView entries = (ListView) entry.getParent();
        ShadowDialog.reset();
        entries.performItemClick(entry, entries.getPositionForView(entry), 0);
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof PubDialog);
        HomeScreens.clickUp(HomeScreens.findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));

        JsonObject discarded = crmSent("sealmobile.cancel.biz.ext");
        // pkid 804 and workitem 5104 belong to the opened row, and the comment sent is the menu
        // label 废弃.
        assertEquals("804", discarded.get("pkid").getAsString());
        assertEquals("5104", discarded.get("workitemid").getAsString());
        assertEquals("废弃", discarded.get("comments").getAsString());
        assertTrue(HomeScreens.waitFor(form::isFinishing));
        assertTrue(ShadowToast.showedToast("操作成功！"));
    }
}
