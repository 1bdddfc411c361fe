/*
 * Shows a list of work-circle entries (InspectionWorkBean) in item_work_world rows. Each row shows
 * the author and group, area, address, time and distance since the last photo, an avatar, and a
 * two-column photo grid backed by WorkWorldImgAdapters. Row buttons call the three network
 * methods: delete removes one of the user's own posts, getWorkCycleEventList shows details for
 * entries already turned into events, and getQualityEventType lets the user pick an event type and
 * then opens the new-event screen with the entry's data. Other taps open a map navigation dialog,
 * a delete confirmation, a mini-program share dialog built from a snapshot of the row, and an
 * image viewer. Every request goes through Api.setSubscribe with its parameter map encrypted by
 * ECodeUtils.encryptionCode, and every success callback returns early when mContext is null.
 */
package com.obravik.home_module.ui.circle.adapter;

import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.common_library.widgets.dialog.select.MySelectDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.maintenance.dialog.EventInfoDialog;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.WorkCycleEventBean;
import com.obravik.network_library.response.Response;

import com.bumptech.glide.request.RequestOptions;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * describe：工作圈列表适配器
 */

public class WorkWorldAdapters extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {


    /**
     * 删除工作圈照片
     */
    public void delete(final int position, String workId) {
        // Builds the parameter map for the delete endpoint with the entry id as workId. The
        // LoadingDialog is handed to the progress callback along with the request.
        HttpParams params = new HttpParams(URLs.DPW_URL);
        params.getMap().put("workId", workId);
        Api.setSubscribe(Api.getInstance().getAPIService().deletePhoto(
                URLs.DPW_URL, ECodeUtils.encryptionCode(params.getMap())
        ), new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> mListApiResponse) {
                        // With a null context the callback stops here, so neither broadcast is
                        // posted and the row stays in the list.
                        if (mContext == null) {
                            return;
                        }
                        // Posts two integer codes through EventBusUtils so other listeners can
                        // react. It then drops the row at the position captured when the user
                        // confirmed, without reloading the list from the server.
                        EventBusUtils.post(-1180, "");
                        EventBusUtils.post(-1178, "");
                        remove(position);
                    }
                });
    }

    /**
     * 查询事件类型列表
     */
    public void getQualityEventType(final InspectionWorkBean item) {
        // Sends only the base parameters for this endpoint. Unlike the delete and detail calls, no
        // loading dialog is attached here.
        Api.setSubscribe(Api.getInstance().getAPIService().getQualityEventType(
                URLs.QLTY_URL, ECodeUtils.encryptionCode(
                        new HttpParams(URLs.QLTY_URL).getMap())), new SubscriberCallBack<Response<List<QualityEventTypeBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<QualityEventTypeBean>> mListApiResponse) {
                if (mContext == null) {
                    return;
                }
                // A null module ends the flow without a message. An empty list still reaches the
                // select dialog, just with no names.
                final List<QualityEventTypeBean> eventTypes = mListApiResponse.module;
                if (eventTypes == null) {
                    return;
                }
                // Names are added in the same order as eventTypes, so the position the dialog
                // reports indexes straight back into eventTypes. For example, picking position 1
                // sends eventTypes.get(1).getEventType() and its name.
                List<String> typeNames = new ArrayList<>();
                for (QualityEventTypeBean eventTypeBean : eventTypes) {
                    typeNames.add(eventTypeBean.getEventTypeName());
                }
                MySelectDialog dialog = new MySelectDialog(mContext);
                dialog.setData(typeNames);
                dialog.show();
                dialog.setOnItemClickListener(new MySelectDialog.OnItemClickListener() {
                    @Override
                    public void onItemClickListener(MyBaseQuickAdapter adapter, List dataList, int position) {
                        // The whole entry is passed serialized under "bean", and its fields are
                        // also sent as separate extras: the entry id as sourceId, tag fixed at 0,
                        // and eventId passed through StrUtil.getDefaultValue.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", item);
                        ARouter.getInstance().build("/home/newTheirEventActivity")
                                .with(bundle)
                                .withString("eventType", eventTypes.get(position).getEventType())
                                .withInt("tag", 0)
                                .withString("eventTypeName", eventTypes.get(position).getEventTypeName())
                                .withString("areasName", item.getAreasName())
                                .withString("areasId", item.getAreasId())
                                .withString("address", item.getAddress())
                                .withString("sourceId", item.getId())
                                .withString("eventId", StrUtil.getDefaultValue(item.getEventId()))
                                .withString("lat", item.getLat())
                                .withString("lon", item.getLon())
                                .navigation(mContext);
                    }
                });

            }
        });
    }

    /**
     * 根据工作圈ID查询事件说明
     */
    public void getWorkCycleEventList(String Id) {
        // Looks up the event records linked to this work entry, using the entry id as sourceId.
        HttpParams params = new HttpParams(URLs.WC_EV);
        params.getMap().put("sourceId", Id);
        Api.setSubscribe(Api.getInstance().getAPIService().getWorkCycleEventList(
                URLs.WC_EV, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading)), new ProgressSubscriberCallBack<Response<List<WorkCycleEventBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<WorkCycleEventBean>> mListApiResponse) {
                if (mContext == null) {
                    return;
                }
                List<WorkCycleEventBean> module = mListApiResponse.module;
                // The detail dialog opens only when at least one record comes back. A null or
                // empty result does nothing visible once the loading dialog closes.
                if (module != null && module.size() > 0) {
                    new EventInfoDialog(mContext, module).show();
                }
            }
        });
    }


    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean item) {
        // The name line always has the form "name(group)". Both parts fall back to empty strings,
        // so an entry with no group shows "name()".
        String realName = StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName();
        String qualityGroupName = StringUtils.isEmpty(item.getQualityGroupName()) ? "" : item.getQualityGroupName();
        helper.setText(R.id.tv_name, realName + "(" + qualityGroupName + ")");
        helper.setText(R.id.tv_areasname, StringUtils.isEmpty(item.getAreasName()) ? "" : item.getAreasName());
        helper.setText(R.id.tv_adress, StringUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
        // The time prefix is kept even when there is no last time. A missing distance shows as 0
        // metres, and a value such as "12" becomes the prefix followed by "12米".
        helper.setText(R.id.tv_time, StringUtils.isEmpty(item.getLastTime()) ? "距上次拍照：" : "距上次拍照：" + item.getLastTime());
        helper.setText(R.id.tv_ld, StringUtils.isEmpty(item.getLastDistance()) ? "距上个拍照地点：0米" : "距上个拍照地点：" + item.getLastDistance() + "米");
        // This variable holds turnEvent despite its name. Any value other than "0", including
        // null, shows the details link that fetches linked events. "0" hides the view and sets no
        // new listener.
        final String workType = item.getTurnEvent();
        if (!StringUtils.equals(workType, "0")) {
            helper.setText(R.id.tv_event, "已转事件  详情 ");
            helper.getView(R.id.tv_event).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_event).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getWorkCycleEventList(item.getId());
                }
            });

        } else {
            helper.setText(R.id.tv_event, "未转事件  详情 ");
            helper.getView(R.id.tv_event).setVisibility(View.GONE);
        }


        helper.getView(R.id.tv_adress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeated taps are dropped, so a double tap opens only one navigation
                // dialog.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                //判断是否安装过高德/百度地图
                List<String> mapApps = new ArrayList<>();
                // Scans every installed package for two specific map app package names and adds
                // the tag "amap" or "baidu" for each match, in the order the packages are listed.
                // Only these tags are given to NavigationDialog1, and finding none ends with a
                // toast.
                List<PackageInfo> packageInfos = mContext.getPackageManager().getInstalledPackages(0);
                for (PackageInfo packageInfo : packageInfos) {
                    if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                        mapApps.add("amap");
                    } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                        mapApps.add("baidu");
                    }
                }
                if (mapApps.size() == 0) {
                    ToastUtils.show("未找到地图软件!");
                    return;
                }
                // Both coordinates must be non-empty strings before they are parsed as doubles for
                // the dialog.
                if (StringUtils.isEmpty(item.getLat()) || StringUtils.isEmpty(item.getLon())) {
                    ToastUtils.show("经纬度为空，无法使用改功能");
                    return;
                }

                double lat = Double.parseDouble(item.getLat());
                double lon = Double.parseDouble(item.getLon());
                String eqAddress = item.getAddress();
                //只保留“·”之后的地址部分
                if (!TextUtils.isEmpty(eqAddress) && eqAddress.contains("·")) {
                    eqAddress = eqAddress.substring(eqAddress.indexOf("·") + 1);
                }
                final NavigationDialog1 dialog = new NavigationDialog1(mContext, mapApps);
                dialog.setMapValue(lat, lon, StrUtil.getDefaultValue(eqAddress));
                dialog.show();
            }
        });

        // The delete button appears only when getOneself is "1". The else branch hides it so a
        // recycled row that held one of the user's own posts does not keep the button.
        TextView tvDelete = helper.getView(R.id.tv_delete);
        if (StringUtils.equals("1", item.getOneself())) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PubDialog dialog = new PubDialog(mContext, false);
                    dialog.setTitle("删除此条发布信息")
                            .setMessage("您确认要删除此条发布信息吗？")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    // The position is read when the user confirms, not when the
                                    // row is bound, so it reflects where the row sits in the
                                    // adapter at that moment.
                                    delete(helper.getAdapterPosition(), item.getId());
                                    dialog.dismiss();
                                }
                            })
                            .setCancelCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    dialog.dismiss();
                                }
                            });
                    dialog.show();

                }
            });
        } else {
            tvDelete.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no group name, the title uses a default group label; a missing real name is
                // simply left out of the title.
                String qualityGroupName = StringUtils.isEmpty(item.getQualityGroupName()) ? "工作组" : item.getQualityGroupName();
                String realName = StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName();
                String title = "这是" + qualityGroupName + realName + "创建的工作圈照片";
                String des = "请点击查阅!";
                String url = "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_ACCOUNT_ID#wechat_redirect";
                LoginBean loginInfo = Storage.getInstance().getLoginInfo();
                // Mini-program path carrying the entry id and the sharer's employer name from the
                // stored login info.
                String param = "/pages/work/work?qsvworkid=" + item.getId() + "&sharename="+loginInfo.getEmployerName();
                Bitmap bitmap;
                // With more than four photos, the row snapshot is clipped from the top to a height
                // of four fifths of its width; for example, a 1080 px wide row keeps 864 px. With
                // four or fewer photos, the whole row view is converted as it is.
                if (CollectionUtils.isNotEmpty(item.getPhotoList()) && item.getPhotoList().size() > 4) {
                    Bitmap bmpPicSur = WeChatUtil.createBitmapFromView(helper.itemView);
                    bitmap = ImageUtils.clip(bmpPicSur, 0, 0, bmpPicSur.getWidth(), bmpPicSur.getWidth() * 4 / 5);
                } else {
                    bitmap = ConvertUtils.view2Bitmap(helper.itemView);
                }
                // If no bitmap could be made, the share tap does nothing.
                if (bitmap == null) {
                    return;
                }
                // The bitmap is redrawn at width by width*4/5, then compressed by quality toward
                // at most 100*1024 = 102400 bytes. The true flag lets the source bitmap be
                // recycled after compression.
                byte[] bytes = ImageUtils.compressByQuality(WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getWidth() * 4 / 5), 100 * 1024, true);
                new MinProgramShareDialog(mContext, title, des, url, bytes, 0, param).show();
            }
        });
        ImageView riv = helper.getView(R.id.tv_riv);
        // The avatar uses defp_img as both placeholder and error image. The later transform call
        // replaces the initial rounded-corner transform with center crop followed by 20 px rounded
        // corners, so the image is cropped before it is rounded.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        options.placeholder(R.mipmap.defp_img);
        options.error(R.mipmap.defp_img);
        options.transform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(20)));
        Glide.with(mContext).load(com.obravik.common_library.utils.ImageUtils.urlPath(item.getPersonUrl())).apply(options).into(riv);


        // The photo grid is built only when the entry has photos, with a new WorkWorldImgAdapters
        // and a 2-column GridLayoutManager on each bind; for example, five photos fill three rows.
        // With no photos the list view is left untouched.
        if (!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {
            List<InspectionWorkBean.PhotoListBean> photoList = item.getPhotoList();
            MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> adapters = new WorkWorldImgAdapters();
            MyRecyclerView recyclerView = helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
            recyclerView.setAdapter(adapters);
            adapters.setNewData(photoList);

            adapters.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // On a tap, all photos of the entry are turned into LocalMedia, using the
                    // thumbnail URL as the path and the full URL as the HD URL. Each item carries
                    // the entry id and address, and the viewer opens at the tapped position. An
                    // integer code is then posted with this row's position.
                    List<LocalMedia> medios = new ArrayList<>();
                    for (InspectionWorkBean.PhotoListBean photoListBean : photoList) {
                        LocalMedia media = new LocalMedia();
                        media.setPathUrl(com.obravik.common_library.utils.ImageUtils.urlPath(photoListBean.getMinUrl()));
                        media.setHdUrl(com.obravik.common_library.utils.ImageUtils.urlPath(photoListBean.getUrl()));
                        media.setLat(photoListBean.getLat());
                        media.setLon(photoListBean.getLon());
                        media.setPhotoId(photoListBean.getId());
                        media.setWorkId(item.getId());
                        media.setAddress(item.getAddress());
                        medios.add(media);
                    }
                    new CommonImageDialog(mContext, medios, position).show();
                    EventBusUtils.post(-1182, helper.getPosition());
                }
            });
        }

        // The quote button is visible only when isAuthority is "1", workType is "0" and turnEvent
        // is "0". Every other combination hides it.
        if (StringUtils.equals(item.getIsAuthority(), "1")) {
            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
            if (StringUtils.equals(item.getWorkType(), "0")) {
                helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                if (StringUtils.equals(item.getTurnEvent(), "0")) {
                    helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                }
            } else {
                helper.getView(R.id.tv_quote).setVisibility(View.GONE);
            }
        }else   {
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same three conditions are checked again at tap time. When all pass, the
                // event types are fetched. Otherwise a toast explains why, and the button is
                // hidden on this row.
                if (StringUtils.equals(item.getIsAuthority(), "1")) {
                    helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                    if (StringUtils.equals(item.getWorkType(), "0")) {
                        helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                        if (StringUtils.equals(item.getTurnEvent(), "0")) {
                            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                            getQualityEventType(item);
                        } else {
                            ToastUtils.show("已转事件不可点击！");
                            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show("已转事件不可点击！");
                        helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                    }

                } else {
                    ToastUtils.show("不是本人记录无法转事件！");
                    helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Every row inflates item_work_world, and convert fills it.
     */
    public WorkWorldAdapters() {
        super(R.layout.item_work_world);
    }
}
