/*
 * Carries quality evaluation results as plain data. The root holds an overall average line and
 * rank together with a list of EvaluateTableBean rows. A row can point to an AraeBean for its
 * expanded area, which in turn links a HandleUserBean and a QualityLocalListBean. The only
 * computed value is getShowRankChange, which turns the raw rank change into the text shown; every
 * other member just stores what it is given.
 */
package com.obravik.network_library.model;

import com.blankj.utilcode.util.StringUtils;
import com.obravik.network_library.model.work.QualityLocalListBean;

import java.io.Serializable;
import java.util.List;

/**
 * @description 质量评估数据bean根项
 */
public class QualityStaticListBean implements Serializable {
    /**
     * Root-level average line; EvaluateTableBean has its own totalAvgLine field, and setting one
     * does not change the other.
     */
    private float totalAvgLine;//总平均线
    /**
     * The rank is kept as a string, so it is not checked or parsed here.
     */
    private String totalNum;//总排行几名
    private List<EvaluateTableBean> evaluateTable;

    public List<EvaluateTableBean> getEvaluateTable() {
        return evaluateTable;
    }

    public float getTotalAvgLine() {
        return totalAvgLine;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setEvaluateTable(List<EvaluateTableBean> evaluateTable) {
        this.evaluateTable = evaluateTable;
    }

    public void setTotalAvgLine(float totalAvgLine) {
        this.totalAvgLine = totalAvgLine;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * Non-static inner class, so each row is bound to an enclosing QualityStaticListBean instance.
     * Counts and ranks are strings while scores are floats, which read as 0 when never set.
     */
    public class EvaluateTableBean implements Serializable{
        private String evaluateCount;//评估次数
        private String currentRank;//排名名次
        private String lastRank;//排名动态
        private String rankChange;//变化情况,需要判断取绝对值显示
        private float avgScore;//排名得分
        private AraeBean areaBean;//展开的区域bean
        private String projectName;//工程名
        /**
         * maxValue, lastAvgScore and totalAvgLine are plain stored floats with no link to avgScore
         * in this class.
         */
        private float maxValue;
        private float lastAvgScore;
        private float totalAvgLine;

        public AraeBean getAreaBean() {
            return areaBean;
        }

        public float getAvgScore() {
            return avgScore;
        }

        public String getCurrentRank() {
            return currentRank;
        }

        public String getEvaluateCount() {
            return evaluateCount;
        }

        public float getLastAvgScore() {
            return lastAvgScore;
        }

        public String getLastRank() {
            return lastRank;
        }

        public float getMaxValue() {
            return maxValue;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRankChange() {
            return rankChange;
        }

        /**
         * Returns the rank change without a leading minus sign, so callers that need the direction
         * must read getRankChange instead. Traces: "-3" gives "3", "2" gives "2", null or "" gives
         * "0", and a lone "-" gives an empty string. Only the first character is stripped, so
         * "--1" gives "-1", and non-numeric text is returned unchanged.
         */
        public String getShowRankChange() {
            if(!StringUtils.isEmpty(getRankChange())){
                //1、不为空的话判断是否是-开头
                if(getRankChange().startsWith("-")){
                    String result = getRankChange().substring(1);
                    //去掉开头的-;
                    return result;
                }else{
                    return getRankChange();
                }
            }else{
                //2、为空的话默认返回排名变化0
                return "0";
            }

        }

        public float getTotalAvgLine() {
            return totalAvgLine;
        }

        public void setAreaBean(AraeBean areaBean) {
            this.areaBean = areaBean;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setCurrentRank(String currentRank) {
            this.currentRank = currentRank;
        }

        public void setEvaluateCount(String evaluateCount) {
            this.evaluateCount = evaluateCount;
        }

        public void setLastAvgScore(float lastAvgScore) {
            this.lastAvgScore = lastAvgScore;
        }

        public void setLastRank(String lastRank) {
            this.lastRank = lastRank;
        }

        public void setMaxValue(float maxValue) {
            this.maxValue = maxValue;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRankChange(String rankChange) {
            this.rankChange = rankChange;
        }

        public void setTotalAvgLine(float totalAvgLine) {
            this.totalAvgLine = totalAvgLine;
        }
    }
    /**
     * Non-static inner class describing the area opened from a row. evaluateType is a code string
     * and evaluateTypeName is its label; both are set separately, so nothing here keeps them
     * consistent.
     */
    public class AraeBean implements Serializable{
        private String evaluateType;//区域类型;0:单互换面,1:洞口,2:加工区,3:试验区,4:消防,5:木工棚,6:施工区,7:节点
        private String evaluateTypeName;//区域类型
        private String areaId;//区域id
        private String areaName;//区域名字
        /**
         * The person linked to the area; null until set.
         */
        private HandleUserBean handleUserBean;
        /**
         * Same QualityLocalListBean type that QualityProjectLocalSelectorBean uses for its
         * location lists.
         */
        private QualityLocalListBean localeBean;
        /**
         * Null until set, so callers should check it before iterating.
         */
        private List<ReliableListBean> reliableList;//可靠性实体

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getEvaluateType() {
            return evaluateType;
        }

        public String getEvaluateTypeName() {
            return evaluateTypeName;
        }

        public HandleUserBean getHandleUserBean() {
            return handleUserBean;
        }

        public QualityLocalListBean getLocaleBean() {
            return localeBean;
        }

        public List<ReliableListBean> getReliableList() {
            return reliableList;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setEvaluateType(String evaluateType) {
            this.evaluateType = evaluateType;
        }

        public void setEvaluateTypeName(String evaluateTypeName) {
            this.evaluateTypeName = evaluateTypeName;
        }

        public void setHandleUserBean(HandleUserBean handleUserBean) {
            this.handleUserBean = handleUserBean;
        }

        public void setLocaleBean(QualityLocalListBean localeBean) {
            this.localeBean = localeBean;
        }

        public void setReliableList(List<ReliableListBean> reliableList) {
            this.reliableList = reliableList;
        }
    }
    /**
     * Non-static inner class holding a handling user's id, code and name as strings, all null
     * until set.
     */
    public class HandleUserBean implements Serializable{
        private String handleUserId;
        private String  handleUserCode;
        private String handleUserName;

        public String getHandleUserCode() {
            return handleUserCode;
        }

        public String getHandleUserId() {
            return handleUserId;
        }

        public String getHandleUserName() {
            return handleUserName;
        }

        public void setHandleUserCode(String handleUserCode) {
            this.handleUserCode = handleUserCode;
        }

        public void setHandleUserId(String handleUserId) {
            this.handleUserId = handleUserId;
        }

        public void setHandleUserName(String handleUserName) {
            this.handleUserName = handleUserName;
        }
    }
}
