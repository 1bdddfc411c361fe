/*
 * Lets the user draw on a captured photo, then sends the finished image to one of several upload
 * or hand-off flows, chosen by the eventTag extra. Routing extras are injected first. The image at
 * path is then loaded into a MyDoodleView, and the toolbar, palette and undo buttons change the
 * pen, shape, size and color of the shared mDoodle. Pressing upload saves the drawing; the saved
 * bitmap reaches onSaved, which writes it to a file and hands it to submit. submit calls a
 * presenter method with a string tag, and showResult(Object, String) switches on that tag to post
 * EventBus events, delete or copy temporary files, close camera screens and finish.
 */
package com.obravik.common_library.ui.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodleParams;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.CoordinateConverter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.base.BaseMvpActivity;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.utils.eventbus.AnyEventType;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.ui.camera.presenter.CameraPresenter;
import com.obravik.common_library.ui.camera.presenter.ICameraContract;
import com.obravik.common_library.ui.webview.hybrid.HybridUtils;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridEntity;
import com.obravik.common_library.ui.webview.hybrid.entity.HybridImageEntity;
import com.obravik.common_library.utils.DateUtils;
import com.obravik.common_library.utils.FileUtil;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.LuBanCompressHelper;
import com.obravik.common_library.utils.LuBanUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.dialog.PatrolEditDialog;
import com.obravik.common_library.widgets.doodle.MyDoodleOnTouchGestureListener;
import com.obravik.common_library.widgets.doodle.MyDoodleView;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.clockin.ClockInInfoBean;
import com.obravik.network_library.model.clockin.ClockPageDetailBean;
import com.obravik.network_library.model.location.LocationInfo;
import com.obravik.network_library.model.upload.UploadBean;
import com.obravik.network_library.model.work.UploadFileBean;

import toast.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import cn.hzw.doodle.DoodleText;
import cn.hzw.doodle.DoodleTouchDetector;
import cn.hzw.doodle.IDoodleListener;

/**
 * Reached through the ARouter path below. The presenter built in initPresenter makes the network
 * calls, and this view gets their answers through showResult and showError.
 */
@Route(path = "/common/doodleActivity")
public class DoodleActivity extends BaseMvpActivity<ICameraContract.Presenter> implements ICameraContract.View,View.OnClickListener{

    /**
     * Starting brush size applied in onReady, and also the factor that turns the unit size into
     * the starting TEXT pen size stored in mPenSizeMap.
     */
    public static final int DEFAULT_TEXT_SIZE = 18;

    private LinearLayout btn_hand_write;
    private LinearLayout btn_pen_text;
    private LinearLayout btn_holl_rect;
    private LinearLayout btn_holl_circle;
    private LinearLayout btn_arrow;

    private cn.hzw.doodle.core.IDoodle mDoodle;
    private MyDoodleView mDoodleView;
    private DoodleParams mDoodleParams;
    private View mBtnUndo;
    private FrameLayout mFrameLayout;
    private MyDoodleOnTouchGestureListener mTouchGestureListener;

    /**
     * Current paint color as an ARGB int. selectColor replaces it with the palette resource for
     * colorType, and the text pen and onReady read it back.
     */
    private int colorTypes = Color.parseColor("#75D126");
    /**
     * Palette index: 0 is the black frame, 1 white, 2 orange, 3 blue and 4 green, as mapped in
     * onClick and selectColor. Starting at 4 means the green frame is highlighted when
     * initEventAndData calls selectColor.
     */
    private int colorType = 4;
    private FrameLayout linBlack;
    private FrameLayout linWhite;
    private FrameLayout linOrange;
    private FrameLayout linBlue;
    private FrameLayout linGreen;

    private View upload;

    /**
     * Path of the edited image written in onSaved, or the file that submit received. Upload
     * results delete or copy this file once the hand-off is done, then reset the field to an empty
     * string.
     */
    private String photoPath;//图片路径

    /**
     * Added to quality upload parameters only when it is non-null.
     */
    @Autowired(name = "qualityGroupList")
    ArrayList<String> qualityGroupList;

    /**
     * Starting size for each pen, filled in onReady.
     */
    private Map<cn.hzw.doodle.core.IDoodlePen, Float> mPenSizeMap = new HashMap<>();

    /**
     * Source photo to annotate, handled as a temporary file of this activity. Return, successful
     * uploads and onDestroy delete it and then blank the field, so these paths delete it at most
     * once.
     */
    @Autowired(name = "path")
    String path = "";

    @Autowired(name = "source")
    String source;

    /**
     * Picks the branch in submit and, for the uploadPhotos result, the event code under which the
     * uploaded file is posted.
     */
    @Autowired(name = "eventTag")
    int eventTag = -1;

    /**
     * Watermark details sent along with the image. time, position, address and sensorNumber go
     * into inline payloads and upload parameters; uuid is passed with each inline HybridEntity.
     */
    @Autowired(name = "time")
    String time = "";
    @Autowired(name = "position")
    String position = "";
    @Autowired(name = "address")
    String address = "";
    @Autowired(name = "uuid")
    String uuid = "";
    @Autowired(name = "sensorNumber")
    int sensorNumber = 0;

    //签到打卡功能
    @Autowired(name = "clockTag")
    int clockTag = -1;

    /**
     * Clock-in coordinates kept as strings. The eventTag 6 check parses them with Double.valueOf,
     * while clock-in payloads and requests send them unchanged.
     */
    @Autowired(name = "lat")
    String lat = "";
    @Autowired(name = "lon")
    String lon = "";

    @Autowired(name = "areasId")
    String areasId = "";

    /**
     * Either empty or a code string. The values "1" and "2" change the save and post behavior in
     * the quality flows.
     */
    @Autowired(name = "cameraType")
    String cameraType = "";

    //水印时间  与服务器当前时间对比  只让差值为5分钟之内
    @Autowired(name = "watermarkTime")
    String watermarkTime = "";

    //拍照时间
    @Autowired(name = "photoTime")
    String photoTime = "";
    /**
     * Passed to the presenter with the upload calls.
     */
    @Autowired(name = "moduleType")
    String moduleType = "";
    @Override
    public int getLayoutId() {
        return R.layout.common_activity_doodle;
    }

