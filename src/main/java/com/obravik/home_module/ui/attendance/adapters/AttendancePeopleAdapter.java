/*
 * Binds member rows of an attendance detail to a layout that shows either a head image or a "more"
 * label. The list given to the constructor is kept only for the "more" click, which swaps the
 * adapter's data for that list. Each head image opens an image dialog over the photos of all items
 * in the current data, at the tapped row's position.
 */
package com.obravik.home_module.ui.attendance.adapters;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.widgets.HeadImageView;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.home_module.R;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.OvertimeDetailBean;

import java.util.ArrayList;
import java.util.List;

public class AttendancePeopleAdapter extends MyBaseQuickAdapter<OvertimeDetailBean.OverTimeMemberListNewBean, MyBaseViewHolder> {

    /**
     * Held only for the "more" click. The constructor stores it without passing it to the
     * superclass, so rows show only the adapter's current data until that click.
     */
    private List<OvertimeDetailBean.OverTimeMemberListNewBean> list;

    public AttendancePeopleAdapter(List<OvertimeDetailBean.OverTimeMemberListNewBean> list) {
        super(R.layout.adapter_people_item);
        this.list = list;
    }

    @Override
    public void convert(MyBaseViewHolder helper, final OvertimeDetailBean.OverTimeMemberListNewBean item) {
        HeadImageView imgHead = helper.getView(R.id.headImageView);
        TextView tvMore = helper.getView(R.id.tv_more);
        // Both views are set in both branches because rows are reused, and a reused row would
        // otherwise keep the other kind's visibility.
        if (item.isMore()) {
            tvMore.setVisibility(View.VISIBLE);
            imgHead.setVisibility(View.GONE);
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setNewData(list);
                }
            });
        } else {
            imgHead.setVisibility(View.VISIBLE);
            tvMore.setVisibility(View.GONE);
            imgHead.setImageUrl(item.getPhotoUrl(), StringUtils.isEmpty(item.getEmployeeName()) ? "" : item.getEmployeeName());

            imgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<LocalMedia> selectList = new ArrayList<>();
                    // One dialog entry is built per data item, in data order, so the position
                    // passed below indexes this list in step with the rows. Each photo URL goes
                    // through ImageUtils.urlPath, and the other LocalMedia fields stay 0 and
                    // empty.
                    for (OvertimeDetailBean.OverTimeMemberListNewBean member : getData()) {
                        LocalMedia localMedia = new LocalMedia(0, "", "", ImageUtils.urlPath(member.getPhotoUrl()));
                        selectList.add(localMedia);
                    }
                    CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, selectList, helper.getPosition());
                    commonImageDialog.show();
                }
            });
        }

    }
}
