/*
 * Binds per-category personnel counts: a name, a total, and six underlined count fields. The total
 * and the six counts fall back to "0" when null or empty. An icon is chosen from the item's
 * getJodType code, "1" to "9". Six container views are registered as child click targets so the
 * hosting screen can tell which count was tapped.
 */
package com.obravik.home_module.ui.home.adapters;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.home_module.R;
import com.obravik.network_library.model.home.EmpCountListBean;

public class PersonnelListAdapter extends MyBaseQuickAdapter<EmpCountListBean, MyBaseViewHolder> {

    public PersonnelListAdapter() {
        super(R.layout.home_item_personnel_list);
    }

    @Override
    public void convert(MyBaseViewHolder helper, EmpCountListBean item) {

        TextView tvName = helper.getView(R.id.name);
        // The name falls back to empty text, unlike the numeric fields.
        tvName.setText(StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        TextView tvTotal = helper.getView(R.id.total);
        tvTotal.setText(StringUtils.isEmpty(item.getTotal()) ? "0" : item.getTotal());
        TextView tvAttendance = helper.getView(R.id.attendance);
        tvAttendance.setText(StringUtils.isEmpty(item.getAttendance()) ? "0" : item.getAttendance());
        // setFlags replaces the paint's whole flag set with the underline flag alone, which is why
        // anti-aliasing is turned back on in the next step. The same pair of calls repeats for
        // each underlined count below.
        tvAttendance.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvAttendance.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvMissCard = helper.getView(R.id.missCard);
        tvMissCard.setText(StringUtils.isEmpty(item.getMissCard()) ? "0" : item.getMissCard());
        tvMissCard.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvMissCard.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvLate = helper.getView(R.id.late);
        tvLate.setText(StringUtils.isEmpty(item.getLate()) ? "0" : item.getLate());
        tvLate.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLate.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvFieldwork = helper.getView(R.id.fieldwork);
        tvFieldwork.setText(StringUtils.isEmpty(item.getFieldwork()) ? "0" : item.getFieldwork());
        tvFieldwork.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvFieldwork.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvLeave = helper.getView(R.id.leave);
        tvLeave.setText(StringUtils.isEmpty(item.getLeave()) ? "0" : item.getLeave());
        tvLeave.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvLeave.getPaint().setAntiAlias(true);//抗锯齿
        TextView tvRest = helper.getView(R.id.rest);
        // This uses the same rule as the other counts, with the condition written the other way
        // round: a null or empty rest value shows "0".
        tvRest.setText(!StringUtils.isEmpty(item.getRest()) ? item.getRest() : "0");
        tvRest.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvRest.getPaint().setAntiAlias(true);//抗锯齿

        ImageView imageView = helper.getView(R.id.img);
        // Each code from "1" to "9" maps to its own mipmap icon. A null value or any other code
        // sets no image and leaves whatever the ImageView already holds.
        if (StringUtils.equals("1", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_ic_lian);
        } else if (StringUtils.equals("2", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_ic_pai);
        } else if (StringUtils.equals("3", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_ic_ban);
        } else if (StringUtils.equals("4", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_2);
        } else if (StringUtils.equals("5", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_1);
        } else if (StringUtils.equals("6", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_3);
        } else if (StringUtils.equals("7", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_5);
        } else if (StringUtils.equals("8", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_4);
        } else if (StringUtils.equals("9", item.getJodType())) {
            imageView.setImageResource(R.mipmap.common_personnel_6);
        }
        // Taps on these six containers are reported through the adapter's child-click callback
        // together with the tapped view. The name and total are not registered, so only the count
        // fields respond.
        helper.addOnClickListener(R.id.lin_attendance)
                .addOnClickListener(R.id.lin_miss_card)
                .addOnClickListener(R.id.lin_late)
                .addOnClickListener(R.id.lin_field_work)
                .addOnClickListener(R.id.lin_rest)
                .addOnClickListener(R.id.lin_leave);
    }
}
