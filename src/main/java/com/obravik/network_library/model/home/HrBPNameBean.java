/*
 * Holds one HRBPName string behind a plain getter and setter, and nothing else.
 */
package com.obravik.network_library.model.home;

public class HrBPNameBean {
   private  String HRBPName ;

    public String getHRBPName() {
        return HRBPName;
    }

    public void setHRBPName(String HRBPName) {
        this.HRBPName = HRBPName;
    }
}
