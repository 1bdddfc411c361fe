/*
 * Carries the request fields for fetching a list of areas as nullable text, with one plain getter
 * and setter for each and no defaults or checks. The paging values current and rowCount are
 * Strings, so the caller supplies them already formatted as text, and nothing here ensures they
 * are numeric or positive. Any field left unset stays null.
 */
package com.obravik.network_library.model;

import java.io.Serializable;

public class AreasListParam implements Serializable {

    private String areasShape;
    private String current;
    private String keyAreasName;
    private String menuTreeld;
    private String rowCount;
    private String searchPhrase;

    public String getAreasShape() {
        return areasShape;
    }

    public String getCurrent() {
        return current;
    }

    public String getKeyAreasName() {
        return keyAreasName;
    }

    public String getMenuTreeld() {
        return menuTreeld;
    }

    public String getRowCount() {
        return rowCount;
    }

    public String getSearchPhrase() {
        return searchPhrase;
    }

    public void setAreasShape(String areasShape) {
        this.areasShape = areasShape;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public void setKeyAreasName(String keyAreasName) {
        this.keyAreasName = keyAreasName;
    }

    public void setMenuTreeld(String menuTreeld) {
        this.menuTreeld = menuTreeld;
    }

    public void setRowCount(String rowCount) {
        this.rowCount = rowCount;
    }

    public void setSearchPhrase(String searchPhrase) {
        this.searchPhrase = searchPhrase;
    }
}
