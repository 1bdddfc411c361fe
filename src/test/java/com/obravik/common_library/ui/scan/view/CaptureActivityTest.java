package com.obravik.common_library.ui.scan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;



import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.QysQrCodeDialog;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
import com.pelronix.base.photo.DeviceGallery;
import com.pelronix.base.photo.ui.ImageSelectorActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;


/**
 * Scanning a code from a picture picked through the scanner's 相册: the code's text goes back to the caller, and a picture
 * without a code gets the screen's message.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HomeScreens fixture;
    private CaptureActivity activity;

    @Before
    public void setUp() throws Exception {
        fixture = new HomeScreens().located();
        activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        fixture.stop();
    }

    private String picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        BitMatrix matrix = text == null ? null : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix != null && matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** Picks the picture as a user does: the scanner's 相册, the picture checked in the album, then its done button. */
    private void pick(String path) throws Exception {
        DeviceGallery.holds(new File(path));
        HomeScreens.clickUp(activity.findViewById(R.id.scan_pic));
        ImageSelectorActivity selector = DeviceGallery.album(activity);
        // The album is handled here; what the scanner starts next is the test's to see.
        shadowOf(activity).getNextStartedActivity();
        HomeScreens.clickUp(DeviceGallery.cell(selector, 0).findViewById(com.pelronix.base.R.id.checkImageView));
        HomeScreens.clickUp(selector.getBinding().doneText);
        HomeScreens.waitFor(selector::isFinishing);
        shadowOf(activity).receiveResult(selector.getIntent(), shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void codeInAPictureGoesBackToTheCaller() throws Exception {
        pick(picture("VIN-LFV2A21K6A4000001"));
        HomeScreens.waitFor(activity::isFinishing);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(CaptureActivity.RESULT_CODE, shadow.getResultCode());
        assertEquals("VIN-LFV2A21K6A4000001", shadow.getResultIntent().getStringExtra(CaptureActivity.BUNDLE_KEY));
    }

    @Test
    public void loggedOutUserIsSentToLogIn() {
        Storage.getInstance().setLoginState(false);
        CaptureActivity scanner = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertTrue(scanner.isFinishing());
        Intent next = shadowOf(scanner).getNextStartedActivity();
        assertEquals(LoginFirstActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pictureWithoutACodeIsReported() throws Exception {
        pick(picture(null));
        HomeScreens.waitFor(() -> HomeScreens.toast() != null);
        assertTrue(HomeScreens.toast().startsWith("未识别到内容"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void unknownPlateScannedFromTheHomeHeaderGetsTheNoVehicleMessage() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeUtils.goSaoYiSao(home);
        activity = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        pick(picture("Z99999"));
        HomeScreens.waitFor(activity::isFinishing);
        assertTrue(fixture.sent("vehSearch").contains("\"license\":\"Z99999\""));
        assertEquals("未查询到车辆信息", HomeScreens.toast());
    }

    @Test
    public void logInCodeScannedFromTheHomeHeaderIsVerifiedAndConfirmed() throws Exception {
        // The home header's scan button opens the scanner in its log-in mode.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        HomeUtils.goSaoYiSao(home);
        activity = Robolectric.buildActivity(CaptureActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        pick(picture("{\"uniqueCode\":\"QR-0042\"}"));
        Intent next = HomeScreens.nextStarted();
        assertTrue(fixture.sent("qrcodeLoginVerify").contains("\"qrcodeText\":\"{\\\"uniqueCode\\\":\\\"QR-0042\\\"}\""));
        assertEquals(QRCodeLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        QRCodeLoginActivity confirm = fixture.open(QRCodeLoginActivity.class, next);
        HomeScreens.clickUp(HomeScreens.findText(confirm.getWindow().getDecorView(), "确认登录"));
        String sent = fixture.awaitSent("qrcodeLogin");
        assertTrue(sent, sent.contains("\"uniqueCode\":\"QR-0042\"") && sent.contains("\"scanStatus\":\"4\""));
    }

    @Test
    public void contractCodeShowsItsContractAndScansOnOnceSeen() throws Exception {
        // QR-SC1's applicant comes as a text code, as the server sends it.
        pick(picture("{\"qysQrCode\":\"QR-SC1\"}"));
        HomeScreens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof QysQrCodeDialog);
        QysQrCodeDialog shown = (QysQrCodeDialog) ShadowDialog.getLatestDialog();
        assertEquals("清运合同用印|YY20261201|审批中", shown.contractSubject.getText() + "|" + shown.businessNo.getText() + "|" + shown.status.getText());
        HomeScreens.clickUp(shown.submit);
        assertTrue(!shown.isShowing() && !activity.isFinishing());

        // A seal code the server doesn't hold opens no contract: the server's message shows instead.
        pick(picture("{\"qysQrCode\":\"QR-XX9\"}"));
        assertTrue(HomeScreens.toast(), HomeScreens.waitFor(() -> "未查询到用印信息".equals(HomeScreens.toast())));
        assertTrue(fixture.sent("getContractInfoByQrCodeUuid", "\"qrCodeUuid\":\"QR-XX9\"") != null);
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(dialog -> dialog instanceof QysQrCodeDialog && dialog.isShowing()));
    }
}
