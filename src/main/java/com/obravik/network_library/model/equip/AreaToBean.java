/*
 * Carries a status string and a list of entries. Each entry pairs a code, a numeric id and a name
 * with an organisation code, id and name. Like the other holders here, it only stores and returns
 * references and adds no logic.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

public class AreaToBean implements Serializable{

    private MessageBean message;
    /**
     * Null until setFgss runs. The getter hands back this same list, so edits by callers change
     * what later reads see.
     */
    private List<FgssBean> fgss;

    public List<FgssBean> getFgss() {
        return fgss;
    }

    public MessageBean getMessage() {
        return message;
    }

    public void setFgss(List<FgssBean> fgss) {
        this.fgss = fgss;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Static nested, so instances exist without an AreaToBean and can be built and filled on their
     * own before being placed in the list given to setFgss.
     */
    public static class FgssBean implements Serializable {

        private String dqcode;
        /**
         * Unlike orgid, which is a String, dqid is a primitive int, so it reads 0 when never set
         * and cannot express an absent value.
         */
        private int dqid;
        private String dqname;
        private String orgcode;
        private String orgid;
        private String orgname;

        public String getDqcode() {
            return dqcode;
        }

        public int getDqid() {
            return dqid;
        }

        public String getDqname() {
            return dqname;
        }

        public String getOrgcode() {
            return orgcode;
        }

        public String getOrgid() {
            return orgid;
        }

        public String getOrgname() {
            return orgname;
        }

        public void setDqcode(String dqcode) {
            this.dqcode = dqcode;
        }

        public void setDqid(int dqid) {
            this.dqid = dqid;
        }

        public void setDqname(String dqname) {
            this.dqname = dqname;
        }

        public void setOrgcode(String orgcode) {
            this.orgcode = orgcode;
        }

        public void setOrgid(String orgid) {
            this.orgid = orgid;
        }

        public void setOrgname(String orgname) {
            this.orgname = orgname;
        }
    }
}
