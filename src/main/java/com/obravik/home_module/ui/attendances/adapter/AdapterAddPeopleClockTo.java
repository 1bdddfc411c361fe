/*
 * Binds each employee's daily roll-call record to a list row, using one of two layouts chosen by
 * typeTag, and turns taps on that row into server updates. Status changes start in convert's click
 * listeners and go either straight to saveRegisterPointStatus or first through a picker:
 * getEmpLeaveRestCnt for the main status, getRegisterStatusSecond for a sub-status. Every status
 * write then passes through saveRegisterPointStatus and upData, which posts to the server, patches
 * the bound item in place and asks the hosting activity to reload. Work-calendar hours are edited
 * in EditClockDialog and saved by saveEmpNormalClock, which restores the previous hours on
 * failure. The flags typeTag, hasAuth, canEdit, infoTag and time, and the clockInInfoDialog field,
 * are shared by binding and by every click handler.
 */
package com.obravik.home_module.ui.attendances.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.path.UrlPath;
import com.obravik.common_library.ui.webview.hybrid.HybridWebViewActivity;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.MyToaster;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.PeopleClockTypeDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.dialog.CompensateClockInInfoDialog;
import com.obravik.home_module.ui.attendances.dialog.EditClockDialog;
import com.obravik.home_module.ui.attendances.presenter.IAdapter;
import com.obravik.home_module.ui.attendances.view.AddPeopleClockToActivity;
import com.obravik.home_module.ui.attendances.view.AddPeopleClocksActivity;
import com.obravik.home_module.ui.attendances.view.ClockMapDialogActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.SubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.RegisterStatusSecondBean;
import com.obravik.network_library.model.attendances.RegisterPointListBean;
import com.obravik.network_library.model.clockin.EmpLeaveRestCntBean;
import com.obravik.network_library.model.home.attendance.PeopleTypeBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is a RegisterPointListBean.EmpListBean. The anonymous listeners read the outer flag
 * fields when they are clicked, so a setter call also changes how existing listeners behave. The
 * nested AdapterAddPeopleClockType instances are different: they receive typeTag, hasAuth and
 * infoTag as constructor values at bind time.
 */
public class AdapterAddPeopleClockTo extends MyBaseQuickAdapter<RegisterPointListBean.EmpListBean, MyBaseViewHolder> {

    /**
     * When true, convert fills the lin_type1 layout, where one status chip (tv_type) opens a
     * picker. When false, it fills lin_type2, which has five separate status buttons. The value is
     * also handed to each nested clock adapter.
     */
    private boolean typeTag;

    /**
     * Gates every status write in saveRegisterPointStatus, editing of work-calendar hours, and the
     * type1 make-up-clock navigation. For a rest status ("4") without this flag, only clocks that
     * already have a clockId are listed.
     */
    private boolean hasAuth=false;

    /**
     * Holds the most recently opened clock-info dialog. convert dismisses it at the start of every
     * bind, so rebinding any row closes it. That includes the notifyItemChanged call from the
     * expand toggle and the notifyDataSetChanged call after saving hours.
     */
    CompensateClockInInfoDialog clockInInfoDialog;
    /**
     * Starts false, so hour editing and status changes refuse until setCanEdit(true) is called.
     * Status taps then show the toast saying records before last month cannot be modified.
     */
    private boolean canEdit=false;
    /**
     * View-only mode. Status taps return without any message and saveRegisterPointStatus returns
     * early. A rest-status row shows no clock records when this flag is set and hasAuth is true.
     */
    private boolean infoTag;
    private boolean showSchedule = false;
    /**
     * Passed unchanged into UrlPath.getAddOLeave when a new leave form is opened. It defaults to
     * an empty string until setTime is called.
     */
    private String time = "";

    /**
     * The single item layout holds both the lin_type1 and lin_type2 variants; convert shows one
     * and hides the other. canEdit is not a constructor argument, so it keeps its false default
     * here.
     */
    public AdapterAddPeopleClockTo(boolean typeTag, boolean hasAuth,boolean infoTag) {
        super(R.layout.item_add_people_clocks_to);

        this.typeTag = typeTag;
        this.hasAuth = hasAuth;

        this.infoTag = infoTag;
    }

    /**
     * Only stores the flag. Rows already on screen keep their current layout until they are
     * rebound, for example through notifyDataSetChanged.
     */
    public void setTypeTag(boolean typeTag) {
        this.typeTag = typeTag;
    }

    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    /**
     * Read both by the hour-editor listener and by every status-tap listener. Bound rows therefore
     * pick up a change on their next click without needing a rebind.
     */
    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    /**
     * The Boolean argument is auto-unboxed into the primitive field, so passing null throws a
     * NullPointerException.
     */
    public void setInfoTag(Boolean infoTag) {
        this.infoTag = infoTag;
    }

    public void setShowSchedule(boolean showSchedule) {
        this.showSchedule = showSchedule;
    }

