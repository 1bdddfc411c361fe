package com.obravik.common_library.ui.scan.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.viewholder.DataBindingHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.home_module.ui.home.utils.HomeUtils;
import com.obravik.home_module.ui.HomeScreens;
import com.obravik.home_module.ui.login.view.LoginFirstActivity;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;

import javax.imageio.ImageIO;

import ui.binding.ImageCheckBindingBase;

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

    /** The device's pictures (the media store's images): the one picture last put there. */
    public static class Gallery extends ContentProvider {
        static File picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA,
                    MediaStore.Images.ImageColumns.MIME_TYPE, MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME, MediaStore.Images.ImageColumns.BUCKET_ID, OpenableColumns.DISPLAY_NAME});
            rows.addRow(new Object[]{1L, picture.getPath(), "image/png", picture.lastModified() / 1000, "相机", 1L, picture.getName()});
            return rows;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(picture, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Picks the picture as a user does: the scanner's 相册, the picture checked in the album, then its done button. */
    private void pick(String path) throws Exception {
        Gallery.picture = new File(path);
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        shadowOf(fixture.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO);
        HomeScreens.clickUp(activity.findViewById(R.id.scan_pic));
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The album is handled here; what the scanner starts next is the test's to see.
        shadowOf(activity).getNextStartedActivity();
        ImageSelectorActivity selector = fixture.open(ImageSelectorActivity.class, album);
        RecyclerView grid = selector.getBinding().recyclerView;
        HomeScreens.waitFor(() -> grid.getAdapter().getItemCount() > 0 && HomeScreens.laidOut(grid).getChildCount() > 0);
        DataBindingHolder<?> first = (DataBindingHolder<?>) grid.findViewHolderForAdapterPosition(0);
        HomeScreens.clickUp(((ImageCheckBindingBase) first.getBinding()).checkIcon);
        HomeScreens.clickUp(selector.getBinding().doneText);
        HomeScreens.waitFor(selector::isFinishing);
        shadowOf(activity).receiveResult(album, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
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
}
