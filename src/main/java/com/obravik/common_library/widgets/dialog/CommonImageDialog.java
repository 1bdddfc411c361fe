/*
 * A full-screen dialog that pages through a list of LocalMedia images. It can also show a counter,
 * a watermark and buttons for download, map navigation, delete and switching to a high-definition
 * image. Every constructor passes through to the six-argument one, which stores the list and the
 * start position. The fluent setters only take effect if they are called before the first show,
 * because onCreate reads them through initView, and initEvent then wires up the listeners.
 * listImage and position are state that the page listener and every button handler share. The
 * delete and HD handlers change the list and call notifyDataSetChanged, and the adapter answers
 * POSITION_NONE so that every page is rebuilt.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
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
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.pelronix.base.widgets.ZLViewPager;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.common_library.widgets.watermark.WaterMarkDrawable;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;
import com.obravik.permission.PermissionUtil;
import com.obravik.permission.interfaces.IPermissionService;
import com.obravik.photo.utils.FileUtils;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import toast.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommonImageDialog extends Dialog {
    /**
     * Black by default; initView applies it to the pager as its background.
     */
    private int backGround = Color.parseColor("#000000");

    /**
     * Drawable resource that a page shows when its download fails. It is read when the failure
     * callback runs.
     */
    private int errorDefaultPhoto = R.mipmap.photo_error;

    /**
     * isShowWater controls whether the watermark view is visible; isDelete controls whether the
     * delete button is visible.
     */
    private boolean isShowWater = false, isDelete = false;
    private Context mContext;
    private List<LocalMedia> listImage;//绘制图片数据
    private String waterMarkStr;//水印文字

    private boolean isMapNavigation = false;

    private boolean isDownload = true;

    private ZLViewPager viewPager;
    private TextView numberTextView;
    private ImageView deleteImageView;
    private ImageView downImageView;
    private TextView mapTextView;
    /**
     * Index of the current item. It is clamped in the constructor and in initView, set by the page
     * listener, and read by every button handler.
     */
    private int position;
    private View waterView;
    /**
     * Shown only while the current item has a non-empty HD url.
     */
    private TextView tvShowHd;

    /**
     * Starts at the first image. The chain ends with download shown and map and delete hidden.
     */
    public CommonImageDialog(Context context, List<LocalMedia> listImage) {
        this(context,listImage,0);
    }


    public CommonImageDialog(Context context, List<LocalMedia> listImage, int position) {
        this(context,listImage,position,true);
    }

    public CommonImageDialog(Context context, List<LocalMedia> listImage, int position, boolean isDownload) {
        this(context,listImage,position,isDownload,false);
    }

    public CommonImageDialog(Context context, List<LocalMedia> listImage, int position, boolean isDownload,boolean isMapNavigation) {
        this(context,listImage,position,isDownload,isMapNavigation,false);
    }

    /**
     * 扩展Dialog，具体可以参考已有的Dialog弹窗
     *
     * @param context  上下文
     * @param listImage 绘制图片数据
     * @param position 位置
     * @param isDownload 是否可下载
     * @param isMapNavigation 是否可地图导航
     * @param isDelete 是否可删除
     */
    public CommonImageDialog(Context context, List<LocalMedia> listImage, int position, boolean isDownload, boolean isMapNavigation, boolean isDelete) {
        super(context, R.style.common_DialogFullScreen);
        this.mContext = context;
        this.listImage = listImage;
        this.position = position;
        this.isDownload = isDownload;
        this.isMapNavigation = isMapNavigation;
        this.isDelete = isDelete;
        // Only a position at or past the end is pulled back. For example, 3 images with position 5
        // gives 2. If the list is null or empty, the position stays as given.
        if(CollectionUtils.isNotEmpty(listImage) && CollectionUtils.size(this.listImage)<=position){
            this.position = CollectionUtils.size(this.listImage)-1;
        }
    }

    /**
     * 设置背景色
     *
     * @param backGround
     * @return
     */
    public CommonImageDialog setBackGround(int backGround) {
        // Each setter returns this so calls can be chained. This value is applied only in
        // initView.
        this.backGround = backGround;
        return this;
    }

    /**
     * 设置图片加载失败的默认图标
     *
     * @param errorDefaultPhoto
     * @return
     */
    public CommonImageDialog setErrorDefaultPhoto(int errorDefaultPhoto) {
        this.errorDefaultPhoto = errorDefaultPhoto;
        return this;
    }

    /**
     * 是否显示水印
     *
     * @return
     */
    public CommonImageDialog setShowWaterView(boolean isShowWater) {
        this.isShowWater = isShowWater;
        return this;
    }

    /**
     * 设置水印文字
     *
     * @return
     */
    public CommonImageDialog setWaterStr(String waterStr) {
        // In initView, a non-empty string also forces the watermark view to be visible, even when
        // isShowWater is false.
        this.waterMarkStr = waterStr;
        return this;
    }


    /**
     * Builds one page view per list item and removes it again when the pager discards it.
     */
    private PagerAdapter adapter = new PagerAdapter() {

        @Override
        public int getCount() {
            return listImage.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A String source ending in ".gif" gets a plain ImageView loaded through GlideUtils.
            // The check is case-sensitive, so any other source, or ".GIF", goes to the zoomable
            // view.
            Object imageUrl = GlideUtils.getInstance().getImageUrlPath(listImage.get(position));
            if(imageUrl instanceof String && ((String) imageUrl).endsWith(".gif")){
                ImageView imageView = new ImageView(mContext);
                GlideUtils.getInstance().loadImage(mContext,imageView,(String) imageUrl);
                imageView.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        dismiss();
                    }
                });
                container.addView(imageView);
                return imageView;
            }else{
                SubsamplingScaleImageView subsamplingScaleImageView = new SubsamplingScaleImageView(mContext);

                final SubsamplingScaleImageView finalSubsamplingScaleImageView = subsamplingScaleImageView;
                try {
                    // Shows a loading placeholder until the download finishes. If setting it
                    // throws, the exception is ignored and the view simply has no placeholder.
                    subsamplingScaleImageView.setImage(ImageSource.resource(R.mipmap.photo_loading));
                } catch (Exception e) {
                }
                // downloadOnly fetches the image to a local File without a view target, and
                // preload starts the request. Returning false from both callbacks leaves Glide's
                // own handling in place.
                Glide.with(mContext).downloadOnly()
                    .load(imageUrl)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
                            finalSubsamplingScaleImageView.setImage(ImageSource.resource(errorDefaultPhoto));
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(File resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                            // If the file is missing, the loading placeholder stays on screen.
                            if (resource != null && resource.exists()) {
                                finalSubsamplingScaleImageView.setImage(ImageSource.uri(resource.toString()));
                            }
                            return false;
                        }
                    })
                    .preload();
                subsamplingScaleImageView.setOnClickListener(v -> dismiss());
                container.addView(subsamplingScaleImageView);
                return subsamplingScaleImageView;
            }

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object removed here is the view itself, because instantiateItem returns the view
            // it added. That is also why isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public int getItemPosition(Object object) {
            // Every page counts as changed, so notifyDataSetChanged destroys all pages and
            // recreates them from the current list.
            return PagerAdapter.POSITION_NONE;
        }

    };

    /**
     * Sends a delete request for the current item. The request carries its workId and photoId, and
     * the parameter map is encoded with ECodeUtils. A loading dialog is passed in for the duration
     * of the call. On success the item is removed locally and the pager and counter are refreshed.
     */
    private void deletePhoto(){

        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.DP_URL);
        // If position is not inside the list, no request is sent.
        if(listImage.size()>position) {
            params.getMap().put("workId", StrUtil.getDefaultValue(listImage.get(position).getWorkId()));
            params.getMap().put("photoId", StrUtil.getDefaultValue(listImage.get(position).getPhotoId()));
            Api.setSubscribe(apiService.deletePhoto(URLs.DP_URL, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(getContext(),
                    mContext.getString(R.string.dialog_loading)), new ProgressSubscriberCallBack<Response<Object>>() {
                @Override
                public void onError(ApiException e) {
                    ToastUtils.show(e.getDisplayMessage());
                }

                @Override
                public void onSuccess(Response<Object> response) {
                    // The list and the views are touched only while the dialog still has a
                    // context.
                    if (CommonImageDialog.this.getContext() != null) {
                        // The id is read before the remove below, while position still points at
                        // the deleted item.
                        EventBusUtils.post(-1178, listImage.get(position).getPhotoId());
                        listImage.remove(position);
                        // Removing the only item shows "0/0". Otherwise the same index now holds
                        // the next item: deleting item 2 of 5 (position 1) shows "2/4".
                        if (position == 0 && listImage.size() == 0) {
                            numberTextView.setText("0/" + listImage.size());
                        } else {
                            numberTextView.setText((position + 1) + "/" + listImage.size());
                        }
                        adapter.notifyDataSetChanged();
                        // When no images are left, the dialog closes.
                        if (listImage.size() == 0) {
                            CommonImageDialog.this.dismiss();
                        }
                    }
                }
            });
        }
    }


    private void initEvent() {

        // With an empty list no listeners are attached, so the buttons do nothing.
        if (CollectionUtils.isEmpty(listImage)) return;

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int turnPosition) {
                // Keeps the shared position in step with the pager; every handler below reads it.
                position = turnPosition;
                numberTextView.setText((position + 1) + "/" + listImage.size());
                if(StringUtils.isEmpty(listImage.get(position).getHdUrl())){
                    tvShowHd.setVisibility(View.GONE);
                }else{
                    tvShowHd.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        downImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The download runs only after the storage permission group has been granted.
                PermissionUtil.requestPermission(getContext(), "请添加所需的权限！", new IPermissionService() {
                    @Override
                    public void success() {
                        // Uses pathUrl, so after a switch to HD this downloads the HD image.
                        String url = listImage.get(position).getPathUrl();
                        if(TextUtils.isEmpty(url)){
                            ToastUtils.show("路径不存在，无法下载");
                            return;
                        }
                        // A relative path gets Consts.HOST in front, e.g. "/img/a.jpg" becomes
                        // HOST + "/img/a.jpg".
                        if(!url.startsWith("http")){
                            url = Consts.HOST + url;
                        }
                        // Both the failure callback and the success callback dismiss this dialog.
                        LoadingDialog dialog = new LoadingDialog(getContext(), "下载中...");
                        Glide.with(getContext()).downloadOnly()
                                .load(url)
                                .listener(new RequestListener<File>() {
                                    @Override
                                    public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target target, boolean isFirstResource) {
                                        ToastUtils.show("下载失败！"+ e.getMessage());
                                        dialog.dismiss();
                                        return false;
                                    }

                                    @Override
                                    public boolean onResourceReady(File resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                        // Copies the cached download into picture storage through
                                        // FileUtils.
                                        FileUtils.copyFileToPicUri(getContext(), resource.getAbsolutePath());
                                        dialog.dismiss();
                                        return false;
                                    }
                                })
                                .preload();
                    }
                }, PermissionData.Group.STORAGE);
            }
        });

        //导航
        mapTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Scans the installed packages and adds a short key for each of the two recognised
                // map apps. These keys are handed to NavigationDialog1.
                List<String> stringList = new ArrayList<>();
                List<PackageInfo> packageInfos = getContext().getPackageManager().getInstalledPackages(0);
                for (PackageInfo info : packageInfos) {
                    if (TextUtils.equals("com.autonavi.minimap", info.packageName)) {
                        stringList.add("amap");    //高德地图
                    } else if (TextUtils.equals("com.baidu.BaiduMap", info.packageName)) {
                        stringList.add("baidu");   //百度地图
                    }
                }
                if (CollectionUtils.isEmpty(stringList)) {
                    ToastUtils.show("未找到地图软件!");
                    return;
                }

                LocalMedia localMediaBean = listImage.get(position);
                // Latitude, longitude and address must all be non-empty, even though the message
                // only mentions coordinates.
                if (localMediaBean == null || StringUtils.isEmpty(localMediaBean.getLat()) || StringUtils.isEmpty(localMediaBean.getLon()) || StringUtils.isEmpty(localMediaBean.getAddress())) {
                    ToastUtils.show("经纬度为空，无法使用该功能");
                    return;
                }
                // Double.parseDouble throws NumberFormatException if the text is not numeric.
                double lat = Double.parseDouble(localMediaBean.getLat());
                double lon = Double.parseDouble(localMediaBean.getLon());

                String address = localMediaBean.getAddress();
                // Drops everything up to and including the first "·", e.g. "Area·12 Main St"
                // becomes "12 Main St".
                if (!TextUtils.isEmpty(address) && address.contains("·")) {
                    address = address.substring(address.indexOf("·") + 1);
                }
                String localAddress = StrUtil.getDefaultValue(address);

                NavigationDialog1 navigationDialog = new NavigationDialog1(getContext(), stringList);
                navigationDialog.setMapValue(lat, lon, localAddress);
                navigationDialog.show();
            }
        });

        deleteImageView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // 提示：确认要删除这张照片吗？
                PubDialog dialog = new PubDialog(getContext(), false);
                // Asks for confirmation first. Confirm runs deletePhoto and then closes the
                // prompt; cancel only closes it.
                dialog.setTitle("删除图片").setMessage("您确认要删除这张照片吗？").setConfirm("确定")
                        .setConfirmCallback(() ->
                        {
                            deletePhoto();
                            dialog.dismiss();
                        })
                        .setCancelCallback(dialog::dismiss);
                dialog.show();
            }
        });

        //查看原图
        tvShowHd.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                LocalMedia localMedia = listImage.get(position);
                // Points the item's path at its HD url and marks it. The notifyDataSetChanged
                // below then rebuilds the current page from the updated item.
                localMedia.setPathUrl(localMedia.getHdUrl());
                localMedia.setHdTag(true);
                listImage.set(position,localMedia);
                // hdUrl itself is not changed, so coming back to this page through the page
                // listener shows the button again.
                tvShowHd.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
                ToastUtils.show("已切换原图查看");
            }
        });
    }

    private void initView() {
        viewPager = findViewById(R.id.viewPager);
        // Background colour, flags and watermark are read here, which is why the setters must run
        // before the first show.
        viewPager.setBackgroundColor(backGround);
        mapTextView = findViewById(R.id.mapTextView);
        tvShowHd = findViewById(R.id.tv_show_hd);
        deleteImageView = findViewById(R.id.deleteImageView);
        downImageView = findViewById(R.id.downImageView);
        numberTextView = findViewById(R.id.numberTextView);
        waterView = findViewById(R.id.waterView);
        waterView.setVisibility(isShowWater ? View.VISIBLE : View.GONE);
        mapTextView.setVisibility(isMapNavigation?View.VISIBLE:View.GONE);
        downImageView.setVisibility(isDownload?View.VISIBLE:View.GONE);
        deleteImageView.setVisibility(isDelete?View.VISIBLE:View.GONE);

        // With an empty list the pager gets no adapter and the counter stays unset.
        if (CollectionUtils.isEmpty(listImage)) return;

        // The same clamp as in the constructor, e.g. 4 images with position 7 gives 3.
        if(CollectionUtils.size(listImage)<=position){
            position = CollectionUtils.size(listImage)-1;
        }

        viewPager.setAdapter(adapter);
        // The page listener is added later in initEvent, so the counter and HD button state for
        // this first page are set by hand below.
        viewPager.setCurrentItem(position);
        numberTextView.setText((position + 1) + "/" + listImage.size());

        // A watermark string is drawn through WaterMarkDrawable and makes the watermark visible
        // whatever isShowWater says.
        if (!TextUtils.isEmpty(waterMarkStr)) {
            WaterMarkDrawable dw = new WaterMarkDrawable(waterMarkStr);
            waterView.setBackground(dw);
            waterView.setVisibility(View.VISIBLE);
        }

        // The HD button state for the first page, matching the rule the page listener uses.
        if(StringUtils.isEmpty(listImage.get(position).getHdUrl())){
            tvShowHd.setVisibility(View.GONE);
        }else{
            tvShowHd.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismiss() {
        // Page taps, deletion of the last image and closing the dialog all end here.
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must exist before initView looks up views by id. initView must run before
        // initEvent, which attaches listeners to the views it stored.
        setContentView(R.layout.common_dialog_image);

        initView();
        initEvent();
    }


}
