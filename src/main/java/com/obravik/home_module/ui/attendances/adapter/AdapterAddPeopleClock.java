/*
 * Binds one employee row of a daily roll-call list in one of two layouts and lets the user change
 * that employee's point status. Layout one opens a status picker fed by getEmpLeaveRestCnt; layout
 * two offers four status buttons. Rest and leave then go through getRegisterStatusSecond to pick a
 * sub-status. Every path ends in saveRegisterPointStatus, which checks infoTag and hasAuth before
 * upData posts the change, updates the row and asks the hosting activity to reload. Each row's
 * clock records are shown by a nested AdapterAddPeopleClockType, capped at four unless the row is
 * expanded.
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
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.utils.MLog;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.dialog.select.interfaces.OnSelectSingleItemListener;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendances.dialog.CompensateClockInInfoDialog;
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
 * 补卡人员adapter
 */
public class AdapterAddPeopleClock extends MyBaseQuickAdapter<RegisterPointListBean.EmpListBean, MyBaseViewHolder> {
    /**
     * Chooses the layout in convert: true shows lin_type1 with a one-column clock list and a
     * status picker dialog, false shows lin_type2 with four status buttons and a two-column clock
     * grid. It is read at bind time, and setTypeTag does not notify, so a change shows only on
     * rows bound afterward.
     */
    private boolean typeTag;// true 样式一 false 样式二
    /**
     * When false, saveRegisterPointStatus and the layout-one status click show a no-permission
     * toast instead of saving. It is also passed to the nested clock adapters and the clock info
     * dialog, and it narrows the clock list of rest-status rows to records that have a clockId.
     */
    private boolean hasAuth;// 是否有补卡权限
    /**
     * When true, every status-change path returns silently, with no toast, before hasAuth is
     * checked. It also empties the clock list of rest-status rows when hasAuth is true, because
     * the list-building branch adds nothing for status "4" in that case.
     */
    private boolean infoTag;// 是否补卡记录
    /**
     * One reference shared by all rows, holding the last clock info dialog opened from any row.
     * convert dismisses it at the start of every bind, so a rebind such as one from
     * notifyItemChanged closes a dialog that is still open.
     */
    CompensateClockInInfoDialog clockInInfoDialog;

    /**
     * Every row inflates item_add_people_clocks, which holds both layouts; convert switches
     * between them only by toggling the visibility of lin_type1 and lin_type2.
     */
    public AdapterAddPeopleClock(boolean typeTag, boolean hasAuth, boolean infoTag) {
        super(R.layout.item_add_people_clocks);
        this.typeTag = typeTag;
        this.hasAuth = hasAuth;
        this.infoTag = infoTag;
    }


