/*
 * Shows a centered, full-width dialog where the user types a team name and picks a category, then
 * passes both to a callback. onCreate builds the window, binds the views and then wires the click
 * handlers. The first tap on the category label creates a CommonSelectDialog over the list, and
 * later taps show the same instance again. Picking an item stores it in selectT and, for
 * FilterBean items, writes its title into the label. The next button checks the typed text and the
 * label, closes the dialog, then hands selectT and the text to the callback set through
 * setDangerWorkDialogCallBack.
 */
package com.obravik.common_library.widgets.dialog.safe;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.obravik.common_library.R;
import com.obravik.common_library.utils.CollectionUtils;
import com.obravik.common_library.utils.StrUtil;
import com.obravik.common_library.widgets.bean.FilterBean;
import com.obravik.common_library.widgets.dialog.safe.interfaces.DangerWorkDialogCallBack;
import com.obravik.common_library.widgets.dialog.select.CommonSelectDialog;
import com.obravik.common_library.widgets.interfaces.NoDoubleClickListener;

import toast.ToastUtils;

import java.util.List;

import decor.DecorViewHelper;

public class DangerWorkDialog<T> extends Dialog {

    private Context context;

    private List<T> list;
    private TextView typeTextView;
    private TextView nextTextView;
    private EditText editText;

    private CommonSelectDialog commonSelectDialog;

    /**
     * Last item chosen in the picker; it stays null until a selection is made and keeps its value
     * while the dialog stays alive.
     */
    private T selectT;

    private DangerWorkDialogCallBack dangerWorkDialogCallBack;

    public DangerWorkDialog(Context context) {
        this(context,null);

    }

    public DangerWorkDialog(Context context,List<T> list) {
        super(context, R.style.common_dialogstyle);
        this.context=context;
        this.list=list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_danger_work);
        initWindow();
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());
        // initView must run before initEvent, because initEvent attaches listeners to typeTextView
        // and nextTextView and needs those fields filled.
        initView();
        initEvent();
    }

    private void initEvent(){
        findViewById(R.id.cancelTextView).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                dismiss();
            }
        });

        typeTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                // When there are no options, a toast says so and no picker opens.
                if (CollectionUtils.isEmpty(list)){
                    ToastUtils.show("选项为空");
                    return;
                }
                // The picker is built only once, so it keeps the list it was given at creation
                // even if the field is later replaced.
                if (commonSelectDialog==null){
                    initCommonSelectDialog();
                }else{
                    commonSelectDialog.show();
                }
            }
        });

        nextTextView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                String value= StrUtil.getDefaultValue(editText.getText());
                if (TextUtils.isEmpty(value)){
                    ToastUtils.show("请输入申请班组");
                    return;
                }

                // This reads the label text, not selectT, and only onSingleItemSelected fills the
                // label, and only for FilterBean items.
                if (TextUtils.isEmpty(StrUtil.getDefaultValue(typeTextView.getText()))){
                    ToastUtils.show("请选择类别");
                    return;
                }
                // The dialog closes before the callback runs, and the callback receives selectT
                // and the typed value.
                dismiss();
                if (dangerWorkDialogCallBack!=null){
                    dangerWorkDialogCallBack.getResult(selectT,value);
                }
            }
        });
    }

    private void initView() {
        editText=findViewById(R.id.editText);
        typeTextView=findViewById(R.id.typeTextView);
        nextTextView=findViewById(R.id.nextTextView);
    }

    private void initWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        //设置窗口在父容器中的位置(居中)
        window.setGravity(Gravity.CENTER);

        //设置窗口宽高
        int width = WindowManager.LayoutParams.MATCH_PARENT;
        int height = WindowManager.LayoutParams.WRAP_CONTENT;

        window.setLayout(width, height);
    }

    /**
     * The picker hands back a plain Object, which is cast unchecked to T; the list and position
     * arguments are not used here.
     */
    private void onSingleItemSelected(List selectedList, Object o, int position) {
        selectT= (T) o;

        if (selectT instanceof FilterBean){
            typeTextView.setText(StrUtil.getDefaultValue(((FilterBean)selectT).getTitle()));
        }
    }

    private void initCommonSelectDialog() {
        commonSelectDialog=new CommonSelectDialog<T>(context);
        // The picker is shown first and given its list and selection listener afterwards.
        commonSelectDialog.show();
        commonSelectDialog.setList(list);
        commonSelectDialog.setOnSelectSingleItemListener((selectedList, selectedItem, selectedPosition) -> {
            onSingleItemSelected(selectedList,selectedItem,selectedPosition);
        });
    }

    public void setDangerWorkDialogCallBack(DangerWorkDialogCallBack dangerWorkDialogCallBack){
        this.dangerWorkDialogCallBack=dangerWorkDialogCallBack;
    }
}
