/*
 * Drives the PDF reader against a local HTTP file server and a shadowed PdfRenderer, since
 * Robolectric has no native PDF code. setUp serves a generated two-page PDF at one path and counts
 * each download. The tests check that the page opens and stacks the downloaded file, that a copy
 * already in the downloads folder is used without a request, and that a missing file shows the
 * load error. They also decode a region across a page boundary through the two shadows, which
 * record each rendered page's vertical offset.
 */
package com.obravik.home_module.ui.repair.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import com.obravik.common_library.widgets.pdf.PDFRegionDecoder;
import com.obravik.common_library.widgets.pdf.PDFView;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.HomeScreens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Reading a PDF that a repair or a seal lists: downloaded from the file server and handed to the
 * PDF view, which lays its pages out one below another.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfActivityTest.ShadowRenderer.class, PdfActivityTest.ShadowPage.class})
public class PdfActivityTest {

    private HomeScreens screens;
    private HttpServer files;
    // Incremented by the server handler; aCopyOnDiskOpensWithoutDownloading expects it to stay 0.
    private final AtomicInteger downloads = new AtomicInteger();

    @Before
    public void setUp() throws Exception {
        screens = new HomeScreens();
        byte[] pdf = pdf(2);
        // Port 0 lets the system pick a free port; url() reads the port that was actually bound.
        files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Only this path has a handler, so a request for /files/none.pdf matches no context and
        // HttpServer answers it with 404.
        files.createContext("/files/manual.pdf", exchange -> {
            downloads.incrementAndGet();
            // The exact length is sent as Content-Length before the body is written.
            exchange.sendResponseHeaders(200, pdf.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(pdf);
            }
        });
        files.start();
    }

    @After
    public void tearDown() {
        files.stop(0);
        screens.stop();
    }

    /** A PDF of the given number of 200 x 300 pages. */
    private static byte[] pdf(int pages) {
        StringBuilder kids = new StringBuilder();
        // Object 1 is the catalog, object 2 the page tree, and objects 3 onward the pages, so
        // pdf(2) builds 4 objects whose kids are "3 0 R 4 0 R ".
        String[] objects = new String[2 + pages];
        objects[0] = "<< /Type /Catalog /Pages 2 0 R >>";
        for (int i = 0; i < pages; i++) {
            kids.append(3 + i).append(" 0 R ");
            objects[2 + i] = "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 300] >>";
        }
        objects[1] = "<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>";
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        // The xref has one entry more than there are objects because entry 0 is the required free
        // entry; for pdf(2) the header reads "0 5".
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            // Each offset is taken before its object is appended. Because the text is ASCII, the
            // builder's length equals the byte offset in the file.
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        // The xref's own offset is what startxref must point to.
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1)
                .append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        // US_ASCII keeps one byte per char, so the offsets recorded above stay correct.
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private PdfActivity open(String url) {
        Intent intent = new Intent(screens.app, PdfActivity.class).putExtra("url", url);
        return screens.open(PdfActivity.class, intent);
    }

    private String url(String name) {
        return "http://127.0.0.1:" + files.getAddress().getPort() + "/files/" + name;
    }

    @Test
    public void downloadsThePdfAndStacksItsPages() throws Exception {
        PDFView view = open(url("manual.pdf")).findViewById(R.id.view_pdf);
        // Downloading and opening happen asynchronously, so the test waits until the view has a
        // size.
        HomeScreens.waitFor(() -> view.getSHeight() > 0);
        // At the view's scale 8, two 200 x 300 pages stand one below the other.
        assertEquals(1600, view.getSWidth());
        // 300 x 8 per page, times two pages, gives 4800.
        assertEquals(4800, view.getSHeight());
        File kept = new File(screens.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "manual.pdf");
        // The download is kept under the app's external Downloads folder with the URL's file name,
        // byte for byte.
        assertArrayEquals(pdf(2), Files.readAllBytes(kept.toPath()));
    }