    /**
     * Called from the layout-one status click with a map holding workDate and empId; a loading
     * dialog is shown while the request runs. On success it builds four fixed options in the order
     * attendance, rest, absent, leave. Rest and leave carry the remaining counts from the
     * response, and a count that comes back empty is shown as "0". textView is the row's status
     * label and is used only to preselect the option whose name matches its current text.
     */
    public void getEmpLeaveRestCnt(Map map, MyBaseViewHolder helper, TextView textView, RegisterPointListBean.EmpListBean item) {
        // The request goes to the single salary interface URL: the real endpoint path travels in
        // intfMethod and the JSON-encoded map in intfParam. The whole parameter map is passed
        // through ECodeUtils.encryptionCode before the call.
        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/getEmpLeaveRestCnt");
        Api.setSubscribe(Api.getInstance().getAPIService().getEmpLeaveRestCnt(URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new LoadingDialog(mContext), new ProgressSubscriberCallBack<Response<EmpLeaveRestCntBean>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<EmpLeaveRestCntBean> response) {
                EmpLeaveRestCntBean body = response.module;
                List<PeopleTypeBean> list = new ArrayList<>();
                PeopleTypeBean peopleTypeBean1 = new PeopleTypeBean();
                peopleTypeBean1.setTypeName("出勤");
                PeopleTypeBean peopleTypeBean2 = new PeopleTypeBean();
                peopleTypeBean2.setTypeName("休息");
                peopleTypeBean2.setRest(TextUtils.isEmpty(body.getRest()) ? "0" : body.getRest());
                PeopleTypeBean peopleTypeBean3 = new PeopleTypeBean();
                peopleTypeBean3.setTypeName("旷工");
                PeopleTypeBean peopleTypeBean4 = new PeopleTypeBean();
                peopleTypeBean4.setTypeName("请假");
                peopleTypeBean4.setLeave(TextUtils.isEmpty(body.getLeave()) ? "0" : body.getLeave());
                list.add(peopleTypeBean1);
                list.add(peopleTypeBean2);
                list.add(peopleTypeBean3);
                list.add(peopleTypeBean4);
                CommonSelectDialog commonSelectDialog = new CommonSelectDialog(mContext);
                commonSelectDialog.show();
                commonSelectDialog.setList(list);
                // The loop has no break, so the last match would win, but the four names differ,
                // so at most one index matches. A label showing a sub-status name, such as a
                // specific leave type, matches none, and selectPosition stays -1.
                int selectPosition = -1;
                for (int i = 0; i < list.size(); i++) {
                    if (StringUtils.equals(list.get(i).getTypeName(), textView.getText().toString())) {
                        selectPosition = i;
                    }
                }
                commonSelectDialog.setSelectPosition(selectPosition);
                commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                    @Override
                    public void onItemClickListener(List selectList, Object selectItem, int position) {
                        if (StringUtils.equals("出勤", list.get(position).getTypeName())) {
                            if (item.isHasClock()) {
                                saveRegisterPointStatus(item, helper.getPosition(), "1", "", "");
                            } else {
                                // Attendance is refused when isHasClock is false; the user has to
                                // add a make-up clock record first.
                                ToastUtils.show("未打卡不能选择出勤，请先补卡");
                            }
                        } else if (StringUtils.equals("旷工", list.get(position).getTypeName())) {
                            saveRegisterPointStatus(item, helper.getPosition(), "2", "", "");
                        } else if (StringUtils.equals("休息", list.get(position).getTypeName())) {
                            getRegisterStatusSecond(item, helper.getPosition(), "4", "4");
                        } else if (StringUtils.equals("请假", list.get(position).getTypeName())) {
                            getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                        }
                    }
                });

            }
        });
    }


    /**
     * Sends code as extendField to GET_REGISTER_STATUS_SECOND and shows the returned list in a
     * single-choice dialog. Unlike getEmpLeaveRestCnt, it uses SubscriberCallBack and passes no
     * loading dialog. The chosen entry's sdCode and sdDesc become the saved sub-status code and
     * name. Every caller in this file passes the same value for type and code, either "3" or "4".
     */
    private void getRegisterStatusSecond(RegisterPointListBean.EmpListBean item, Integer position, String type, String code) {
        HttpParams httpParams = new HttpParams(URLs.GET_REGISTER_STATUS_SECOND);
        httpParams.put("extendField", code);
        Api.setSubscribe(Api.getInstance().getAPIService().getRegisterStatusSecond(URLs.GET_REGISTER_STATUS_SECOND, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<List<RegisterStatusSecondBean>>>() {
            @Override
            public void onError(ApiException e) {
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<RegisterStatusSecondBean>> listResponse) {
                List<RegisterStatusSecondBean> registerStatusSecondBeanList = listResponse.module;
                CommonSelectDialog commonSelectDialog = new CommonSelectDialog(mContext);
                commonSelectDialog.show();
                commonSelectDialog.setList(registerStatusSecondBeanList);
                commonSelectDialog.setOnSelectSingleItemListener(new OnSelectSingleItemListener() {
                    @Override
                    public void onItemClickListener(List selectList, Object selectItem, int index) {
                        // Both branches make the same call, so they only limit saving to codes "3"
                        // and "4". With any other code, a click in the dialog does nothing. index
                        // refers to registerStatusSecondBeanList, the same list that was given to
                        // the dialog.
                        if (StringUtils.equals("3", code)) {
                            saveRegisterPointStatus(item, position, type, registerStatusSecondBeanList.get(index).getSdCode(), registerStatusSecondBeanList.get(index).getSdDesc());
                        } else if (StringUtils.equals("4", code)) {
                            saveRegisterPointStatus(item, position, type, registerStatusSecondBeanList.get(index).getSdCode(), registerStatusSecondBeanList.get(index).getSdDesc());

                        }
                    }
                });

            }
        });
    }

    /**
     * The single gate before any status is saved. infoTag is checked first, so a record-only view
     * returns silently and never shows the permission toast. Layout-two rest and leave buttons
     * reach this point only after a sub-status has been picked, so for them a missing permission
     * is reported after the pick. attendance and absent pass empty strings for code and name.
     */
    private void saveRegisterPointStatus(RegisterPointListBean.EmpListBean item, int position, String type, String code, String
            name) {
        if (infoTag) {
            return;
        }
        if (!hasAuth) {
            ToastUtils.show("无权限操作，请联系管理员");
            return;
        }
        // The server receives the numeric status in pointStatus ("1" attendance, "2" absent, "3"
        // leave, "4" rest, matching the labels in convert) and the sub-status code in subStatus.
        Map map = new HashMap();
        map.put("empId", item.getEmpId());
        map.put("userCode", item.getUserCode());
        map.put("workDate", item.getWorkDate());
        map.put("pointStatus", type);
        map.put("subStatus", code);
        map.put("orgId", item.getOrgId());
        upData(map, position, item, type, code, name);
    }

    /**
     * Posts the status map through the same intfParam/intfMethod envelope as getEmpLeaveRestCnt.
     * Only after the server accepts does it copy type, code and name onto the row's item. The row
     * and the hosting list are never changed before a successful response.
     */
    private void upData(Map map, int position, RegisterPointListBean.EmpListBean item, String type, String code, String name) {

        HttpParams httpParams = new HttpParams(URLs.SALARY_INTF_URL);
        httpParams.put("intfParam", JSON.toJSONString(map));
        httpParams.put("intfMethod", "/salary/app/registerPoint/saveRegisterPointStatus");
        Api.setSubscribe(Api.getInstance().getAPIService().saveRegisterPointStatus(
                URLs.SALARY_INTF_URL, ECodeUtils.encryptionCode(httpParams.getMap())), new SubscriberCallBack<Response<Object>>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(Response<Object> objectResponse) {
                item.setPointStatus(type);
                item.setSubStatusName(name);
                item.setSubStatus(code);
                // notifyItemChanged re-runs convert for this row, so the label, colours and
                // clock-list filter are recomputed from the new pointStatus and subStatusName.
                // position was taken from the view holder when the user clicked.
                getData().set(position, item);
                notifyItemChanged(position);
                // A full reload is requested only when the adapter's context is one of the two
                // clock activities. In any other context, only the local row reflects the change.
                if (mContext instanceof AddPeopleClocksActivity) {
                    ((AddPeopleClocksActivity) mContext).getRegisterPointList();
                } else if (mContext instanceof AddPeopleClockToActivity) {
                    ((AddPeopleClockToActivity) mContext).getRegisterPointList();
                }
            }
        });
    }

    /**
     * Does not notify the adapter; rows already on screen keep their permission-dependent bindings
     * until they are bound again.
     */
    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    /**
     * Does not notify the adapter; rows already on screen keep their current layout until they are
     * bound again.
     */
    public void setTypeTag(boolean typeTag) {
        this.typeTag = typeTag;
    }

    /**
     * Binds one row. The whole body sits in a try/catch that only prints the stack trace, so an
     * exception partway through leaves the row partly bound instead of crashing the list.
     * Listeners are set again on every bind, so each one captures the current item and holder.
     */
    @Override
    public void convert(MyBaseViewHolder helper, RegisterPointListBean.EmpListBean item) {
        try {
            // A null or empty name shows as an empty label rather than the text "null".
            String realName = (StringUtils.isEmpty(item.getRealName()) ? "" : item.getRealName());
            if (clockInInfoDialog != null) {
                clockInInfoDialog.dismiss();
            }
            // Layout one: number, name, avatar, attendance picture, status label with a picker,
            // and a one-column clock list.
            if (typeTag) {
                // Tapping the number or the name opens ClockMapDialogActivity for this employee's
                // org, user code and work date.
                helper.getView(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId", item.getOrgId());
                        intent.putExtra("userCode", item.getUserCode());
                        intent.putExtra("workDate", item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId", item.getOrgId());
                        intent.putExtra("userCode", item.getUserCode());
                        intent.putExtra("workDate", item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.lin_type1).setVisibility(View.VISIBLE);
                helper.getView(R.id.lin_type2).setVisibility(View.GONE);

                LinearLayout linItem = helper.getView(R.id.lin_item);
                // Zebra striping by 1-based row number: position 1 gives (1+1)%2==0 and is tinted,
                // position 0 gives 1 and is white. So the second, fourth and later even rows are
                // tinted.
                if ((helper.getPosition() + 1) % 2 == 0) {
                    linItem.setBackground(mContext.getResources().getDrawable(R.color.base_color_EAF3FF));
                } else {
                    linItem.setBackground(mContext.getResources().getDrawable(R.color.white));
                }
                // Pads the 1-based number to two digits: layout position 0 shows "01", 8 shows
                // "09", 9 shows "10". The number uses getLayoutPosition, while the striping above
                // uses getPosition.
                helper.setText(R.id.tv_no, helper.getLayoutPosition() + 1 < 10 ? "0" + (helper.getLayoutPosition() + 1) : "" + (helper.getLayoutPosition() + 1));
                helper.setText(R.id.tv_name, realName);
                //用户头像
                ImageView imgType1 = helper.getView(R.id.img_type1);
                FrameLayout textView = helper.getView(R.id.textView);
                // With no photo URL, the avatar image is hidden and the placeholder frame is
                // shown; otherwise the reverse.
                if (StringUtils.isEmpty(item.getPhotoUrl())) {
                    imgType1.setVisibility(View.GONE);
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                    imgType1.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(mContext, imgType1, ImageUtils.urlPath(item.getPhotoUrl()), 12, R.drawable.common_bg_edd1d2_radius_10);
                    // The preview list puts the avatar first and then every attendance image URL,
                    // so tapping the avatar can page through all of them.
                    imgType1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            if (!StringUtils.isEmpty(item.getPhotoUrl())) {
                                localMediaList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getPhotoUrl())));
                            }
                            for (String s : item.getImgUrls()) {
                                localMediaList.add(new LocalMedia(0, "", "", s));
                            }

                            new CommonImageDialog(mContext, localMediaList).show();
                        }
                    });
                }

                //考勤图片列表
                ImageView imgType2 = helper.getView(R.id.img_type2);
                TextView textViews = helper.getView(R.id.textViews);
                TextView tvNumbers = helper.getView(R.id.tv_numbers);
                // With no attendance images, a placeholder text replaces the thumbnail and the
                // counter is hidden.
                if (CollectionUtils.isEmpty(item.getImgUrls()) || item.getImgUrls().size() <= 0) {
                    imgType2.setVisibility(View.GONE);
                    textViews.setVisibility(View.VISIBLE);
                    tvNumbers.setVisibility(View.GONE);
                } else {
                    textViews.setVisibility(View.GONE);
                    imgType2.setVisibility(View.VISIBLE);
                    // The counter appears only for more than one image: with 3 URLs it reads
                    // "1/3", because the thumbnail always shows the first URL.
                    if (item.getImgUrls().size() > 1) {
                        tvNumbers.setVisibility(View.VISIBLE);
                        tvNumbers.setText("1/" + item.getImgUrls().size());
                    } else {
                        tvNumbers.setVisibility(View.GONE);
                    }
                    GlideUtils.getInstance().loadImage(mContext, imgType2, ImageUtils.urlPath(item.getImgUrls().get(0)), 12, R.drawable.common_bg_edd1d2_radius_10);
                    imgType2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            // size ends up as the index of the first attendance image in
                            // localMediaList: 1 when the avatar was put in front, 0 otherwise. For
                            // example, with a photo and two images the list is [photo, img0, img1]
                            // and size is 1.
                            int size = 0;
                            if (!StringUtils.isEmpty(item.getPhotoUrl())) {
                                localMediaList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getPhotoUrl())));
                                size += 1;
                            }
                            for (String s : item.getImgUrls()) {
                                localMediaList.add(new LocalMedia(0, "", "", s));
                            }
                            new CommonImageDialog(mContext, localMediaList, size).show();
                        }
                    });
                }
                TextView tvType = helper.getView(R.id.tv_type);

                //考勤状态
                tvType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//考勤状态选择
                        if (infoTag) {
                            return;
                        }
                        if (!hasAuth) {
                            ToastUtils.show("无权限操作，请联系管理员");
                            return;
                        }
                        HashMap map = new HashMap();
                        map.put("workDate", item.getWorkDate());
                        map.put("empId", item.getEmpId());
                        getEmpLeaveRestCnt(map, helper, tvType, item);
                    }
                });
                //图片列表
                FrameLayout linImgs = helper.getView(R.id.lin_imgs);
                // Rest rows hide the picture area with INVISIBLE rather than GONE, so the area
                // keeps its space and the row's columns stay aligned.
                if (StringUtils.equals("4", item.getPointStatus())) {
                    linImgs.setVisibility(View.INVISIBLE);
                } else {
                    linImgs.setVisibility(View.VISIBLE);
                }

                // Maps pointStatus to the label: "1" attendance, "2" absent, "3" leave or its
                // sub-status name, "4" rest or its sub-status name. Any other value, including
                // null, shows the pending roll-call label.
                if (StringUtils.equals("1", item.getPointStatus())) {
                    tvType.setText("出勤");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type1_12dp));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));
                } else if (StringUtils.equals("2", item.getPointStatus())) {
                    tvType.setText("旷工");
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type3_12dp));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (StringUtils.equals("3", item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tvType.setText("请假");
                    } else {
                        tvType.setText((item.getSubStatusName()));
                    }
                    // Sick leave (病假) gets its own background. Every other leave sub-status, or
                    // none, shares the general leave background.
                    if (StringUtils.equals("病假", item.getSubStatusName())) {
                        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_to_12dp));
                        tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_12dp));
                        tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                } else if (StringUtils.equals("4", item.getPointStatus())) {

                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tvType.setText("休息");
                    } else {
                        tvType.setText((item.getSubStatusName()));
                    }
                    tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type5_12dp));
                    tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvType.setText("待点到");
                    // A pending row gets the half background only when it has more than one clock
                    // record and at least one record has a clockTime. For example, two records
                    // with one time set give the half style. A single record, even if clocked,
                    // keeps the plain style.
                    if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 1) {
                        boolean isTag = false;
                        for (RegisterPointListBean.EmpListBean.ClockListBean cock : item.getClockList()) {
                            if (!StringUtils.isEmpty(cock.getClockTime())) {
                                isTag = true;
                            }
                        }
                        if (isTag) {
                            tvType.setBackground(mContext.getResources().getDrawable(R.mipmap.home_add_people_half_type));
                            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                        } else {
                            tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_12dp));
                            tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    } else {
                        tvType.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_12dp));
                        tvType.setTextColor(mContext.getResources().getColor(R.color.white));
                    }

                }
                //补卡记录列表
                RecyclerView rvTime = helper.getView(R.id.rv_time);
                // A clock record without a clockId leads to the make-up clock-in screen; one with
                // a clockId opens the info dialog. mainPosition and position are passed along so
                // the row and the record can be found again. In this layout the route is also
                // blocked when hasAuth is false.
                if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                    MyBaseQuickAdapter adapterClock = new AdapterAddPeopleClockType(typeTag, hasAuth, infoTag, new IAdapter() {
                        @Override
                        public void myOnClick(int position1, RegisterPointListBean.EmpListBean.ClockListBean clock) {
                            if (StringUtils.isEmpty(clock.getClockId())) {
                                if (!hasAuth) {
                                    ToastUtils.show("无权限操作，请联系管理员");
                                    return;
                                }

                                ARouter.getInstance()
                                        .build("/home/compensateClockInActivity")
                                        .withString("planId", clock.getPlanId())
                                        .withString("clockNode", clock.getClockNode())
                                        .withString("clockDate", clock.getClockDate())
                                        .withString("userCode", clock.getUserCode())
                                        .withString("clockId", clock.getClockId())
                                        .withInt("mainPosition", helper.getPosition())
                                        .withInt("position", position1)
                                        .navigation(mContext);
                            } else {
                                // Stored in the shared field so the next bind of any row can
                                // dismiss it.
                                clockInInfoDialog = new CompensateClockInInfoDialog(mContext, clock.getClockId(), helper.getPosition(), position1, infoTag, hasAuth);
                                clockInInfoDialog.show();
                            }

                        }
                    });

                    rvTime.setVisibility(View.VISIBLE);
                    // A new layout manager and nested adapter are created on every bind, so a
                    // recycled row never keeps the previous employee's clock list.
                    rvTime.setLayoutManager(new LinearLayoutManager(mContext));
                    rvTime.setAdapter(adapterClock);
                    List<RegisterPointListBean.EmpListBean.ClockListBean> list = new ArrayList<>();
                    // Rest rows without permission show only records that have a clockId. Rest
                    // rows with permission in record-only mode show none. All other rows show
                    // every record.
                    if (StringUtils.equals("4", item.getPointStatus()) && !hasAuth) {
                        for (RegisterPointListBean.EmpListBean.ClockListBean clock : item.getClockList()) {
                            if (!StringUtils.isEmpty(clock.getClockId())) {
                                list.add(clock);
                            }
                        }
                    } else {
                        if (!StringUtils.equals("4", item.getPointStatus()) || !infoTag) {
                            if (item.getClockList() != null && item.getClockList().size() > 0) {
                                list.addAll(item.getClockList());
                            }
                        }
                    }

                    // With more than four records, the toggle is shown and a collapsed row binds
                    // only the first four. For example, six records show four when collapsed and
                    // six when expanded. With four or fewer, the toggle is hidden and all are
                    // shown.
                    if (list.size() > 4) {
                        helper.getView(R.id.lin_an).setVisibility(View.VISIBLE);
                        if (item.isShowTag()) {
                            adapterClock.setNewData(list);
                        } else {
                            adapterClock.setNewData(list.subList(0, 4));
                        }
                    } else {
                        helper.getView(R.id.lin_an).setVisibility(View.GONE);
                        adapterClock.setNewData(list);
                    }
                } else {
                    helper.getView(R.id.lin_an).setVisibility(View.GONE);
                    rvTime.setVisibility(View.GONE);
                }
                TextView tvAnName = helper.getView(R.id.tv_an_name);
                ImageView imgAnName = helper.getView(R.id.img_an_name);
                // The toggle label follows showTag: expanded shows "收起" (collapse) with the up
                // icon, collapsed shows "展开" (expand) with the down icon.
                if (item.isShowTag()) {
                    tvAnName.setText("收起");
                    imgAnName.setImageResource(R.mipmap.icon_on3);
                } else {
                    tvAnName.setText("展开");
                    imgAnName.setImageResource(R.mipmap.icon_down3);
                }

                // Flips showTag on the item and rebinds the row; the next convert then applies or
                // lifts the four-record cap and updates the toggle label.
                helper.getView(R.id.lin_an).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
                // Layout two: number, name, avatar, phone button, status label, four status
                // buttons and a two-column clock grid.
                helper.getView(R.id.lin_type1).setVisibility(View.GONE);
                helper.getView(R.id.lin_type2).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_nos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId", item.getOrgId());
                        intent.putExtra("userCode", item.getUserCode());
                        intent.putExtra("workDate", item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                helper.getView(R.id.tv_names).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, ClockMapDialogActivity.class);
                        intent.putExtra("orgId", item.getOrgId());
                        intent.putExtra("userCode", item.getUserCode());
                        intent.putExtra("workDate", item.getWorkDate());
                        mContext.startActivity(intent);
                    }
                });
                //用户头像
                ImageView imgType3 = helper.getView(R.id.img_type3);
                FrameLayout textView3 = helper.getView(R.id.textView3);
                if (StringUtils.isEmpty(item.getPhotoUrl())) {
                    imgType3.setVisibility(View.GONE);
                    textView3.setVisibility(View.VISIBLE);
                } else {
                    textView3.setVisibility(View.GONE);
                    imgType3.setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().loadImage(mContext, imgType3, ImageUtils.urlPath(item.getPhotoUrl()), 12, R.drawable.common_bg_edd1d2_radius_10);
                    imgType3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            List<LocalMedia> localMediaList = new ArrayList<>();
                            if (!StringUtils.isEmpty(item.getPhotoUrl())) {
                                localMediaList.add(new LocalMedia(0, "", "", ImageUtils.urlPath(item.getPhotoUrl())));
                            }
                            for (String s : item.getImgUrls()) {
                                localMediaList.add(new LocalMedia(0, "", "", s));
                            }

                            new CommonImageDialog(mContext, localMediaList).show();
                        }
                    });
                }

                //打电话
                helper.getView(R.id.img_phone).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty phone number is passed as an empty string rather than null.
                        PhoneUtils.dial(StringUtils.isEmpty(item.getPhone()) ? "" : item.getPhone());
                    }
                });

                helper.setText(R.id.tv_nos, helper.getLayoutPosition() + 1 < 10 ? "0" + (helper.getLayoutPosition() + 1) : "" + (helper.getLayoutPosition() + 1));
                helper.setText(R.id.tv_names, realName);

                TextView tvTypes = helper.getView(R.id.tv_types);
                TextView tvState0 = helper.getView(R.id.tv_state0);
                TextView tvState1 = helper.getView(R.id.tv_state1);
                TextView tvState2 = helper.getView(R.id.tv_state2);
                TextView tvState3 = helper.getView(R.id.tv_state3);
                //考勤状态
                tvState0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (infoTag) {
                            return;
                        }
                        if (!item.isHasClock()) {
                            ToastUtils.show("未打卡不能选择出勤，请先补卡");
                        } else {
                            saveRegisterPointStatus(item, helper.getPosition(), "1", "", "");
                        }
                    }
                });

                // The rest and leave buttons go straight to the sub-status list; no
                // remaining-count dialog is shown in this layout.
                tvState1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (infoTag) {
                            return;
                        }
                        getRegisterStatusSecond(item, helper.getPosition(), "4", "4");
                    }
                });

                tvState2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (infoTag) {
                            return;
                        }
                        saveRegisterPointStatus(item, helper.getPosition(), "2", "", "");
                    }
                });

                tvState3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (infoTag) {
                            return;
                        }
                        getRegisterStatusSecond(item, helper.getPosition(), "3", "3");
                    }
                });

                //默认背景颜色设置
                tvState0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types1));
                tvState0.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tvState1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
                tvState1.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tvState2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types2));
                tvState2.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));
                tvState3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_types3));
                tvState3.setTextColor(mContext.getResources().getColor(R.color.base_color_8A9399));

                // The rest and leave button texts are reset to their defaults because the branches
                // below may overwrite them with a sub-status name.
                tvState0.setText("出勤");
                tvState1.setText("休息");
                tvState2.setText("旷工");
                tvState3.setText("请假");

                // Highlights only the button that matches pointStatus and sets the summary label.
                // A pending row leaves all four buttons grey.
                if (StringUtils.equals("1", item.getPointStatus())) {
                    tvTypes.setText("出勤");
                    tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type1_12dp));
                    tvTypes.setTextColor(mContext.getResources().getColor(R.color.base_color_75D126));

                    tvState0.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type1));
                    tvState0.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (StringUtils.equals("2", item.getPointStatus())) {
                    tvTypes.setText("旷工");
                    tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type3_12dp));
                    tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));

                    tvState2.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type3s));
                    tvState2.setTextColor(mContext.getResources().getColor(R.color.white));
                } else if (StringUtils.equals("3", item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tvTypes.setText("请假");
                        tvState3.setText("请假");
                    } else {
                        tvTypes.setText(item.getSubStatusName());
                        tvState3.setText(item.getSubStatusName());
                    }
                    tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type4_12dp));
                    tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));

                    // Sick leave gets distinct backgrounds on both the summary label and the leave
                    // button; other leave sub-statuses use the general leave styles.
                    if (StringUtils.equals("病假", item.getSubStatusName())) {
                        tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_peoples_type4_to_12dp));
                        tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvState3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type4s_to));
                        tvState3.setTextColor(mContext.getResources().getColor(R.color.white));
                    } else {
                        tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type4_12dp));
                        tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));
                        tvState3.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type4s));
                        tvState3.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                } else if (StringUtils.equals("4", item.getPointStatus())) {
                    if (StringUtils.isEmpty(item.getSubStatusName())) {
                        tvTypes.setText("休息");
                        tvState1.setText("休息");
                    } else {
                        tvTypes.setText(item.getSubStatusName());
                        tvState1.setText(item.getSubStatusName());
                    }
                    tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type5_12dp));
                    tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));
                    tvState1.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_img_type2s));
                    tvState1.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    tvTypes.setText("待点到");
                    tvTypes.setBackground(mContext.getResources().getDrawable(R.drawable.home_add_people_type1_12dp));
                    tvTypes.setTextColor(mContext.getResources().getColor(R.color.white));
                }


                //补卡记录列表
                RecyclerView rvTimes = helper.getView(R.id.rv_times);
                if (CollectionUtils.isNotEmpty(item.getClockList()) && item.getClockList().size() > 0) {
                    // Unlike layout one, a record without a clockId routes to the make-up clock-in
                    // screen without checking hasAuth here. Records with a clockId open the shared
                    // info dialog.
                    MyBaseQuickAdapter adapterClock = new AdapterAddPeopleClockType(typeTag, hasAuth, infoTag, new IAdapter() {
                        @Override
                        public void myOnClick(int position1, RegisterPointListBean.EmpListBean.ClockListBean clock) {
                            if (StringUtils.isEmpty(clock.getClockId())) {
                                ARouter.getInstance()
                                        .build("/home/compensateClockInActivity")
                                        .withString("planId", clock.getPlanId())
                                        .withString("clockNode", clock.getClockNode())
                                        .withString("clockDate", clock.getClockDate())
                                        .withString("userCode", clock.getUserCode())
                                        .withString("clockId", clock.getClockId())
                                        .withInt("mainPosition", helper.getPosition())
                                        .withInt("position", position1)
                                        .navigation(mContext);
                            } else {
                                clockInInfoDialog = new CompensateClockInInfoDialog(mContext, clock.getClockId(), helper.getPosition(), position1, infoTag, hasAuth);
                                clockInInfoDialog.show();
                            }

                        }
                    });

                    rvTimes.setVisibility(View.VISIBLE);
                    // Two columns, so the four records of a collapsed row fill two grid rows.
                    rvTimes.setLayoutManager(new GridLayoutManager(mContext, 2));
                    rvTimes.setAdapter(adapterClock);

                    // Uses the same filter as layout one: rest rows without permission keep only
                    // records with a clockId, and rest rows with permission in record-only mode
                    // show none.
                    List<RegisterPointListBean.EmpListBean.ClockListBean> list = new ArrayList();
                    if (StringUtils.equals("4", item.getPointStatus()) && !hasAuth) {
                        for (RegisterPointListBean.EmpListBean.ClockListBean clock : item.getClockList()) {
                            if (!StringUtils.isEmpty(clock.getClockId())) {
                                list.add(clock);
                            }
                        }
                    } else {
                        if (!StringUtils.equals("4", item.getPointStatus()) || !infoTag) {
                            if (item.getClockList() != null && item.getClockList().size() > 0) {
                                list.addAll(item.getClockList());
                            }
                        }
                    }
                    MLog.e("========" + list.size());
                    // Same four-record cap as layout one, driven by the row's showTag and shown
                    // with the lin_ans toggle.
                    if (list.size() > 4) {
                        helper.getView(R.id.lin_ans).setVisibility(View.VISIBLE);
                        if (item.isShowTag()) {
                            adapterClock.setNewData(list);
                        } else {
                            adapterClock.setNewData(list.subList(0, 4));
                        }
                    } else {
                        helper.getView(R.id.lin_ans).setVisibility(View.GONE);
                        adapterClock.setNewData(list);
                    }
                } else {
                    helper.getView(R.id.lin_ans).setVisibility(View.GONE);
                    rvTimes.setVisibility(View.GONE);
                }
                TextView tvAnNames = helper.getView(R.id.tv_an_names);
                ImageView imgAnNames = helper.getView(R.id.img_an_names);
                // Toggle text and icon follow showTag, the same as in layout one.
                if (item.isShowTag()) {
                    tvAnNames.setText("收起");
                    imgAnNames.setImageResource(R.mipmap.icon_on3);
                } else {
                    tvAnNames.setText("展开");
                    imgAnNames.setImageResource(R.mipmap.icon_down3);
                }
                // Flips showTag and rebinds the row so the cap and the toggle label are
                // recomputed.
                helper.getView(R.id.lin_ans).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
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
        } catch (Exception e) {
            // Only prints the stack trace; the row stays partly bound and the list keeps working.
            e.printStackTrace();
        }

    }
}
