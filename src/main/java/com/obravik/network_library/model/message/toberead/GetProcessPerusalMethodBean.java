/*
 * Describes one process item in a to-be-read list. It holds the business key, creator and creation
 * time, several process identifiers, display content (h5Url, html, head, title, type code), and
 * text flags for read state, detail need and differentDealFlag. Every field is a String and every
 * accessor is a plain read or write. Times, flags and ids therefore stay as raw text, and any
 * parsing or comparison is done by the code that uses the bean.
 */
package com.obravik.network_library.model.message.toberead;

import java.io.Serializable;

public class GetProcessPerusalMethodBean implements Serializable {
    /**
     * 业务单号
     */
    private String businessKey;

    /**
     * 创建人
     */
    private String createName;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * definitionId and executionId have no description; they are stored as given and are not
     * checked against procDefId or procInstId.
     */
    private String definitionId;

    /**
     * Held as free text; the class defines no allowed values and gives the flag no meaning of its
     * own.
     */
    private String differentDealFlag;

    private String executionId;

    /**
     * h5Url and html both carry display content as plain strings; neither is validated or escaped
     * here.
     */
    private String h5Url;

    /**
     * 片段
     */
    private String html;

    /**
     * 主键
     */
    private String id;

    /**
     * 是否需要看详情
     */
    private String needDetailFlag;

    /**
     * The field and both accessors share the spelling perusalld, so renaming one means renaming
     * the others, or any name-based mapping stops matching.
     */
    private String perusalld;

    /**
     * procDefId and procInstId sit beside definitionId and executionId as separate strings; the
     * bean keeps no link between them.
     */
    private String procDefId;

    private String procInstId;

    /**
     * Has no description and no default, so it is null until setProcessHead is called.
     */
    private String processHead;

    private String processTaskId;

    /**
     * 流程标题
     */
    private String processTaskName;

    /**
     * 流程类型
     */
    private String processType;

    /**
     * 申请人
     */
    private String proposer;

    /**
     *  是否已读
     */
    private String readFlag;

    /**
     *  类型标题
     */
    private String title;

    /**
     * 类型编码
     */
    private String type;

    public String getBusinessKey() {
        return businessKey;
    }

    public String getCreateName() {
        return createName;
    }

    /**
     * The creation time is kept as text; no date parsing or format check happens in this class.
     */
    public String getCreateTime() {
        return createTime;
    }

    public String getDefinitionId() {
        return definitionId;
    }

    public String getDifferentDealFlag() {
        return differentDealFlag;
    }

    public String getExecutionId() {
        return executionId;
    }

    public String getH5Url() {
        return h5Url;
    }

    public String getHtml() {
        return html;
    }

    public String getId() {
        return id;
    }

    /**
     * Though used as a flag, this is a String, not a boolean, so a caller must compare it against
     * the exact text it expects, and null is possible.
     */
    public String getNeedDetailFlag() {
        return needDetailFlag;
    }

    public String getPerusalld() {
        return perusalld;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public String getProcInstId() {
        return procInstId;
    }

    public String getProcessHead() {
        return processHead;
    }

    public String getProcessTaskId() {
        return processTaskId;
    }

    public String getProcessTaskName() {
        return processTaskName;
    }

    public String getProcessType() {
        return processType;
    }

    public String getProposer() {
        return proposer;
    }

    /**
     * Read state is a String like needDetailFlag, so null, empty and any other value all need
     * handling by the caller.
     */
    public String getReadFlag() {
        return readFlag;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDefinitionId(String definitionId) {
        this.definitionId = definitionId;
    }

    public void setDifferentDealFlag(String differentDealFlag) {
        this.differentDealFlag = differentDealFlag;
    }

    public void setExecutionId(String executionId) {
        this.executionId = executionId;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNeedDetailFlag(String needDetailFlag) {
        this.needDetailFlag = needDetailFlag;
    }

    public void setPerusalld(String perusalld) {
        this.perusalld = perusalld;
    }

    public void setProcDefId(String procDefId) {
        this.procDefId = procDefId;
    }

    public void setProcInstId(String procInstId) {
        this.procInstId = procInstId;
    }

    public void setProcessHead(String processHead) {
        this.processHead = processHead;
    }

    public void setProcessTaskId(String processTaskId) {
        this.processTaskId = processTaskId;
    }

    public void setProcessTaskName(String processTaskName) {
        this.processTaskName = processTaskName;
    }

    public void setProcessType(String processType) {
        this.processType = processType;
    }

    public void setProposer(String proposer) {
        this.proposer = proposer;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }
}