    @Test
    public void aCopyOnDiskOpensWithoutDownloading() throws Exception {
        File kept = new File(screens.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "manual.pdf");
        kept.getParentFile().mkdirs();
        // A one-page copy is written, while the server would send two pages, so the height shows
        // which file was opened.
        Files.write(kept.toPath(), pdf(1));
        PDFView view = open(url("manual.pdf")).findViewById(R.id.view_pdf);
        HomeScreens.waitFor(() -> view.getSHeight() > 0);
        // One 300-high page at scale 8 gives 2400.
        assertEquals(2400, view.getSHeight());
        assertEquals(0, downloads.get());
    }

    @Test
    public void aFileTheServerLacksShowsTheLoadError() throws Exception {
        open(url("none.pdf"));
        // waitFor's result is not checked here, so the next line asserts the toast itself.
        HomeScreens.waitFor(() -> "文件加载异常！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("文件加载异常！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRegionAcrossTwoPagesRendersEachAtItsOffset() throws Exception {
        File file = new File(screens.app.getCacheDir(), "two.pdf");
        Files.write(file.toPath(), pdf(2));
        PDFRegionDecoder decoder = new PDFRegionDecoder(new PDFView(screens.app), file, 1f, Color.WHITE);
        // init stacks the two 200 x 300 pages, so the document is 200 wide and 600 high.
        assertEquals(new Point(200, 600), decoder.init(screens.app, Uri.fromFile(file)));
        // rendered is static and shared by all ShadowPage instances, so earlier renders are
        // dropped before the region is decoded.
        ShadowPage.rendered.clear();
        // From y 150 to 450 at half size: page 0 starts 75 above the bitmap, page 1 75 below its top.
        Bitmap bitmap = decoder.decodeRegion(new Rect(0, 150, 200, 450), 2);
        // A region 300 high at sample size 2 gives a bitmap 150 high.
        assertEquals(150, bitmap.getHeight());
        // Each offset is (page top - region top) / 2: page 0 gives (0 - 150) / 2 = -75, and page 1
        // gives (300 - 150) / 2 = 75.
        assertEquals(Arrays.asList("0@-75.0", "1@75.0"), ShadowPage.rendered);
        decoder.recycle();
        assertFalse(decoder.isReady());
    }

    /**
     * Stand-in for the platform's PDF renderer, whose native part Robolectric lacks: it counts the
     * file's pages by their MediaBox entries; every page is 200 x 300.
     */
    @Implements(PdfRenderer.class)
    public static class ShadowRenderer {
        /**
         * The PdfRenderer being shadowed, passed on to each page this renderer opens.
         */
        @RealObject
        private PdfRenderer real;
        private int pages;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            // A single read of at most 64 KiB; the generated PDFs are far smaller than that.
            byte[] bytes = new byte[64 * 1024];
            int length = new FileInputStream(input.getFileDescriptor()).read(bytes);
            // Math.max covers read returning -1 on an empty file. The -1 limit keeps trailing
            // empty pieces, so the piece count minus one equals the number of "/MediaBox"
            // occurrences, which is one per page.
            pages = new String(bytes, 0, Math.max(length, 0), StandardCharsets.US_ASCII).split("/MediaBox", -1).length - 1;
        }

        @Implementation
        protected int getPageCount() {
            return pages;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // The Page constructor is itself shadowed, so the page index lands in
            // ShadowPage.__constructor__.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
        }
    }

    /** A page of the stand-in renderer; render notes the page and its vertical offset. */
    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        /**
         * Filled by render as "index@translateY" and cleared by the test before the region is
         * decoded.
         */
        static final List<String> rendered = new ArrayList<>();
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
        }

        @Implementation
        protected int getWidth() {
            return 200;
        }

        @Implementation
        protected int getHeight() {
            return 300;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix matrix, int mode) {
            float[] values = new float[9];
            matrix.getValues(values);
            // MTRANS_Y is the matrix's vertical translation, which is where the decoder places the
            // page in the bitmap.
            rendered.add(index + "@" + values[Matrix.MTRANS_Y]);
        }

        @Implementation
        protected void close() {
        }
    }
}
