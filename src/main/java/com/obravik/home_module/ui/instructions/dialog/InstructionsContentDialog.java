/*
 * Shows a full-width, bottom-anchored dialog with a vertical list of post entries, headed by the
 * first entry's post name. The constructor stores the list and the callback and sizes the window,
 * and onCreate then builds the views and fills the adapter. Closing through dismiss, including the
 * close button, notifies the callback first and then closes the dialog.
 */
package com.obravik.home_module.ui.instructions.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obravik.home_module.R;
import com.obravik.home_module.ui.instructions.adapter.InstructionsContentsAdapter;
import com.obravik.home_module.ui.instructions.bean.PostListBean;

import java.util.List;

import decor.DecorViewHelper;

public class InstructionsContentDialog extends AppCompatDialog {

    private List<PostListBean> postList;
    private InstructionsContentsAdapter adapter;

    public interface DismissInterface {
        void dismiss();
    }

    private DismissInterface dismissInterface;


    public InstructionsContentDialog(Context context, List<PostListBean> postList, DismissInterface dismissInterface) {
        super(context, R.style.common_DialogWelComeStyle);
        this.postList = postList;
        this.dismissInterface = dismissInterface;
        Window win = getWindow();
        // Without a window, the layout tweaks are skipped, but the list and the callback are
        // already stored, so onCreate still has what it needs.
        if (null == win) {
            return;
        }
        // Removing the decor padding and using MATCH_PARENT width let the dialog reach both screen
        // edges while gravity pins it to the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = win.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.CENTER | Gravity.BOTTOM;
        win.setAttributes(attributes);
    }

    @Override
    public void dismiss() {
        // The callback is invoked without a null check, so a non-null DismissInterface is
        // required, and it runs before the dialog actually closes.
        dismissInterface.dismiss();
        super.dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions_content_dialog);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        TextView postName = findViewById(R.id.postName);
        // Only the first element supplies the heading, so postList must hold at least one item; an
        // empty name is shown as "".
        postName.setText(TextUtils.isEmpty(postList.get(0).getPostName()) ? "" : postList.get(0).getPostName());
        adapter = new InstructionsContentsAdapter();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter receives the whole list, so the first element appears both as the heading
        // and as a row.
        adapter.setNewData(postList);

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
