/*
 * Groups three ranking results for the front page, held as evaluateData, accidentData and
 * checkTaskData, behind plain getters and setters. Each part can be set or left null on its own.
 * toString nests the three objects' own string forms.
 */
package com.obravik.network_library.model.home;

/**
 * This class does not implement Serializable, unlike the other beans in this package. Java
 * serialization of any object holding one of these will throw NotSerializableException.
 */
public class GetFrontPageProjectRankBean {
    private EvaluateDataBean evaluateData;
    private AccidentDataBean accidentData;
    private CheckTaskDataBean checkTaskData;

    public AccidentDataBean getAccidentData() {
        return accidentData;
    }

    public CheckTaskDataBean getCheckTaskData() {
        return checkTaskData;
    }

    public EvaluateDataBean getEvaluateData() {
        return evaluateData;
    }

    public void setAccidentData(AccidentDataBean accidentData) {
        this.accidentData = accidentData;
    }

    public void setCheckTaskData(CheckTaskDataBean checkTaskData) {
        this.checkTaskData = checkTaskData;
    }

    public void setEvaluateData(EvaluateDataBean evaluateData) {
        this.evaluateData = evaluateData;
    }

    /**
     * Each part is appended through string concatenation, so a null part prints as "null" and a
     * present one uses its own toString.
     */
    @Override
    public String toString() {
        return "GetFrontPageProjectRankBean{" +
                "evaluateData=" + evaluateData +
                ", accidentData=" + accidentData +
                ", checkTaskData=" + checkTaskData +
                '}';
    }
}
