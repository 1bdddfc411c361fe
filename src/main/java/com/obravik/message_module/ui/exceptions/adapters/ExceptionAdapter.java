/*
 * Binds each MsgMethodBean to a message_item_exception row: project name, message text, time, an
 * image loaded through GlideUtils, and a red badge with the count. Tapping a row first switches to
 * the item's project, then opens the function module chosen by the item's permission code.
 */
package com.obravik.message_module.ui.exceptions.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.obravik.common_library.adapters.helper.MyBaseQuickAdapter;
import com.obravik.common_library.adapters.helper.MyBaseViewHolder;
import com.obravik.common_library.routerManager.FunctionRouterHelper;
import com.obravik.common_library.utils.GlideUtils;
import com.obravik.common_library.utils.ProjectUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.RedPointTextView;
import com.obravik.message_module.R;
import com.obravik.network_library.model.message.MsgMethodBean;

import toast.ToastUtils;

/**
 * 描述: 异常处理适配器
 */

public class ExceptionAdapter extends MyBaseQuickAdapter<MsgMethodBean, MyBaseViewHolder> {

   public ExceptionAdapter() {
      super(R.layout.message_item_exception);
   }

   @Override
   public void convert(MyBaseViewHolder helper, MsgMethodBean item) {
      RedPointTextView numberTextView = helper.getView(R.id.numberTextView);
      helper.setText(R.id.titleTextView, StrUtil.getDefaultValue(item.getProjectName()));
      helper.setText(R.id.describeTextView, StrUtil.getDefaultValue(item.getMsgContent()));

      ImageView picIv = helper.getView(R.id.imageView);
      GlideUtils.getInstance().loadImage(mContext, picIv, item.getImgurl());
      String msgCount = item.getMsgCount();
      // The badge is hidden for a null, empty or exactly "0" count. A count of "12" shows the
      // badge with whatever text StrUtil.getRedPointText makes of it, and "00" would still show it
      // because the check is a plain string match.
      if (TextUtils.isEmpty(msgCount)||"0".equals(msgCount)) {
         numberTextView.setVisibility(View.GONE);
      } else {
         numberTextView.setVisibility(View.VISIBLE);
         numberTextView.setText(StrUtil.getRedPointText(msgCount));
      }
      helper.setText(R.id.timeTextView, StrUtil.getDefaultValue(item.getMsgTime()));
      helper.itemView.setOnClickListener(view -> {
        // A result of -1 from changeProject stops here with a no-permission toast, so the module
        // is never opened.
        if (ProjectUtils.changeProject(item.getProjectId()) == -1){
            ToastUtils.show("您无权限操作~");
            return;
         }
         FunctionRouterHelper.goFunctionModule(mContext,item.getPermissionCode());
         });
   }

}
