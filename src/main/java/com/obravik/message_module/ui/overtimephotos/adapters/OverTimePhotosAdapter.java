/*
 * Binds one expandable card per person and overtime date. Each card has a header showing the name
 * and date, and a nested list of that person's photos drawn by OverTimePhotosCellAdapter. Tapping
 * a thumbnail opens an image dialog over all of the card's photos. Tapping a check box is passed
 * to the constructor's listener with the photo's position inside the card and the card's own
 * position. notyPosition is the way back: once the listener has changed a photo's check flag, it
 * finds the card's nested list and asks for a "checked" payload rebind of that one cell.
 */
package com.obravik.message_module.ui.overtimephotos.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.utils.ImageUtils;
import com.obravik.common_library.utils.NoDoubleClickUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.utils.TimeUtil;
import com.obravik.common_library.widgets.dialog.CommonImageDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.message_module.R;
import com.obravik.message_module.ui.overtimephotos.adapters.interfaces.OverTimePhotosAdapterOnClickLister;
import com.obravik.network_library.model.LocalMedia;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoBean;
import com.obravik.network_library.model.message.overtimephotos.OvertimeOrgPhotoItemBean;

import java.util.ArrayList;
import java.util.List;

public class OverTimePhotosAdapter extends MyBaseQuickAdapter<OvertimeOrgPhotoBean, MyBaseViewHolder> {
    /**
     * May be null. The check-box branch tests it before calling, so without a listener check taps
     * are ignored.
     */
    private OverTimePhotosAdapterOnClickLister overTimePhotosAdapterOnClickLister;

    public OverTimePhotosAdapter(OverTimePhotosAdapterOnClickLister overTimePhotosAdapterOnClickLister) {
        super(R.layout.message_item_over_time_photos);
        this.overTimePhotosAdapterOnClickLister = overTimePhotosAdapterOnClickLister;
    }

    /**
     * The first argument is the photo's index in the nested list and the second is the card's
     * index in this adapter, the same order the listener receives them. Each index is checked
     * against its adapter's item count. If the card's nested RecyclerView is not found, nothing is
     * redrawn. The bean already holds the new flag, so the next full bind shows it.
     */
    public void notyPosition(int bindingAdapterPosition, int bindingAdapterPosition2) {
        if (getItemCount() > bindingAdapterPosition2) {
            View viewByPosition = getViewByPosition(bindingAdapterPosition2, R.id.itemRecyclerView);
            if (viewByPosition instanceof RecyclerView) {
                RecyclerView.Adapter adapter1 = ((RecyclerView) viewByPosition).getAdapter();
                if (adapter1 instanceof OverTimePhotosCellAdapter
                        && adapter1.getItemCount() > bindingAdapterPosition
                ) {
                    // A non-empty payload sends OverTimePhotosCellAdapter.onBindViewHolder into
                    // its partial branch, which only swaps the check image and leaves the
                    // thumbnail alone.
                    adapter1.notifyItemChanged(bindingAdapterPosition, "checked");
                }
            }
        }
    }

    @Override
    public void convert(MyBaseViewHolder helper, OvertimeOrgPhotoBean item) {

        helper.setText(R.id.realNameTextView, StrUtil.getDefaultValue(item.getRealName()));
        // The photo area's visibility and the arrow icon both come from the bean's ex flag.
        // Because the expanded state is stored on the item, a recycled card shows the right state
        // again.
        helper.setGone(R.id.bottomLinearLayout, item.isEx());
        helper.setBackgroundRes(R.id.exImageView, item.isEx() ? R.mipmap.icon_enclosure_top : R.mipmap.icon_enclosure_down);

        String s = TimeUtil.yyMMdd2MMdd(item.getOvertimeDate());
        helper.setText(R.id.dataTextView, StrUtil.getDefaultValue(s));

        RecyclerView recyclerView = helper.getView(R.id.itemRecyclerView);
        // A new cell adapter is made on every bind, so a recycled card never keeps another card's
        // photos. Check marks come only from the photo beans.
        OverTimePhotosCellAdapter adapter1 = new OverTimePhotosCellAdapter();
        recyclerView.setAdapter(adapter1);
        adapter1.setNewData(item.getPhotoList());
        // Here position is the index inside this card's nested list, not the card's index.
        adapter1.setOnItemChildClickListener((adapter, view, position) -> {
            if (NoDoubleClickUtils.isDoubleClick()) {
                return;
            }
            int id = view.getId();
            OvertimeOrgPhotoItemBean item1 = adapter1.getItem(position);
            if (id == R.id.cellImageView) {
                // Builds one LocalMedia for every photo in the card, in list order, with the
                // full-size url as HD and the small url as preview. The tapped index then picks
                // the starting image. For example, tapping the third thumbnail opens the dialog at
                // index 2 of the same list.
                List<LocalMedia> localMediaList = new ArrayList<>();
                List<OvertimeOrgPhotoItemBean> photoList = item.getPhotoList();
                for (OvertimeOrgPhotoItemBean photoBean : photoList) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setHdUrl(ImageUtils.urlPath(photoBean.getFileUrl()));
                    localMedia.setPathUrl(ImageUtils.urlPath(photoBean.getFileMinUrl()));
                    localMediaList.add(localMedia);
                }
                CommonImageDialog commonImageDialog = new CommonImageDialog(mContext, localMediaList, position);
                commonImageDialog.show();
            } else if (id == R.id.checkImageView) {
                if (overTimePhotosAdapterOnClickLister != null) {
                    // The card position is read when the click happens, not captured at bind time,
                    // so it matches where the card is now.
                    overTimePhotosAdapterOnClickLister.onItemCheckClick(item1, position, helper.getBindingAdapterPosition());
                }
            }
        });

        helper.getView(R.id.topLinearLayout).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Flips the flag on the bean and updates only the two header views directly. The
                // nested photo list is not rebuilt.
                item.setEx(!item.isEx());

                helper.setGone(R.id.bottomLinearLayout, item.isEx());
                helper.setBackgroundRes(R.id.exImageView, item.isEx() ? R.mipmap.icon_enclosure_top : R.mipmap.icon_enclosure_down);
            }
        });
    }
}