    @Override
    public void initEventAndData() {
        // Must run first. It fills the @Autowired fields, and path is read on the lines below and
        // by initDoodle to load the bitmap.
        ARouter.getInstance().inject(this);

        mDoodleParams = new DoodleParams();
        mDoodleParams.mPaintColor = colorTypes;
        mDoodleParams.mSupportScaleItem = true;
        mDoodleParams.mPaintUnitSize = 18;
        mDoodleParams.mIsFullScreen = true;
        mDoodleParams.mImagePath = path;

        // initView must come before initDoodle, because initDoodle adds the doodle view into the
        // container found there. selectColor comes last because it calls mDoodle.setColor and
        // needs both the views and the doodle.
        initView();
        initDoodle();
        selectColor();
    }

    @Override
    public void onClick(View v) {
        // 防止双击多次提交
        if (NoDoubleClickUtils.isDoubleClick()){
            return;
        }
       // The palette frames only set colorType; selectColor does the highlighting and the color
       // change.
       if(v.getId() == R.id.linBlack){
            colorType = 0;
            selectColor();
        }else if(v.getId() == R.id.linWhite){
            colorType = 1;
            selectColor();
        }else if(v.getId() == R.id.linOrange){
            colorType = 2;
            selectColor();
        }else if(v.getId() == R.id.linBlue){
            colorType = 3;
            selectColor();
        }else if(v.getId() == R.id.linGreen){
            colorType = 4;
            selectColor();
        }else if(v.getId() == R.id.btn_hand_write){
            // Each tool button first leaves edit mode through saveEdit, which clears the current
            // selection before the new pen and shape are set.
            if(selectEditMode){
                saveEdit();
            }
            // Resets all five tool buttons to white, then marks this one with the highlight color.
            clearLin();
            btn_hand_write.setBackground(getResources().getDrawable(R.color.base_color_DDE2E5));
            if(mDoodle != null){
                // Freehand uses the brush pen at size 18. The rectangle and circle buttons also
                // use 18, the arrow uses 30 and the text pen uses 50.
                mDoodle.setSize(18);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HAND_WRITE);
            }
       }else if(v.getId() == R.id.btn_pen_text){
            if(selectEditMode){
                saveEdit();
            }
            clearLin();
            btn_pen_text.setBackground(getResources().getDrawable(R.color.base_color_DDE2E5));
            if(mDoodle != null){
                // Size 50 becomes the size of new text items, because createDoodleText reads
                // mDoodle.getSize().
                mDoodle.setSize(50);
                mDoodle.setPen(DoodlePen.TEXT);
            }
       }else if(v.getId() == R.id.btn_holl_rect) {
            if(selectEditMode){
                saveEdit();
            }
            clearLin();
            btn_holl_rect.setBackground(getResources().getDrawable(R.color.base_color_DDE2E5));
            if(mDoodle != null){
                mDoodle.setSize(18);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HOLLOW_RECT);
            }
       }else if(v.getId() == R.id.btn_holl_circle) {
            if(selectEditMode){
                saveEdit();
            }
            clearLin();
            btn_holl_circle.setBackground(getResources().getDrawable(R.color.base_color_DDE2E5));
            if(mDoodle != null){
                mDoodle.setSize(18);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.HOLLOW_CIRCLE);
            }
       }else if(v.getId() == R.id.btn_arrow) {
            if(selectEditMode){
                saveEdit();
            }
            clearLin();
            btn_arrow.setBackground(getResources().getDrawable(R.color.base_color_DDE2E5));
            if(mDoodle != null){
                mDoodle.setSize(30);
                mDoodle.setPen(DoodlePen.BRUSH);
                mDoodle.setShape(DoodleShape.ARROW);
            }
       }else if(v.getId() == R.id.btnReturn) {
           try {
               // Deletes the source photo and blanks path so onDestroy does not delete it again.
               // finish runs whether or not the delete throws.
               if (!ObjectUtils.isEmpty(path)) {
                   FileUtil.delete(this, path);
                   path = "";
               }
               finish();
           } catch (Exception e) {
               e.printStackTrace();
               finish();
           }
       }
    }

    /**
     * Unhighlights all five tool buttons; the callers then highlight the chosen one.
     */
    private void clearLin(){
        btn_hand_write.setBackground(getResources().getDrawable(R.color.white));
        btn_pen_text.setBackground(getResources().getDrawable(R.color.white));
        btn_holl_rect.setBackground(getResources().getDrawable(R.color.white));
        btn_holl_circle.setBackground(getResources().getDrawable(R.color.white));
        btn_arrow.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Does the same for the five palette frames; selectColor calls it before drawing the border on
     * the chosen frame.
     */
    private void clear(){
        linBlack.setBackground(getResources().getDrawable(R.color.white));
        linWhite.setBackground(getResources().getDrawable(R.color.white));
        linOrange.setBackground(getResources().getDrawable(R.color.white));
        linBlue.setBackground(getResources().getDrawable(R.color.white));
        linGreen.setBackground(getResources().getDrawable(R.color.white));
    }

    /**
     * Looks up the toolbar, palette and container views and wires their clicks. The upload button
     * gets its own listener, and all the others go to onClick.
     */
    private void initView(){

        btn_hand_write = findViewById(R.id.btn_hand_write);
        btn_pen_text = findViewById(R.id.btn_pen_text);
        btn_holl_rect = findViewById(R.id.btn_holl_rect);
        btn_holl_circle = findViewById(R.id.btn_holl_circle);
        btn_arrow = findViewById(R.id.btn_arrow);
        upload = findViewById(R.id.upload);
        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtils.isDoubleClick()){
                    return;
                }
                // submitTag allows one save per upload attempt. It is cleared here and set back to
                // true only by showError, or by showResult for any tag other than
                // getClockPageDetail.
                if (submitTag){
                    submitTag = false;
                    // All three branches end in mDoodle.save(); only the unscaled case (scale
                    // exactly 1) leaves edit mode first. The saved bitmap comes back through
                    // onSaved in the listener built in initDoodle, which leads on to submit.
                    if (mDoodleView != null && mDoodleView.getDoodleScale() > 1) {
                        try {
                            mDoodle.save();
                        } catch (Exception e) {
                            ToastUtils.show("发生错误：" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else if (mDoodleView != null && mDoodleView.getDoodleScale() < 1) {
                        try {
                            mDoodle.save();
                        } catch (Exception e) {
                            ToastUtils.show("发生错误：" + e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        if (selectEditMode) {
                            saveEdit();
                        }
                        try {
                            mDoodle.save();
                        } catch (Exception e) {
                            ToastUtils.show("发生错误：" + e.getMessage());
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        TextView returnBtn = findViewById(R.id.btnReturn);

        btn_hand_write.setOnClickListener(this);
        btn_pen_text.setOnClickListener(this);
        btn_holl_rect.setOnClickListener(this);
        btn_holl_circle.setOnClickListener(this);
        btn_arrow.setOnClickListener(this);
        returnBtn.setOnClickListener(this);

        linBlack = (FrameLayout) findViewById(R.id.linBlack);
        linWhite = (FrameLayout) findViewById(R.id.linWhite);
        linOrange = (FrameLayout) findViewById(R.id.linOrange);
        linBlue = (FrameLayout) findViewById(R.id.linBlue);
        linGreen = (FrameLayout) findViewById(R.id.linGreen);

        linBlack.setOnClickListener(this);
        linWhite.setOnClickListener(this);
        linOrange.setOnClickListener(this);
        linBlue.setOnClickListener(this);
        linGreen.setOnClickListener(this);

        mFrameLayout = (FrameLayout) findViewById(R.id.doodle_container);
    }

    /**
     * Builds the doodle view over the photo, installs the selection-aware gesture listener and
     * touch detector, applies scale limits from mDoodleParams and adds the view to the container.
     */
    private void initDoodle(){
        // 底部触发控制
        mBtnUndo = findViewById(R.id.btn_undo);
        // A long press asks for confirmation before clearing the whole drawing; a plain tap undoes
        // one step.
        mBtnUndo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DoodleParams.getDialogInterceptor();
                cn.hzw.doodle.dialog.DialogController.showEnterCancelDialog(DoodleActivity.this, getString(R.string.doodle_clear_screen), getString(R.string.doodle_cant_undo_after_clearing), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDoodle.clear();
                    }
                },null);
                return true;
            }
        });
        mBtnUndo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDoodle.undo();
            }
        });

        // Kept final so that onSaved can fall back to the unedited bitmap and path when the edited
        // image cannot be written.
        final Bitmap bitmap = cn.forward.androids.utils.ImageUtils.createBitmapFromPath(path, this);

        mDoodleView = new MyDoodleView(this, bitmap, true, new IDoodleListener() {
            @Override
            public void onReady(cn.hzw.doodle.core.IDoodle doodle) {

                // Once the view reports it is ready, this resets pen, shape, size and color to the
                // freehand brush and the current palette color.
                if(mDoodle != null){
                    mDoodle.setSize(DEFAULT_TEXT_SIZE);
                    mDoodle.setPen(DoodlePen.BRUSH);
                    mDoodle.setShape(DoodleShape.HAND_WRITE);
                    mDoodle.setColor(new DoodleColor(colorTypes));
                }

                mTouchGestureListener.setSupportScaleItem(mDoodleParams.mSupportScaleItem);

                // Records starting sizes per pen. The brush keeps its current size, and the text
                // pen gets the unit size times 18; for example, a unit size of 2 gives 36.
                mPenSizeMap.put(DoodlePen.BRUSH, mDoodle.getSize());
                mPenSizeMap.put(DoodlePen.TEXT, mDoodle.getUnitSize() * DEFAULT_TEXT_SIZE);
            }

            @Override
            public void onSaved(cn.hzw.doodle.core.IDoodle doodle, Bitmap savedBitmap, final Runnable callback) {
                try {
                    // Fallback order: a live saved bitmap that is written to a file is submitted
                    // with that file. If writing returns an empty path, or the bitmap is null or
                    // recycled, or anything throws, the original bitmap and path are submitted
                    // instead.
                    if (savedBitmap != null && !savedBitmap.isRecycled()) {
                        photoPath = ImageUtils.saveBitmaps(savedBitmap, false);
                        if(StringUtils.isEmpty(photoPath)){
                            submit(bitmap,path);
                        }else{
                            submit(savedBitmap,photoPath);
                        }
                    }else{
                        submit(bitmap,path);
                    }
                } catch (Exception e) {
                    submit(bitmap,path);
                    ToastUtils.show("发生错误：" + e.getMessage());
                    e.printStackTrace();
                }
            }

            public void onError(int errCode, String msg) {
                ToastUtils.show("发生错误：" + msg);
                finish();
            }
        });
        // mDoodle and mDoodleView are the same object; the rest of the class mostly calls it
        // through the interface.
        mDoodle = mDoodleView;

        // mLastPen, mLastColor and mSize hold the drawing settings that were in force before an
        // item was selected, so they can be restored afterwards.
        mTouchGestureListener = new MyDoodleOnTouchGestureListener(mDoodleView, new cn.hzw.doodle.DoodleOnTouchGestureListener.ISelectionListener() {
            cn.hzw.doodle.core.IDoodlePen mLastPen = null;
            cn.hzw.doodle.core.IDoodleColor mLastColor = null;
            Float mSize = null;

            @Override
            public void onCreateSelectableItem(cn.hzw.doodle.core.IDoodle doodle, float x, float y) {
                if (mDoodle.getPen() == DoodlePen.TEXT) {
                    createDoodleText(null, x, y);
                }
            }

            @Override
            public void onSelectedItem(cn.hzw.doodle.core.IDoodle doodle, cn.hzw.doodle.core.IDoodleSelectableItem selectableItem, boolean selected) {
                // selectEditMode mirrors whether an item is selected. The tool, palette and upload
                // handlers check it to decide whether to call saveEdit.
                selectEditMode = selected;
                if (selected) {
                    // Only the first selection saves the drawing settings. Moving straight from
                    // one item to another keeps the originals, because the fields are still
                    // non-null.
                    if (mLastPen == null) {
                        mLastPen = mDoodle.getPen();
                    }
                    if (mLastColor == null) {
                        mLastColor = mDoodle.getColor();
                    }
                    if (mSize == null) {
                        mSize = mDoodle.getSize();
                    }
                    mDoodleView.setEditMode(true);
                    // While an item is being edited, the doodle takes on that item's pen, color
                    // and size.
                    if (mDoodle != null) {
                        mDoodle.setPen(selectableItem.getPen());
                        mDoodle.setColor(selectableItem.getColor());
                        mDoodle.setSize(selectableItem.getSize());
                    }

                    selectableItem.addItemListener(mIDoodleItemListener);
                } else {
                    selectableItem.removeItemListener(mIDoodleItemListener);
                    // Settings are restored only once no item is selected at all. Each field is
                    // nulled after use so the next selection records afresh; mSize stays set if
                    // setSize throws.
                    if (mTouchGestureListener.getSelectedItem() == null) {
                        if (mLastPen != null && mDoodle != null) {
                            mDoodle.setPen(mLastPen);
                            mLastPen = null;
                        }
                        if (mLastColor != null && mDoodle != null) {
                            mDoodle.setColor(mLastColor);
                            mLastColor = null;
                        }
                        if (mSize != null && mDoodle != null) {
                            try {
                                mDoodle.setSize(mSize);
                                mSize = null;
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        mDoodleView.setEditMode(false);
                    }
                }
            }

            cn.hzw.doodle.core.IDoodleItemListener mIDoodleItemListener = new cn.hzw.doodle.core.IDoodleItemListener() {
                @Override
                public void onPropertyChanged(final int type) {
                    mTouchGestureListener.getSelectedItem();
                }
            };
        });

        // The detector feeds touch events to mTouchGestureListener. Installing it as the view's
        // default sends drawing, selecting and scaling through the listener above.
        DoodleTouchDetector detector = new DoodleTouchDetector(getApplicationContext(), mTouchGestureListener);

        mDoodleView.setDefaultTouchDetector(detector);



        // Scale limits and the drawable-outside flag come from mDoodleParams. initEventAndData
        // does not set these three fields, so they keep the DoodleParams defaults.
        mDoodle.setDoodleMinScale(mDoodleParams.mMinScale);
        mDoodle.setDoodleMaxScale(mDoodleParams.mMaxScale);

        mDoodle.setIsDrawableOutside(mDoodleParams.mIsDrawableOutside);

        mFrameLayout.addView(mDoodleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * A DoodleView subclass whose four constructors each mirror a DoodleView constructor and fill
     * the same tables that map pens and shapes to toolbar button ids.
     */
    public class DoodleViewWrapper extends DoodleView {
        private Map<cn.hzw.doodle.core.IDoodlePen, Integer> mBtnPenIds;
        private Map<cn.hzw.doodle.core.IDoodleShape, Integer> mBtnShapeIds;

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener) {
            super(context, bitmap, listener);
            mBtnPenIds = new HashMap<>();
            // Only the text pen has a button entry here; the four shapes map to their buttons
            // below.
            mBtnPenIds.put(DoodlePen.TEXT, R.id.btn_pen_text);

            mBtnShapeIds = new HashMap<>();
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
        }
        public DoodleViewWrapper(Context context, Bitmap bitmap, boolean mIsDrawableOutside, IDoodleListener listener) {
            super(context, bitmap, mIsDrawableOutside, listener);
            mBtnPenIds = new HashMap<>();
            mBtnPenIds.put(DoodlePen.TEXT, R.id.btn_pen_text);

            mBtnShapeIds = new HashMap<>();
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
        }

        public DoodleViewWrapper(Context context, Bitmap bitmap, IDoodleListener listener, cn.hzw.doodle.core.IDoodleTouchDetector defaultDetector) {
            super(context, bitmap, listener, defaultDetector);
            mBtnPenIds = new HashMap<>();
            mBtnPenIds.put(DoodlePen.TEXT, R.id.btn_pen_text);

            mBtnShapeIds = new HashMap<>();
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
        }
        public DoodleViewWrapper(Context context, Bitmap bitmap, boolean mIsDrawableOutside, IDoodleListener listener, cn.hzw.doodle.core.IDoodleTouchDetector defaultDetector) {
            super(context, bitmap, mIsDrawableOutside, listener, defaultDetector);
            mBtnPenIds = new HashMap<>();
            mBtnPenIds.put(DoodlePen.TEXT, R.id.btn_pen_text);

            mBtnShapeIds = new HashMap<>();
            mBtnShapeIds.put(DoodleShape.HAND_WRITE, R.id.btn_hand_write);
            mBtnShapeIds.put(DoodleShape.HOLLOW_RECT, R.id.btn_holl_rect);
            mBtnShapeIds.put(DoodleShape.HOLLOW_CIRCLE, R.id.btn_holl_circle);
            mBtnShapeIds.put(DoodleShape.ARROW, R.id.btn_arrow);
        }

        @Override
        public void setPen(cn.hzw.doodle.core.IDoodlePen pen) {
            getPen();
            super.setPen(pen);
            // Switching to the text pen resets the color, through the outer mDoodle, to the
            // palette choice in colorTypes.
            if (pen == DoodlePen.TEXT) {
                mDoodle.setColor(new DoodleColor(colorTypes));
            }
        }

        @Override
        public void setShape(cn.hzw.doodle.core.IDoodleShape shape) {
            super.setShape(shape);
        }

        @Override
        public void setSize(float size) {
            // Size changes also apply to the item currently selected in the gesture listener, if
            // there is one.
            super.setSize(size);

            if (mTouchGestureListener.getSelectedItem() != null) {
                mTouchGestureListener.getSelectedItem().setSize(getSize());
            }
        }
    }

    /**
     * Opens an edit dialog. With a null doodleText, confirming adds a new text item at the touched
     * point (x, y); otherwise it replaces that item's text. Does nothing once the activity is
     * finishing.
     */
    private void createDoodleText(final DoodleText doodleText, final float x, final float y) {
        if(isFinishing())return;
        final PatrolEditDialog dialog = new PatrolEditDialog(this);
        dialog.show();
        dialog.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input shows a toast and keeps the dialog open.
                if (dialog.edtNote != null && TextUtils.isEmpty(dialog.edtNote.getText().toString())){
                    ToastUtils.show("请输入内容！");
                    return;
                }
                if (doodleText == null) {
                    // New text takes the current pen size and a copy of the current color, and is
                    // selected at once so it can be moved or edited.
                    DoodleText item = new DoodleText(mDoodle, dialog.edtNote.getText().toString(), mDoodle.getSize(), mDoodle.getColor().copy(), x, y);
                    mDoodle.addItem(item);
                    mTouchGestureListener.setSelectedItem(item);
                } else {
                    doodleText.setText(dialog.edtNote.getText().toString());
                    KeyboardUtils.hideSoftInput(dialog.tvConfirm);
                }
                // Redraws so the added or changed text shows before the dialog closes.
                mDoodle.refresh();
                dialog.dismiss();
            }
        });
    }

    /**
     * Any presenter error re-enables the upload button by restoring submitTag; the photo and the
     * edits stay in place for another try.
     */
    @Override
    public void showError(String msg) {
        submitTag = true;
    }

    @Override
    public void showResult(Object result) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar setup runs right after super.onCreate.
        super.onCreate(savedInstanceState);
        setStatusBarFullTransparent();
    }

        /**
         * Lets the layout extend under a transparent status bar. The translucent flag is cleared,
         * the decor view is laid out fullscreen and stable, and the window draws the bar
         * background in Color.TRANSPARENT.
         */
        public void setStatusBarFullTransparent() {
        Window window = getWindow();
        window.clearFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    public ICameraContract.Presenter initPresenter() {
        return new CameraPresenter(this);
    }

    @Override
    public View getStatusBarView() {
        return null;
    }

    @Override
    public void isStart() {

    }

    /**
     * Ends item editing by re-centering the view and clearing the gesture listener's selection.
     * The drawable-outside flag is read, written back unchanged and kept in
     * mLastIsDrawableOutside.
     */
    private void saveEdit() {
        mLastIsDrawableOutside = mDoodle.isDrawableOutside();

        mDoodle.setIsDrawableOutside(mLastIsDrawableOutside);
        mTouchGestureListener.center();
        mTouchGestureListener.getSelectedItem();
        mTouchGestureListener.setSelectedItem(null);
    }
    /**
     * Applies colorType. It clears all palette borders, ends edit mode, borders the chosen frame,
     * loads that frame's color resource into colorTypes and sets a new DoodleColor on mDoodle. Any
     * other value only clears the borders and leaves the color unchanged.
     */
    private void selectColor(){
       clear();
       DoodleColor doodleColor = null;
        if(selectEditMode){
            saveEdit();
        }
       switch(colorType){
                case 0:
                    linBlack.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                    colorTypes = getResources().getColor(R.color.base_color_000000);
                    doodleColor = new DoodleColor(colorTypes);
                    mDoodle.setColor(doodleColor);
                    break;
                case 1:
                    linWhite.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                    colorTypes = getResources().getColor(R.color.white);
                    doodleColor = new DoodleColor(colorTypes);
                    mDoodle.setColor(doodleColor);
                    break;
                case 2:
                    linOrange.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                    colorTypes = getResources().getColor(R.color.base_color_FF8F06);
                    doodleColor = new DoodleColor(colorTypes);
                    mDoodle.setColor(doodleColor);
                    break;
                case 3:
                    linBlue.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                    colorTypes = getResources().getColor(R.color.base_color_45A9FF);
                    doodleColor = new DoodleColor(colorTypes);
                    mDoodle.setColor(doodleColor);
                    break;
                case 4:
                    linGreen.setBackground(getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                    colorTypes = getResources().getColor(R.color.base_color_75D126);
                    doodleColor = new DoodleColor(colorTypes);
                    mDoodle.setColor(doodleColor);
                    break;
            default:
                clear();
                break;
        }
    }

    /**
     * True while an item is selected; set by onSelectedItem.
     */
    private boolean selectEditMode = false;
    /**
     * Gate for the upload button; see its click listener.
     */
    private boolean submitTag = true;

    Boolean mLastIsDrawableOutside = null;


    /**
     * Dispatches a finished image by eventTag. Each branch either posts the image inline as Base64
     * under TYPE_EXA and closes camera screens, or starts an upload whose tag picks the branch in
     * showResult. Any exception here becomes a toast, including a non-numeric lat or lon in the
     * eventTag 6 check.
     */
    private void submit(final Bitmap bitmaps, final String filePath) {
        try {
            // EXIF is written before any branch reads the file, so both the Base64 data and the
            // uploads carry the location comment.
            addExifData(filePath);

            // eventTag 5 without a cameraType posts the image inline. With a cameraType it uploads
            // instead, and the uploadPhotosTo result posts the server URLs.
            if (eventTag == 5) {
                if (StringUtils.isEmpty(cameraType)){
                    String imageBase64 = HybridUtils.bitmapToBase64(com.blankj.utilcode.util.ImageUtils.getBitmap(filePath));
                    HybridImageEntity imageEntity = new HybridImageEntity();
                    imageEntity.setAddress(address);
                    imageEntity.setPosition(position);
                    imageEntity.setWalkSteps(sensorNumber);
                    imageEntity.setData(imageBase64);
                    imageEntity.setWaterTime(time);
                    //通过EventBus发送数据
                    EventBusUtils.post("TYPE_EXA", new HybridEntity(uuid,imageEntity));
                    // Finishes every open CameraXH5Activity before finishing this one.
                    for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                        if (ActivityUtils.getActivityList().get(i) instanceof CameraXH5Activity) {
                            ActivityUtils.getActivityList().get(i).finish();
                        }
                    }
                    finish();
                }else{
                    uploadPhotoTo(filePath);
                }
            } else if (eventTag == 6) {
                // 此处判断地图是否支持海外
                if (!ObjectUtils.isEmpty(lat) && CoordinateConverter.isAMapDataAvailable(Double.valueOf(lat), Double.valueOf(lon))){
                    // When lat is non-empty and the map SDK reports data at lat/lon, the path is
                    // kept and the server time is fetched first; showResult compares it with
                    // watermarkTime before uploading. Otherwise the upload skips that check.
                    photoPath = filePath;
                    getClockPageDetail();
                }else {
                    uploadPhoto(filePath);
                }
            } else if (eventTag == 7) {
                // eventTag 7 always takes the inline Base64 route, whatever cameraType is.
                String imageBase64 = HybridUtils.bitmapToBase64(com.blankj.utilcode.util.ImageUtils.getBitmap(filePath));
                HybridImageEntity imageEntity = new HybridImageEntity();
                imageEntity.setAddress(address);
                imageEntity.setPosition(position);
                imageEntity.setWalkSteps(sensorNumber);
                imageEntity.setData(imageBase64);
                imageEntity.setWaterTime(time);
                //通过EventBus发送数据
                EventBusUtils.post("TYPE_EXA", new HybridEntity(uuid,imageEntity));
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    if (ActivityUtils.getActivityList().get(i) instanceof CameraXH5Activity) {
                        ActivityUtils.getActivityList().get(i).finish();
                    }
                }
                finish();
            } else if (eventTag == 8) {
                //质量安全
                if (StringUtils.isEmpty(cameraType)){
                    // Without a cameraType, the quality upload goes straight to uploadPhotos.
                    uploadPhotos(filePath);
                }else{
                    // savePicTag "3" with cameraType "1" saves locally only: the file is copied to
                    // the public pictures location, the source photo is deleted, and nothing is
                    // uploaded. savePicTag reads as "1" when unset here.
                    if (StringUtils.equals("3", SPUtils.getInstance().getString("savePicTag", "1")) && StringUtils.equals("1",cameraType)){
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, filePath, false);
                        if (!ObjectUtils.isEmpty(path)){
                            FileUtil.delete(this,path);
                            photoPath = "";
                        }
                        ToastUtils.show("本地保存成功！");
                        finish();
                    }else{
                        uploadPhotos(filePath);
                    }
                }
            } else if (eventTag == 9) {
                // eventTags 9, 10 and 11 each have their own upload method. eventTag 20 and any
                // other value share uploadPhoto, but they differ later in the uploadPhotos result.
                uploadPhotoTo(filePath);
            } else if (eventTag == 10) {
                overtimePhotoUpload(filePath);
            } else if (eventTag == 11) {
                checkInUploadPhoto(filePath);
            } else if (eventTag == 20) {
                uploadPhoto(filePath);
            } else {
                uploadPhoto(filePath);
            }
        } catch (Exception e) {
            ToastUtils.show("发生错误：" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 给照片添加exif数据
     *
     * @param fileName
     */
    private void addExifData(String fileName) {
        // Does nothing for an empty or missing file. If the stored location has a negative
        // latitude or longitude, it is skipped. Otherwise UserComment is set to "lat,lng" (for
        // example, 31.2 and 121.5 give "31.2,121.5") and saved into the file. IO failures are only
        // logged.
        try {
            if (!TextUtils.isEmpty(fileName) && (new File(fileName)).exists()) {
                LocationInfo locationInfo = Storage.getInstance().getLocationInfo();
                double lat = locationInfo.getLat();
                double lng = locationInfo.getLon();
                if (lat < 0 || lng < 0) {
                    return;
                }
                androidx.exifinterface.media.ExifInterface exifHelper = new androidx.exifinterface.media.ExifInterface(fileName);
                exifHelper.setAttribute("UserComment", lat + "," + lng);
                exifHelper.saveAttributes();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * Single-file upload tagged uploadPhotos; an empty path shows a toast and sends nothing.
     */
    private void uploadPhoto(String photoPath) {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        MultipartBody.Part imgPart = FileUtil.file2Part(new File(photoPath));
        mPresenter.uploadPhoto(imgPart, moduleType, "uploadPhotos");
    }
    /**
     * Upload tagged uploadPhotosTo, with moduleType as its only parameter.
     */
    private void uploadPhotoTo(String photoPath) {
        MultipartBody.Part imgPart = FileUtil.file2Part(new File(photoPath));
        HashMap<String, Object> params = new HashMap<>();
        params.put("moduleType", moduleType);
        mPresenter.uploadFileQualitys(imgPart, params, "uploadPhotosTo");
    }

    /**
     * Builds the quality upload parameters: steps, address, optional group list, area, watermark
     * time, and, for a non-empty cameraType, the camera type plus saveFlag. The presenter method
     * differs by cameraType, but both answers come back tagged uploadFileQualitys.
     */
    private void uploadPhotos(String photoPath) {
        if (StringUtils.isEmpty(photoPath)) {
            ToastUtils.show("图片地址为空!");
            return;
        }
        MultipartBody.Part imgPart = FileUtil.file2Part(new File(photoPath));

        HashMap<String, Object> params = new HashMap<>();
        //质量安全
        if (eventTag == 8){
            params.put("moduleType", "qualityModule");
        }
        params.put("walkSteps", sensorNumber);
        params.put("address", address);
        if (qualityGroupList != null) {
            params.put("qualityGroupList", qualityGroupList);
        }
        params.put("areasId",areasId);
        params.put("waterTime",time);
        if (!StringUtils.isEmpty(cameraType)){
            params.put("cameraType",cameraType);
            // With cameraType "2", saveFlag "1" is sent when savePicTag is "1" or "2" ("2" is also
            // the default when unset here); any other stored value leaves it out.
            if (StringUtils.equals(cameraType,"2")){
                if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "2"))) {
                    params.put("saveFlag","1");
                } else if (StringUtils.equals("2", SPUtils.getInstance().getString("savePicTag", "2"))) {
                    params.put("saveFlag","1");
                }
            }
        }
        params.put("moduleType",moduleType);
        if (StringUtils.isEmpty(cameraType)){
            mPresenter.uploadFileQuality(imgPart, params, "uploadFileQualitys");
        }else{
            mPresenter.uploadFileQualitys(imgPart, params, "uploadFileQualitys");
        }

    }
    /**
     * Switches on the tag given to the presenter. Every tag except getClockPageDetail re-arms
     * submitTag first, because that request is only a check that leads to a second one.
     */
    @Override
    public void showResult(Object result, String tag) {
        if(!StringUtils.equals("getClockPageDetail",tag)){
            submitTag = true;
        }
        if(StringUtils.equals("getClockPageDetail",tag)){
            // A null or empty bean ends here, with no upload and no message.
            ClockPageDetailBean bean = (ClockPageDetailBean) result;
            if(!ObjectUtils.isEmpty(bean)){
                //差值小于 5 分钟则上传
                long tHeight = DateUtils.parseDateLong(bean.getCurrentTime());
                long tLow = DateUtils.parseDateLong(this.watermarkTime);
                long s =  tHeight - tLow;
                // Accepts a server-minus-watermark difference of up to five minutes either way. s
                // = 180000 ms or s = -300000 passes; s = 300001 or s = -420000 is refused with a
                // toast, and nothing is uploaded.
                if((s <= 0 && -300000L <= s) || (300000L >= s && s >= 0L)){
                    uploadPhoto(photoPath);
                }else{
                    ToastUtils.show("您的手机水印时间与本地标准时间相差过大，请点击重拍按钮重新提交！");
                }
            }
        }else if(StringUtils.equals(URLs.OVER_TIME_PHOTO_UPLOAD_URL,tag)){
            try {
                // The overtime upload succeeded: both files are deleted, any CameraXPubActivity is
                // closed and this activity finishes.
                if (!ObjectUtils.isEmpty(path)) {
                    FileUtil.delete(this, path);
                    path = "";
                }
                if (!ObjectUtils.isEmpty(photoPath)){
                    FileUtil.delete(this,photoPath);
                    photoPath = "";
                }
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    if (ActivityUtils.getActivityList().get(i) instanceof CameraXPubActivity) {
                        ActivityUtils.getActivityList().get(i).finish();
                    }
                }
                finish();
            } catch (Exception e) {
                ToastUtils.show("出错了4："+e.getMessage());
            }
        }else if(StringUtils.equals("uploadPhotosTo",tag)){
            try {
                // An empty list returns without finishing, so the user stays on this screen.
                List<UploadFileBean> fileBeans = (List<UploadFileBean>) result;
                if (fileBeans.size() == 0) {
                    return;
                }
                UploadFileBean fileBean = fileBeans.get(0);
                // eventTag 5 returns the first uploaded file's URLs, field name and id as a
                // one-item list under TYPE_EXA, and closes BaseCameraXH5Activity screens; the
                // files are not deleted on this route.
                if (eventTag == 5){
                    List<UploadBean> list = new ArrayList<>();
                    UploadBean uploadBean = new UploadBean();
                    uploadBean.setMinUrl(fileBeans.get(0).getMinUrl());
                    uploadBean.setUrl(fileBeans.get(0).getUrl());
                    uploadBean.setFieldName(fileBeans.get(0).getFieldName());
                    uploadBean.setId(fileBeans.get(0).getId());
                    list.add(uploadBean);
                    HybridImageEntity imageEntity = new HybridImageEntity();
                    imageEntity.setUploadBeanList(list);
                    //通过EventBus发送数据
                    EventBusUtils.post("TYPE_EXA", new HybridEntity(uuid, imageEntity));
                    for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                        if (ActivityUtils.getActivityList().get(i) instanceof BaseCameraXH5Activity) {
                            ActivityUtils.getActivityList().get(i).finish();
                        }
                    }
                }else{
                    // Other tags post the first file bean, delete the edited and source files and
                    // close CameraXPubActivity. Both routes then finish at the end of the try.
                    EventBusUtils.post(-1220, fileBean);
                    ///删除临时文件
                    if (!ObjectUtils.isEmpty(photoPath)) {
                        FileUtil.delete(this, photoPath);
                        photoPath = "";
                    }

                    if (!ObjectUtils.isEmpty(path)) {
                        FileUtil.delete(this, path);
                        path = "";
                    }
                    //关闭上传页面
                    for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                        if (ActivityUtils.getActivityList().get(i) instanceof CameraXPubActivity) {
                            ActivityUtils.getActivityList().get(i).finish();
                        }
                    }

                }
                finish();
            } catch (Exception e) {
                ToastUtils.show("出错了3：" + e.getMessage());
                e.printStackTrace();
            }
        }else if (StringUtils.equals("uploadFileQualitys", tag)) {//质量安全
            try {
                List<UploadFileBean> fileBeans = (List<UploadFileBean>) result;
                // Without a cameraType, a non-empty list is posted, CameraXActivity screens close
                // and both temporary files are deleted; an empty list leaves everything in place.
                if (StringUtils.isEmpty(cameraType)){
                    if (CollectionUtils.isNotEmpty(fileBeans)) {
                        //质量安全
                        EventBusUtils.post(-1190, fileBeans);
                        //关闭上传界面
                        for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                            if (ActivityUtils.getActivityList().get(i) instanceof CameraXActivity) {
                                ActivityUtils.getActivityList().get(i).finish();
                            }
                        }
                        try {
                            ///删除临时文件
                            if (!ObjectUtils.isEmpty(photoPath)) {
                                FileUtil.delete(this, photoPath);
                                photoPath = "";
                            }

                            if (!ObjectUtils.isEmpty(path)) {
                                FileUtil.delete(this, path);
                                path = "";
                            }
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                        finish();
                    }
                }else{
                    // With a cameraType, type "2" posts the list. Then savePicTag "1" (the default
                    // here) deletes the edited file, while any other value copies it to the public
                    // pictures location. The source photo and the related local files are removed
                    // in every case before finishing.
                    if (StringUtils.equals(cameraType,"2")) {
                        if (CollectionUtils.isNotEmpty(fileBeans)) {
                            EventBusUtils.post(-1260, fileBeans);
                        }
                    }
                    if (StringUtils.equals("1", SPUtils.getInstance().getString("savePicTag", "1"))) {
                        //删除本地文件
                        FileUtil.delete(this,photoPath);
                    }else{
                        //复制照片公共目录
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, photoPath, false);
                    }

                    if (!ObjectUtils.isEmpty(path)) {
                        FileUtil.delete(this, path);
                        path = "";
                    }
                    //本地关联文件删除
                    FileUtil.removeFile();
                    photoPath = "";
                    finish();
                }
            } catch (Exception e) {
                ToastUtils.show("出错了2：" + e.getMessage());
            }
        }else if(StringUtils.equals("uploadPhotos", tag)){
            try {
                // The cast assumes the presenter answers uploadPhotos with a list of UploadBean;
                // an empty list returns without finishing.
                List<UploadBean> fileBeans = (List<UploadBean>) result;
                if(fileBeans.size() == 0){
                    return;
                }
                UploadBean fileBean = fileBeans.get(0);
                MLog.e("eventTag=======" + eventTag);
                // eventTags 1 to 4 each post the first bean under their own event code.
                if(eventTag == 1){
                    EventBusUtils.post(-1241, fileBean);
                }else if(eventTag == 2){
                    EventBusUtils.post(-1242, fileBean);
                }else if(eventTag == 3){
                    EventBusUtils.post(-1243, fileBean);
                }else if(eventTag == 4){
                    EventBusUtils.post(-1244, fileBean);
                }else if (eventTag == 6){
                    // clockTag 1 and 3 build the same ClockInInfoBean from the URL, the
                    // coordinates and the address with middle dots removed. From the home source
                    // it is posted normally; otherwise it is posted as a sticky event, which a
                    // subscriber that registers later still receives.
                    if (clockTag == 1){
                        List<String> listUrl = new ArrayList<>();
                        ClockInInfoBean bean = new ClockInInfoBean();
                        listUrl.add(fileBean.getUrl());
                        bean.setListUrl(listUrl);
                        bean.setClockLat(lat);
                        bean.setClockLon(lon);
                        bean.setAddress(address.replace("·", ""));
                        if (TextUtils.equals(source,"home")){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AnyEventType(-1246, bean));
                        }else{
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AnyEventType(-1216, bean));
                        }
                    }else if (clockTag == 2){
                        // clockTag 2 posts only the URL.
                        EventBusUtils.post(-1213, fileBean.getUrl());
                    }else if (clockTag == 3){
                        List<String> listUrl = new ArrayList<>();
                        ClockInInfoBean bean = new ClockInInfoBean();
                        listUrl.add(fileBean.getUrl());
                        bean.setListUrl(listUrl);
                        bean.setClockLat(lat);
                        bean.setClockLon(lon);
                        bean.setAddress(address.replace("·", ""));
                        if (TextUtils.equals(source,"home")){
                            org.greenrobot.eventbus.EventBus.getDefault().post(new AnyEventType(-1246, bean));
                        }else{
                            org.greenrobot.eventbus.EventBus.getDefault().postSticky(new AnyEventType(-1216, bean));
                        }
                    }
                    //关闭照片获取界面
                    for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                        if (ActivityUtils.getActivityList().get(i) instanceof CameraClockInActivity) {
                            ActivityUtils.getActivityList().get(i).finish();
                        }
                    }
                } else if (eventTag == 9){
                    EventBusUtils.post(-1220, fileBean);
                } else if (eventTag == 20){
                    EventBusUtils.post(-1304, fileBean);
                } else {
                    EventBusUtils.post(-1240, fileBean);
                }
                //关闭拍照界面
                for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                    if (ActivityUtils.getActivityList().get(i) instanceof CameraXPubActivity) {
                        ActivityUtils.getActivityList().get(i).finish();
                    }
                }
                //删除临时文件
                if (!ObjectUtils.isEmpty(photoPath)) {
                    // eventTag 20 keeps a copy of the edited file in the public pictures location;
                    // every other tag deletes it.
                    if (eventTag != 20)
                        FileUtil.delete(this, photoPath);
                    else
                        com.obravik.photo.utils.FileUtils.copyFileToPicUri(this, photoPath, false);
                    photoPath = "";
                }

                if (!ObjectUtils.isEmpty(path)) {
                    FileUtil.delete(this, path);
                    path = "";
                }
                finish();
            } catch (Exception e) {
                ToastUtils.show("出错了1：" + e.getMessage());
                e.printStackTrace();
            }
        }else if(StringUtils.equals("checkInUploadPhoto",tag)){
            List<UploadBean> fileBeans = (List<UploadBean>) result;
            if(fileBeans.size() == 0){
                return;
            }
            UploadBean uploadBean = fileBeans.get(0);
            // The first step of a check-in ends here: the uploaded URL is sent with the stored
            // address, coordinates and step count in a spotClock request, and that answer is
            // handled in the next branch.
            Map<String,Object> map = new HashMap<>();
            map.put("clcokAddress",this.address);
            map.put("clockLat",this.lat);
            map.put("clockLon",this.lon);
            map.put("clockStep",this.sensorNumber);
            map.put("url",uploadBean.getUrl());
            mPresenter.spotClock(map,"spotClock");
        }else if(StringUtils.equals("spotClock", tag)){
            // The spotClock answer is posted as a list of strings, then the check-in camera screen
            // and this activity close.
            EventBusUtils.post(-1257, (List<String>)result);
            for (int i = 0; i < ActivityUtils.getActivityList().size(); i++) {
                if (ActivityUtils.getActivityList().get(i) instanceof CameraClockInActivity) {
                    ActivityUtils.getActivityList().get(i).finish();
                }
            }
            finish();
        }
    }
    @Override
    public void onDestroy() {
        // Drops the doodle view reference and deletes the source photo if no earlier path has
        // already cleared it.
        if (mDoodleView != null) {
            mDoodleView = null;
        }
        if (!ObjectUtils.isEmpty(path)){
            FileUtil.delete(this, path);
            path = "";
        }
        super.onDestroy();
    }

    //签到
    private void checkInUploadPhoto(String photoPath) {
        // Shows a loading dialog, then compresses the photo on a new thread with LuBanUtils
        // (passing 500) before uploading under the checkInUploadPhoto tag.
        getDialog(getString(R.string.dialog_loading)).show();
        new Thread(() -> {
            //照片压缩
            LuBanUtils.getInstance().compress(atys, photoPath, 500, new LuBanUtils.LuBanCallbackListener() {

                @Override
                public void onError(Throwable e) {
                    getDialog().dismiss();
                    ToastUtils.show(getString(R.string.zip_exception));
                }

                @Override
                public void onSuccess(File file) {
                    getDialog().dismiss();
                    // If the size reported for the compressed file is empty, the original photo is
                    // uploaded instead; in both cases the dialog is dismissed first.
                    if (ObjectUtils.isEmpty(FileUtils.getSize(file.getPath()))) {
                        file = new File(photoPath);
                        MultipartBody.Part imgPart = FileUtil.file2Part(file);
                        mPresenter.uploadPhoto(imgPart, moduleType, "checkInUploadPhoto");
                    } else {
                        MultipartBody.Part imgPart = FileUtil.file2Part(file);
                        mPresenter.uploadPhoto(imgPart, moduleType, "checkInUploadPhoto");
                    }
                }

                @Override
                public void onSuccess(List<File> filist) {
                    // List results go to LuBanCompressHelper.compressList, and nothing is uploaded
                    // from here.
                    LuBanCompressHelper.compressList(this, filist);
                }
            });
        }).start();

    }
    /**
     * Upload under the overtime URL tag, with position fields and a one-element photoTimeList
     * holding photoTime.
     */
    private void overtimePhotoUpload(String photoPath){
        MultipartBody.Part imgPart = FileUtil.file2Part(new File(photoPath));
        Map<String,Object> map = new HashMap<>();
        map.put("positionLon",this.lon);
        map.put("positionLat",this.lat);
        map.put("positionAddress",this.address);
        List<String > timeList = new ArrayList<>();
        timeList.add(this.photoTime);
        map.put("photoTimeList",timeList);
        mPresenter.overtimePhotoUpload(imgPart,map, URLs.OVER_TIME_PHOTO_UPLOAD_URL);
    }
    /**
     * The answer, tagged getClockPageDetail, supplies the server time for the watermark check in
     * showResult.
     */
    private void getClockPageDetail(){
        HashMap<String,Object> maps = new HashMap<>();
        maps.put("clockLon", lon);
        maps.put("clockLat", lat);
        mPresenter.getClockPageDetail(maps,"getClockPageDetail",true);
    }
}
