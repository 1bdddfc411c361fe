/*
 * Offers three photo sources in a full-width dialog: take a photo, pick from the album, or use the
 * in-app album. Each option dismisses the dialog and then reports its position constant (0, 1 or
 * 2) to the IDialogService given to the constructor. The cancel row only dismisses. The option and
 * cancel rows use NoDoubleClickListener handlers.
 */
package com.obravik.contacts_module.ui.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.obravik.common_library.widgets.dialog.IDialogService;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;
import com.obravik.contacts_module.R;

import decor.DecorViewHelper;

public class EntryPhotoDialog extends Dialog {
    /**
     * May be null. Then each option just closes the dialog without reporting anything.
     */
    private IDialogService mDialogService;
    /**
     * 拍照
     */
    public static final int TAKE_PHOTO_POSITION = 0;
    /**
     * 从相册选择
     */
    public static final int SELECT_ALBUM_POSITION = 1;
    /**
     * 应用内相册
     */
    public static final int APP_PHOTO_POSITION = 2;

    /**
     * The service is fixed at construction, and the dialog offers no way to replace it later.
     */
    public EntryPhotoDialog(Context context, IDialogService dialogService) {
        super(context, R.style.common_dialogstyle);
        mDialogService = dialogService;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_entry_photo);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        //设置宽度
        Window dialogWindow = getWindow();
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        findViewById(R.id.tv_take_photo).setOnClickListener(view -> onTakePhoto());
        findViewById(R.id.tv_take_photo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickPosition(TAKE_PHOTO_POSITION);
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickPosition(SELECT_ALBUM_POSITION);
            }
        });
        findViewById(R.id.tv_app_photo).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                onItemClickPosition(APP_PHOTO_POSITION);
            }
        });
        findViewById(R.id.lin_cancel).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
    }

    public void onTakePhoto() {
        dismiss();
        if (mDialogService != null) {
            mDialogService.onClickPosition(TAKE_PHOTO_POSITION);
        }
    }

    /**
     * Dismisses before notifying, so the service runs after the dialog has started closing. The
     * position passed is always one of the three constants above.
     */
    private void onItemClickPosition(int position) {
        dismiss();
        if (mDialogService != null) {
            mDialogService.onClickPosition(position);
        }
    }
}
