/*
 * Shows a LocalMedia list as full-screen swipeable pages with a "current/total" counter and
 * optional download, delete and share buttons. The constructors chain into two that store the
 * list, start index and flags. onCreate then reads the watermark settings and button flags once in
 * initView. The position field is written by the page listener and read by every button action, so
 * each action works on the visible image. A confirmed delete posts a request; on success it
 * removes the item here, from an optional outside adapter and through an optional callback, and
 * closes the dialog once the list is empty.
 */
package com.obravik.home_module.ui.pictures.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.share.ShareDialog;
import com.pelronix.base.widgets.ZLViewPager;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.home_module.ui.pictures.adapter.HomePictureImgAdapter;
import com.obravik.network_library.Api;
import com.obravik.network_library.Apis;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.work.GroupPhotoDetailBean;
import com.obravik.network_library.response.Response;
import com.obravik.permission.PermissionUtil;
import com.obravik.photo.utils.FileUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonImageShareDialog extends Dialog {
    private Context mContext;
    private FrameLayout frameLayout;
    private ZLViewPager viewPager;
    public LinearLayout deleteImageView;
    private LinearLayout downImageView,linShare;
    private TextView numberTextView;
    private List<LocalMedia> listImage;
    /**
     * Index of the visible page. initView sets the pager to it, onPageSelected updates it, and
     * download, share and delete all read it.
     */
    private int position;
    private int backGround = Color.parseColor("#000000");
    /**
     * Placeholder drawable that each page shows until Glide delivers the file. instantiateItem
     * reads it lazily, so a value set before pages are built still applies.
     */
    private int errorDefaultPhoto = R.drawable.common_bg_edd1d2_radius_10;
    //是否展示水印
    private boolean isShowWater = false;
    private boolean isDelete = false;

    //地图导航
    private boolean isMapNavigation = false;
    /**
     * Defaults to true, matching the shorter constructors, which pass true.
     */
    private boolean isDownload = true;

    private String waterMarkStr;
    private View waterView;

    /**
     * Optional outside adapter whose item at the same index is removed after a successful delete,
     * so its order must match listImage.
     */
    private HomePictureImgAdapter homePictureImgAdapter;

    private ICommonImageShareDialog iCommonImageShareDialog;
    /**
     * ref is called with an empty string after each successful delete so the caller can refresh.
     */
    public interface ICommonImageShareDialog{
        void ref(Object ida);
    }

    /**
     * Starts on the first image with download on, map navigation off and delete off.
     */
    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list) {
        this(context,list,0);
    }

    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position) {
        this(context,list,position,true);
    }

    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position, boolean isDownload) {
        this(context,list,position,isDownload,false);
    }

    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position, boolean isDownload, boolean isMapNavigation) {
        this(context,list,position,isDownload,isMapNavigation,false);
    }

    /**
     * Same as the full constructor with deletion turned on.
     */
    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position, boolean isDownload, boolean isMapNavigation, HomePictureImgAdapter homePictureImgAdapter,ICommonImageShareDialog iCommonImageShareDialog) {
        this(context,list,position,isDownload,isMapNavigation,true,homePictureImgAdapter,iCommonImageShareDialog);
    }

    /**
     * Leaves the outside adapter and callback null, so a delete here updates only this dialog. The
     * list is kept by reference, so a delete also removes the item from the caller's list object.
     */
    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position, boolean isDownload, boolean isMapNavigation, boolean isDelete) {
        super(context, R.style.common_DialogFullScreen);
        this.mContext = context;
        this.listImage = list;
        this.position = position;
        this.isDownload = isDownload;
        this.isMapNavigation = isMapNavigation;
        this.isDelete = isDelete;
    }

    public CommonImageShareDialog(@NonNull Context context, List<LocalMedia> list, int position, boolean isDownload, boolean isMapNavigation, boolean isDelete, HomePictureImgAdapter homePictureImgAdapter,ICommonImageShareDialog iCommonImageShareDialog) {
        super(context, R.style.common_DialogFullScreen);
        this.mContext = context;
        this.listImage = list;
        this.position = position;
        this.isDownload = isDownload;
        this.isMapNavigation = isMapNavigation;
        this.isDelete = isDelete;
        this.homePictureImgAdapter = homePictureImgAdapter;
        this.iCommonImageShareDialog = iCommonImageShareDialog;
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before initEvent, because initEvent attaches listeners to the views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_share_image);
        initView();
        initEvent();
    }

    public CommonImageShareDialog setBackGround(int backGround) {
        this.backGround = backGround;
        return this;
    }

    public CommonImageShareDialog setErrorDefaultPhoto(int errorDefaultPhoto) {
        this.errorDefaultPhoto = errorDefaultPhoto;
        return this;
    }

    /**
     * Read only in initView, so it takes effect only when called before the dialog is first shown.
     */
    public CommonImageShareDialog setShowWaterView(boolean isShow) {
        this.isShowWater = isShow;
        return this;
    }


    /**
     * A non-empty string shows the watermark even when setShowWaterView was not called, because
     * initView forces the view visible.
     */
    public CommonImageShareDialog setWaterStr(String content) {
        this.waterMarkStr = content;
        return this;
    }


    private void initEvent() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                    // Keeps position in step with the pager. The counter is 1-based, so page index
                    // 2 of 5 shows "3/5".
                    position = pos;
                    numberTextView.setText((pos + 1) + "/" + listImage.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        downImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The storage permission group is requested first, and the lambda holds the
                // download work.
                PermissionUtil.requestPermission(getContext(), "请添加所需的权限！", () -> {
                    String pathUrl = listImage.get(position).getPathUrl();
                    if (TextUtils.isEmpty(pathUrl)) {
                        ToastUtils.show("路径不存在，无法下载");
                    } else {
                        // Relative paths get Consts.HOST in front, so "/img/a.jpg" becomes HOST +
                        // "/img/a.jpg". Anything starting with "http", including "https", is used
                        // unchanged.
                        if (!pathUrl.startsWith("http")){
                            pathUrl = Consts.HOST + pathUrl;
                        }
                        LoadingDialog  loadingDialog  = new LoadingDialog(getContext(), "下载中...");
                        loadingDialog.show();
                        // Glide fetches the image into a local File, and onResourceReady copies it
                        // into the pictures store. The loading dialog is closed in both callbacks,
                        // and returning false leaves Glide's own handling in place.
                        Glide.with(getContext()).asFile().load(pathUrl).listener(new RequestListener<File>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                                ToastUtils.show("下载失败！" + e.getMessage());
                                loadingDialog.dismiss();
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                                FileUtils.copyFileToPicUri(getContext(), file.getAbsolutePath());
                                loadingDialog.dismiss();
                                return false;
                            }
                        }).submit();
                    }
                }, PermissionData.Group.STORAGE);

            }
        });

        deleteImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Deletion runs only from the confirm callback; confirm and cancel both close the
                // prompt.
                PubDialog pubDialog = new PubDialog(getContext(),false);
                pubDialog.setTitle("删除图片").setMessage("您确认要删除这张照片吗？").setConfirm("确定").setConfirmCallback(() ->{
                    deletePhoto();
                    pubDialog.dismiss();
                }).setCancelCallback(()->pubDialog.dismiss());
                pubDialog.show();
            }
        });
        linShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadingDialog loadingDialog = new LoadingDialog(mContext, "加载中...");
                loadingDialog.show();
                try{

                    // Resolves the item through GlideUtils to something Glide can load, the same
                    // way the pages are loaded.
                    Object urlPath = GlideUtils.getInstance().getImageUrlPath(listImage.get(position));
                    Glide.with(mContext).asFile().load(urlPath).listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean isFirstResource) {
                            loadingDialog.dismiss();
                            ToastUtils.show("加载失败");
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                            loadingDialog.dismiss();
                            // Only a file that exists is decoded to a Bitmap and passed to
                            // ShareDialog along with the item's HD url. Otherwise the loading
                            // dialog closes with no message.
                            if (file!=null && file.exists()){
                                Bitmap bitmap = ImageUtils.getBitmap(file);
                                new ShareDialog(getContext(),bitmap,listImage.get(position).getHdUrl()).show();
                            }
                            return false;
                        }
                    }).submit();
                }catch (Exception e){
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.show("加载失败");
                }
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }



    private void initView() {
        frameLayout = findViewById(R.id.frameLayout);
        viewPager = findViewById(R.id.viewPager);
        deleteImageView = findViewById(R.id.deleteImageView);
        downImageView = findViewById(R.id.downImageView);
        linShare = findViewById(R.id.linShare);
        numberTextView = findViewById(R.id.numberTextView);
        waterView = findViewById(R.id.waterView);
        if (isShowWater) {
            waterView.setVisibility(View.VISIBLE);
        } else {
            waterView.setVisibility(View.GONE);
        }

        if (isDownload) {
            downImageView.setVisibility(View.VISIBLE);
        } else {
            downImageView.setVisibility(View.GONE);
        }

        if (isDelete) {
            deleteImageView.setVisibility(View.VISIBLE);
        } else {
            deleteImageView.setVisibility(View.GONE);
        }
        // A null or empty list is replaced with an empty one so getCount and the counter never
        // touch null, and position is reset to 0.
        if (CollectionUtils.isEmpty(listImage)) {
            listImage = new ArrayList<>();
            position = 0;
        }
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(position);
        // The page listener is added later in initEvent, so the counter for this first page is
        // set by hand.
        numberTextView.setText((listImage.isEmpty() ? 0 : position + 1) + "/" + listImage.size());

        if (!TextUtils.isEmpty(waterMarkStr)) {
            WaterMarkDrawable waterMarkDrawable = new WaterMarkDrawable(waterMarkStr);
            waterView.setBackground(waterMarkDrawable);
            waterView.setVisibility(View.VISIBLE);
        }
    }

    private void deletePhoto() {
        // Sends no request when position is out of range for the current list.
        if (listImage.size()>position){
            Map <String,Object> map = new HashMap<>();
            // The item's getIds value is sent as photoId. The map is then encoded with
            // ECodeUtils.encryptionCode before it is posted to the delete URL.
            map.put("photoId",listImage.get(position).getIds());
            HttpParams httpParams = new HttpParams(URLs.DELETE_APP_PHOTO_URL);
            httpParams.getMap().putAll(map);
            Api.setSubscribe(Apis.getInstance().getAPIService().getMyAppPhotolList(URLs.DELETE_APP_PHOTO_URL,ECodeUtils.encryptionCode(httpParams.getMap())), new LoadingDialog(mContext, "提交中..."), new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>(){
                @Override
                public void onError(ApiException e) {
                    if (mContext != null) {
                        ToastUtils.show(e.getDisplayMessage());
                    }
                }

                @Override
                public void onSuccess(@Nullable Response<List<GroupPhotoDetailBean.PhotoListBean>> response) {
                    // Removal happens in this order: this list, the outside adapter at the same
                    // index, the callback, the event broadcast, the counter and the pager refresh.
                    // position is not moved, so the item that shifts into that index becomes the
                    // visible one. For example, deleting index 0 of 3 shows "1/2".
                    if (mContext != null && adapter != null) {
                        listImage.remove(position);
                        if (homePictureImgAdapter != null) {
                            homePictureImgAdapter.remove(position);
                        }
                        if (iCommonImageShareDialog != null) {
                            iCommonImageShareDialog.ref("");
                        }
                        EventBusUtils.post(-1253);
                        // The last item removed leaves position 0 and size 0, which shows "0/0".
                        if(position == 0 && listImage.size() == 0 ){
                            numberTextView.setText("0/" + listImage.size());
                        }else{
                            numberTextView.setText(position + 1 + "/" + listImage.size());
                        }
                        // Since getItemPosition returns POSITION_NONE, this makes the pager drop
                        // and rebuild every page, so pages match the shifted list.
                        adapter.notifyDataSetChanged();
                        if (listImage.size() == 0) {
                            CommonImageShareDialog.this.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * getCount reads listImage on each call, so removals show up after notifyDataSetChanged.
     */
    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Treats every page as changed so the pager never keeps a page that now maps to a
            // different item.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return listImage.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A zero placeholder id falls back to the same default drawable the field starts with.
            int waitImage = errorDefaultPhoto != 0 ? errorDefaultPhoto : R.drawable.common_bg_edd1d2_radius_10;
            SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(mContext);
            Object urlPath = GlideUtils.getInstance().getImageUrlPath(listImage.get(position));
            // The placeholder is set first. An exception from setImage is swallowed so page
            // creation still continues.
            try {
                subsamplingScaleImageView.setImage(ImageSource.resource(waitImage));
            } catch (Exception e) {
            }
            // Glide loads the image as a file, and on success the page switches to that file
            // through ImageSource.uri for subsampled, zoomable display. A failure keeps the
            // placeholder.
            Glide.with(mContext).asFile().load(urlPath).listener(new RequestListener<File>(){

                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object o, Target<File> target, boolean b) {
                    return false;
                }

                @Override
                public boolean onResourceReady(File file, Object o, Target<File> target, DataSource dataSource, boolean b) {
                    if (file!=null && file.exists()){
                        subsamplingScaleImageView.setImage(ImageSource.uri(file.toString()));
                    }
                    return false;
                }
            }).submit();

            // Tapping any page closes the dialog.
            subsamplingScaleImageView.setOnClickListener(v -> dismiss());
            container.addView(subsamplingScaleImageView);
            return subsamplingScaleImageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    };

}
