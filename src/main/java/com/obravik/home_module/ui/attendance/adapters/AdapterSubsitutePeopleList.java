/*
 * Lists substitute-post rows (SubsitutePeopleListBean), each with the post date and half-day
 * label, the absent employee with average overtime hours, and either the assigned substitute or an
 * underlined prompt to choose one. A tap goes through onItem, which reads the host activity's work
 * type, hours and task id, and then getOvertimePostEmpList fetches the candidates and opens
 * SubstitutePeopleDialog. Choosing someone writes the candidate's name, id, surplus hours and
 * status back into the row at the tapped position and rebinds it. Rows whose change flag is "1"
 * also show an instruction icon that opens a hint popup above itself.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.PopupWindowCompat;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.obravik.base_library.utils.ECodeUtils;
import com.obravik.base_library.utils.HttpParams;
import com.obravik.base_library.widgets.dialog.LoadingDialog;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.home_module.ui.attendance.dialog.SubstitutePeopleDialog;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteActivity;
import com.obravik.home_module.ui.attendance.view.substitute.AddSubstituteInfoActivity;
import com.obravik.network_library.Api;
import com.obravik.network_library.ProgressSubscriberCallBack;
import com.obravik.network_library.common.URLs;
import com.obravik.network_library.exception.ApiException;
import com.obravik.network_library.model.SubsitutePeopleListBean;
import com.obravik.network_library.model.substitute.OvertimePostEmpListBean;
import com.obravik.network_library.response.Response;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import decor.DecorViewHelper;

/******
 *
 * 人员顶岗列表adapter
 */

public class AdapterSubsitutePeopleList extends MyBaseQuickAdapter<SubsitutePeopleListBean, MyBaseViewHolder> {

    /**
     * When false, rows show the substitute without remaining hours and onItem ignores taps, so the
     * list becomes read-only; the no-argument constructor leaves it true.
     */
    private boolean infoType=true;


    public AdapterSubsitutePeopleList(){
        super(R.layout.adapter_substitute_item_list);
    }

    public AdapterSubsitutePeopleList(boolean infoType) {
        super(R.layout.adapter_substitute_item_list);
        this.infoType =infoType;
    }

