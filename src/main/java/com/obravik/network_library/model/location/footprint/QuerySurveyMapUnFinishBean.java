/*
 * Pairs an unfinished count with a list of QuerySurveyMapDrawBean records, each field with a plain
 * getter and setter.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class QuerySurveyMapUnFinishBean implements Serializable{

    /**
     * Stored apart from the list, so it need not equal surveyMapDrawReturnList.size(). Nothing
     * here keeps the two in sync.
     */
    private int unFinishCount;
    private List<QuerySurveyMapDrawBean> surveyMapDrawReturnList;

    public List<QuerySurveyMapDrawBean> getSurveyMapDrawReturnList() {
        return surveyMapDrawReturnList;
    }

    public int getUnFinishCount() {
        return unFinishCount;
    }

    public void setSurveyMapDrawReturnList(List<QuerySurveyMapDrawBean> surveyMapDrawReturnList) {
        this.surveyMapDrawReturnList = surveyMapDrawReturnList;
    }

    public void setUnFinishCount(int unFinishCount) {
        this.unFinishCount = unFinishCount;
    }

    /**
     * Prints the list through List.toString, which calls QuerySurveyMapDrawBean.toString on each
     * entry.
     */
    @Override
    public String toString() {
        return "QuerySurveyMapUnFinishBean{" +
                "unFinishCount=" + unFinishCount +
                ", surveyMapDrawReturnList=" + surveyMapDrawReturnList +
                '}';
    }
}
