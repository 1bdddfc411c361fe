/*
 * Binds each patrol work record to one list row: it fills the person, group, area, address and
 * time texts, loads the avatar, and builds a collapsible four-column photo grid whose taps open an
 * image viewer. Row buttons start the photo-trace and staff-photo screens, open an ARouter event
 * page, or share a snapshot of the row as a mini-program card. For the user's own records, a
 * button deletes the record on the server after a confirm dialog. The time stored through setTime
 * is shared by all rows and is read only when the photo-trace screen is opened.
 */
package com.obravik.home_module.ui.propertyManagementPatrol.adapters;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述 : 记录适配器
 */
public class PatrolRecordAdapterTo extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {
    /**
     * Time handed to the photo-trace screen; it stays empty until setTime is called, and every row
     * sends the same value.
     */
    private String mTime = "";
    public PatrolRecordAdapterTo() {
        super(R.layout.home_adapter_patrol_record_to);
    }

    /**
     * 设置时间
     *
     * @param time
     */
    public void setTime(String time) {
        this.mTime = time;
    }

    /**
     * Static read of an adapter's stored time; the photo-trace click handler calls it with this
     * adapter.
     */
    public static String getTime(PatrolRecordAdapterTo adapterTo) {
        return adapterTo.mTime;
    }

