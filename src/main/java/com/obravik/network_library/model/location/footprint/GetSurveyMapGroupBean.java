/*
 * Holds one survey-map group as a serializable record: an id, a name, a draw count kept as text,
 * and three lists of draw ids split by line, point and surface. Two flags sit beside the data for
 * the view side. isShow starts true, checked starts false, and only the setters change them.
 */
package com.obravik.network_library.model.location.footprint;

import java.io.Serializable;
import java.util.List;

public class GetSurveyMapGroupBean implements Serializable{

    private String id;
    private String groupName;
    private String drawCount;
    /**
     * The list getters below return this same reference, so edits made through a caller's copy
     * change the bean. All three lists stay null until they are set.
     */
    private List<String> lineDrawIdList;
    private List<String> pointDrawIdList;
    private List<String> surfaceDrawIdList;
    /**
     * Starts true, so a group counts as shown until setShow(false) is called. The accessor pair is
     * isShow/setShow, not getIsShow.
     */
    private boolean isShow = true;
    private boolean checked;

    public String getDrawCount() {
        return drawCount;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public List<String> getLineDrawIdList() {
        return lineDrawIdList;
    }

    public List<String> getPointDrawIdList() {
        return pointDrawIdList;
    }

    public List<String> getSurfaceDrawIdList() {
        return surfaceDrawIdList;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineDrawIdList(List<String> lineDrawIdList) {
        this.lineDrawIdList = lineDrawIdList;
    }

    public void setPointDrawIdList(List<String> pointDrawIdList) {
        this.pointDrawIdList = pointDrawIdList;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setSurfaceDrawIdList(List<String> surfaceDrawIdList) {
        this.surfaceDrawIdList = surfaceDrawIdList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
