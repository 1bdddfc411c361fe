/*
 * Shows a note-editing dialog with a 30-character counter and an optional five-swatch colour
 * picker. The constructor's type decides whether the picker appears: -1 hides it, and any other
 * value shows it and becomes the first highlighted swatch. Swatch clicks update colorType and
 * redraw the highlight through selectColor, and callers read the choice back with getColorType.
 * Only cancel is wired here. The note field and confirm view are public so that the caller can
 * read the text and attach its own confirm handling.
 */
package com.obravik.common_library.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obravik.common_library.R;

import decor.DecorViewHelper;

public class PatrolEditDialog extends Dialog implements View.OnClickListener {

    /**
     * Public so the owner can attach listeners and read the note. They are assigned only in
     * onCreate and are null before then.
     */
    public TextView tvCancel,tvConfirm;
    public FrameLayout edtLin;
    public EditText edtNote;

    private FrameLayout linBlack,linWhite,linOrange,linBlue,linGreen;

    /**
     * -1 means no colour and hides the picker. 0 to 4 map to black, white, orange, blue and green,
     * in the order of the swatch fields.
     */
    private int colorType = -1;
    private TextView edtSize;

    private LinearLayout linColor;


    public PatrolEditDialog(Context context) {
        super(context, R.style.common_pub_dialogstyle);

    }

    public PatrolEditDialog(Context context , int type) {
        super(context, R.style.common_pub_dialogstyle);

        colorType = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_dialog_patrol_edit);
        DecorViewHelper.getInstance().apply(getWindow().getDecorView());

        linBlack = findViewById(R.id.linBlack);
        linWhite = findViewById(R.id.linWhite);
        linOrange = findViewById(R.id.linOrange);
        linBlue = findViewById(R.id.linBlue);
        linGreen = findViewById(R.id.linGreen);

        linColor = findViewById(R.id.lin_color);

        linBlack.setOnClickListener(this);
        linWhite.setOnClickListener(this);
        linOrange.setOnClickListener(this);
        linBlue.setOnClickListener(this);
        linGreen.setOnClickListener(this);

        // Visibility is decided once here from the constructor value; later swatch clicks do not
        // hide or show the row.
        if(colorType == -1){
            linColor.setVisibility(View.GONE);
        }else {
            linColor.setVisibility(View.VISIBLE);
        }

        // Runs after the five swatches are looked up, because selectColor draws on them. A type
        // outside 0 to 4 leaves all five white.
        selectColor();



        edtLin = findViewById(R.id.edt_lin);
        edtNote = findViewById(R.id.edt_note);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        edtSize = findViewById(R.id.edt_size);

        edtNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts every character of the whole text, so typing "abc" shows "3/30". This
                // code enforces no limit.
                edtSize.setText(s.toString().length()+"/30");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    @Override
    public void cancel() {
        super.cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Resets every swatch to a plain white background so that a single highlight can be drawn
     * afterwards.
     */
    private void clear(){

        linBlack.setBackground(getContext().getResources().getDrawable(R.color.white));
        linWhite.setBackground(getContext().getResources().getDrawable(R.color.white));
        linOrange.setBackground(getContext().getResources().getDrawable(R.color.white));
        linBlue.setBackground(getContext().getResources().getDrawable(R.color.white));
        linGreen.setBackground(getContext().getResources().getDrawable(R.color.white));

    }

    /**
     * Example: colorType 3 clears all five swatches, then gives linBlue the stroked background.
     */
    private void selectColor(){

        clear();

        switch (colorType){
            case 0:
                linBlack.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                break;
            case 1:
                linWhite.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                break;
            case 2:
                linOrange.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                break;
            case 3:
                linBlue.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                break;
            case 4:
                linGreen.setBackground(getContext().getResources().getDrawable(R.drawable.common_bg_white_stroke_8a9399_6_radius_12));
                break;
            default:
                clear();
                break;
        }
    }

    public int getColorType(){
        return colorType;
    }

    /**
     * Only the five swatches use this listener. Each tap replaces the previous choice, so tapping
     * the same swatch twice keeps it selected.
     */
    @Override
    public void onClick(View view) {

        if(view.getId() == R.id.linBlack){
            colorType = 0;
        }else if(view.getId() == R.id.linWhite){
            colorType = 1;
        }else if(view.getId() == R.id.linOrange){
            colorType = 2;
        }else if(view.getId() == R.id.linBlue){
            colorType = 3;
        }else if(view.getId() == R.id.linGreen){
            colorType = 4;
        }

        selectColor();
    }
}
