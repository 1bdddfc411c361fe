/*
 * Binds each work-circle post (an InspectionWorkBean) into a list row showing the author and
 * group, area, address, last-photo time and distance, a two-column photo grid and action buttons.
 * convert runs for every row and attaches click listeners that capture that row's item, so each
 * tap acts on the bean bound at that time. Deleting a post and loading its linked events are
 * network calls: each sends an encrypted parameter map through Api.setSubscribe with a loading
 * dialog. On success the row is removed or a dialog opens. Other taps start activities with extras
 * taken from the item, and the value given to setTime is forwarded to the trace and statistics
 * screens.
 */
package com.obravik.home_module.ui.their.adapter;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import toast.ToastUtils;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.eventbus.EventBusUtils;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.ui.webview.utils.share.MinProgramShareDialog;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.WeChatUtil;
import com.obravik.common_library.utils.storage.Storage;
import com.obravik.common_library.widgets.MyRecyclerView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.NavigationDialog1;
import com.obravik.common_library.widgets.dialog.PubDialog;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.circle.view.NewTheirEventActivity;
import com.obravik.home_module.ui.circle.view.PhotoTraceActivity;
import com.obravik.home_module.ui.circle.view.StaffPhotoActivity;
import com.obravik.home_module.ui.maintenance.dialog.EventInfoDialog;
import com.obravik.home_module.ui.their.view.TheirStatisticsActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.work.InspectionWorkBean;
import com.obravik.network_library.model.work.WorkCycleEventBean;
import com.obravik.network_library.request.HttpService;
import com.obravik.network_library.response.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作圈
 */
public class WorkWorldAdapter extends MyBaseQuickAdapter<InspectionWorkBean, MyBaseViewHolder> {

    private String mGroupId = "";
    /**
     * Time filter sent as the "time" extra to the photo-trace and statistics screens; it stays an
     * empty string until setTime is called.
     */
    private String mTime = "";

    public WorkWorldAdapter() {
        // Rows inflate item_work_world, so every view id that convert looks up must exist in that
        // layout.
        super(R.layout.item_work_world);
    }

