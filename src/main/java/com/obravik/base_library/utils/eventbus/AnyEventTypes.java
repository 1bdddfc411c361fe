/*
 * A mutable bus event like AnyEventType, but keyed by a string code, so subscribers should compare
 * codes with equals. The one-argument constructor leaves the code null.
 */
package com.obravik.base_library.utils.eventbus;

/**
 * Description: EvenBus消息对象（字符串事件编码）
 */
public class AnyEventTypes {
    private String eventCode;//区分不同类型的消息
    private Object anyData;//携带的数据

    public AnyEventTypes(String eventCode, Object anyData) {
        this.eventCode = eventCode;
        this.anyData = anyData;
    }

    public AnyEventTypes(Object anyData) {
        this.anyData = anyData;
    }

    public Object getAnyData() {
        return anyData;
    }

    public String getEventCode() {
        return eventCode;
    }

    public void setAnyData(Object anyData) {
        this.anyData = anyData;
    }

    public void setEventCode(String eventCode) {
        this.eventCode = eventCode;
    }

    @Override
    public String toString() {
        // Produces text such as AnyEventTypes{anyData=null, eventCode='X'}; a null code prints as
        // null inside the quotes.
        return "AnyEventTypes{" +
                "anyData=" + anyData +
                ", eventCode='" + eventCode + '\'' +
                '}';
    }
}
