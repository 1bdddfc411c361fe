/*
 * Holds one detail entry that pairs a registerDate with a registerStatusName; both are strings and
 * stay null until set. NewGetRegisterStatusCountBean keeps a list of these in detailInfo.
 */
package com.obravik.network_library.model.attendances;

import java.io.Serializable;

public class GetRegisterStatusCountInfoBean implements Serializable {
    private String registerDate;
    private String registerStatusName;

    public String getRegisterDate() {
        return this.registerDate;
    }

    public String getRegisterStatusName() {
        return this.registerStatusName;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    public void setRegisterStatusName(String registerStatusName) {
        this.registerStatusName = registerStatusName;
    }
}