    /**
     * Used only when building the new-leave web URL, from the type2 leave button and from the "请假"
     * choice in getEmpLeaveRestCnt.
     */
    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Binds one row. The whole body runs inside a try block whose catch only prints the stack
     * trace, so an exception part-way through leaves the row partly bound. Recycled views keep
     * whatever visibility, text and listeners an earlier item gave them, so each branch sets
     * visibility on both sides of every choice.
     */
    @Override
    public void convert(MyBaseViewHolder helper, RegisterPointListBean.EmpListBean item) {
        try {
            // A null or empty name becomes "", so tv_name and tv_names never receive null.
            String realName = StringUtils.isEmpty(item.getRealName())?"":item.getRealName();

            // Runs before either branch, so any rebind of any row closes an open clock-info
            // dialog.
            if(clockInInfoDialog != null){
                clockInInfoDialog.dismiss();
            }

            if (typeTag) {
                TextView tv_running_desc = helper.getView(R.id.tv_running_desc);

                // The running description is shown only when the row has a leave process and a
                // non-empty description. Inside this branch the ternary therefore always takes
                // item.getRunningDesc().
                if (item.getHasLeaveProcess() && !StringUtils.isEmpty(item.getRunningDesc())) {
                    tv_running_desc.setVisibility(View.VISIBLE);
                    tv_running_desc.setText(StringUtils.isEmpty(item.getRunningDesc()) ? "" : item.getRunningDesc());
                } else {
                    tv_running_desc.setVisibility(View.GONE);
                }

                RecyclerView rv_clock_type = helper.getView(R.id.rv_clock_type);

                MLog.e("item.getPointStatus()===" + item.getPointStatus());

                // The work-calendar grid is visible for status "1", for status "3" with sub-status
                // "34", and for an empty or null status. Any other status hides it; for example,
                // status "2" gives GONE. The type2 branch repeats this rule on rv_clock_types.
                if (StringUtils.equals("1", item.getPointStatus())) {
                    rv_clock_type.setVisibility(View.VISIBLE);
                }else if (StringUtils.equals("3", item.getPointStatus()) && StringUtils.equals("34", item.getSubStatus())) {
                    rv_clock_type.setVisibility(View.VISIBLE);
                } else{
                    if(StringUtils.isEmpty(item.getPointStatus())){
                        rv_clock_type.setVisibility(View.VISIBLE);
                    }else
                        rv_clock_type.setVisibility(View.GONE);
                }

                // A new four-column GridLayoutManager and a new AdapterPeopleClockType are created
                // on every bind, so no grid state survives recycling.
                rv_clock_type.setLayoutManager(new GridLayoutManager(mContext, 4));
                AdapterPeopleClockType adapterPeopleClockType = new AdapterPeopleClockType();
                rv_clock_type.setAdapter(adapterPeopleClockType);
                // This is the item's own list, not a copy, so hour edits made in EditClockDialog
                // change the bean directly. A null or empty list is shown as an empty grid.
                List<RegisterPointListBean.WorkCalendarBean> workCalendarList = item.getWorkCalendarList();
                if (CollectionUtils.isNotEmpty(workCalendarList)) {
                    adapterPeopleClockType.setNewData(workCalendarList);
                } else {
                    adapterPeopleClockType.setNewData(new ArrayList<>());
                }
                // A tap on any cell opens the editor for the whole list; the tapped position is
                // not used.
                adapterPeopleClockType.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        //存一个原始时长
                        for (RegisterPointListBean.WorkCalendarBean bean : workCalendarList) {
                            // Copies each current settingTime into settingTimes before the dialog
                            // can change it. saveEmpNormalClock.onFailure relies on this snapshot
                            // to put the old hours back.
                            bean.setSettingTimes(bean.getSettingTime());
                        }
                        // Editing needs both canEdit and hasAuth. If either is false, the toast
                        // saying there is no permission to edit is shown instead.
                        if (canEdit&&hasAuth) {
                            EditClockDialog editClockDialog = new EditClockDialog(mContext, workCalendarList);
                            editClockDialog.show();
                            // This replaces the dialog's confirm handler, so confirming does not
                            // close the dialog here. The dialog is closed by saveEmpNormalClock's
                            // callbacks, or it stays open when the sum check rejects the input.
                            editClockDialog.dialogConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty settingTime counts as 0 hours. Example: 8 + 8 + 9 =
                                    // 25, which is greater than 24, so the toast saying the total
                                    // cannot exceed 24 hours appears and nothing is sent. A total
                                    // of exactly 24 is accepted.
                                    double hourSum = 0;
                                    for (RegisterPointListBean.WorkCalendarBean bean : workCalendarList) {
                                        hourSum += StringUtils.isEmpty(bean.getSettingTime().toString()) ? 0 : Double.parseDouble(bean.getSettingTime().toString());
                                    }
                                    if (hourSum > 24) {
                                        MyToaster.showToastNoRepeat(mContext, "时长和不能大于24小时");
                                        return;
                                    }
                                    // The raw Map is serialized by fastjson in saveEmpNormalClock.
                                    // workCalendarList goes out as an array that carries the
                                    // edited settingTime values.
                                    Map map = new HashMap<>();
                                    map.put("empId", item.getEmpId());
                                    map.put("workDate", item.getWorkDate());
                                    map.put("orgId", item.getOrgId());
                                    map.put("pointStatus", item.getPointStatus());
                                    map.put("subStatus", item.getSubStatus());
                                    map.put("workCalendarList", workCalendarList);
                                    saveEmpNormalClock(map, editClockDialog, workCalendarList);
                                }
                            });
                        }else {
                            ToastUtils.show("没有权限可编辑");
                        }
                    }
                });

                // Tapping the serial number or the name opens ClockMapDialogActivity with orgId,
                // userCode and workDate as extras. The type2 branch wires tv_nos and tv_names the
                // same way.
                helper.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId",item.getOrgId());
                        intent.putExtra("userCode",item.getUserCode());
                        intent.putExtra("workDate",item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId",item.getOrgId());
                        intent.putExtra("userCode",item.getUserCode());
                        intent.putExtra("workDate",item.getWorkDate());
                        mContext.startActivity(intent);

                    }
                });

                // Both layout variants live in the same recycled view, so each bind must show one
                // and hide the other explicitly.
                helper.getView(R.id.lin_type1).setVisibility(View.VISIBLE);
                helper.getView(R.id.lin_type2).setVisibility(View.GONE);

                // The serial number set in tv_no below is layoutPosition + 1, zero-padded when
                // below 10. For example, position 0 gives "01", position 9 gives "10", and
                // position 120 gives "121".
                LinearLayout lin_item = helper.getView(R.id.lin_item);

                //序号
                helper.setText(R.id.tv_no,(helper.getLayoutPosition() + 1) < 10 ? "0" + (helper.getLayoutPosition() + 1) : ("" + (helper.getLayoutPosition() + 1)));
                helper.setText(R.id.tv_name, realName);

                ImageView img_type1 = helper.getView(R.id.img_type1);
                FrameLayout textView = helper.getView(R.id.textView);

                // Without a photo URL the FrameLayout placeholder is shown. Otherwise the avatar
                // is loaded through GlideUtils from ImageUtils.urlPath(photoUrl), with a fallback
                // drawable.
                if (StringUtils.isEmpty(item.getPhotoUrl())) {
                    img_type1.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                    img_type1.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(mContext, img_type1, ImageUtils.urlPath(item.getPhotoUrl()), 12, R.drawable.common_bg_edd1d2_radius_10);

                    img_type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the urlPath form of the photo because showImg adds each row's
                            // photo to the gallery in that same form. That lets the index lookup
                            // find this entry.
                            showImg(ImageUtils.urlPath(item.getPhotoUrl()));
                        }
                    });
                }

                ImageView img_type2 = helper.getView(R.id.img_type2);
                TextView textViews = helper.getView(R.id.textViews);
                TextView tv_numbers = helper.getView(R.id.tv_numbers);
                // Only the first work image is shown. When there is more than one, tv_numbers
                // shows "1/n"; for example, three URLs give "1/3" and one URL hides the counter.
                if (CollectionUtils.isNotEmpty(item.getImgUrls()) && item.getImgUrls().size() > 0) {
                    textViews.setVisibility(View.GONE);
                    img_type2.setVisibility(View.VISIBLE);
                    if (item.getImgUrls().size() > 1) {
                        tv_numbers.setVisibility(View.VISIBLE);
                        tv_numbers.setText("1/" + item.getImgUrls().size());
                    } else {
                        tv_numbers.setVisibility(View.GONE);
                    }
                    GlideUtils.getInstance().loadImage(mContext, img_type2, ImageUtils.urlPath(item.getImgUrls().get(0)), 12, R.drawable.common_bg_edd1d2_radius_10);

                    img_type2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the first image URL without urlPath, which matches how
                            // showImg adds imgUrls entries to the gallery list.
                            showImg(item.getImgUrls().get(0));
                        }
                    });
                } else {
                    img_type2.setVisibility(View.GONE);
                    textViews.setVisibility(View.VISIBLE);
                    tv_numbers.setVisibility(View.GONE);
                }

                TextView tv_type = helper.getView(R.id.tv_type);

                // The checks run in a fixed order. infoTag returns silently; then missing canEdit
                // shows the earlier-months toast; then missing hasAuth shows the no-permission
                // toast. After that, an existing leave (leave process, non-empty leaveId and at
                // least one clock) opens its detail page. Every other case fetches rest counts and
                // opens the status picker.
                tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        if(!hasAuth){
                            ToastUtils.show("无权限操作，请联系管理员");
                            return;
                        }

                        if (item.getHasLeaveProcess() && !StringUtils.isEmpty(item.getLeaveId())) {
                            if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                                String url = UrlPath.getInstance().getLeaveDetail(item.getLeaveId());
                                HybridWebViewActivity.start(mContext, url);
                            } else {
                                Map paraMap = new HashMap();
                                paraMap.put("workDate", item.getWorkDate());
                                paraMap.put("empId", item.getEmpId());
                                getEmpLeaveRestCnt(paraMap, helper, tv_type, item);
                            }
                        } else {
                            Map paraMap = new HashMap();
                            paraMap.put("workDate", item.getWorkDate());
                            paraMap.put("empId", item.getEmpId());
                            getEmpLeaveRestCnt(paraMap, helper, tv_type, item);
                        }
                    }
                });

                FrameLayout lin_imgs = helper.getView(R.id.lin_imgs);

                // For rest status "4", the image block is shown only with sub-status "45".
                // Otherwise it becomes INVISIBLE, which keeps its space. Every other status,
                // including empty, shows it.
                if (StringUtils.equals("4", item.getPointStatus())) {
                    if (StringUtils.equals("45", item.getSubStatus())) {
                        lin_imgs.setVisibility(View.VISIBLE);
                    } else {
                        lin_imgs.setVisibility(View.INVISIBLE);
                    }
                } else {
                    lin_imgs.setVisibility(View.VISIBLE);
                }

                // The chip text set here also matters later: getEmpLeaveRestCnt pre-selects the
                // picker entry whose name equals this text. A sub-status name such as "病假" or the
                // pending label "待点到" matches no entry, so nothing is pre-selected.
                if (StringUtils.equals("1", item.getPointStatus())) {
                    tv_type.setText("出勤");
                    tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type1_12dp));
                    tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                } else if (StringUtils.equals("2", item.getPointStatus()) || StringUtils.equals("5", item.getPointStatus())) {
                    tv_type.setText("2".equals(item.getPointStatus())?"旷工":"半天旷工");
                    tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type3_12dp));
                    tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("3".equals(item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tv_type.setText("请假");
                    } else {
                        tv_type.setText(item.getSubStatusName());
                    }
                    // Among leave statuses, only the sub-status name "病假" gets its own background.
                    // Every other leave name uses the common leave drawable.
                    if (StringUtils.equals("病假", item.getSubStatusName())) {
                        tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_to_12dp));
                        tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_12dp));
                        tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                } else if ("4".equals(item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tv_type.setText("休息");
                    } else {
                        tv_type.setText(item.getSubStatusName());
                    }
                    tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type5_12dp));
                    tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tv_type.setText("待点到");
                    // A pending row with more than one clock gets the half-filled background if
                    // any clock has a non-empty clockTime. For example, two clocks where one has a
                    // time gives the half style. A single clock, or none, always gets the plain
                    // pending style.
                    if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 1) {
                        boolean isType = false;
                        for (RegisterPointListBean.EmpListBean.ClockListBean bean : item.getClockList()) {
                            if (!StringUtils.isEmpty(bean.getClockTime())) {
                                isType = true;
                            }
                        }
                        if (isType) {
                            tv_type.setBackground(mContext.getResources().getDrawable(R.mipmap.home_add_people_half_types));
                            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_2D2D2D));
                        } else {
                            tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_to_12dp));
                            tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_2D2D2D));
                        }
                    } else {
                        tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_to_12dp));
                        tv_type.setTextColor(mContext.getResources().getColor(R.color.base_color_2D2D2D));
                    }
                }

                RecyclerView rv_time = helper.getView(R.id.rv_time);

                if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                    // The callback chooses by clockId. A clock without an id needs hasAuth, then
                    // opens the make-up clock-in screen through ARouter with the clock's fields,
                    // the row position (mainPosition) and the clock index (position). A clock with
                    // an id opens CompensateClockInInfoDialog, which is kept in clockInInfoDialog
                    // so the next bind can dismiss it.
                    AdapterAddPeopleClockType addPeopleClockType = new AdapterAddPeopleClockType(typeTag, hasAuth, infoTag, new IAdapter() {
                            @Override
                            public void myOnClick(int position, RegisterPointListBean.EmpListBean.ClockListBean bean) {
                                    if(StringUtils.isEmpty(bean.getClockId())){

                                        if(!hasAuth){
                                            ToastUtils.show("无权限操作，请联系管理员");
                                            return;
                                        }

                                        ARouter.getInstance().build("/home/compensateClockInActivity")
                                                .withString("planId", bean.getPlanId())
                                                .withString("clockNode", bean.getClockNode())
                                                .withString("clockDate", bean.getClockDate())
                                                .withString("userCode", bean.getUserCode())
                                                .withString("clockId",bean.getClockId())
                                                .withInt("mainPosition", helper.getPosition())
                                                .withInt("position", position).navigation(mContext);
                                    }else {
                                        clockInInfoDialog = new CompensateClockInInfoDialog(mContext,bean.getClockId(), helper.getPosition(), position,infoTag,hasAuth);
                                        clockInInfoDialog.show();
                                    }
                            }

                    });
                    rv_time.setVisibility(View.VISIBLE);
                    // Type1 lists clocks vertically with LinearLayoutManager, while type2 uses a
                    // two-column grid.
                    rv_time.setLayoutManager(new LinearLayoutManager(mContext));
                    rv_time.setAdapter(addPeopleClockType);

                    List<RegisterPointListBean.EmpListBean.ClockListBean> list = new ArrayList<>();

                    // Filtering has three cases. Rest without hasAuth keeps only clocks that have
                    // a clockId. Rest in view-only mode with hasAuth keeps none. Every other case
                    // keeps all clocks. If filtering empties the list, rv_time stays visible but
                    // has no rows.
                    if (StringUtils.equals("4", item.getPointStatus()) && !hasAuth) {//没有权限
                        for (RegisterPointListBean.EmpListBean.ClockListBean bean : item.getClockList()) {
                            if (!StringUtils.isEmpty(bean.getClockId())) {
                                list.add(bean);
                            }
                        }
                    } else {
                        if (StringUtils.equals("4", item.getPointStatus()) && infoTag) {
                            // 休息且仅查看时不显示打卡记录
                        } else {
                            if (item.getClockList() != null && item.getClockList().size() > 0)
                                list.addAll(item.getClockList());
                        }
                    }
                    // The expand toggle appears only for more than four clocks. Collapsed, the
                    // nested adapter gets a subList view of the first four; for example, six
                    // clocks show four collapsed and six expanded. Exactly four clocks show no
                    // toggle.
                    if (list.size() > 4) {
                        helper.getView(R.id.lin_an).setVisibility(View.VISIBLE);
                        if (item.isShowTag()) {
                            addPeopleClockType.setNewData(list);
                        } else {
                            addPeopleClockType.setNewData(list.subList(0, 4));
                        }
                    } else {
                        helper.getView(R.id.lin_an).setVisibility(View.GONE);
                        addPeopleClockType.setNewData(list);
                    }

                } else {
                    helper.getView(R.id.lin_an).setVisibility(View.GONE);
                    rv_time.setVisibility(View.GONE);
                }

                TextView tv_an_name = helper.getView(R.id.tv_an_name);
                ImageView img_an_name = helper.getView(R.id.img_an_name);

                // The toggle reads "收起" with the up icon while expanded and "展开" with the down
                // icon while collapsed.
                if (item.isShowTag()) {
                    tv_an_name.setText("收起");
                    img_an_name.setImageResource(R.mipmap.icon_on3);
                } else {
                    tv_an_name.setText("展开");
                    img_an_name.setImageResource(R.mipmap.icon_down3);
                }

                // Flips showTag on the bound item, writes it back at the holder's current position
                // and rebinds only that row. convert then recomputes how many clocks to show and
                // updates the toggle label.
                helper.getView(R.id.lin_an).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShowTag()) {
                            item.setShowTag(false);
                            getData().set(helper.getPosition(), item);
                            notifyItemChanged(helper.getPosition());
                        } else {
                            item.setShowTag(true);
                            getData().set(helper.getPosition(), item);
                            notifyItemChanged(helper.getPosition());
                        }
                    }
                });
            } else {


                TextView tv_running_descs = helper.getView(R.id.tv_running_descs);

                // The type2 branch uses its own suffixed view ids (tv_running_descs,
                // rv_clock_types, tv_nos and so on) with the same rules as type1.
                if (item.getHasLeaveProcess() && !StringUtils.isEmpty(item.getRunningDesc())) {
                    tv_running_descs.setVisibility(View.VISIBLE);
                    tv_running_descs.setText(StringUtils.isEmpty(item.getRunningDesc()) ? "" : item.getRunningDesc());
                } else {
                    tv_running_descs.setVisibility(View.GONE);
                }

                helper.getView(R.id.lin_type1).setVisibility(View.GONE);
                helper.getView(R.id.lin_type2).setVisibility(View.VISIBLE);

                RecyclerView rv_clock_type = helper.getView(R.id.rv_clock_types);

                MLog.e("item.getPointStatus()===" + item.getPointStatus());

                if (StringUtils.equals("1", item.getPointStatus())) {
                    rv_clock_type.setVisibility(View.VISIBLE);
                }else if (StringUtils.equals("3", item.getPointStatus()) && StringUtils.equals("34", item.getSubStatus())) {
                    rv_clock_type.setVisibility(View.VISIBLE);
                } else{
                    if(StringUtils.isEmpty(item.getPointStatus())){
                        rv_clock_type.setVisibility(View.VISIBLE);
                    }else
                        rv_clock_type.setVisibility(View.GONE);
                }

                rv_clock_type.setLayoutManager(new GridLayoutManager(mContext, 4));
                AdapterPeopleClockType adapterPeopleClockType = new AdapterPeopleClockType();
                rv_clock_type.setAdapter(adapterPeopleClockType);
                List<RegisterPointListBean.WorkCalendarBean> workCalendarList = item.getWorkCalendarList();
                if (CollectionUtils.isNotEmpty(workCalendarList)) {
                    adapterPeopleClockType.setNewData(workCalendarList);
                } else {
                    adapterPeopleClockType.setNewData(new ArrayList<>());
                }
                // Same hour editor as type1: it snapshots settingTimes, requires canEdit and
                // hasAuth, rejects totals above 24, then saves through saveEmpNormalClock.
                adapterPeopleClockType.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(MyBaseQuickAdapter adapter, View view, int position) {
                        //存一个原始时长
                        for (RegisterPointListBean.WorkCalendarBean bean : workCalendarList) {
                            bean.setSettingTimes(bean.getSettingTime());
                        }
                        if (canEdit&&hasAuth) {
                            EditClockDialog editClockDialog = new EditClockDialog(mContext, workCalendarList);
                            editClockDialog.show();
                            editClockDialog.dialogConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    double hourSum = 0;
                                    for (RegisterPointListBean.WorkCalendarBean bean : workCalendarList) {
                                        hourSum += StringUtils.isEmpty(bean.getSettingTime().toString()) ? 0 : Double.parseDouble(bean.getSettingTime().toString());
                                    }
                                    if (hourSum > 24) {
                                        MyToaster.showToastNoRepeat(mContext, "时长和不能大于24小时");
                                        return;
                                    }

                                    Map map = new HashMap<>();
                                    map.put("empId", item.getEmpId());
                                    map.put("workDate", item.getWorkDate());
                                    map.put("orgId", item.getOrgId());
                                    map.put("pointStatus", item.getPointStatus());
                                    map.put("subStatus", item.getSubStatus());
                                    map.put("workCalendarList", workCalendarList);
                                    saveEmpNormalClock(map, editClockDialog, workCalendarList);
                                }
                            });
                        }else {
                            ToastUtils.show("没有权限可编辑");
                        }
                    }
                });

                helper.getView(R.id.tv_nos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId",item.getOrgId());
                        intent.putExtra("userCode",item.getUserCode());
                        intent.putExtra("workDate",item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tv_names).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId",item.getOrgId());
                        intent.putExtra("userCode",item.getUserCode());
                        intent.putExtra("workDate",item.getWorkDate());
                        mContext.startActivity(intent);

                    }
                });

                ImageView img_type3 = helper.getView(R.id.img_type3);
                FrameLayout textView3 = helper.getView(R.id.textView3);

                // Same avatar handling as type1, on img_type3 and textView3.
                if (StringUtils.isEmpty(item.getPhotoUrl())) {
                    img_type3.setVisibility(View.GONE);
                    textView3.setVisibility(View.VISIBLE);
                } else {
                    textView3.setVisibility(View.GONE);
                    img_type3.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(mContext, img_type3, ImageUtils.urlPath(item.getPhotoUrl()), 12, R.drawable.common_bg_edd1d2_radius_10);

                    img_type3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showImg(ImageUtils.urlPath(item.getPhotoUrl()));
                        }
                    });
                }
                helper.getView(R.id.img_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A missing phone number is passed as "" rather than null.
                        PhoneUtils.dial(StringUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());
                    }
                });

                //序号
                helper.setText(R.id.tv_nos,(helper.getLayoutPosition() + 1) < 10 ? "0" + (helper.getLayoutPosition() + 1) : ("" + (helper.getLayoutPosition() + 1)));
                helper.setText(R.id.tv_names, realName);

                TextView tv_types = helper.getView(R.id.tv_types);//当前状态 含（待点到，出勤，休息，旷工，请假，半天旷工）
                TextView tv_state0 = helper.getView(R.id.tv_state0);//出勤
                TextView tv_state1 = helper.getView(R.id.tv_state1);//休息
                TextView tv_state2 = helper.getView(R.id.tv_state2);//旷工
                TextView tv_state3 = helper.getView(R.id.tv_state3);//请假
                TextView tv_state4 = helper.getView(R.id.tv_state4);//半天旷工

                // Attendance ("1") needs item.isHasClock(); without a clock record a toast asks
                // for a make-up clock first. hasAuth is not checked in this listener because
                // saveRegisterPointStatus checks it.
                tv_state0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        if (!item.isHasClock()) {
                            ToastUtils.show("未打卡不能选择出勤，请先补卡");
                            return;
                        }

                        saveRegisterPointStatus(item, helper.getPosition(), "1", "", "");
                    }
                });

                // Rest ("4") is not saved directly. getRegisterStatusSecond first fetches rest
                // sub-types and shows them with balances, and the choice then decides the
                // sub-status.
                tv_state1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        getRegisterStatusSecond(item, helper.getPosition(), "4", "4");
                    }
                });

                // Absenteeism ("2") is saved with empty sub-status values, so the row's old
                // sub-status is cleared on success.
                tv_state2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        saveRegisterPointStatus(item, helper.getPosition(), "2", "", "");
                    }
                });

                // Half-day absenteeism ("5") is saved directly with empty sub-status values.
                tv_state4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        saveRegisterPointStatus(item, helper.getPosition(), "5", "", "");
                    }
                });

                // With a leave process and at least one clock, this opens a web page: the
                // new-leave form when leaveId is empty, otherwise the existing leave's detail. In
                // every other case the user picks a leave sub-type through getRegisterStatusSecond
                // with code "3".
                tv_state3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(infoTag){
                            return;
                        }

                        if(!canEdit){
                            ToastUtils.show("不能修改上个月之前的点到记录");
                            return;
                        }

                        if (item.getHasLeaveProcess()) {
                            if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                                String url = StringUtils.isEmpty(item.getLeaveId())?
                                        UrlPath.getInstance().getAddOLeave(item.getGroupId(), item.getUserCode(), time, item.getRealName(), item.getPhotoUrl()):
                                        UrlPath.getInstance().getLeaveDetail(item.getLeaveId());
                                HybridWebViewActivity.start(mContext, url);
                            } else {
                                getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                            }
                        } else {
                            getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                        }

                    }
                });

                // All five buttons are reset to their unselected style and default text on every
                // bind, because recycled views may still show a previous row's highlight. The
                // status check below then highlights at most one button.
                tv_state0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types1));
                tv_state0.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tv_state1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
                tv_state1.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tv_state2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
                tv_state2.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tv_state3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types3));
                tv_state3.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tv_state4.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
                tv_state4.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tv_state0.setText("出勤");
                tv_state1.setText("休息");
                tv_state2.setText("旷工");
                tv_state3.setText("请假");
                tv_state4.setText("半天旷工");

                // Each status highlights its matching button and restyles tv_types. Pending, or
                // any unmatched status, highlights no button.
                if ("1".equals(item.getPointStatus())) {
                    tv_types.setText("出勤");
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type1_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                    tv_state0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type1));
                    tv_state0.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("2".equals(item.getPointStatus())) {
                    tv_types.setText("旷工");
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type3_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_state2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type3s));
                    tv_state2.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("5".equals(item.getPointStatus())) {
                    tv_types.setText("半天旷工");
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type3_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_state4.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type3s));
                    tv_state4.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if ("3".equals(item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tv_types.setText("请假");
                        tv_state3.setText("请假");
                    } else {
                        tv_types.setText(item.getSubStatusName());
                        tv_state3.setText(item.getSubStatusName());
                    }
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type4_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.white));

                    // "病假" gets its own pair of drawables for the summary chip and the leave
                    // button; every other leave name uses the common pair.
                    if (StringUtils.equals("病假", item.getSubStatusName())) {
                        tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_to_12dp));
                        tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_state3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type4s_to));
                        tv_state3.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type4_12dp));
                        tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                        tv_state3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type4s));
                        tv_state3.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                } else if ("4".equals(item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tv_types.setText("休息");
                        tv_state1.setText("休息");
                    } else {
                        tv_types.setText(item.getSubStatusName());
                        tv_state1.setText(item.getSubStatusName());
                    }
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type5_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                    tv_state1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type2s));
                    tv_state1.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tv_types.setText("待点到");
                    tv_types.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_12dp));
                    tv_types.setTextColor(mContext.getResources().getColor(R.color.white));
                }


                RecyclerView rv_times = helper.getView(R.id.rv_times);
                if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {

                    // Same id-based choice as type1, between the make-up clock-in screen for
                    // clocks without an id and the info dialog for clocks with one. This callback
                    // has no hasAuth check before navigating.
                    AdapterAddPeopleClockType addPeopleClockType = new AdapterAddPeopleClockType(typeTag, hasAuth,infoTag, new IAdapter() {
                            @Override
                            public void myOnClick(int position, RegisterPointListBean.EmpListBean.ClockListBean bean) {
                                if(StringUtils.isEmpty(bean.getClockId())) {
                                    ARouter.getInstance().build("/home/compensateClockInActivity")
                                            .withString("planId", bean.getPlanId())
                                            .withString("clockNode", bean.getClockNode())
                                            .withString("clockDate", bean.getClockDate())
                                            .withString("userCode", bean.getUserCode())
                                            .withString("clockId",bean.getClockId())
                                            .withInt("mainPosition", helper.getPosition())
                                            .withInt("position", position).navigation(mContext);
                                }else {
                                    clockInInfoDialog = new CompensateClockInInfoDialog(mContext,bean.getClockId(), helper.getPosition(), position,infoTag,hasAuth);
                                    clockInInfoDialog.show();
                                }
                            }

                    });

                    rv_times.setVisibility(View.VISIBLE);
                    rv_times.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rv_times.setAdapter(addPeopleClockType);
                    List<RegisterPointListBean.EmpListBean.ClockListBean> list = new ArrayList<>();

                    // Same three-way filter as type1: rest without hasAuth keeps only clocks with
                    // an id, rest in view-only mode with hasAuth keeps none, and everything else
                    // is kept.
                    if (StringUtils.equals("4", item.getPointStatus()) && !hasAuth) {//权限
                        for (RegisterPointListBean.EmpListBean.ClockListBean bean : item.getClockList()) {
                            if (!StringUtils.isEmpty(bean.getClockId())) {
                                list.add(bean);
                            }
                        }
                    } else {
                        if (StringUtils.equals("4", item.getPointStatus()) && infoTag) {
                            // 休息且仅查看时不显示打卡记录
                        } else {
                            if (item.getClockList() != null && item.getClockList().size() > 0)
                                list.addAll(item.getClockList());
                        }
                    }
                    MLog.e("========" + list.size());
                    // Same four-clock limit as type1, using the type2 toggle lin_ans.
                    if (list.size() > 4) {
                        helper.getView(R.id.lin_ans).setVisibility(View.VISIBLE);
                        if (item.isShowTag()) {
                            addPeopleClockType.setNewData(list);
                        } else {
                            addPeopleClockType.setNewData(list.subList(0, 4));
                        }
                    } else {
                        helper.getView(R.id.lin_ans).setVisibility(View.GONE);
                        addPeopleClockType.setNewData(list);
                    }

                } else {
                    helper.getView(R.id.lin_ans).setVisibility(View.GONE);
                    rv_times.setVisibility(View.GONE);
                }

                TextView tv_an_names = helper.getView(R.id.tv_an_names);
                ImageView img_an_names = helper.getView(R.id.img_an_names);

                if (item.isShowTag()) {
                    tv_an_names.setText("收起");
                    img_an_names.setImageResource(R.mipmap.icon_on3);
                } else {
                    tv_an_names.setText("展开");
                    img_an_names.setImageResource(R.mipmap.icon_down3);
                }

                // Same toggle behaviour as type1: flip showTag, store the item and rebind this
                // row.
                helper.getView(R.id.lin_ans).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.isShowTag()) {
                            item.setShowTag(false);
                            getData().set(helper.getPosition(), item);
                            notifyItemChanged(helper.getPosition());
                        } else {
                            item.setShowTag(true);
                            getData().set(helper.getPosition(), item);
                            notifyItemChanged(helper.getPosition());
                        }
                    }
                });
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    /**
     * Fetches the sub-status options for a status code, sent as extendField, then shows them in a
     * picker. The chosen option is saved with type as pointStatus, its sdCode as subStatus and its
     * sdDesc as subName. Both callers pass the same value for type and code ("3" for leave, "4"
     * for rest). Request errors only show the server's display message.
     */
    private void getRegisterStatusSecond(RegisterPointListBean.EmpListBean item, Integer position, String type, String code) {
        HttpParams params = new HttpParams(URLs.GET_REGISTER_STATUS_SECOND);
        params.put("extendField", code);

        Api.setSubscribe(Api.getInstance().getAPIService()
                .getRegisterStatusSecond(URLs.GET_REGISTER_STATUS_SECOND, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<List<RegisterStatusSecondBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<RegisterStatusSecondBean>> response) {
                List<RegisterStatusSecondBean> list = response.module;

                // Rest options get balance text and warnings in a PeopleClockTypeDialog that is
                // given the total in-lieu balance. Any other code, meaning leave from the shown
                // callers, goes to the plain CommonSelectDialog below.
                if (StringUtils.equals("4", code)) {
                    PeopleClockTypeDialog<RegisterStatusSecondBean> dialog = new PeopleClockTypeDialog<>(mContext, StringUtils.isEmpty(item.getTotalBalance()) ? "0" : item.getTotalBalance());
                    dialog.show();

                    // Empty balance strings become "0" before parsing with Double.valueOf.
                    String totalBalance = StringUtils.isEmpty(item.getTotalBalance()) ? "0" : item.getTotalBalance();
                    String totalPointedBalance = StringUtils.isEmpty(item.getPointedBalance()) ? "0" : item.getPointedBalance();

                    // Remaining in-lieu hours plus hours already pointed. For example,
                    // totalBalance "6" and pointedBalance "2" give 8: sub-type "43" (8-hour
                    // minimum) shows no warning, and "46" (4-hour minimum) shows none either.
                    double totalTime = Double.valueOf(totalBalance)+Double.valueOf(totalPointedBalance);

                    String holidayBalance = StringUtils.isEmpty(item.getHolidayBalance()) ? "0" : item.getHolidayBalance();
                    String pointedHolidayBalance = StringUtils.isEmpty(item.getPointedHolidayBalance()) ? "0" : item.getPointedHolidayBalance();

                    String yearBalance = StringUtils.isEmpty(item.getYearBalance()) ? "0" : item.getYearBalance();
                    String pointedYearBalance = StringUtils.isEmpty(item.getPointedYearBalance()) ? "0" : item.getPointedYearBalance();

                    // Remaining days plus days already pointed. For example, holiday "0.5" and
                    // pointed "0" give 0.5: "45" (0.5-day minimum) shows no warning, while "41"
                    // (1-day minimum) shows the 1-day shortage warning.
                    double holidayBalanceSum = Double.valueOf(holidayBalance)+Double.valueOf(pointedHolidayBalance);
                    double yearBalanceSum = Double.valueOf(yearBalance)+Double.valueOf(pointedYearBalance);

                    // When isHolidaySub equals "0", no warning is set for the holiday sub-types
                    // "45" and "41". A null value is not equal to "0", so those checks still run.
                    String isHolidaySub = item.getIsHolidaySub();
                    //公休余额>=0.5天 1.公休不够1天:"公休余额不足1天"   2.公休不够0.5天:"公休余额不足0.5天"

                    for (RegisterStatusSecondBean bean : list){
                        // The balance text shows only the remaining holidayBalance, but the
                        // warning is tested against the sum with the pointed days.
                        if (StringUtils.equals("45",bean.getSdCode())){
                            bean.setBalance("余额："+holidayBalance+"天");
                            bean.setShowTag(true);

                            if(!StringUtils.equals(isHolidaySub,"0")){
                                if (holidayBalanceSum >= 0.5) {
                                    bean.setTypeWarning("");
                                } else {
                                    bean.setTypeWarning("公休余额不足0.5天");
                                }
                            }

                        }else if (StringUtils.equals("41",bean.getSdCode())){
                            //公休
                            bean.setBalance("余额："+holidayBalance+"天");
                            // "41" shows the same remaining-days text as "45" but needs a full day
                            // of the combined balance.
                            bean.setShowTag(true);

                            if(!StringUtils.equals(isHolidaySub,"0")){
                                if (holidayBalanceSum >= 1) {
                                    bean.setTypeWarning("");
                                } else {
                                    bean.setTypeWarning("公休余额不足1天");
                                }
                            }

                        }else if (StringUtils.equals("42",bean.getSdCode())){
                            //年休假
                            bean.setBalance("余额："+yearBalance+"天");
                            // The annual-leave warning is always evaluated, whatever isHolidaySub
                            // is, against the remaining plus pointed annual days with a 1-day
                            // minimum.
                            bean.setShowTag(true);

                            if (yearBalanceSum >= 1){
                                bean.setTypeWarning("");
                            }else{
                                bean.setTypeWarning("年休余额不足1天");
                            }

                        }else if (StringUtils.equals("43",bean.getSdCode())){
                            //调休
                            bean.setBalance("余额："+totalBalance+"小时");
                            // For the in-lieu sub-types, showTag follows item.getHasPointLeave()
                            // instead of being forced true. The text shows remaining hours only.
                            bean.setShowTag(item.getHasPointLeave());

                            if (totalTime >= 8){
                                bean.setTypeWarning("");
                            }else{
                                bean.setTypeWarning("调休余额不足8小时");
                            }
                        }else if (StringUtils.equals("46",bean.getSdCode())){
                            //调休半天
                            bean.setBalance("余额："+totalBalance+"小时");
                            // The half-day in-lieu sub-type needs at least 4 hours of the combined
                            // total, half of the 8 that "43" needs.
                            bean.setShowTag(item.getHasPointLeave());

                            if (totalTime >= 4){
                                bean.setTypeWarning("");
                            }else{
                                bean.setTypeWarning("调休余额不足4小时");
                            }
                        }
                    }

                    // Gson is used here only to log the annotated list.
                    Gson gson = new Gson();

                    MLog.e("TypeWarning="+gson.toJson(list));

                    // The dialog was shown before the list was annotated and is filled only now.
                    dialog.setList(list);
                    dialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener<RegisterStatusSecondBean>() {
                        @Override
                        public void onItemClickListener(List<RegisterStatusSecondBean> selectList, RegisterStatusSecondBean info, int index) {
                            if (StringUtils.equals("3", code)) {
                                saveRegisterPointStatus(item, position, type, list.get(index).getSdCode(), list.get(index).getSdDesc());
                            } else if(StringUtils.equals("4", code)){
                                saveRegisterPointStatus(item, position, type, list.get(index).getSdCode(), list.get(index).getSdDesc());
                            }

                        }
                    });
                } else {
                    // Leave sub-types get no balance annotation; the server list is shown as
                    // returned.
                    CommonSelectDialog<RegisterStatusSecondBean> dialog = new CommonSelectDialog<>(mContext);
                    dialog.show();
                    dialog.setList(list);
                    dialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener<RegisterStatusSecondBean>() {
                        @Override
                        public void onItemClickListener(List<RegisterStatusSecondBean> selectList, RegisterStatusSecondBean info, int index) {
                            if (StringUtils.equals("3", code)) {
                                saveRegisterPointStatus(item, position, type, list.get(index).getSdCode(), list.get(index).getSdDesc());
                            } else if(StringUtils.equals("4", code)){
                                saveRegisterPointStatus(item, position, type, list.get(index).getSdCode(), list.get(index).getSdDesc());
                            }

                        }
                    });
                }
            }
        });
    }

    /**
     * The last gate before any status write: view-only mode returns silently and missing hasAuth
     * shows the no-permission toast. type becomes pointStatus. subStatus is "" for attendance,
     * absenteeism and half-day absenteeism.
     */
    private void saveRegisterPointStatus(RegisterPointListBean.EmpListBean item, int position, String type, String subStatus, String subName) {
        if(infoTag){
            return;
        }

        if(!hasAuth){
            ToastUtils.show("无权限操作，请联系管理员");
            return;
        }

        Map paraMap = new HashMap();
        paraMap.put("empId", item.getEmpId());
        paraMap.put("userCode", item.getUserCode());
        paraMap.put("workDate", item.getWorkDate());
        paraMap.put("pointStatus", type);
        paraMap.put("subStatus", subStatus);
        paraMap.put("orgId", item.getOrgId());
        upData(paraMap, position, item, type, subStatus, subName);
    }

    /**
     * Builds one gallery across all rows: each row's photo in urlPath form, then its imgUrls as
     * given. The viewer opens at the last entry equal to url, or at 0 if none matches. For
     * example, row A has a photo and two images and row B has a photo, giving four entries;
     * tapping B's photo opens index 3.
     */
    private void showImg(String url){
        List<LocalMedia> mList = new ArrayList<>();

        for (RegisterPointListBean.EmpListBean bean : getData()){
            if (!StringUtils.isEmpty(bean.getPhotoUrl())){
                mList.add(new LocalMedia(0,"","",ImageUtils.urlPath(bean.getPhotoUrl())));
            }
            for (String img : bean.getImgUrls()){
                mList.add(new LocalMedia(0,"","",img));
            }
        }

        int position = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtils.equals(url, mList.get(i).getPathUrl())) {
                position = i;
            }
        }

        CommonImageDialog imageDialog = new CommonImageDialog(mContext, mList, position);
        imageDialog.show();
    }

    /**
     * Sends the status map as a JSON string in intfParam along with the endpoint path in
     * intfMethod. The parameters are encoded by ECodeUtils and posted to SALARY_INTF_URL. On error
     * only a toast is shown and the item stays unchanged.
     */
    private void upData(Map map, int position, RegisterPointListBean.EmpListBean item, String type, String subStatus, String subName) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/registerPoint/saveRegisterPointStatus");

        Api.setSubscribe(Api.getInstance().getAPIService()
                .saveRegisterPointStatus(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), new SubscriberCallBack<Response<Object>>() {

            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<Object> response) {
                // The row is patched and rebound immediately so the new status shows at once. The
                // host activity then reloads the list from the server.
                item.setPointStatus(type);
                item.setSubStatusName(subName);
                item.setSubStatus(subStatus);
                getData().set(position, item);
                notifyItemChanged(position);
                // Only the two known host activities are asked to reload. Any other host gets just
                // the local patch.
                if (mContext instanceof AddPeopleClocksActivity)
                    ((AddPeopleClocksActivity) mContext).getRegisterPointList();
                else if (mContext instanceof AddPeopleClockToActivity)
                    ((AddPeopleClockToActivity) mContext).getRegisterPointList();
            }
        });
    }

    /**
     * Fetches rest and leave counts for one employee and day while a LoadingDialog is shown. It
     * then opens a picker of five fixed statuses, with the counts attached to "休息" and "请假" and
     * defaulting to "0" when empty. Each choice follows the same routes as the matching type2
     * button.
     */
    public void getEmpLeaveRestCnt(Map map, MyBaseViewHolder helper, TextView tv_type, RegisterPointListBean.EmpListBean item) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/registerPoint/getEmpLeaveRestCnt");

        Api.setSubscribe(Api.getInstance().getAPIService()
                .getEmpLeaveRestCnt(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(mContext), new ProgressSubscriberCallBack<Response<EmpLeaveRestCntBean>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<EmpLeaveRestCntBean> response) {
                EmpLeaveRestCntBean module = response.module;
                // The order is fixed: attendance, rest, absenteeism, leave, half-day absenteeism.
                // Choices are matched by type name, not by index.
                List<PeopleTypeBean> list = new ArrayList<>();
                PeopleTypeBean bean1 = new PeopleTypeBean();
                bean1.setTypeName("出勤");
                PeopleTypeBean bean2 = new PeopleTypeBean();
                bean2.setTypeName("休息");
                bean2.setRest(TextUtils.isEmpty(module.getRest()) ? "0" : module.getRest());
                PeopleTypeBean bean3 = new PeopleTypeBean();
                bean3.setTypeName("旷工");
                PeopleTypeBean bean4 = new PeopleTypeBean();
                bean4.setTypeName("请假");
                bean4.setLeave(TextUtils.isEmpty(module.getLeave()) ? "0" : module.getLeave());
                PeopleTypeBean bean5 = new PeopleTypeBean();
                bean5.setTypeName("半天旷工");
                list.add(bean1);
                list.add(bean2);
                list.add(bean3);
                list.add(bean4);
                list.add(bean5);
                CommonSelectDialog<PeopleTypeBean> dialog = new CommonSelectDialog<>(mContext);
                dialog.show();
                dialog.setList(list);
                //设置默认选项
                int selectPosition = -1;
                // The pre-selection stays -1 when the chip text matches no type name, such as
                // "待点到" or a sub-status name like "病假".
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.equals(tv_type.getText().toString(), list.get(i).getTypeName())) {
                        selectPosition = i;
                        break;
                    }
                }
                dialog.setSelectPosition(selectPosition);
                dialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener<PeopleTypeBean>() {
                    @Override
                    public void onItemClickListener(List<PeopleTypeBean> selectList, PeopleTypeBean info, int position) {
                        if (StringUtils.equals("出勤", list.get(position).getTypeName())) {
                            // Attendance still needs a recorded clock, matching the type2
                            // attendance button.
                            if (!item.isHasClock()) {
                                ToastUtils.show("未打卡不能选择出勤，请先补卡");
                                return;
                            }

                            saveRegisterPointStatus(item, helper.getPosition(), "1", "", "");
                        } else if (StringUtils.equals("旷工", list.get(position).getTypeName())) {
                            saveRegisterPointStatus(item, helper.getPosition(), "2", "", "");
                        } else if (StringUtils.equals("半天旷工", list.get(position).getTypeName())) {
                            saveRegisterPointStatus(item, helper.getPosition(), "5", "", "");
                        } else if (StringUtils.equals("休息", list.get(position).getTypeName())) {
                            // Rest goes through the sub-type fetch, the same as the type2 rest
                            // button.
                            getRegisterStatusSecond(item, helper.getPosition(), "4", "4");
                        } else if (StringUtils.equals("请假", list.get(position).getTypeName())) {
                            // An existing leave was already routed to its detail page in the
                            // tv_type listener before this picker opened. So with a leave process
                            // and clocks, this path always opens the new-leave form.
                            if (item.getHasLeaveProcess()) {
                                if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                                    String url = UrlPath.getInstance().getAddOLeave(item.getGroupId(), item.getUserCode(), time, item.getRealName(), item.getPhotoUrl());
                                    HybridWebViewActivity.start(mContext, url);
                                } else {
                                    getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                                }
                            } else {
                                getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the edited work-calendar hours through the same salary endpoint wrapper as upData,
     * while a LoadingDialog is shown. It does not update the row's status.
     */
    public void saveEmpNormalClock(Map map, EditClockDialog dialog, List<RegisterPointListBean.WorkCalendarBean> workCalendarList) {
        HttpParams params = new HttpParams(URLs.SALARY_INTF_URL);
        params.put("intfParam", JSON.toJSONString(map));
        params.put("intfMethod", "/salary/app/registerPoint/saveEmpNormalClock");

        Api.setSubscribe(Api.getInstance().getAPIService()
                .saveEmpNormalClock(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(params.getMap())), new LoadingDialog(mContext, "提交中..."), new ProgressSubscriberCallBack<Response<Object>>() {


            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            // Puts back the hours saved in settingTimes before editing, then rebinds every row so
            // the grid shows the old values. onError only shows a toast and neither restores the
            // hours nor closes the dialog.
            @Override
            public void onFailure() {
                for (RegisterPointListBean.WorkCalendarBean bean : workCalendarList) {
                    bean.setSettingTime(bean.getSettingTimes());
                }
                if (dialog != null) {
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            }

            @Override
            public void onSuccess(Response<Object> response) {
                // The edited hours already live in the item's beans, so success only rebinds all
                // rows and closes the editor. Rebinding also dismisses any open clock-info dialog.
                if (dialog != null) {
                    notifyDataSetChanged();
                    dialog.dismiss();
                }
            }
        });

    }
}
