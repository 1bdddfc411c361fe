/*
 * Binds a letter-sorted list of several bean types into one shared row layout and shows a letter
 * header at the start of each run. For each row, convert takes the row's first sort letter from
 * getSectionForPosition. It then asks getPositionForSection for the first row whose upper-cased
 * first letter matches, and shows the header only when that row is the current one. Per-type
 * branches then style the title by the select flag and fill any extra views. The editMode flag,
 * changed through setEditMode, is read only by project rows, to show their check icon.
 */
package com.obravik.common_library.widgets.contacts.adapter;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.DriversBean;
import com.obravik.network_library.model.contacts.DictListBean;
import com.obravik.network_library.model.contacts.OrgListBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.maintain.GetMaintainLogApprovalBean;
import com.obravik.network_library.model.people.PeopleJobBean;
import com.obravik.network_library.model.work.EmpListForQualityBean;

import androidx.core.content.ContextCompat;

/**
 * Description : 排序联系人适配器
 */
public class SortContactsAdapter<T> extends MyBaseQuickAdapter<T, MyBaseViewHolder> {

    //是否处于编辑状态
    private boolean editMode;

    /**
     * Every row, whatever its bean type, inflates adapter_pin_yin_sort, and convert looks up the
     * catalog, title, exTextView and checkImageView views from it.
     */
    public SortContactsAdapter() {
        super(R.layout.adapter_pin_yin_sort);
    }

    @Override
    public void convert(final MyBaseViewHolder helper, final T item) {
        // section is a char code taken from the raw first sort letter without upper-casing, e.g.
        // "B..." gives 66; it is -1 for an item of an unhandled type.
        final int section = getSectionForPosition(helper.getBindingAdapterPosition());

        TextView catalogTextView = helper.getView(R.id.catalog);
        TextView titleTextView = helper.getView(R.id.title);
        TextView exTextView = helper.getView(R.id.exTextView);
        ImageView checkImageView = ((ImageView) helper.getView(R.id.checkImageView));


        // Registered for every row before the type check, so the content layout takes part in
        // child-click handling even for items that no branch binds.
        helper.addOnClickListener(R.id.contentLinearLayout);

        // One branch at most runs per item; an item of any other type gets no binding beyond the
        // click registration, so a recycled view keeps what the previous item set.
        if (item instanceof EmpListForQualityBean) {
            final EmpListForQualityBean empListBean = (EmpListForQualityBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(empListBean.getSortLetters());
            }else {
                catalogTextView.setVisibility(View.GONE);
            }
            // Selected employees get base_color_75D126 and bold text; the else branch resets
            // colour and typeface, which a recycled view needs.
            if (empListBean.isSelect()) {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_5C6771));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            titleTextView.setText(StrUtil.getDefaultValue(empListBean.getRealName()));

            //设置组织和手机信息
            if (TextUtils.isEmpty(empListBean.getLoginname()) && TextUtils.isEmpty(empListBean.getOrgName())) {
                exTextView.setVisibility(View.GONE);
            }else {
                exTextView.setVisibility(View.VISIBLE);
                exTextView.setText(StrUtil.orgAndPhone(empListBean.getOrgName(), empListBean.getLoginname()));
            }

        }else if (item instanceof LoginBean.ProjectListBean) {
            final LoginBean.ProjectListBean projectListBean = (LoginBean.ProjectListBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(projectListBean.getSortLetters());
            }else {
                catalogTextView.setVisibility(View.GONE);
            }
            if (projectListBean.isSelect()) {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1C2C4A));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // The project name goes through StrUtil.getDefaultValue, then to StrUtil.getMaxValue
            // with a limit of 18.
            titleTextView.setText(StrUtil.getMaxValue(StrUtil.getDefaultValue(projectListBean.getProjectName()), 18));

            // isDefaultProject is passed as the boolean argument of setGone for the
            // default-project marker.
            if (projectListBean.isDefaultProject()) {
                helper.setGone(R.id.defaultImageView, true);
            }else {
                helper.setGone(R.id.defaultImageView, false);
            }

