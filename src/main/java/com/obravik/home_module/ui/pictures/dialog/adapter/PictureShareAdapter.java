/*
 * Binds each LocalMedia photo to a row with a zoomable image, a position counter and delete,
 * download and share actions. Binding first shows a drawable placeholder, then has Glide fetch the
 * image file and swaps it in. Delete asks for confirmation and sends a request with the photo's
 * ids. On success it removes the row, posts an event and reports the old position through
 * PictureShareAdapterCallback. Download runs from a storage permission request and copies the
 * fetched file out through FileUtils. Share shows a loading dialog while the file is fetched, then
 * opens a ShareDialog with the decoded bitmap.
 */
package com.obravik.home_module.ui.pictures.dialog.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.obravik.base_library.utils.Consts;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.permiss.PermissionData;
import com.obravik.common_library.utils.share.ShareDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.pictures.dialog.interfaces.PictureShareAdapterCallback;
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

import toast.ToastUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:       照片分享
 */
public class PictureShareAdapter extends MyBaseQuickAdapter<LocalMedia, MyBaseViewHolder> {

    /**
     * Receives the position of each photo removed after a successful delete; it may be null, in
     * which case the row is still removed but nobody is told.
     */
    private PictureShareAdapterCallback pictureShareAdapterCallback;

    public PictureShareAdapter(PictureShareAdapterCallback pictureShareAdapterCallback) {
        super(R.layout.home_item_dialog_picture_share);
        this.pictureShareAdapterCallback = pictureShareAdapterCallback;
        errorDefaultPhoto = R.drawable.common_bg_edd1d2_radius_10;
    }

    /**
     * Placeholder drawable shown while an image loads; convert falls back to the same drawable if
     * this is ever zero.
     */
    private int errorDefaultPhoto;

