/*
 * Holds a list of organization entries together with a showSignFlag boolean.
 */
package com.obravik.network_library.model.home.attendance;

import java.io.Serializable;
import java.util.List;

public class GetSignAuthOrgListBean implements Serializable {
    private List<GetSignAuthOrgListItemBean> orgList;
    /**
     * A primitive boolean, false until set, and independent of whether orgList is null or empty.
     */
    private boolean showSignFlag;

    public List<GetSignAuthOrgListItemBean> getOrgList() {
        return orgList;
    }

    public boolean isShowSignFlag() {
        return showSignFlag;
    }

    public void setOrgList(List<GetSignAuthOrgListItemBean> orgList) {
        this.orgList = orgList;
    }

    public void setShowSignFlag(boolean showSignFlag) {
        this.showSignFlag = showSignFlag;
    }
}
