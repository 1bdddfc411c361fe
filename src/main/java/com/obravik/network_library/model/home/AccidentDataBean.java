/*
 * Carries four accident-related figures as strings that start null and pass through the setters
 * unchanged, with no parsing into numbers.
 */
package com.obravik.network_library.model.home;

import java.io.Serializable;

public class AccidentDataBean implements Serializable {
    private String accidentCount;
    private String accidentSafeDay;
    private String projectCount;
    private String projectRank;

    public String getAccidentCount() {
        return accidentCount;
    }

    public String getAccidentSafeDay() {
        return accidentSafeDay;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public String getProjectRank() {
        return projectRank;
    }

    public void setAccidentCount(String accidentCount) {
        this.accidentCount = accidentCount;
    }

    public void setAccidentSafeDay(String accidentSafeDay) {
        this.accidentSafeDay = accidentSafeDay;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public void setProjectRank(String projectRank) {
        this.projectRank = projectRank;
    }

    /**
     * Lists accidentSafeDay, projectRank and projectCount in that order, for example
     * AccidentDataBean{accidentSafeDay='5', projectRank='2', projectCount='10'}. A null field
     * prints as null inside the quotes, as in projectRank='null'.
     */
    @Override
    public String toString() {
        return "AccidentDataBean{" +
                "accidentSafeDay='" + accidentSafeDay + '\'' +
                ", projectRank='" + projectRank + '\'' +
                ", projectCount='" + projectCount + '\'' +
                '}';
    }
}