    @Override
    public void convert(MyBaseViewHolder helper, SubsitutePeopleListBean item) {
        // 半天标记："1"=上午，其余为下午
        if(StringUtils.isEmpty(item.getHalfDayFlag())){
            // With no half-day flag the row shows the date alone, or empty text when the date is
            // missing.
            helper.setText(R.id.date,StringUtils.isEmpty(item.getPostDate())?"":item.getPostDate());
        }else {
            String amPm="";
            if(StringUtils.equals("1",item.getHalfDayFlag())){
                amPm="上午";
            }else {
                amPm="下午";
            }
            // Post date "D" with flag "1" shows "D (上午)"; a missing date still shows " (上午)"; any
            // flag other than "1", including "2", gives 下午.
            helper.setText(R.id.date,StringUtils.isEmpty(item.getPostDate())?" ("+amPm+")":item.getPostDate()+" ("+amPm+")");
        }
        String name=StringUtils.isEmpty(item.getPostEmployeeName())?"":item.getPostEmployeeName();
        // Empty hours display as (0.0): name "A" with no hours shows "A(0.0)", and with "3.5" it
        // shows "A(3.5)".
        String avgOvertimeHours=StringUtils.isEmpty(item.getAvgOvertimeHours())?"(0.0)":"("+item.getAvgOvertimeHours()+")";
        helper.setText(R.id.name,name+avgOvertimeHours);

        TextView subName=helper.getView(R.id.subName);
        TextView select=helper.getView(R.id.select);

        // With no substitute, subName is hidden and the select prompt is shown; once one is
        // assigned it is the reverse. Both views get their visibility on every bind so recycled
        // rows do not mix the two states.
        if(StringUtils.isEmpty(item.getPlacedPostEmployeeName())){
            subName.setVisibility(View.GONE);
            select.setVisibility(View.VISIBLE);
            select.setText("请选择");
            // setFlags replaces the whole flag set, which clears anti-aliasing, so the anti-alias
            // call has to come after it to turn that back on.
            select.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            select.getPaint().setAntiAlias(true);//抗锯齿
        }else {
            subName.setVisibility(View.VISIBLE);
            select.setVisibility(View.GONE);
            String name1=StringUtils.isEmpty(item.getPlacedPostEmployeeName())?"":item.getPlacedPostEmployeeName();
            String avgOvertimeHours1=StringUtils.isEmpty(item.getSurplusHours())?"":item.getSurplusHours();
            // With infoType, substitute "N" with surplus "4" reads "N(剩余4h)"; without it, just
            // "N".
            if(infoType){
                subName.setText(name1+"(剩余"+avgOvertimeHours1+"h)");
            }else {
                subName.setText(name1);
            }

        }

        // Listeners are attached again on every bind so they capture the current item, and the
        // position is read from the holder when the click happens.
        subName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem(helper.getPosition(),item);
            }
        });

        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItem(helper.getPosition(),item);
            }
        });

        ImageView imgInstruction=helper.getView(R.id.img_instruction);
        // Change flag "1" shows the hint icon and also replaces the subName listener set above, so
        // tapping the substitute name opens the hint instead of the picker; the select prompt
        // still opens the picker.
        if(StringUtils.equals(item.getChangeFlag(), "1")){
            imgInstruction.setVisibility(View.VISIBLE);

            helper.getView(R.id.subName).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPopWindow(imgInstruction);
                }
            });

            imgInstruction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setPopWindow(imgInstruction);
                }
            });
        }else {
            // For other rows subName keeps the picker listener attached above.
            imgInstruction.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the candidate query from the tapped row and the host activity, then requests it; a
     * read-only list returns before doing anything.
     */
    private void onItem(int position,SubsitutePeopleListBean item){
        if(!infoType){
            return;
        }

        Map map=new HashMap();
        //上岗日期
        map.put("searchDate",item.getPostDate());
        // Only the two substitute activities are recognised, and any other context sends just
        // searchDate. In either host, checkDeleteFlag returning true cancels the request.
        if(mContext instanceof AddSubstituteActivity){
            AddSubstituteActivity addSubstituteActivity=(AddSubstituteActivity) mContext;
            if(addSubstituteActivity.checkDeleteFlag()){
                return;
            }
            // 按上班类型确定顶岗时长
            if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"3")){
                    // Work type "3" sends 8 hours, "6" sends 4 and "5" sends the value from
                    // getEtTimes; any other type sends no hours key.
                    map.put("hours","8");
            }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"5")){
                map.put("hours",addSubstituteActivity.getEtTimes());
            }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"6")){
                map.put("hours","4");
            }

            // taskId goes in only when non-empty, so an empty task id is left out of the query.
            if(!StringUtils.isEmpty(addSubstituteActivity.getTaskIdValue()))
                map.put("taskId",addSubstituteActivity.getTaskIdValue());
        }else if(mContext instanceof AddSubstituteInfoActivity){
            // Same rules as the branch above, for the info activity; the two branches have to be
            // kept in step when either one changes.
            AddSubstituteInfoActivity addSubstituteActivity=(AddSubstituteInfoActivity) mContext;
            if(addSubstituteActivity.checkDeleteFlag()){
                return;
            }
            if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"3")){
                map.put("hours","8");
            }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"5")){
                map.put("hours",addSubstituteActivity.getEtTimes());
            }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"6")){
                map.put("hours","4");
            }

            if(!StringUtils.isEmpty(addSubstituteActivity.getTaskIdValue()))
                map.put("taskId",addSubstituteActivity.getTaskIdValue());
        }

        // position is the one read at click time; the success callback uses it later to update
        // that row.
        getOvertimePostEmpList(map,position);

    }

    /**
     * 获取顶岗人员列表
     */
    public void getOvertimePostEmpList(Map map,int itemPosition) {

        // The caller's map is merged into the HttpParams map, which is passed through
        // ECodeUtils.encryptionCode and sent with the same URL constant.
        HttpParams httpParams = new HttpParams(URLs.GET_OVERTIME_POST_EMP_LIST);
        httpParams.getMap().putAll(map);

        // A LoadingDialog on mContext is handed to Api.setSubscribe together with the callback.
        Api.setSubscribe(Api.getInstance().getAPIService().getOvertimePostEmpList(
                URLs.GET_OVERTIME_POST_EMP_LIST,
                ECodeUtils.encryptionCode(httpParams.getMap())
        ), new LoadingDialog(mContext), new ProgressSubscriberCallBack<Response<List<OvertimePostEmpListBean>>>() {
            @Override
            public void onError(ApiException e) {
                // A failure only shows the error text, and the row stays unchanged.
                ToastUtils.show(e.getDisplayMessage());
            }

            @Override
            public void onSuccess(Response<List<OvertimePostEmpListBean>> responses) {

                List<OvertimePostEmpListBean> postEmpListBeans=responses.module;
                if(CollectionUtils.isNotEmpty(postEmpListBeans)){
                    // Recomputes the same hours as onItem for the dialog; "0" stays when the host
                    // or the work type matches none of the branches.
                    String hours="0";
                    if(mContext instanceof AddSubstituteActivity) {
                        AddSubstituteActivity addSubstituteActivity = (AddSubstituteActivity) mContext;
                        if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"3")){
                            hours="8";
                        }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"5")){
                            hours=addSubstituteActivity.getEtTimes();
                        }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"6")){
                            hours="4";
                        }
                    }else if(mContext instanceof AddSubstituteInfoActivity){
                        AddSubstituteInfoActivity addSubstituteActivity=(AddSubstituteInfoActivity) mContext;
                        if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"3")){
                            hours="8";
                        }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"5")){
                            hours=addSubstituteActivity.getEtTimes();
                        }else if(StringUtils.equals(addSubstituteActivity.getWorkTypeId(),"6")){
                            hours="4";
                        }
                    }
                    // The dialog gets the adapter's whole data list and the hours value; show runs
                    // before setAllPeoples, so the candidates are handed to a dialog that is
                    // already showing.
                    SubstitutePeopleDialog substitutePeopleDialog=new SubstitutePeopleDialog(mContext,getData(),hours);
                    substitutePeopleDialog.show();
                    substitutePeopleDialog.setAllPeoples(postEmpListBeans);
                    substitutePeopleDialog.setOnSelectedListener(new SubstitutePeopleDialog.OnSelectedListener() {

                        @Override
                        public void onClick(List<OvertimePostEmpListBean> selected) {
                            // Only the first selected candidate is used, so the listener relies on
                            // the selection being non-empty.
                            OvertimePostEmpListBean overtimeBean=selected.get(0);

                            // Writes name, id, surplus hours and status into the row at
                            // itemPosition; if the list has changed since the tap, a different row
                            // receives them.
                            getData().get(itemPosition).setPlacedPostEmployeeName(overtimeBean.getRealName());
                            getData().get(itemPosition).setPlacedPostEmployeeId(overtimeBean.getEmployeeId());
                            getData().get(itemPosition).setSurplusHours(overtimeBean.getSurplusHours());
                            getData().get(itemPosition).setStatus(overtimeBean.getStatus());
                            // Rebinding switches the row from the select prompt to subName once
                            // the placed name is non-empty.
                            notifyItemChanged(itemPosition);
                            // Only AddSubstituteActivity is told to save after a pick;
                            // AddSubstituteInfoActivity is not.
                            if(mContext instanceof AddSubstituteActivity){
                                AddSubstituteActivity addSubstituteActivity=(AddSubstituteActivity) mContext;
                                addSubstituteActivity.saveValue();
                            }

                        }
                    });
                }else {
                    // With no candidates the dialog still opens, with hours "0" and an empty list,
                    // and no selection listener is attached.
                    SubstitutePeopleDialog substitutePeopleDialog=new SubstitutePeopleDialog(mContext,getData(),"0");
                    substitutePeopleDialog.show();
                    substitutePeopleDialog.setAllPeoples(new ArrayList<>());
                }


            }
        });
    }


    /**
     * Wrap-content, focusable popup that closes on an outside touch; its background drawable has
     * alpha 0, so only the inflated layout is visible.
     */
    public class SubPopWindow extends PopupWindow {
        public SubPopWindow(Context context) {
            super(context);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setOutsideTouchable(true);
            setFocusable(true);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            // 导入布局
            View view = LayoutInflater.from(context).inflate(R.layout.item_substitute_layout_popbg, null, false);
            setContentView(view);
            DecorViewHelper.getInstance().apply(view);
        }
    }

    /**
     * 显示提示弹窗
     */
    private void setPopWindow(View view) {
        // The content is measured first because it has not been laid out yet. The x offset centres
        // the popup on the anchor, and the y offset lifts it above. A 200x80 popup on a 40x40
        // anchor gives x = -80 and y = -120.
        PopupWindow popGrade = new SubPopWindow(mContext);
        popGrade.getContentView().measure(makeDropDownMeasureSpec(popGrade.getWidth()),
                makeDropDownMeasureSpec(popGrade.getHeight()));
        PopupWindowCompat.showAsDropDown(popGrade, view,
                (view.getWidth() - popGrade.getContentView().getMeasuredWidth()) / 2,
                -(popGrade.getContentView().getMeasuredHeight() + view.getHeight()), Gravity.START);

    }

    /**
     * Turns a popup width or height into a measure spec: WRAP_CONTENT becomes UNSPECIFIED so the
     * content measures to its natural size, and any other value becomes EXACTLY at that size.
     * SubPopWindow uses WRAP_CONTENT for both, so setPopWindow always measures unconstrained.
     */
    @SuppressWarnings("ResourceType")
    private int makeDropDownMeasureSpec(int measureSpec) {
        int mode;
        if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            mode = View.MeasureSpec.UNSPECIFIED;
        } else {
            mode = View.MeasureSpec.EXACTLY;
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode);
    }
}