            // The icon reflects isCheck, but it is visible only while editMode is true;
            // setEditMode rebinds every row, so this branch runs again.
            if (projectListBean.isCheck()) {
                checkImageView.setBackgroundResource(R.mipmap.icon_check_green);
            }else {
                checkImageView.setBackgroundResource(R.mipmap.icon_check_grey);
            }
            if (editMode) {
                checkImageView.setVisibility(View.VISIBLE);
            }else {
                checkImageView.setVisibility(View.GONE);
            }
        }else if (item instanceof PeopleJobBean) {
            final PeopleJobBean peopleJobBean = (PeopleJobBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(peopleJobBean.getSortLetters());
            }else {
                catalogTextView.setVisibility(View.GONE);
            }
            if (peopleJobBean.isSelect()) {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                titleTextView.setTextColor(ContextCompat.getColor(mContext, R.color.base_color_1A2833));
                titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // Job rows show getEmpWorkName as the title and, unlike employee rows, set no extra
            // line.
            titleTextView.setText(StrUtil.getDefaultValue(peopleJobBean.getEmpWorkName()));

        }else if (item instanceof DriversBean) {
            final DriversBean driversBean = (DriversBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(driversBean.getSortLetters());
            }else {
                catalogTextView.setVisibility(View.GONE);
            }
            // From this branch on, selection shows as a base_color_75D126 title background instead
            // of text colour and weight; unselected rows reset to white.
            if (driversBean.isSelect()) {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            }else {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            titleTextView.setText(StrUtil.getDefaultValue(driversBean.getEmpName()));

        } else if (item instanceof DictListBean) {
            final DictListBean dictBean = (DictListBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(dictBean.getSortLetters());
            } else {
                catalogTextView.setVisibility(View.GONE);
            }
            if (dictBean.isSelect()) {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            } else {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            titleTextView.setText(StrUtil.getDefaultValue(dictBean.getDataName()));

        }else if (item instanceof OrgListBean) {
            final OrgListBean orgListBean = (OrgListBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(orgListBean.getSortLetters());
            } else {
                catalogTextView.setVisibility(View.GONE);
            }
            if (orgListBean.isSelect()) {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            } else {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            titleTextView.setText(StrUtil.getDefaultValue(orgListBean.getName()));

        }else if (item instanceof GetMaintainLogApprovalBean) {
            final GetMaintainLogApprovalBean orgListBean = (GetMaintainLogApprovalBean)item;

            //根据position获取分类的首字母的char ascii值
            if (helper.getBindingAdapterPosition() == getPositionForSection(section)) {
                catalogTextView.setVisibility(View.VISIBLE);
                catalogTextView.setText(orgListBean.getSortLetters());
            } else {
                catalogTextView.setVisibility(View.GONE);
            }
            if (orgListBean.isSelect()) {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.base_color_75D126));
            } else {
                titleTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            }
            titleTextView.setText(StrUtil.getDefaultValue(orgListBean.getRealName()));

        }

    }

    /**
     * 根据分类首字母的Char ascii值获取第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from index 0, so the first match wins; convert calls this once per bind, so
        // each bind costs one pass over all items.
        for (int i = 0; i < getItemCount(); i++) {
            T item = getItem(i);
            int sortStr = 0;
            // Items of unhandled types are skipped, because the comparison with section happens
            // only inside each typed branch.
            if (item instanceof EmpListForQualityBean) {
                // Upper-casing lets a section of 65 ('A') match sort letters that begin with 'a'
                // or 'A'; getSortLetters must be non-null and non-empty, or toUpperCase or
                // charAt(0) throws.
                sortStr = ((EmpListForQualityBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof LoginBean.ProjectListBean) {
                sortStr = ((LoginBean.ProjectListBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof PeopleJobBean) {
                sortStr = ((PeopleJobBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof DriversBean) {
                sortStr = ((DriversBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof DictListBean) {
                sortStr = ((DictListBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof OrgListBean) {
                sortStr = ((OrgListBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }else if (item instanceof GetMaintainLogApprovalBean) {
                sortStr = ((GetMaintainLogApprovalBean)item).getSortLetters().toUpperCase().charAt(0);
                if (sortStr == section){
                    return i;
                }
            }
        }

        // Returned when no item matches, which includes an empty list.
        return -1;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first sort letter's char as an int without upper-casing, e.g. "Z..." gives
        // 90; items of unhandled types give -1.
        T item = getItem(position);

        if (item instanceof EmpListForQualityBean) {
            return ((EmpListForQualityBean)item).getSortLetters().charAt(0);
        }else if (item instanceof LoginBean.ProjectListBean) {
            return ((LoginBean.ProjectListBean)item).getSortLetters().charAt(0);
        }else if (item instanceof PeopleJobBean) {
            return ((PeopleJobBean)item).getSortLetters().charAt(0);
        }else if (item instanceof DriversBean) {
            return ((DriversBean)item).getSortLetters().charAt(0);
        }else if (item instanceof DictListBean) {
            return ((DictListBean)item).getSortLetters().charAt(0);
        }else if (item instanceof OrgListBean) {
            return ((OrgListBean)item).getSortLetters().charAt(0);
        }else if (item instanceof GetMaintainLogApprovalBean) {
            return ((GetMaintainLogApprovalBean)item).getSortLetters().charAt(0);
        }
        return -1;
    }

    /**
     * 是否处于编辑状态
     */
    public void setEditMode(boolean editMode) {
        // notifyDataSetChanged rebinds all rows, so every project row shows or hides its check
        // icon at once.
        this.editMode = editMode;
        notifyDataSetChanged();
    }
}
