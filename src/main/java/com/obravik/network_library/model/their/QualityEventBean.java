/*
 * Pairs an event id with its before and after introduction details. Unlike those two parts, this
 * class does not implement Serializable, so Java serialization of it throws
 * NotSerializableException.
 */
package com.obravik.network_library.model.their;

public class QualityEventBean {

    private String id;
    /**
     * Each part carries its own eventId, and nothing here keeps it equal to id.
     */
    private BeforeEventIntroduceInfo beforeEventIntroduceInfo;
    private AfterEventIntroduceInfo afterEventIntroduceInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BeforeEventIntroduceInfo getBeforeEventIntroduceInfo() {
        return beforeEventIntroduceInfo;
    }

    public void setBeforeEventIntroduceInfo(BeforeEventIntroduceInfo beforeEventIntroduceInfo) {
        this.beforeEventIntroduceInfo = beforeEventIntroduceInfo;
    }

    public AfterEventIntroduceInfo getAfterEventIntroduceInfo() {
        return afterEventIntroduceInfo;
    }

    public void setAfterEventIntroduceInfo(AfterEventIntroduceInfo afterEventIntroduceInfo) {
        this.afterEventIntroduceInfo = afterEventIntroduceInfo;
    }


}
