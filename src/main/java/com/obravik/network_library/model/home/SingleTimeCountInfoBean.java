/*
 * Holds five per-category counts as strings with plain getters and setters and no toString. With
 * the sample values shown, adding rest, fieldwork, leave, late and missCard gives 1+12+1+4+3 = 21,
 * but only after each string is parsed. A null or non-numeric field makes Integer.parseInt throw.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class SingleTimeCountInfoBean implements Serializable {

    /**
     * rest : 1
     * fieldwork : 12
     * leave : 1
     * late : 4
     * missCard : 3
     */

    private String rest;
    private String fieldwork;
    private String leave;
    private String late;
    private String missCard;

    public String getFieldwork() {
        return fieldwork;
    }

    public String getLate() {
        return late;
    }

    public String getLeave() {
        return leave;
    }

    public String getMissCard() {
        return missCard;
    }

    public String getRest() {
        return rest;
    }

    public void setFieldwork(String fieldwork) {
        this.fieldwork = fieldwork;
    }

    public void setLate(String late) {
        this.late = late;
    }

    public void setLeave(String leave) {
        this.leave = leave;
    }

    public void setMissCard(String missCard) {
        this.missCard = missCard;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }
}
