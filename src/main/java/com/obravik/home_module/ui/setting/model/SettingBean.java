/*
 * Holds the data for one settings row that SettingAdapter renders: title, icon resource,
 * subscription state, right-hand text, toggle state and a type code.
 */
package com.obravik.home_module.ui.setting.model;

public class SettingBean {

    private String title;

    private int resId;

    /**
     * When showRightText is true, this picks the unsubscribe label over the subscribe label.
     */
    private boolean isHave;

    private String rightText;

    private boolean showRightText;
    /**
     * For type 66 rows, selects the checked icon over the unchecked one.
     */
    private boolean isOpenYao;
    /**
     * Defaults to 0. SettingAdapter gives 66 and 77 special layouts.
     */
    private int type;

    public SettingBean(String title, int resId) {
        this(title, resId, false);
    }

    /**
     * Delegates with showRightText false, then sets the type.
     */
    public SettingBean(String title, int resId, int type) {
        this(title, resId, false);
        this.type = type;
    }

    /**
     * Every constructor ends here; isHave and isOpenYao start false, and rightText starts null.
     */
    public SettingBean(String title, int resId, boolean showRightText) {
        this.title = title;
        this.resId = resId;
        this.showRightText = showRightText;
    }

    public int getResId() {
        return resId;
    }

    public String getRightText() {
        return rightText;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public boolean isHave() {
        return isHave;
    }

    public boolean isOpenYao() {
        return isOpenYao;
    }

    public boolean isShowRightText() {
        return showRightText;
    }

    public void setHave(boolean have) {
        isHave = have;
    }

    public void setOpenYao(boolean openYao) {
        isOpenYao = openYao;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setShowRightText(boolean showRightText) {
        this.showRightText = showRightText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }
}
