/*
 * Holds a status message and a list of work items, each a plain mutable object with a paging
 * record and a business record nested inside. WorkitemsBean owns a MessageBean and a List of
 * WorkitemsBeans; each WorkitemsBeans owns a PageCondBean under the field _pageCond and a
 * BizObjectBean. No method computes, validates or converts anything: getters return stored
 * references and setters overwrite them. Callers therefore walk down from getWorkitems and must
 * allow for null at each level. Every type is Serializable and every nested type is static, so the
 * tree can pass through Java serialization as long as the stored lists and Object fields hold
 * serializable values.
 */
package com.obravik.network_library.model.equip;

import java.io.Serializable;
import java.util.List;

/**
 * An empty work list and an unset one are different states here: getWorkitems returns null until
 * setWorkitems runs, not an empty list.
 */
public class WorkitemsBean implements Serializable {
    private MessageBean message;
    /**
     * The element type is the nested WorkitemsBeans, not WorkitemsBean itself. The list is kept
     * and returned by reference, so edits made through any holder of that reference show up here.
     */
    private List<WorkitemsBeans> workitems;

    public MessageBean getMessage() {
        return message;
    }

    public List<WorkitemsBeans> getWorkitems() {
        return workitems;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public void setWorkitems(List<WorkitemsBeans> workitems) {
        this.workitems = workitems;
    }

    /**
     * A separate type from UserBean.MessageBean: it has only status and no errorMsg, and the two
     * types cannot be assigned to each other.
     */
    public static class MessageBean implements Serializable {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * One work item. workItemID, processInstID, activityInstID, processDefID and rootProcInstID
     * are ints that read 0 when unset, while activityDefID is a String that reads null. Compare
     * the int fields with == and the String fields with equals.
     */
    public static class WorkitemsBeans implements Serializable {

        private String isTimeOut;
        private String dealInterface;
        private String partiName;
        private String participant;
        private String workItemType;
        /**
         * statesList, catalogUUID, assistant, timeOutNumDesc, actionURL, workItemDesc and
         * catalogName are typed Object. Callers must test the runtime type before casting, and
         * each stored value must be Serializable for the item to serialize.
         */
        private Object statesList;
        private String remindTime;
        /**
         * createTime, startTime, remindTime and finalTime are Strings with no parsing or format
         * check, so ordering them means parsing them first. A plain string comparison orders them
         * correctly only if every value uses the same fixed-width layout.
         */
        private String createTime;
        private String actionMask;
        private int workItemID;
        /**
         * bizState and currentState are raw ints; no constants or checks here limit their range,
         * so any int value is accepted.
         */
        private int bizState;
        private String startTime;
        private String activityDefID;
        private int currentState;
        private int rootProcInstID;
        private int priority;
        private Object catalogUUID;
        private String viewInterface;
        private Object assistant;
        private String workItemName;
        /**
         * limitNum and limitNumDesc are set separately, and nothing keeps the text in step with
         * the number; the same holds for timeOutNum and timeOutNumDesc.
         */
        private int limitNum;
        /**
         * The leading underscore carries into the accessor names get_pageCond and set_pageCond, so
         * JavaBeans introspection sees a property named _pageCond. That name comes from the
         * methods, so renaming only the field leaves the property name unchanged.
         */
        private PageCondBean _pageCond;
        private String activityInstName;
        private int timeOutNum;
        private BizObjectBean bizObject;
        private String limitNumDesc;
        private int processInstID;
        private String processInstName;
        private Object timeOutNumDesc;
        private Object actionURL;
        private String processDefName;
        private Object workItemDesc;
        private Object catalogName;
        /**
         * isTimeOut and allowAgent are Strings, unlike the booleans in PageCondBean. Nothing here
         * parses them, so any interpretation is left to the caller.
         */
        private String allowAgent;
        private String finalTime;
        private String urlType;
        private int activityInstID;
        private int processDefID;
        private String processChName;
        /**
         * Declared as List<?>, so elements can be read only as Object, and nothing but null can be
         * added through this type. The list is kept by reference, like workitems.
         */
        private List<?> participants;

        public String getIsTimeOut() {
            return isTimeOut;
        }

        public String getDealInterface() {
            return dealInterface;
        }

        public String getPartiName() {
            return partiName;
        }

        public String getParticipant() {
            return participant;
        }

        public String getWorkItemType() {
            return workItemType;
        }

        public Object getStatesList() {
            return statesList;
        }

        public String getRemindTime() {
            return remindTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getActionMask() {
            return actionMask;
        }

        public int getWorkItemID() {
            return workItemID;
        }

        public int getBizState() {
            return bizState;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getActivityDefID() {
            return activityDefID;
        }

        public int getCurrentState() {
            return currentState;
        }

        public int getRootProcInstID() {
            return rootProcInstID;
        }

        public int getPriority() {
            return priority;
        }

        public Object getCatalogUUID() {
            return catalogUUID;
        }

        public String getViewInterface() {
            return viewInterface;
        }

        public Object getAssistant() {
            return assistant;
        }

        public String getWorkItemName() {
            return workItemName;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public PageCondBean get_pageCond() {
            return _pageCond;
        }

        public String getActivityInstName() {
            return activityInstName;
        }

        public int getTimeOutNum() {
            return timeOutNum;
        }

        public BizObjectBean getBizObject() {
            return bizObject;
        }

        public String getLimitNumDesc() {
            return limitNumDesc;
        }

        public int getProcessInstID() {
            return processInstID;
        }

        public String getProcessInstName() {
            return processInstName;
        }

        public Object getTimeOutNumDesc() {
            return timeOutNumDesc;
        }

        public Object getActionURL() {
            return actionURL;
        }

        public String getProcessDefName() {
            return processDefName;
        }

        public Object getWorkItemDesc() {
            return workItemDesc;
        }

        public Object getCatalogName() {
            return catalogName;
        }

        public String getAllowAgent() {
            return allowAgent;
        }

        public String getFinalTime() {
            return finalTime;
        }

        public String getUrlType() {
            return urlType;
        }

        public int getActivityInstID() {
            return activityInstID;
        }

        public int getProcessDefID() {
            return processDefID;
        }

        public String getProcessChName() {
            return processChName;
        }

        public List<?> getParticipants() {
            return participants;
        }

        public void setIsTimeOut(String isTimeOut) {
            this.isTimeOut = isTimeOut;
        }

        public void setDealInterface(String dealInterface) {
            this.dealInterface = dealInterface;
        }

        public void setPartiName(String partiName) {
            this.partiName = partiName;
        }

        public void setParticipant(String participant) {
            this.participant = participant;
        }

        public void setWorkItemType(String workItemType) {
            this.workItemType = workItemType;
        }

        public void setStatesList(Object statesList) {
            this.statesList = statesList;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setActionMask(String actionMask) {
            this.actionMask = actionMask;
        }

        public void setWorkItemID(int workItemID) {
            this.workItemID = workItemID;
        }

        public void setBizState(int bizState) {
            this.bizState = bizState;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setActivityDefID(String activityDefID) {
            this.activityDefID = activityDefID;
        }

        public void setCurrentState(int currentState) {
            this.currentState = currentState;
        }

        public void setRootProcInstID(int rootProcInstID) {
            this.rootProcInstID = rootProcInstID;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setCatalogUUID(Object catalogUUID) {
            this.catalogUUID = catalogUUID;
        }

        public void setViewInterface(String viewInterface) {
            this.viewInterface = viewInterface;
        }

        public void setAssistant(Object assistant) {
            this.assistant = assistant;
        }

        public void setWorkItemName(String workItemName) {
            this.workItemName = workItemName;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public void set_pageCond(PageCondBean _pageCond) {
            this._pageCond = _pageCond;
        }

        public void setActivityInstName(String activityInstName) {
            this.activityInstName = activityInstName;
        }

        public void setTimeOutNum(int timeOutNum) {
            this.timeOutNum = timeOutNum;
        }

        public void setBizObject(BizObjectBean bizObject) {
            this.bizObject = bizObject;
        }

        public void setLimitNumDesc(String limitNumDesc) {
            this.limitNumDesc = limitNumDesc;
        }

        public void setProcessInstID(int processInstID) {
            this.processInstID = processInstID;
        }

        public void setProcessInstName(String processInstName) {
            this.processInstName = processInstName;
        }

        public void setTimeOutNumDesc(Object timeOutNumDesc) {
            this.timeOutNumDesc = timeOutNumDesc;
        }

        public void setActionURL(Object actionURL) {
            this.actionURL = actionURL;
        }

        public void setProcessDefName(String processDefName) {
            this.processDefName = processDefName;
        }

        public void setWorkItemDesc(Object workItemDesc) {
            this.workItemDesc = workItemDesc;
        }

        public void setCatalogName(Object catalogName) {
            this.catalogName = catalogName;
        }

        public void setAllowAgent(String allowAgent) {
            this.allowAgent = allowAgent;
        }

        public void setFinalTime(String finalTime) {
            this.finalTime = finalTime;
        }

        public void setUrlType(String urlType) {
            this.urlType = urlType;
        }

        public void setActivityInstID(int activityInstID) {
            this.activityInstID = activityInstID;
        }

        public void setProcessDefID(int processDefID) {
            this.processDefID = processDefID;
        }

        public void setProcessChName(String processChName) {
            this.processChName = processChName;
        }

        public void setParticipants(List<?> participants) {
            this.participants = participants;
        }

        /**
         * Paging values are stored as given. Nothing derives totalPage from count and length, or
         * sets isFirst and isLast from currentPage, so these values can contradict each other. For
         * example, count 45 with length 20 gives 3 pages only if whoever fills this object
         * computes ceil(45/20); this class stores whatever totalPage it is handed.
         */
        public static class PageCondBean implements Serializable {

            private int length;
            private boolean isLast;
            private int currentPage;
            private int totalPage;
            private boolean isFirst;
            private boolean isCount;
            private int count;

            public int getLength() {
                return length;
            }

            /**
             * isIsLast, isIsFirst and isIsCount follow the JavaBeans is-prefix rule for boolean
             * getters, which yields the property names isLast, isFirst and isCount. The setters
             * setIsLast, setIsFirst and setIsCount match those names.
             */
            public boolean isIsLast() {
                return isLast;
            }

            public int getCurrentPage() {
                return currentPage;
            }

            public int getTotalPage() {
                return totalPage;
            }

            public boolean isIsFirst() {
                return isFirst;
            }

            public boolean isIsCount() {
                return isCount;
            }

            public int getCount() {
                return count;
            }

            public void setLength(int length) {
                this.length = length;
            }

            public void setIsLast(boolean isLast) {
                this.isLast = isLast;
            }

            public void setCurrentPage(int currentPage) {
                this.currentPage = currentPage;
            }

            public void setTotalPage(int totalPage) {
                this.totalPage = totalPage;
            }

            public void setIsFirst(boolean isFirst) {
                this.isFirst = isFirst;
            }

            public void setIsCount(boolean isCount) {
                this.isCount = isCount;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * All nine fields are Strings, including processinstid, while the enclosing item holds
         * processInstID as an int, and nothing links the two. Comparing them needs a conversion
         * such as Integer.parseInt, which throws NumberFormatException on null or non-numeric
         * text.
         */
        public static class BizObjectBean implements Serializable {

            private String createtime;
            private String creator;
            private String processinstid;
            private String empname;
            private String parea;
            private String pcode;
            private String ptype;
            private String pcurworkitem;
            private String ptitle;

            public String getCreatetime() {
                return createtime;
            }

            public String getCreator() {
                return creator;
            }

            public String getProcessinstid() {
                return processinstid;
            }

            public String getEmpname() {
                return empname;
            }

            public String getParea() {
                return parea;
            }

            public String getPcode() {
                return pcode;
            }

            public String getPtype() {
                return ptype;
            }

            public String getPcurworkitem() {
                return pcurworkitem;
            }

            public String getPtitle() {
                return ptitle;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setProcessinstid(String processinstid) {
                this.processinstid = processinstid;
            }

            public void setEmpname(String empname) {
                this.empname = empname;
            }

            public void setParea(String parea) {
                this.parea = parea;
            }

            public void setPcode(String pcode) {
                this.pcode = pcode;
            }

            public void setPtype(String ptype) {
                this.ptype = ptype;
            }

            public void setPcurworkitem(String pcurworkitem) {
                this.pcurworkitem = pcurworkitem;
            }

            /**
             * Like every setter in these classes, stores the argument exactly as given, null
             * included, with no trimming or checks.
             */
            public void setPtitle(String ptitle) {
                this.ptitle = ptitle;
            }
        }
    }
}
