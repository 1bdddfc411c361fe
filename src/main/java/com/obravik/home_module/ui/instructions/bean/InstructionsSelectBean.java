/*
 * Serializable pair of a selection flag, false until set, and a TextView reference, with plain
 * getters and setters.
 */
package com.obravik.home_module.ui.instructions.bean;

import android.widget.TextView;

import java.io.Serializable;

public class InstructionsSelectBean implements Serializable {
    private Boolean selectTag = false;
    private TextView text;

    public Boolean getSelectTag() {
        return selectTag;
    }

    public TextView getText() {
        return text;
    }

    public void setSelectTag(Boolean selectTag) {
        this.selectTag = selectTag;
    }

    public void setText(TextView text) {
        this.text = text;
    }
}