    /**
     * 删除当前工作圈
     *
     * @param pos
     */
    public void delete(int pos, String id) {
        // The work id goes into the parameter map, which ECodeUtils encrypts before the call. The
        // row is removed only after the server reports success, so a failed call leaves the list
        // unchanged and shows the error's display message.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.DPW_URL);
        params.getMap().put("workId", id);
        Api.setSubscribe(service.deletePhoto(URLs.DPW_URL, ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading)),
                new ProgressSubscriberCallBack<Response<Object>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<Object> response) {
                        if (mContext != null) {
                            // pos is the adapter position read when the user confirmed, and
                            // removing it shifts later rows up. The event code posted next lets
                            // bus subscribers react to the deletion; they identify it by this
                            // code.
                            remove(pos);
                            EventBusUtils.post(-1180, "");
                        }
                    }
                });
    }

    /**
     * 获取工作圈转事件列表
     *
     * @param id
     */
    public void getWorkCycleEventList(String id) {
        // Requests the events created from this post, keyed by the post id as sourceId.
        HttpService service = Api.getInstance().getAPIService();
        HttpParams params = new HttpParams(URLs.WC_EV);
        params.getMap().put("sourceId", id);
        Api.setSubscribe(service.getWorkCycleEventList(URLs.WC_EV, ECodeUtils.encryptionCode(params.getMap())),
                new LoadingDialog(mContext, mContext.getString(R.string.dialog_loading)),
                new ProgressSubscriberCallBack<Response<List<WorkCycleEventBean>>>() {
                    @Override
                    public void onError(ApiException e) {
                        ToastUtils.show(e.getDisplayMessage());
                    }

                    @Override
                    public void onSuccess(Response<List<WorkCycleEventBean>> response) {
                        if (null != mContext) {
                            List<WorkCycleEventBean> beanList = response.module;
                            // A null or empty list opens nothing, so the user sees only the
                            // loading dialog.
                            if (beanList != null && beanList.size() > 0) {
                                new EventInfoDialog(mContext, beanList).show();
                            }
                        }
                    }
                });
    }

    public void setGroupId(String groupId) {
        mGroupId = groupId;
    }

    public void setTime(String time) {
        mTime = time;
    }

    /**
     * Runs for each row, including recycled views, so each view whose visibility depends on the
     * item is set in both branches of its check, and listeners are replaced on every bind.
     */
    @Override
    protected void convert(MyBaseViewHolder helper, InspectionWorkBean item) {
        //获取用户姓名
        String name = StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName();
        //获取工作圈名称
        String workName = StringUtils.isEmpty(item.getQualityGroupName()) ? "" : item.getQualityGroupName();
        // 设置人员姓名和工作圈名称
        helper.setText(R.id.tv_name, name + "(" + workName + ")");
        // 工作圈区域名称
        helper.setText(R.id.tv_areasname, StringUtils.isEmpty(item.getAreasName()) ? "" : item.getAreasName());
        //工作圈地址
        helper.setText(R.id.tv_adress, StringUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
        // 上次拍照时间
        helper.setText(R.id.tv_time,
                StringUtils.isEmpty(item.getLastTime()) ? "距上次拍照：" : "距上次拍照：" + item.getLastTime());
        // 当前， 上个拍照地点的距离
        helper.setText(R.id.tv_ld,
                StringUtils.isEmpty(item.getLastDistance()) ?
                        "距上个拍照地点：0米" :
                        "距上个拍照地点：" + item.getLastDistance() + "米");
        // 判断是否转事件， 根据0/1标记来判断是否转事件
        if (StringUtils.equals(item.getTurnEvent(),"0")) {
            // A turnEvent of "0" hides the label, so it needs no listener. Any other value,
            // including null, counts as converted and shows the clickable label.
            helper.setText(R.id.tv_event, "未转事件  详情 ");
            helper.getView(R.id.tv_event).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_event, "已转事件  详情 ");
            helper.getView(R.id.tv_event).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_event).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the id of the item that was bound when this listener was created.
                    getWorkCycleEventList(item.getId());

                }
            });
        }
        helper.getView(R.id.tv_adress).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid repeat taps are ignored so that only one navigation dialog opens.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                List<String> list = new ArrayList<>();
                // Scans the installed packages for two known map apps and adds a short tag for
                // each match; the dialog offers only the apps found. If neither is installed, the
                // tap ends with a toast.
                List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(0);
                for (int i = 0; i < packages.size(); i++) {
                    PackageInfo packageInfo = packages.get(i);
                    if ("com.autonavi.minimap".equals(packageInfo.packageName)) {
                        list.add("amap");
                    } else if ("com.baidu.BaiduMap".equals(packageInfo.packageName)) {
                        list.add("baidu");
                    }
                }
                if (list.size() == 0) {
                    ToastUtils.show("未找到地图软件!");
                    return;
                }
                // Both coordinates must be non-empty before they are parsed as doubles for the
                // dialog.
                if (StringUtils.isEmpty(item.getLat()) || StringUtils.isEmpty(item.getLon())) {
                    ToastUtils.show("经纬度为空，无法使用改功能");
                    return;
                }
                double mLatitude = Double.parseDouble(item.getLat());
                double mLongitude = Double.parseDouble(item.getLon());
                String address = item.getAddress();
                // Keeps only the text after the first "·", so "Area·Road 12" becomes "Road 12". An
                // address without the separator passes through unchanged, and StrUtil supplies the
                // default when it is empty.
                if(!TextUtils.isEmpty(address) && address.contains("·")){
                    address = address.substring(address.indexOf("·")+1);
                }
                String strAddress = StrUtil.getDefaultValue(address);
                NavigationDialog1 dialog = new NavigationDialog1(mContext, list);
                dialog.setMapValue(mLatitude, mLongitude, strAddress);
                dialog.show();
            }
        });

        // 获取删除按钮
        TextView textView = helper.getView(R.id.tv_delete);

        // The delete button shows only when getOneself is "1". Otherwise it is hidden, so a
        // recycled row never keeps a delete button from an earlier item.
        if (StringUtils.equals("1",item.getOneself())) {
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PubDialog dialog = new PubDialog(mContext, false);
                    dialog.setTitle("删除此条发布信息")
                            .setMessage("您确认要删除此条发布信息吗？")
                            .setConfirm("确定")
                            .setConfirmCallback(new PubDialog.PubDialogCallback() {
                                @Override
                                public void onConfirmListener() {
                                    // The position is read at confirm time, not at bind time,
                                    // because rows above this one may have been removed since it
                                    // was bound.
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
            textView.setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, group "G1" and name "N1" give "这是G1N1创建的工作圈照片". A missing group
                // falls back to 工作组 and a missing name to an empty string.
                String shareTitle = "这是" + ((StringUtils.isEmpty(item.getQualityGroupName()) ? "工作组" : item.getQualityGroupName()) + (StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName())) + "创建的工作圈照片";
                LoginBean login = Storage.getInstance().getLoginInfo();
                // The mini-program path carries this post's id and the logged-in employer name as
                // query parameters.
                String shareModel = "pages/work/work" + "?" + "qsvworkid=" + item.getId()+"&sharename=" + login.getEmployerName();
                Bitmap bitmap;
                // With more than four photos, the whole row is rendered and cropped from the top
                // to a height of width×4/5, so a 1000 px wide row gives 1000×800. Otherwise the
                // row view is converted as is.
                if (CollectionUtils.isNotEmpty(item.getPhotoList()) && item.getPhotoList().size() > 4) {
                    bitmap = WeChatUtil.createBitmapFromView(helper.itemView);
                    bitmap = ImageUtils.clip(bitmap, 0, 0, bitmap.getWidth(), bitmap.getWidth() * 4 / 5);
                } else {
                    bitmap = ConvertUtils.view2Bitmap(helper.itemView);
                }
                // Without a bitmap there is nothing to share, so the tap does nothing.
                if (bitmap == null) {
                    return;
                }
                // The bitmap is drawn into a thumbnail of width by width×4/5, then
                // quality-compressed to at most 102400 bytes, with the intermediate bitmap
                // recycled.
                byte[] bytes = ImageUtils.compressByQuality(WeChatUtil.drawWXMiniBitmap(bitmap, bitmap.getWidth(), bitmap.getWidth() * 4 / 5), 102400L, true);
                MinProgramShareDialog dialog = new MinProgramShareDialog(mContext, shareTitle, "请点击查阅!",
                        "https://mp.weixin.qq.com/mp/profile_ext?action=home&__biz=YOUR_BIZ_ID#wechat_redirect",
                        bytes, 0, shareModel);
                dialog.show();

            }
        });

        ImageView imageView = helper.getView(R.id.tv_riv);

        GlideUtils.getInstance().loadImage(mContext, imageView, item.getPersonUrl(),
                20, R.mipmap.defp_img);

        // A new 2-column grid adapter is created on every bind. When the list is null or empty,
        // the grid's adapter is cleared.
        if (!ObjectUtils.isEmpty(item.getPhotoList()) && item.getPhotoList().size() > 0) {

            // 给予查询到的图片绑定数据，加载到界面上
            List<InspectionWorkBean.PhotoListBean> photoList = item.getPhotoList();

            MyBaseQuickAdapter adapter = new WorkWorldImgAdapter();

            MyRecyclerView recyclerView = (MyRecyclerView) helper.getView(R.id.rv_list);

            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            recyclerView.setAdapter(adapter);

            // A new grid adapter is built on every bind with this item's list, so photos from a
            // previously bound item never remain.
            adapter.setNewData(photoList);

            // 查看图片详情
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(MyBaseQuickAdapter adapter, View view, int pos) {

                    List<LocalMedia> list = new ArrayList<>();
                    // Builds a viewer entry for every photo, not only the tapped one, so the
                    // dialog can page through all of them starting at pos. Full-size and thumbnail
                    // URLs go through urlPath, and each entry carries the post id, the photo id
                    // and the post's address.
                    for (InspectionWorkBean.PhotoListBean bean : photoList) {

                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setHdUrl(com.obravik.common_library.utils.ImageUtils.urlPath(bean.getUrl()));
                        localMedia.setPathUrl(com.obravik.common_library.utils.ImageUtils.urlPath(bean.getMinUrl()));
                        localMedia.setLat(bean.getLat());
                        localMedia.setLon(bean.getLon());
                        localMedia.setWorkId(item.getId());
                        localMedia.setPhotoId(bean.getId());
                        localMedia.setAddress(item.getAddress());
                        list.add(localMedia);
                    }
                    CommonImageDialog dialog = null;
                    // The owner's rows use the three-argument constructor. Other rows pass false
                    // as a fourth argument.
                    if (StringUtils.equals("1",item.getOneself())) {
                        dialog = new CommonImageDialog(mContext, list, pos);
                    } else {
                        dialog = new CommonImageDialog(mContext, list, pos, false);
                    }
                    dialog.show();
                }
            });

        } else {
            ((MyRecyclerView) helper.getView(R.id.rv_list)).setAdapter(null);
        }
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the name opens the staff photo screen with the "name(group)" label, and
                // a null or empty userCode is sent as an empty string.
                Intent intent = new Intent(mContext, StaffPhotoActivity.class);
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", ObjectUtils.isEmpty(item.getUserCode()) ? "" : item.getUserCode());
                intent.putExtra("name", name + "(" + workName + ")");
                intent.putExtra("url", com.obravik.common_library.utils.ImageUtils.urlPath(item.getPersonUrl()));
                mContext.startActivity(intent);
            }
        });
        helper.getView(R.id.tv_riv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the avatar opens the same screen but also sends realName and showTag 1,
                // and passes userCode without the empty-string fallback.
                Intent intent = new Intent(mContext, StaffPhotoActivity.class);
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                intent.putExtra("name", name + "(" + workName + ")");
                intent.putExtra("realName", item.getRealName());
                intent.putExtra("url", com.obravik.common_library.utils.ImageUtils.urlPath(item.getPersonUrl()));
                intent.putExtra("showTag", 1);
                mContext.startActivity(intent);
            }
        });
        TextView textViewQuote = helper.getView(R.id.tv_quote);
        // The label depends on the stored project id: the single id matched here reads 交办, and
        // every other project reads 引用.
        if(StringUtils.equals("540", Storage.getInstance().getProjectId())){
            textViewQuote.setText("交办");
        }else{
            textViewQuote.setText("引用");
        }


        // 有权限时才显示引用按钮
        if (StringUtils.equals(item.getIsAuthority(), "1")) {
            helper.getView(R.id.tv_quote).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tv_quote).setVisibility(View.GONE);
        }

        helper.getView(R.id.tv_pt).setVisibility(View.VISIBLE);
        helper.getView(R.id.tv_statistics).setVisibility(View.VISIBLE);

        helper.getView(R.id.tv_pt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PhotoTraceActivity.class);
                intent.putExtra("groupId", item.getQualityGroupId());
                intent.putExtra("userCode", item.getUserCode());
                intent.putExtra("evaluateType", "");
                intent.putExtra("realName", name);
                intent.putExtra("time", mTime);

                // The group id is also written to the "groupId" preferences file before the trace
                // screen starts.
                SPUtils.getInstance("groupId").put("groupId", item.getQualityGroupId());

                mContext.startActivity(intent);

            }
        });

        helper.getView(R.id.tv_statistics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The statistics screen receives the group as proGroupId, the author's userCode as
                // currentAccountId, and the time set through setTime.
                Intent intent = new Intent(mContext, TheirStatisticsActivity.class);
                intent.putExtra("proGroupId", item.getQualityGroupId());
                intent.putExtra("time", mTime);
                intent.putExtra("currentAccountId", item.getUserCode());
                mContext.startActivity(intent);
            }
        });

        helper.getView(R.id.tv_quote).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Authority is checked again at tap time. Without it, a toast says that a record
                // which is not the user's own can't be converted into an event.
                if (StringUtils.equals(item.getIsAuthority(), "1")) {
                    Intent intent = new Intent(mContext, NewTheirEventActivity.class);
                    Bundle bundle = new Bundle();
                    // The whole bean travels as a Serializable extra alongside the individual
                    // fields. tag is fixed at 0 for this entry point.
                    bundle.putSerializable("bean", item);
                    intent.putExtra("tag", 0);
                    intent.putExtra("areasName", item.getAreasName());
                    intent.putExtra("areasId", item.getAreasId());
                    intent.putExtra("address", item.getAddress());
                    intent.putExtra("sourceId", item.getId());
                    intent.putExtra("lat", item.getLat());
                    intent.putExtra("lon", item.getLon());
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.show("不是本人记录无法转事件！");
                    return;
                }
            }
        });

    }
}
