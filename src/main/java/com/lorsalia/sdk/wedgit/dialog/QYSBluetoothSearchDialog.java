/*
 * A BaseDialog whose built view shows the search text followed by the Bluetooth number. Its close
 * icon dismisses the dialog, then notifies the listener.
 */
package com.lorsalia.sdk.wedgit.dialog;

import android.view.View;
import android.widget.TextView;

import com.lorsalia.sdk.R;
import com.lorsalia.sdk.base.BaseDialog;

/**
 * Shown while the seal with the given Bluetooth number is searched for and connected; its close
 * button stops the search.
 */
public class QYSBluetoothSearchDialog extends BaseDialog {
    private String mBluetoothNo;
    private OnCloseListener mCloseListener;

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Each call makes a new dialog; none is shared.
     */
    public static QYSBluetoothSearchDialog getInstance() {
        return new QYSBluetoothSearchDialog();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.mCloseListener = listener;
    }

    /**
     * Read only in initView, so set it before the dialog is shown.
     */
    public void setBluetoothNo(String bluetoothNo) {
        this.mBluetoothNo = bluetoothNo;
    }

    @Override
    public QYSDialogOptions initDialogOptions() {
        return QYSDialogOptions.normalDialogOptions();
    }

    @Override
    public int injectLayoutDependency() {
        return R.layout.qys_dialog_bluetooth_search;
    }

    @Override
    public void initView() {
        TextView searching = mContentView.findViewById(R.id.tv_searching);
        // A null number shows the search text alone.
        searching.setText(getString(R.string.bluetooth_search_content) + (mBluetoothNo == null ? "" : mBluetoothNo));
        mContentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCloseListener != null) {
                    mCloseListener.onClose();
                }
            }
        });
    }
}
