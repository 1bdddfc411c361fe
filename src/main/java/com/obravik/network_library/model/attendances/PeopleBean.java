/*
 * Holds one person's entry as a serializable bean: name, time, user code and employee id as
 * Strings that start empty, plus a list of image URLs.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;
import java.util.List;

public class PeopleBean implements Serializable  {

    private String name = "";
    private String time = "";
    private String userCode = "";
    private String empId = "";

    /**
     * Unlike the String fields, this list starts null rather than empty, and the getter hands back
     * the stored reference itself.
     */
    private List<String> imgUrls;

    public String getEmpId() {
        return empId;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    public void setImgUrls(List<String> imgUrls) {
        this.imgUrls = imgUrls;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
