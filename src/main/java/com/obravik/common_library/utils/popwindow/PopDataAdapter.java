/*
 * Binds a list of mixed model objects to one-line rows for a ListView popup, drawing one label per
 * item and optionally highlighting a single selected row. The label comes from a chain of runtime
 * type checks in getView, and each supported model supplies one text field. Callers keep the
 * selection through setSelectPosition and getSelectPosition. Neither setList nor setSelectPosition
 * redraws anything: rows change only when getView runs again, for example after
 * notifyDataSetChanged or when the popup is shown again.
 */
package com.obravik.common_library.utils.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.common_library.R;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.network_library.model.CarTypeBean;
import com.obravik.network_library.model.ProjectOrgListBean;
import com.obravik.network_library.model.QualityCheckListBean;
import com.obravik.network_library.model.SubsystemBean;
import com.obravik.network_library.model.login.LoginBean;
import com.obravik.network_library.model.navigation.DriverVehListBean;
import com.obravik.network_library.model.safe.GetContractLockContrastBean;
import com.obravik.network_library.model.todo.ToDoListBean;
import com.obravik.network_library.model.work.ProjectIdGroupBean;
import com.obravik.network_library.model.work.QualityEventTypeBean;
import com.obravik.network_library.model.work.WorkGroupListBean;

import java.util.List;

import decor.DecorViewHelper;

public class PopDataAdapter<T> extends BaseAdapter {
    private List<T> list;
    private Context context;
    /**
     * Index of the highlighted row. The value -1 matches no position, so no row is highlighted
     * until one is chosen.
     */
    private int selectPosition = -1;
    /**
     * When true, getView recolors every row: the selected row gets base_color_75D126 with white
     * text, and the other rows get white with base_color_333333 text.
     */
    private boolean showBg = true;

    public PopDataAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * 重新设置list
     *
     * @param list 数据
     */
    public void setList(List<T> list) {
        // Only swaps the reference, so the caller must call notifyDataSetChanged for the list to
        // redraw, as PopNavUtil.setList does.
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and never reaches getView
        // or getItem.
        return list == null ? 0 : list.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since the items carry no stable id here.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * list点击选中事件
     *
     * @param position 位置
     */
    public void setSelectPosition(int position) {
        // Does not redraw: the highlight moves on the next getView, for example after
        // notifyDataSetChanged or when the popup is shown again.
        this.selectPosition = position;
    }

    /**
     * 获取选中的item位置
     *
     * @return int
     */
    public int getSelectPosition() {
        return selectPosition;
    }

    public void setShowBg(boolean showBg) {
        this.showBg = showBg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder();
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. The holder is stored in the
            // tag, so reused rows skip findViewById and the DecorViewHelper pass.
            convertView = LayoutInflater.from(context).inflate(R.layout.common_pop_adapter_data, parent, false);
            DecorViewHelper.getInstance().apply(convertView);
            viewHolder.linTotal = convertView.findViewById(R.id.lin_total);
            viewHolder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Picks the label by runtime type. The first matching branch wins, and each branch reads a
        // single getter of that model.
        if (list.get(position) instanceof String) {
            viewHolder.tvName.setText((String) list.get(position));
        } else if (list.get(position) instanceof CarTypeBean.VehClassListBean) {
            viewHolder.tvName.setText(((CarTypeBean.VehClassListBean) list.get(position)).getVehClass());
        } else if (list.get(position) instanceof LoginBean.ProjectListBean) {
            viewHolder.tvName.setText(((LoginBean.ProjectListBean) list.get(position)).getProjectShortName());
        } else if (list.get(position) instanceof SubsystemBean) {
            viewHolder.tvName.setText(((SubsystemBean) list.get(position)).getSubsystemName());
        } else if (list.get(position) instanceof ProjectOrgListBean) {
            viewHolder.tvName.setText(((ProjectOrgListBean) list.get(position)).getOrgName());
        } else if (list.get(position) instanceof DriverVehListBean) {
            DriverVehListBean driverVehListBean = (DriverVehListBean) list.get(position);
            // Falls back to the project inner number when the licence is empty, then appends the
            // vehicle class. For example, an empty licence, inner number 12 and class Crane give
            // "12 Crane".
            String plateNumber = StringUtils.isEmpty(driverVehListBean.getVehLicense()) ? driverVehListBean.getProjectInnerNo() : driverVehListBean.getVehLicense();
            String name = driverVehListBean.getVehClassName();
            viewHolder.tvName.setText(plateNumber + " " + name);
        } else if (list.get(position) instanceof WorkGroupListBean) {
            viewHolder.tvName.setText(((WorkGroupListBean) list.get(position)).getWorkGroupName());
        } else if (list.get(position) instanceof QualityEventTypeBean) {
            viewHolder.tvName.setText(((QualityEventTypeBean) list.get(position)).getEventTypeName());
        } else if (list.get(position) instanceof ProjectIdGroupBean) {
            viewHolder.tvName.setText(((ProjectIdGroupBean) list.get(position)).getWorkGroupName());
        } else if (list.get(position) instanceof QualityCheckListBean) {
            // StrUtil.getDefaultValue wraps the text for this branch and the next two, while the
            // earlier branches pass the getter result straight to setText.
            viewHolder.tvName.setText(StrUtil.getDefaultValue(((QualityCheckListBean) list.get(position)).getCheckName()));
        } else if (list.get(position) instanceof ToDoListBean) {
            viewHolder.tvName.setText(StrUtil.getDefaultValue(((ToDoListBean) list.get(position)).getTitle()));
        } else if (list.get(position) instanceof GetContractLockContrastBean) {
            viewHolder.tvName.setText(StrUtil.getDefaultValue(((GetContractLockContrastBean) list.get(position)).getSdDesc()));
        }
        // When showBg is false this whole block is skipped and no row is recolored.
        if(showBg) {
            // Compared against the position being bound, so exactly one row matches when
            // selectPosition is in range, and none when it is -1.
            if (selectPosition == position) {
                viewHolder.linTotal.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.base_color_75D126));
                viewHolder.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
            } else {
                viewHolder.linTotal.setBackgroundColor(androidx.core.content.ContextCompat.getColor(context, R.color.white));
                viewHolder.tvName.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.base_color_333333));
            }
        }
        return convertView;
    }

    /**
     * Caches the row container and its label so that binding a recycled row needs only getTag.
     */
    public class ViewHolder {
        private LinearLayout linTotal;
        private TextView tvName;

        private ViewHolder() {
        }
    }
}
