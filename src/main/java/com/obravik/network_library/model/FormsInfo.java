/*
 * Holds nineteen text values, name0 to name17 plus names1, each written by its own setter. There
 * are no getters or constructor, so from outside the values can be reached only by field-level
 * access such as Java serialization or reflection.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

/**
 * 接口返回的数据模型
 */
public class FormsInfo implements Serializable {
    /**
     * The fields are declared in string order, so name10 to name17 sit between name1 and name2.
     * That order has no effect on the setters.
     */
    private String name0;
    private String name1;
    private String name10;
    private String name11;
    private String name12;
    private String name13;
    private String name14;
    private String name15;
    private String name16;
    private String name17;
    private String name2;
    private String name3;
    private String name4;
    private String name5;
    private String name6;
    private String name7;
    private String name8;
    private String name9;
    /**
     * names1 is a separate field from name1, so calling setNames1 never changes name1, and the
     * reverse also holds.
     */
    private String names1;

    /**
     * Each setter stores its argument as given, null or empty included, with no trimming or check.
     * A second call replaces the earlier value.
     */
    public void setName0(String name0) {
        this.name0 = name0;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public void setName10(String name10) {
        this.name10 = name10;
    }

    public void setName11(String name11) {
        this.name11 = name11;
    }

    public void setName12(String name12) {
        this.name12 = name12;
    }

    public void setName13(String name13) {
        this.name13 = name13;
    }

    public void setName14(String name14) {
        this.name14 = name14;
    }

    public void setName15(String name15) {
        this.name15 = name15;
    }

    public void setName16(String name16) {
        this.name16 = name16;
    }

    public void setName17(String name17) {
        this.name17 = name17;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public void setName4(String name4) {
        this.name4 = name4;
    }

    public void setName5(String name5) {
        this.name5 = name5;
    }

    public void setName6(String name6) {
        this.name6 = name6;
    }

    public void setName7(String name7) {
        this.name7 = name7;
    }

    public void setName8(String name8) {
        this.name8 = name8;
    }

    public void setName9(String name9) {
        this.name9 = name9;
    }

    public void setNames1(String names1) {
        this.names1 = names1;
    }
}
