/*
 * Holds one project's entry in the accident-free days ranking: accident count, safe days, project
 * id, name and rank.
 */
package com.obravik.network_library.model.safe;

/**
 * Description:事故安全天数排行
 */
public class GetAccidentProjectRankBean {

    private String accidentCount;
    private String accidentSafeDay;
    private String projectId;
    private String projectName;
    /**
     * All numbers arrive as Strings, so sorting on projectRank as text puts "10" before "9"; parse
     * with Integer.parseInt first when numeric order matters.
     */
    private String projectRank;

    public String getAccidentCount() {
        return accidentCount;
    }

    public String getAccidentSafeDay() {
        return accidentSafeDay;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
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

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectRank(String projectRank) {
        this.projectRank = projectRank;
    }
}
