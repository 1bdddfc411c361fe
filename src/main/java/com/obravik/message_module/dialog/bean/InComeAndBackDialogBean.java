/*
 * Read-only row for the income/payment confirmation dialog. Its values are fixed in the
 * constructor, exposed only through getters, and not checked for null.
 */
package com.obravik.message_module.dialog.bean;

/**
 * 收入/回款确认弹框中的一行：标题、金额、单位
 */
public class InComeAndBackDialogBean {
    private String title;
    private String content;
    private String unit;

    public InComeAndBackDialogBean(String title, String content, String unit) {
        this.title = title;
        this.content = content;
        this.unit = unit;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUnit() {
        return unit;
    }
}
