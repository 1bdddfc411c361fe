/*
 * Binds selectable person rows, each with a photo, name, job and organisation, plus a check box
 * whose state lives in each bean's select flag. The mode chosen at construction decides which
 * secondary line shows. In mode 1 a director with a job title shows the plain job text. In any
 * other mode the organisation name appears when present. A tap toggles the bean's flag, repaints
 * only that row's check image, and then reports the bean to the optional item-click listener.
 */
package com.obravik.contacts_module.ui.personnel.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

public final class ContactsPeoplePersonLeaveAdapter extends MyBaseQuickAdapter<ContactsPeopleOgrBean, MyBaseViewHolder> {
    /**
     * Mode 1 selects director-style rows; any other value shows organisation names. Because
     * setMode calls no refresh, a new value only affects rows bound after the change.
     */
    private int mode;
    private ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister;

    public ContactsPeoplePersonLeaveAdapter(int mode, ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister) {
        super(R.layout.item_contacts_people_new_person_leave);
        this.mode = mode;
        this.contactsPeoplePersonAdapterOnItemClickLister = contactsPeoplePersonAdapterOnItemClickLister;
    }

    /**
     * The click handler reads the listener through this getter at tap time, so a listener swapped
     * in later via the setter is the one that gets called.
     */
    public final ContactsPeoplePersonAdapterOnItemClickLister getContactsPeoplePersonAdapterOnItemClickLister() {
        return this.contactsPeoplePersonAdapterOnItemClickLister;
    }


    public final int getMode() {
        return this.mode;
    }

    public final void setContactsPeoplePersonAdapterOnItemClickLister(ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister) {
        this.contactsPeoplePersonAdapterOnItemClickLister = contactsPeoplePersonAdapterOnItemClickLister;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }



    @Override
    public void convert(final MyBaseViewHolder holder, final ContactsPeopleOgrBean bean) {
        // With a null holder or bean nothing is bound, and a recycled view keeps its previous
        // contents.
        if (holder !=null &&bean != null){
            ImageView imageView = holder.getView(R.id.imageView);
            GlideUtils.getInstance().loadImage(mContext,imageView,bean.getPhotoUrl(),R.mipmap.icon_org_people_online);
            holder.setText(R.id.nickNameTextView, StrUtil.getDefaultValue(bean.getRealName()));
            TextView bossNameTextView = holder.getView(R.id.bossNameTextView);
            TextView jonNameTextView = holder.getView(R.id.jobNameTextView);
            TextView orgNameTextView = holder.getView(R.id.orgNameTextView);
            // This writes the normalised job name back into the bean itself, so later reads
            // (including the director check below) see the normalised value.
            bean.setJobName(StrUtil.getDefaultValue(bean.getJobName()));
            // The same job name feeds two views. For job "Manager" the boss view shows "Manager"
            // and the job view shows "(Manager)". An empty job leaves both blank with no
            // parentheses.
            bossNameTextView.setText(bean.getJobName());
            jonNameTextView.setText(bean.getJobName());
            if (!TextUtils.isEmpty(bean.getJobName())) jonNameTextView.setText("(" + bean.getJobName() + ")");
            orgNameTextView.setText(StrUtil.getDefaultValue(bean.getOrgName()));
            //初始化
            bossNameTextView.setVisibility(View.GONE);
            // These defaults are reset on every bind so that visibility left over from a recycled
            // row of another kind does not leak into this one.
            jonNameTextView.setVisibility(View.VISIBLE);
            orgNameTextView.setVisibility(View.GONE);
            // In mode 1 only a director with a non-empty job swaps the parenthesised job line for
            // the plain boss line. In other modes the job line stays visible, and the organisation
            // line is added when it has text.
            if (mode == 1){
                if (bean.isDirector() && !TextUtils.isEmpty(StrUtil.getDefaultValue(bean.getJobName()))){
                    bossNameTextView.setVisibility(View.VISIBLE);
                    jonNameTextView.setVisibility(View.GONE);
                    orgNameTextView.setVisibility(View.GONE);
                }
            }else {
                if (TextUtils.isEmpty(bean.getOrgName())){
                    orgNameTextView.setVisibility(View.GONE);
                }else {
                    orgNameTextView.setVisibility(View.VISIBLE);
                }
            }

            ConstraintLayout constraintLayout = holder.getView(R.id.contentLinearLayout);
            // The listener is replaced on each bind and captures this holder and bean. A tap flips
            // the bean's flag and repaints the check image directly instead of notifying the
            // adapter, so only this row redraws.
            constraintLayout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View view) {
                    bean.setSelect(bean.isSelect()? false:true);
                    if (bean.isSelect()){
                        ((ImageView)holder.getView(R.id.checkImageView)).setBackgroundResource(R.mipmap.common_bg_rect_check);
                    }else {
                        ((ImageView)holder.getView(R.id.checkImageView)).setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
                    }
                    ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister = getContactsPeoplePersonAdapterOnItemClickLister();
                    if (contactsPeoplePersonAdapterOnItemClickLister != null) {
                        // The bean is passed after its flag has already been flipped, so the
                        // callback sees the new selection state.
                        contactsPeoplePersonAdapterOnItemClickLister.onItemClick(bean);
                    }

                }
            });
            // The check image is set from the bean on every bind, so recycled rows show their own
            // item's state rather than the last tapped one.
            if (bean.isSelect()){
                ((ImageView)holder.getView(R.id.checkImageView)).setBackgroundResource(R.mipmap.common_bg_rect_check);
            }else {
                ((ImageView)holder.getView(R.id.checkImageView)).setBackgroundResource(R.mipmap.common_bg_rect_uncheck);
            }
        }
    }

}
