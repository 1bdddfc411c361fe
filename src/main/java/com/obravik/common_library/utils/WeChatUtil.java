/*
 * Builds WeChat share messages (web page, text, image and mini program card) and passes each one
 * through a single send path. Every public share method fills a WXMediaMessage. send then wraps it
 * in a SendMessageToWX.Req with a scene and a transaction tag and hands it to a newly registered
 * IWXAPI. thumb scales and compresses thumbnails, and two bitmap helpers draw a view or an image
 * onto a white canvas for sharing.
 */
package com.obravik.common_library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import com.blankj.utilcode.util.ImageUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享：网页、文字、图片、小程序卡片，以及生成分享用的图片。
 * scene 为微信的分享场景：0 好友（WXSceneSession），1 朋友圈（WXSceneTimeline）。
 */
public class WeChatUtil {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * 小程序原始id
     */
    private static final String MINI_PROGRAM_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * 缩略图最大字节数（微信限制）
     */
    private static final long THUMB_MAX_BYTES = 32 * 1024;
    /**
     * Thumbnail width in pixels; the height follows the image's aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * A new IWXAPI is created and registered with APP_ID on every send, so no API object is kept
     * between calls.
     */
    private static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, false);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * The type prefix plus the current milliseconds tags each request, so two requests of the same
     * type in the same millisecond get the same tag.
     */
    private static String buildTransaction(String type) {
        return type + System.currentTimeMillis();
    }

    private static boolean send(Context context, WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = msg;
        req.scene = scene;
        // Returns sendReq's result, which concerns handing over the request, not whether the user
        // completed the share.
        return getApi(context).sendReq(req);
    }

    private static byte[] thumb(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // Scales to 150 px wide and keeps the aspect ratio with integer division, so 600×400
        // becomes 150×100. Math.max avoids a division by zero.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth()), true);
        // Quality compression aims at 32 KB. The recycle flag is true only when scaling made a new
        // bitmap, so the caller's bitmap is never recycled here.
        return ImageUtils.compressByQuality(thumb, THUMB_MAX_BYTES, thumb != bitmap);
    }

    /**
     * 分享网页链接
     */
    public static boolean openShareUrl(Context context, int scene, String title, String desc, String url) {
        return openShareUrl(context, scene, title, desc, null, url);
    }

    /**
     * 分享网页链接，bitmap 为缩略图
     */
    public static boolean openShareUrl(Context context, int scene, String title, String desc, Bitmap bitmap, String url) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // A null bitmap gives null thumbData, which means the share has no thumbnail.
        msg.thumbData = thumb(bitmap);
        return send(context, msg, "webpage", scene);
    }

    /**
     * 把H5页面链接分享给微信好友
     */
    public static boolean shareLcH5(Context context, String url, String title, String desc) {
        // Always shares to a friend chat.
        return openShareUrl(context, SendMessageToWX.Req.WXSceneSession, title, desc, url);
    }

    /**
     * 分享文字
     */
    public static boolean openShareText(Context context, int scene, String title, String desc) {
        WXTextObject textObject = new WXTextObject();
        // The text body and the description are both desc; the title is set separately.
        textObject.text = desc;
        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.title = title;
        msg.description = desc;
        return send(context, msg, "text", scene);
    }

    /**
     * 分享图片；url 为图片的来源地址，只作说明
     */
    public static boolean openSharePics(Context context, int scene, Bitmap bitmap, String url) {
        // A null bitmap fails early, before WeChat is called.
        if (bitmap == null) {
            return false;
        }
        // The full bitmap goes into the image object and a scaled copy into thumbData.
        WXImageObject imageObject = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage(imageObject);
        msg.description = url;
        msg.thumbData = thumb(bitmap);
        return send(context, msg, "img", scene);
    }

    /**
     * 分享小程序卡片（无缩略图）
     */
    public static boolean shareMiniProgram(Context context, String title, String desc, String url, int miniprogramType, String path) {
        return shareMiniProgram(context, title, desc, url, null, miniprogramType, path);
    }

    /**
     * 分享小程序卡片给好友；url 为低版本微信打开的网页
     */
    public static boolean shareMiniProgram(Context context, String title, String desc, String url, byte[] thumbData, int miniprogramType, String path) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = url;
        miniProgram.miniprogramType = miniprogramType;
        // userName holds the mini program's original id, which identifies the mini program that
        // opens.
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = desc;
        msg.thumbData = thumbData;
        // This overload always shares to a friend chat; the caller cannot choose the scene.
        return send(context, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    /**
     * 分享事件到小程序：打开小程序的 path 页，thumbData 为卡片图片
     */
    public static boolean shareLcMiniProgram(Context context, int scene, String path, String title, byte[] thumbData) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = path;
        // Always targets the release build of the mini program. path is used both as the page to
        // open and as the web page URL.
        miniProgram.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgram.userName = MINI_PROGRAM_ID;
        miniProgram.path = path;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.thumbData = thumbData;
        return send(context, msg, "miniProgram", scene);
    }

    /**
     * 把View当前的样子画成图片
     */
    public static Bitmap createBitmapFromView(View view) {
        // Uses the laid-out size, falling back to the measured size for a view that is not yet
        // laid out. The bitmap is at least 1×1 px because createBitmap throws on a zero size.
        int width = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int height = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White is painted first, so transparent parts of the view come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 把图片画到 width×height 的白底画布上（小程序卡片为5:4）：按宽度缩放，超出画布的下部裁掉
     */
    public static Bitmap drawWXMiniBitmap(Bitmap bitmap, int width, int height) {
        Bitmap result = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        if (bitmap != null && bitmap.getWidth() > 0) {
            // The height scales by the width ratio, so a 1000×1000 image on a 500×400 canvas is
            // drawn 500×500 and its lower 100 px fall outside. A shorter result leaves white below
            // it.
            int scaledHeight = bitmap.getHeight() * width / bitmap.getWidth();
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, width, scaledHeight), null);
        }
        return result;
    }
}
