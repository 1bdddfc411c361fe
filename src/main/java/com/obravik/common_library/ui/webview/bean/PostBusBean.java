package com.obravik.common_library.ui.webview.bean;

import java.io.Serializable;

public class PostBusBean implements Serializable {
//    position	指引 当前推送类型的值，例如：
//      ToWorkList: '待办'
//      ApprovalWorkList: '已办'
//      MessageList: '消息列表'
//    module		推送类型的值：
//    'WorkFlowProcess' = 工作流(走流程)
//    'FinishTwoLevel' = 二级流程(定位二级待办/详情)
//    'OtherBus' = 其他单据
//    'Active'= 主动审批 ：TaskLogId

    private String isClose;
    private String module;
    private String position;

    public String getIsClose() {
        return isClose;
    }

    public String getModule() {
        return module;
    }

    public String getPosition() {
        return position;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
