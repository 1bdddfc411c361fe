package com.obravik.common_library.widgets.dialog;

public interface IDialogService {
    void onClickPosition(int position);
}