    /**
     * Runs on every bind, and every listener is set again each time, so each one captures the
     * current item and holder rather than those of an earlier row.
     */
    @Override
    public void convert(MyBaseViewHolder helper, final LocalMedia item) {
        LinearLayout deleteLinearLayout = helper.getView(R.id.deleteLinearLayout);
        LinearLayout downLinearLayout = helper.getView(R.id.downLinearLayout);
        LinearLayout shareLinearLayout = helper.getView(R.id.shareLinearLayout);
        helper.addOnClickListener(R.id.imageView);
        SubsamplingScaleImageView imageView = helper.getView(R.id.imageView);
        // 缺省图
        int errorDefaultPhoto =
                this.errorDefaultPhoto != 0 ? this.errorDefaultPhoto : R.drawable.common_bg_edd1d2_radius_10;
        // The same path instance is the Glide load model and the view tag, so the identity check
        // in the listener compares against exactly this object.
        Object path = GlideUtils.getInstance().getImageUrlPath(item);
        try {
            // Showing the placeholder first replaces whatever photo a reused view was showing; an
            // exception here is swallowed so that binding carries on.
            imageView.setImage(ImageSource.resource(errorDefaultPhoto));
        } catch (Exception e) {
        }
        // The tag records which photo this view belongs to now; a later bind overwrites it, which
        // is what lets a late download for an old photo be ignored.
        imageView.setTag(R.id.imageView, path);

        // downloadOnly().preload() fetches the image into Glide's disk cache as a File without a
        // view target; the listener is the only place the result is used.
        Glide.with(mContext)
                .downloadOnly()
                .load(path)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        // Only a file that still exists on disk replaces the placeholder, and only
                        // while the view is still bound to this photo.
                        if (resource != null && resource.exists()
                                && imageView.getTag(R.id.imageView) == path) {
                            // 远程加载
                            imageView.setImage(ImageSource.uri(resource.toString()));// 加载缓存地址
                        }
                        // Returning false lets Glide go on with its normal handling of the result.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<File> target,
                                                boolean isFirstResource) {
                        // On failure the placeholder simply stays in place.
                        return false;
                    }
                })
                .preload();
        // The counter is position plus one over the item count, so the third of five photos shows
        // "3/5"; it is worked out at bind time only.
        helper.setText(R.id.numberTextView, (helper.getBindingAdapterPosition() + 1) + "/" + getItemCount());

        // Nothing is sent until the user confirms in a PubDialog.
        deleteLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                PubDialog pubDialog = new PubDialog(mContext, false);
                pubDialog
                        .setTitle("删除图片")
                        .setMessage("您确认要删除这张照片吗？")
                        .setConfirm("确定")
                        .setConfirmCallback(() -> {
                            // The position is read when confirm is pressed rather than at bind
                            // time, so it reflects any moves since the row was bound.
                            deletePic(item, helper.getBindingAdapterPosition());
                            pubDialog.dismiss();
                        })
                        .setCancelCallback(() -> pubDialog.dismiss());
                pubDialog.show();
            }
        });

        downLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                downPic(item);
            }
        });

        shareLinearLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                sharePic(item);
            }
        });
    }

    private void deletePic(LocalMedia item, int position) {
        Map<String, String> params = new HashMap<>();
        // The photo's ids string is the only parameter sent.
        params.put("photoId", item.getIds());

        HttpParams httpParams = new HttpParams(URLs.DELETE_APP_PHOTO_URL);
        httpParams.getMap().putAll(params);

        // The parameter map goes through ECodeUtils.encryptionCode before being sent to the delete
        // URL, and the LoadingDialog is handed to Api.setSubscribe together with the callback.
        Api.setSubscribe(Apis.getInstance().getAPIService().getMyAppPhotolList(URLs.DELETE_APP_PHOTO_URL,
                ECodeUtils.encryptionCode(httpParams.getMap())),
                new LoadingDialog(mContext, "提交中..."),
                new ProgressSubscriberCallBack<Response<List<GroupPhotoDetailBean.PhotoListBean>>>() {

                    @Override
                    public void onError(ApiException e) {
                        // Both callbacks check mContext so that nothing happens once the adapter
                        // has no context.
                        if (mContext != null) {
                            ToastUtils.show(e.getDisplayMessage());
                        }
                    }

                    @Override
                    public void onSuccess(Response<List<GroupPhotoDetailBean.PhotoListBean>> listResponse) {
                        if (mContext != null) {
                            // The row is removed before the event is posted and the callback is
                            // told, so listeners already see the shorter list; the position is the
                            // one captured at confirmation.
                            remove(position);
                            EventBusUtils.post(-1253);
                            if (pictureShareAdapterCallback != null) {
                                pictureShareAdapterCallback.delete(position);
                            }
                        }
                    }
                });
    }

    private void downPic(LocalMedia item) {
        // The download is started from the callback passed to PermissionUtil.requestPermission for
        // the STORAGE group, along with the prompt text.
        PermissionUtil.requestPermission(mContext,
                "请添加所需的权限！",
                () -> {
                    String pathUrl = StrUtil.getDefaultValue(item.getPathUrl());
                    // A path that is empty after StrUtil.getDefaultValue ends with a toast and no
                    // request.
                    if (TextUtils.isEmpty(pathUrl)) {
                        ToastUtils.show("路径不存在，无法下载");
                        return;
                    }
                    // Any path not starting with "http" is treated as relative and prefixed with
                    // Consts.HOST; the check also accepts "https" paths as they are.
                    if (!pathUrl.startsWith("http")) {
                        pathUrl = Consts.HOST + pathUrl;
                    }
                    Glide.with(mContext)
                            .downloadOnly()
                            .load(pathUrl)
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                               DataSource dataSource, boolean isFirstResource) {
                                    // The cached file's absolute path is handed to
                                    // FileUtils.copyFileToPicUri, which does the actual saving; no
                                    // success message is shown here.
                                    FileUtils.copyFileToPicUri(mContext, resource.getAbsolutePath());
                                    return false;
                                }

                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<File> target,
                                                            boolean isFirstResource) {
                                    ToastUtils.show("下载失败！" + e.getMessage());
                                    return false;
                                }
                            })
                            .preload();
                },
                PermissionData.Group.STORAGE
        );
    }

    private void sharePic(LocalMedia item) {
        // The dialog is shown before the fetch starts and is dismissed in both listener callbacks.
        LoadingDialog loadingDialog = new LoadingDialog(mContext, "加载中...");
        loadingDialog.show();
        try {
            // Uses the same path resolution as convert, so a photo that is already displayed can
            // be served from Glide's cache.
            Object path = GlideUtils.getInstance().getImageUrlPath(item);
            Glide.with(mContext)
                    .downloadOnly()
                    .load(path)
                    .listener(new RequestListener<File>() {
                        @Override
                        public boolean onResourceReady(File resource, Object model, Target<File> target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            loadingDialog.dismiss();
                            // If the file is missing, the dialog closes and nothing else happens.
                            if (resource != null && resource.exists()) {
                                Bitmap bitmap = ImageUtils.getBitmap(resource);
                                // ShareDialog gets the decoded bitmap plus the link that
                                // StrUtil.getDefaultValue picks from the HD URL and the path URL.
                                ShareDialog shareDialog = new ShareDialog(mContext,
                                        bitmap,
                                        StrUtil.getDefaultValue(item.getHdUrl(), item.getPathUrl()));
                                shareDialog.show();
                            }
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<File> target,
                                                    boolean isFirstResource) {
                            loadingDialog.dismiss();
                            ToastUtils.show("加载失败");
                            return false;
                        }
                    })
                    .preload();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