    /**
     * Runs on every row bind, and views are recycled, so each listener, visibility and text must
     * be set on both branches below, or a row keeps state from the record it showed before.
     */
    @Override
    public void convert(MyBaseViewHolder helper, InspectionWorkBean item) {
        helper.getView(R.id.tv_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoTraceActivity.class);
                // A null or empty real name becomes "", so the extra sent to the next screen is
                // never null.
                String name = StringUtils.isEmpty(item.getRealName())?"": item.getRealName();
                intent.putExtra("groupId",item.getQualityGroupId());
                intent.putExtra("userCode",item.getUserCode());
                intent.putExtra("evaluateType","");
                intent.putExtra("realName",name);
                intent.putExtra("time", getTime(PatrolRecordAdapterTo.this));
               // 持久化保存 groupId
                SPUtils.getInstance("groupId").put("groupId",item.getQualityGroupId());
                mContext.startActivity(intent);
            }
        });
        //头像
        ImageView riv = helper.getView(R.id.tv_riv);
        GlideUtils.getInstance().loadImage(mContext,riv,item.getPersonUrl(),20,R.mipmap.defp_img);

        riv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName();

                String qualityGroupName = StringUtils.isEmpty(item.getQualityGroupName()) ? "" : item.getQualityGroupName();
                Intent intent = new Intent(mContext, StaffPhotoActivity.class);
                intent.putExtra("groupId",item.getQualityGroupId());
                intent.putExtra("userCode",item.getUserCode());
                // The title joins name and group, e.g. name "X" and group "Y" give "X(Y)"; with no
                // group it ends in "()".
                intent.putExtra("name",name+"("+qualityGroupName+")");
                // The staff screen gets the avatar URL passed through ImageUtils.urlPath, while
                // the Glide load above uses the raw personUrl.
                intent.putExtra("url",ImageUtils.urlPath(item.getPersonUrl()));
                mContext.startActivity(intent);
            }
        });

        //名字
        String name = StringUtils.isEmpty(item.getRealName())?"":item.getRealName();
        helper.setText(R.id.tv_name,name);
        //作业组名称
        String qualityGroupName = StringUtils.isEmpty(item.getQualityGroupName())?"":item.getQualityGroupName();
        // The group is wrapped in parentheses even when it is empty, so the row then shows "()".
        helper.setText(R.id.tv_group,"("+qualityGroupName+")");

        //重点区域
        String massifName = StringUtils.isEmpty(item.getKeyAreasName())?"":item.getKeyAreasName();
        helper.setText(R.id.tv_areas,massifName);

        //区域
        String area = StringUtils.isEmpty(item.getLocaleName())?"":item.getLocaleName();
        helper.setText(R.id.tv_area,area);

        //地址
        String address = StringUtils.isEmpty(item.getAddress())?"":item.getAddress();
        helper.setText(R.id.tv_address,address);

        //时间
        String time = !StringUtils.isEmpty(item.getCreateTime()) ? item.getCreateTime() : "";
        helper.setText(R.id.tv_time, time);

        // Rows with at least one photo get a new grid adapter on each bind; the grid starts
        // collapsed and the toggle label shows the count, e.g. 3 photos give "3张".
        if (!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {
            List<InspectionWorkBean.PhotoListBean> photoList = item.getPhotoList();
            PatrolRecordImgViewAdapter photoAdapter = new PatrolRecordImgViewAdapter();
            MyRecyclerView attView = helper.getView(R.id.rv_list);
            attView.setLayoutManager(new GridLayoutManager(mContext, 4));
            attView.setAdapter(photoAdapter);
            photoAdapter.setNewData(photoList);

            TextView tv_down = helper.getView(R.id.tv_down);
            ImageView img_down = helper.getView(R.id.img_down);
            attView.setVisibility(View.GONE);
            img_down.setImageResource(R.mipmap.icon_blue_down);
            tv_down.setText(item.getPhotoList().size() + "张");
            helper.getView(R.id.lin_down).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap swaps the grid between GONE and VISIBLE; while it is open the label
                    // reads "收起" and the arrow points up.
                    if (attView != null && attView.getVisibility() == View.GONE) {
                        attView.setVisibility(View.VISIBLE);
                        tv_down.setText("收起");
                        img_down.setImageResource(R.mipmap.icon_blue_on);
                    } else if (attView != null && attView.getVisibility() == View.VISIBLE) {
                        attView.setVisibility(View.GONE);
                        img_down.setImageResource(R.mipmap.icon_blue_down);
                        tv_down.setText(item.getPhotoList().size() + "张");
                    }
                }
            });
            photoAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                    // The viewer list is rebuilt on each tap from all photos of this record, in
                    // the grid's order, so the tapped position indexes the same photo; record id
                    // and address are the same on every entry.
                    List<LocalMedia> picList = new ArrayList<>();
                    for (InspectionWorkBean.PhotoListBean bean : photoList) {
                        LocalMedia media = new LocalMedia();
                        media.setHdUrl(ImageUtils.urlPath(bean.getUrl()));
                        media.setPathUrl(ImageUtils.urlPath(bean.getMinUrl()));
                        media.setLat(bean.getLat());
                        media.setLon(bean.getLon());
                        media.setWorkId(item.getId());
                        media.setPhotoId(bean.getId());
                        media.setAddress(item.getAddress());
                        picList.add(media);
                    }

                    // Records marked oneself "1" use the three-argument dialog; all others pass
                    // false as an extra argument.
                    CommonImageDialog imageDialog = StringUtils.equals("1", item.getOneself()) ? new CommonImageDialog(mContext, picList, position) : new CommonImageDialog(mContext, picList, position, false);
                    imageDialog.show();
                }
            });
        } else {
            // With no photos, the grid, arrow, label and toggle listener are cleared, so a
            // recycled row does not keep another record's photos.
            MyRecyclerView attView = helper.getView(R.id.rv_list);
            attView.setVisibility(View.GONE);
            attView.setAdapter(null);
            ImageView img_down = helper.getView(R.id.img_down);
            img_down.setImageDrawable(null);
            helper.setText(R.id.tv_down, "");
            helper.getView(R.id.lin_down).setOnClickListener(null);
        }

        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title is "这是" + group name (or "工作组" when empty) + real name + "创建的工作圈照片".
                String mwxTitle = "这是";
                String groupName = StringUtils.isEmpty(item.getQualityGroupName()) ? "工作组" : item.getQualityGroupName();
                String name = StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName();
                mwxTitle = mwxTitle + groupName + name + "创建的工作圈照片";

                LoginBean loginBean = Storage.getInstance().getLoginInfo();
                // The mini-program path carries this record's id and the employer name from the
                // stored login info.
                String path = "pages/work/work?qsvworkid=" + item.getId() + "&sharename=" + loginBean.getEmployerName();
                Bitmap bitmap = null;
                // With more than 4 photos the row snapshot is clipped from the top to a height of
                // width*4/5, e.g. 1080 wide gives 864 tall; otherwise the whole row view is
                // captured.
                if (CollectionUtils.isNotEmpty(item.getPhotoList()) && item.getPhotoList().size() > 4) {
                    Bitmap bitmapTemp = WeChatUtil.createBitmapFromView(helper.itemView);
                    bitmap = com.blankj.utilcode.util.ImageUtils.clip(bitmapTemp, 0, 0, bitmapTemp.getWidth(), bitmapTemp.getWidth() * 4 / 5);//裁剪后的图像
                } else {
                    bitmap = ConvertUtils.view2Bitmap(helper.itemView);
                }

                // If no bitmap could be made, nothing is shared and no dialog opens.
                if (bitmap == null) {
                    return;
                }

                // The card image is drawn at width by width*4/5, then compressed to at most 102400
                // bytes (1024*100), with the source bitmap recycled (the true argument).
                Bitmap wxMiniBitmap = WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getWidth() * 4 / 5);
                byte[] thumb = com.blankj.utilcode.util.ImageUtils.compressByQuality(wxMiniBitmap, 1024 * 100L, true);
                new MinProgramShareDialog(mContext, mwxTitle, "请点击查阅!", "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=BIZ_ID_PLACEHOLDER#wechat_redirect", thumb, 0, path).show();
            }

        });

        // turnWGEvent "1" hides the quote button; any other value, null included, shows it again
        // on a recycled row.
        if (StringUtils.equals(item.getTurnWGEvent(), "1")){
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.tv_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only isAuthority "1" opens the event page, passing the whole record as the
                // serializable "bean"; any other value shows a toast instead.
                if (StringUtils.equals(item.getIsAuthority(),"1")){
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", item);
                    ARouter.getInstance().build("/home/addEventGongActivity").with(bundle).navigation(mContext);
                }else {
                    ToastUtils.show("不是本人记录无法转事件！");
                }
            }
        });
        //点击删除发布
        TextView tv_delete = helper.getView(R.id.tv_delete);
        // The delete button appears only for the user's own records (oneself "1"); any other value
        // hides it and keeps the listener from being used.
        if (StringUtils.equals("1",item.getOneself())){
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //删除 upload 记录
                    PubDialog dialog = new PubDialog(mContext, false);
                    dialog.setTitle("删除此条发布信息").setMessage("您确认要删除此条发布信息吗？").setConfirm("确定").setConfirmCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            // The row position is read when the user confirms, not when the row
                            // was bound, and the dialog closes right after the request starts
                            // rather than after the reply.
                            delete(helper.getAdapterPosition(),item.getId());
                            dialog.dismiss();
                        }
                    }).setCancelCallback(new PubDialog.PubDialogCallback() {
                        @Override
                        public void onConfirmListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }else {
            tv_delete.setVisibility(View.GONE);
        }
    }

    /**
     * 删除上传照片
     */
    public void delete(int position, String id){
        // Sends the record id as "workId" to DPW_URL, with the params map run through
        // ECodeUtils.encryptionCode; a loading dialog shows during the call and errors show their
        // display message as a toast.
        HttpService apiService = Api.getInstance().getAPIService();
        String url = URLs.DPW_URL;
        HttpParams params = new HttpParams(url);
        params.getMap().put("workId", id);
        Api.setSubscribe(apiService.deletePhoto(url, ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.show(ex.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> bean) {
                        // On success the row at the passed position is removed only while the
                        // adapter still has a context, then event -1180 is posted with an empty
                        // payload.
                        if (mContext != null) {
                            remove(position);
                            EventBusUtils.post(-1180, "");
                        }
                    }
                });
    }
}
