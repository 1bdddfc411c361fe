/*
 * Binds inspection work records into list rows: each row shows the worker's avatar, name, group,
 * areas, address and time. When a record has photos, the row also gets a collapsible four-column
 * photo grid and actions for statistics, event details, sharing, turning the record into an event,
 * and deletion. The values from setTime and setRouterTag are read by the click handlers and bind
 * logic, so they should be set before rows are bound or clicked. routerTag decides which flag
 * governs the quote button and which route it opens. delete and getWorkCycleEventList send encoded
 * requests through Api behind a loading dialog and update the list or show a dialog on success.
 */
package com.obravik.home_module.ui.their.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.home_module.ui.maintenance.dialog.EventInfoDialog;
import com.obravik.home_module.ui.propertyManagementPatrol.adapters.PatrolRecordImgViewAdapter;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.WorkCycleEventBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WorkWorldToAdapter extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {
    private String mGroupId = "";
    /**
     * Sent as the "time" extra to the photo trace and statistics screens; it is read when the
     * click happens, so a later setTime also affects rows that are already bound.
     */
    private String mTime = "";

    public void setTime(String time) {
        this.mTime = time;
    }

    /**
     * Every row is inflated from home_adapter_work_world, which must contain all view ids that
     * convert looks up.
     */
    public WorkWorldToAdapter() {
        super(R.layout.home_adapter_work_world);

    }


    /**
     * Boxed Boolean that convert unboxes in if statements, so passing null to setRouterTag would
     * throw a NullPointerException on the next bind.
     */
    private Boolean routerTag = false;

    public void setRouterTag(Boolean routerTag) {
        this.routerTag = routerTag;
    }

    /**
     * item is the adapter position to remove and id is the record's workId; on error a toast is
     * shown and the row stays in the list.
     */
    public void delete(final int item, String id) {


        HttpService apiService = Api.getInstance().getAPIService();
        // The parameter map is passed through ECodeUtils.encryptionCode and sent as the request
        // body to the same DPW_URL that the params were built with.
        HttpParams httpParams = new HttpParams(URLs.DPW_URL);
        httpParams.getMap().put("workId", id);
        Api.setSubscribe(apiService.deletePhoto(URLs.DPW_URL, ECodeUtils.encryptionCode(httpParams.getMap()))
                , new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading))
                , new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        // The row is removed only while the adapter still has a context, so a
                        // response that arrives late does not touch a detached list.
                        if (mContext != null) {
                            remove(item);
                            // Code -1180 is posted with an empty payload after removal so that bus
                            // subscribers for that code can react to the deletion.
                            EventBusUtils.post(-1180, "");
                        }
                    }
                });

    }


    /**
     * Looks up the events created from record id (sent as sourceId) and opens EventInfoDialog with
     * them; errors show the server's display message as a toast.
     */
    public void getWorkCycleEventList(String id) {
        HttpService apiService = Api.getInstance().getAPIService();
        HttpParams httpParams = new HttpParams(URLs.WC_EV);
        httpParams.getMap().put("sourceId", id);

        Api.setSubscribe(apiService.getWorkCycleEventList(URLs.WC_EV, ECodeUtils.encryptionCode(httpParams.getMap()))
                , new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading))
                , new ProgressSubscriberCallBack<Response<List<WorkCycleEventBean>>>() {
                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<WorkCycleEventBean>> response) {
                        if (mContext != null) {
                            List<WorkCycleEventBean> mList = response.module;
                            // A null or empty event list ends silently with no dialog and no
                            // message.
                            if (mList != null) {
                                if (mList.size() > 0) {

                                    EventInfoDialog eventInfoDialog = new EventInfoDialog(mContext, mList);
                                    eventInfoDialog.show();

                                }
                            }

                        }
                    }
                });

    }
    public void setGroupId(String groupId) {
        this.mGroupId = groupId;
    }
    /**
     * Runs on every bind of a possibly reused holder, so each branch must reset the visibility and
     * listeners it changes; otherwise a row keeps the state of an earlier record.
     */
    @Override

    public void convert(MyBaseViewHolder helper, final InspectionWorkBean item) {
        // Opens the photo trace screen for this worker; a missing real name is sent as "" and
        // evaluateType is always empty.
        TextView  textView= helper.getView(R.id.tv_pt);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoTraceActivity.class);
                String name  = StringUtils.isEmpty(item.getRealName())?"":item.getRealName();
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                intent.putExtra("evaluateType", "");
                intent.putExtra("realName", name);
                intent.putExtra("time", mTime);
                // The group id is also written to the "groupId" preference file under key
                // "groupId" before the screen starts, so it can be read there and later from
                // storage.
                SPUtils.getInstance("groupId").put("groupId",item.getQualityGroupId());

                mContext.startActivity(intent);
            }
        });



        ImageView imageView=helper.getView(R.id.tv_riv);
        // Loads the worker's photo into the avatar with defp_img as the fallback image.
        GlideUtils.getInstance().loadImage(mContext, imageView, item.getPersonUrl(), 20, R.mipmap.defp_img);
        imageView .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name  = StringUtils.isEmpty(item.getRealName())?"": item.getRealName();
                String group  = StringUtils.isEmpty(item.getQualityGroupName())?"":(item.getQualityGroupName());
                Intent intent = new Intent(mContext, StaffPhotoActivity.class);
                intent.putExtra("groupId",item.getQualityGroupId());
                intent.putExtra("userCode",item.getUserCode());
                // The title extra joins name and group in brackets, e.g. realName X and group Y
                // give "X(Y)"; if both are empty the result is "()".
                intent.putExtra("name",name + "(" + group + ")");
                intent.putExtra("realName",name);
                // The avatar URL goes through ImageUtils.urlPath before it is passed, the same way
                // the photo URLs are handled below.
                intent.putExtra("url", ImageUtils.urlPath(item.getPersonUrl()));
                intent.putExtra("showTag",1);

                mContext.startActivity(intent);
            }
        });

        // Null or empty fields are shown as empty text; the group is always shown in brackets, so
        // an empty group appears as "()".
        String name  = StringUtils.isEmpty(item.getRealName())?"":item.getRealName();
        String group  = StringUtils.isEmpty(item.getQualityGroupName())?"":item.getQualityGroupName();
        helper.setText(R.id.tv_name,name);
        helper.setText(R.id.tv_group,"(" + group + ")");
        helper.setText(R.id.tv_areas,StringUtils.isEmpty(item.getKeyAreasName())?"":item.getKeyAreasName());
        helper.setText(R.id.tv_area,StringUtils.isEmpty(item.getLocaleName())?"":item.getLocaleName());
        helper.setText(R.id.tv_address,StringUtils.isEmpty(item.getAddress())?"":item.getAddress());
        String time = item.getCreateTime();
        helper.setText(R.id.tv_time,StringUtils.isEmpty(time) ? "" : time);
        // Only records with at least one photo get the grid and the action buttons; the else
        // branch clears them for records without photos.
        if(!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {
            final List<InspectionWorkBean.PhotoListBean> photoList = item.getPhotoList();
            // 巡查记录图片列表
            final MyBaseQuickAdapter<InspectionWorkBean.PhotoListBean, MyBaseViewHolder> patrolRecordImgViewAdapter = new PatrolRecordImgViewAdapter();
            final MyRecyclerView recyclerView = helper.getView(R.id.rv_list);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
            recyclerView.setAdapter(patrolRecordImgViewAdapter);
            patrolRecordImgViewAdapter.setNewData(photoList);
            final TextView tvDown = helper.getView(R.id.tv_down);
            final ImageView imgDown = helper.getView(R.id.img_down);
            // The grid always starts collapsed on bind, whatever its state was on the reused
            // holder, and the label shows the photo count, e.g. 3 photos give "3张".
            recyclerView.setVisibility(View.GONE);
            imgDown.setImageResource(R.mipmap.icon_blue_down);
            tvDown.setText(item.getPhotoList().size()+"张");
            helper.getView(R.id.lin_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(recyclerView!=null){
                        // The toggle reads the grid's current visibility, so each tap flips
                        // between expanded (grid shown, label "收起") and collapsed (grid hidden,
                        // count restored).
                        if(recyclerView.getVisibility() == View.GONE){
                            //展开
                            recyclerView.setVisibility(View.VISIBLE);
                            tvDown.setText("收起");
                            imgDown.setImageResource(R.mipmap.icon_blue_on);
                        }else if(recyclerView.getVisibility() == View.VISIBLE){
                            recyclerView.setVisibility(View.GONE);
                            imgDown.setImageResource(R.mipmap.icon_blue_down);
                            tvDown.setText(item.getPhotoList().size()+"张");
                        }
                    }

                }
            });
            // Tapping a photo builds LocalMedia entries for all photos of the record, not just the
            // tapped one, so the viewer opens at that position and can page through the others.
            patrolRecordImgViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    List<LocalMedia> images = new ArrayList<>();
                    List<InspectionWorkBean.PhotoListBean> mList = photoList;
                    for (InspectionWorkBean.PhotoListBean listBean : mList) {
                        LocalMedia lm = new LocalMedia();
                        lm.setHdUrl(ImageUtils.urlPath(listBean.getUrl()));
                        lm.setPathUrl(ImageUtils.urlPath(listBean.getMinUrl()));
                        lm.setLat(listBean.getLat());
                        lm.setLon(listBean.getLon());
                        // Each entry carries the record id and its own photo id, plus the record's
                        // address and the photo's coordinates.
                        lm.setWorkId(item.getId());
                        lm.setPhotoId(listBean.getId());
                        lm.setAddress(item.getAddress());
                        images.add(lm);
                    }
                    CommonImageDialog dialog ;
                    // The record owner (getOneself "1") gets the three-argument viewer; everyone
                    // else gets the constructor with false as the fourth argument.
                    if(StringUtils.equals("1",item.getOneself())){
                        dialog = new CommonImageDialog(mContext,images,position);
                    }else {
                        dialog = new CommonImageDialog(mContext,images,position,false);
                    }
                    dialog.show();
                }
            });
            helper.getView(R.id.tv_statistics).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //统计
                    Intent intent = new Intent(mContext, TheirStatisticsActivity.class);
                    // The statistics screen gets the group id as "proGroupId", the user code as
                    // "currentAccountId", and the shared time filter.
                    intent.putExtra("proGroupId",item.getQualityGroupId());
                    intent.putExtra("time", mTime);
                    intent.putExtra("currentAccountId",item.getUserCode());
                    mContext.startActivity(intent);
                }
            });
            TextView tvEvent = helper.getView(R.id.tv_event);
            // setFlags replaces all paint flags with the underline flag, which also clears
            // anti-aliasing; the next line turns anti-aliasing back on.
            tvEvent.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            tvEvent.getPaint().setAntiAlias(true);
            // With routerTag set, the event link is always hidden. Otherwise turnEvent "0" hides
            // it, and any other value, null included, shows it with a handler that fetches this
            // record's events.
            if(routerTag){
                helper.getView(R.id.tv_event).setVisibility(View.GONE);
            }else {
                if(StringUtils.equals(item.getTurnEvent(),"0")){
                    helper.setText(R.id.tv_event,"未转事件 详情>>");
                    helper.getView(R.id.tv_event).setVisibility(View.GONE);
                }else {
                    helper.setText(R.id.tv_event,"已转事件 详情>>");
                    helper.getView(R.id.tv_event).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_event).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getWorkCycleEventList(item.getId());
                        }
                    });

                }
            }
            helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //分享
                    String groupName = "工作组";
                    // An empty group name falls back to the default label set just above.
                    if(!StringUtils.isEmpty(item.getQualityGroupName())) {
                        groupName = item.getQualityGroupName();
                    }
                    String realName = StringUtils.isEmpty(item.getRealName())?"":item.getRealName();
                    // The title is the group name and real name placed together with no separator.
                    String title = "这是" + groupName + realName + "创建的工作圈照片";
                    String url = "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=BIZ_ID_PLACEHOLDER#wechat_redirect";
                    LoginBean bean = Storage.getInstance().getLoginInfo();
                    // The shared path carries the record id as qsvworkid and the logged-in user's
                    // employer name as sharename.
                    String path = "pages/work/work?qsvworkid="+item.getId() + "&sharename=" + bean.getEmployerName();
                    Bitmap b = null;
                    // With more than four photos, the whole row is captured and its top is cut to
                    // width × 4/5 (at most the row height), e.g. 1000 px wide gives 800 px tall. Otherwise the row is
                    // captured as is.
                    if(CollectionUtils.isNotEmpty(item.getPhotoList()) && item.getPhotoList().size() > 4 ) {
                        Bitmap mBitmap =  WeChatUtil.createBitmapFromView(helper.itemView);
                        b = (com.blankj.utilcode.util.ImageUtils.clip(mBitmap, 0, 0,
                                mBitmap.getWidth(), Math.min(mBitmap.getHeight(), mBitmap.getWidth() * 4/5)));
                    } else {
                        b = ConvertUtils.view2Bitmap(helper.itemView);
                    }
                    // If the row could not be captured as a bitmap, the share is abandoned without
                    // any message.
                    if(b == null) {
                        return;
                    }
                    // The thumbnail is drawn at the captured width with a 5:4 aspect ratio, e.g.
                    // 720 px wide gives 576 px tall.
                    Bitmap miniBitmap =  WeChatUtil.drawWXMiniBitmap(b,b.getWidth(),b.getWidth() * 4/5);

                    // The thumbnail is compressed to at most 100 × 1024 = 102400 bytes, and the
                    // true flag lets the source bitmap be recycled.
                    byte[] thumb = com.blankj.utilcode.util.ImageUtils.compressByQuality(miniBitmap,100 *1024, true);
                    MinProgramShareDialog dialog = new MinProgramShareDialog(mContext, title, "请点击查阅!",  url, thumb,0,
                            path);
                    dialog.show();
                }
            });
            // Visibility uses getTurnWGEvent under routerTag and getIsAuthority otherwise, but the
            // click handler always checks getIsAuthority. Under routerTag, a visible button on a
            // record without authority therefore only shows the toast.
            if(routerTag) {
                if(StringUtils.equals(item.getTurnWGEvent(),"1")){
                    helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                }
            } else {
                if(StringUtils.equals(item.getIsAuthority(),"1")){
                    helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
                }else {
                    helper.getView(R.id.tv_quote).setVisibility(View.GONE);
                }
            }
            helper.getView(R.id.tv_quote).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(StringUtils.equals(item.getIsAuthority(),"1")){
                        //转事件
                        if(routerTag) {
                            // Under routerTag only the serialized record is passed to the route;
                            // the other route also gets tag 0 and the record's area, address, id
                            // as sourceId, and coordinates as separate extras.
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", item);
                            ARouter.getInstance().build("/home/addEventGongActivity")
                                    .with(bundle)
                                    .navigation(mContext);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("bean", item);
                            ARouter.getInstance().build("/home/newTheirEventActivity")
                                    .with(bundle)
                                    .withInt("tag", 0)
                                    .withString("areasName",item.getAreasName())
                                    .withString("areasId",item.getAreasId())
                                    .withString("address",item.getAddress())
                                    .withString("sourceId",item.getId())
                                    .withString("lat",item.getLat())
                                    .withString("lon",item.getLon()).navigation(mContext);
                        }
                    }else {
                        //非本人记录
                        ToastUtils.show("不是本人记录无法转事件！");
                    }

                }
            });
            final TextView tv_delete =  helper.getView(R.id.tv_delete);
            // Only the record owner sees the delete button, and it acts only after the user
            // confirms in the dialog.
            if(StringUtils.equals("1",item.getOneself())) {
                tv_delete.setVisibility(View.VISIBLE);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final PubDialog pubConfirmDialog = new PubDialog(mContext, false);

                        pubConfirmDialog.setTitle("删除此条发布信息")
                                .setMessage("您确认要删除此条发布信息吗？")
                                .setConfirm("确定")
                                .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                    @Override
                                    public void onConfirmListener() {
                                        // The position is read when the user confirms, not at bind
                                        // time, so rows removed or inserted in the meantime are
                                        // taken into account; the dialog closes without waiting
                                        // for the request to finish.
                                        delete(helper.getAdapterPosition(), item.getId());
                                        pubConfirmDialog.dismiss();
                                    }
                                }).setCancelCallback(new PubDialog.PubDialogCallback() {
                            @Override
                            public void onConfirmListener() {
                                pubConfirmDialog.dismiss();
                            }
                        });
                        pubConfirmDialog.show();
                    }
                });
            } else {
                tv_delete.setVisibility(View.GONE);
            }


        } else {
            // With no photos, the grid and the delete, event and quote buttons are hidden and
            // every action listener is cleared, because the holder may still hold listeners for an
            // earlier record. The share and statistics views keep their current visibility.
            helper.getView(R.id.rv_list).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
            helper.getView(R.id.tv_delete).setOnClickListener(null);
            helper.getView(R.id.tv_event).setVisibility(View.GONE);
            helper.getView(R.id.tv_event).setOnClickListener(null);
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
            helper.getView(R.id.tv_quote).setOnClickListener(null);
            helper.getView(R.id.tv_share).setOnClickListener(null);
            helper.getView(R.id.tv_statistics).setOnClickListener(null);
            helper.getView(R.id.lin_down).setOnClickListener(null);
        }
    }
}
