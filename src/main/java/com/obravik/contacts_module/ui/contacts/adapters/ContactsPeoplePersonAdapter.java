/*
 * Binds a person row: an avatar loaded through GlideUtils with a default image, the real name, the
 * job and the org name. Row taps are passed to an optional listener. The mode field, set in the
 * constructor or with setMode, chooses the secondary line. In mode 1, a director with a job shows
 * the plain job in the boss view; other rows show the job in parentheses. In any other mode, the
 * org name is also shown whenever it is non-empty. setMode does not rebind anything, so
 * already-bound rows keep their look until they are bound again.
 */
package com.obravik.contacts_module.ui.contacts.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;
import com.obravik.contacts_module.ui.contacts.interfaces.ContactsPeoplePersonAdapterOnItemClickLister;
import com.obravik.network_library.model.contacts.ContactsPeopleOgrBean;

public final class ContactsPeoplePersonAdapter extends MyBaseQuickAdapter<ContactsPeopleOgrBean, MyBaseViewHolder> {

    @Nullable
    private ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister;

    /**
     * Only the value 1 is tested; any other value takes the org-name branch.
     */
    private int mode;

    public ContactsPeoplePersonAdapter(int mode, @Nullable ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister) {
        super(R.layout.item_contacts_people_new_person);
        this.mode = mode;
        this.contactsPeoplePersonAdapterOnItemClickLister = contactsPeoplePersonAdapterOnItemClickLister;
    }

    @Nullable
    public final ContactsPeoplePersonAdapterOnItemClickLister getContactsPeoplePersonAdapterOnItemClickLister() {
        return this.contactsPeoplePersonAdapterOnItemClickLister;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setContactsPeoplePersonAdapterOnItemClickLister(@Nullable ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister) {
        this.contactsPeoplePersonAdapterOnItemClickLister = contactsPeoplePersonAdapterOnItemClickLister;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * 用于实现数据在item的显示
     *
     * @param holder ViewHolder
     * @param item   数据对象
     */
    @Override
    public void convert(@Nullable MyBaseViewHolder holder, @Nullable ContactsPeopleOgrBean item) {
        if (holder == null || item == null) {
            return;
        }

        // 头像
        ImageView imageView = holder.getView(R.id.imageView);
        GlideUtils.getInstance().loadImage(mContext, imageView,  item.getPhotoUrl(),
                R.mipmap.icon_org_people_online);

        holder.setText(R.id.nickNameTextView, StrUtil.getDefaultValue(item.getRealName()));

        TextView bossNameTextView = holder.getView(R.id.bossNameTextView);
        TextView jobNameTextView = holder.getView(R.id.jobNameTextView);
        TextView orgNameTextView = holder.getView(R.id.orgNameTextView);

        // Writes the defaulted job name back into the item, so binding changes the bean and later
        // reads see the defaulted value.
        item.setJobName(StrUtil.getDefaultValue(item.getJobName()));
        bossNameTextView.setText(item.getJobName());

        // The job text is first set as is, then wrapped in parentheses when non-empty, so
        // "Manager" becomes "(Manager)". An empty job leaves the view empty.
        jobNameTextView.setText(item.getJobName());
        if(!TextUtils.isEmpty(item.getJobName())) {
            jobNameTextView.setText("(" + item.getJobName() + ")");
        }

        orgNameTextView.setText(StrUtil.getDefaultValue(item.getOrgName()));

        // Sets the default for every row before the mode branch: only the parenthesised job line
        // is shown. Resetting here keeps a recycled row from keeping another row's visibility.
        bossNameTextView.setVisibility(View.GONE);
        jobNameTextView.setVisibility(View.VISIBLE);
        orgNameTextView.setVisibility(View.GONE);

        // In mode 1, a director with a non-empty job shows the plain job name in the boss view
        // instead of the parenthesised one. All other rows keep the defaults.
        if (mode == 1) {
            if (item.isDirector() &&
                    !TextUtils.isEmpty(StrUtil.getDefaultValue(item.getJobName()))) {
                bossNameTextView.setVisibility(View.VISIBLE);
                jobNameTextView.setVisibility(View.GONE);
                orgNameTextView.setVisibility(View.GONE);
            }
        } else {
            // Outside mode 1, the org name is shown next to the job when it is present.
            if (TextUtils.isEmpty(item.getOrgName())) {
                orgNameTextView.setVisibility(View.GONE);
            } else {
                orgNameTextView.setVisibility(View.VISIBLE);
            }
        }

        ConstraintLayout constraintLayout = holder.getView(R.id.contentLinearLayout);
        constraintLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(@Nullable View v) {
                // The listener is looked up at tap time, so while it is null, taps do nothing.
                ContactsPeoplePersonAdapterOnItemClickLister contactsPeoplePersonAdapterOnItemClickLister =
                        ContactsPeoplePersonAdapter.this.getContactsPeoplePersonAdapterOnItemClickLister();
                if (contactsPeoplePersonAdapterOnItemClickLister != null) {
                    contactsPeoplePersonAdapterOnItemClickLister.onItemClick(item);
                }
            }
        });
    }

}
