/*
 * Holds the integer request codes the web screens use to tell native results apart, plus
 * isClearAll, the one mutable static flag, which starts true and is shared by every reader.
 */
package com.obravik.common_library.ui.webview.base.utils;

public class WebViewConstants {

    /**
     * All codes in this class are pairwise distinct, so one result handler can switch on them
     * without ambiguity; any new code must stay distinct as well.
     */
    public static final int CHOOSE_LEAVE_PERSON_CODE = 280;
    public static final int LOCAL_UPLOAD_RESULT_CODE = 2456;
    public static final int WG_EVENT_SELECT_ADDRESS = 1280;

    public static final int ENTRY_WORK_SELECT_PHOTO = 91;
    public static final int ENTRY_WORK_SELECT_PHOTO_TO = 92;
    public static final int SELECT_PHOTO_TO = 89;
    public static final int SELECT_ADDRESS = 18;
    public static final int SELECT_ORG = 17;

    public static final int TAKE_CAMERA_OCR_CODE = 102;
    public static final int OCR_CAMERA_QUEST_CODE = 409; //ocr识别拍照页面startActivityForResult 回调

    public static final int SELECT_FILE_CODE = 4132;
    public static final int SELECT_FILE_WITH_WORD_CODE = 4134;

    public static final int TAKE_SYSTEM_CAMERA_QUEST_CODE = 104;

    public static final int SCAN = 144;//扫一扫保存工单时使用
    public static final int SELECT_ENTRY_PHOTO_CODE = 145;
    public static final int SELECT_PHOTO_OTHER2_URL_CODE = 146;
    public static final int SELECT_PHOTO_OTHER3_URL_CODE = 136;
    public static final int SELECT_PHOTO_OTHER_URL_CODE = 137;
    //是否清除上一次的缓存
    public static boolean isClearAll = true;
}
