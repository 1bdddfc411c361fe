/*
 * Serializable data holder for one clock period record, holding dates, several type codes and an
 * update flag. It only stores values: some text fields start as an empty string and the rest as
 * null, so readers must handle both until a setter has run.
 */
package com.obravik.network_library.model.clockin;

import java.io.Serializable;

public class PeriodBean implements Serializable{
	/**
	 * Starts as an empty string, like id, timeGroupType, isNext, elasticDisplay and
	 * abroadClockDate; passing null to their setters replaces that default, so the empty start
	 * lasts only until the first set.
	 */
	private String clockCount = "";
	/**
	 * Dates are plain strings with no parsing or format check.
	 */
	private String clockDate;
	private String clockType;
	private String createType;
	private String type;
	private String id = "";
	private String resultType;
	private String timeGroupType = "";
	private String flowType;
	private String workDate;
	private String isNext = "";
	private String elasticDisplay = "";
	private String abroadClockDate = "";
	/**
	 * Changed only through setUpdate; nothing in this class sets it when other fields change.
	 */
	private boolean update = false; // 标志位判断是否更新过

	public String getAbroadClockDate() {
		return abroadClockDate;
	}

	public String getClockCount() {
		return clockCount;
	}

	public String getClockDate() {
		return clockDate;
	}

	public String getClockType() {
		return clockType;
	}

	public String getCreateType() {
		return createType;
	}

	public String getElasticDisplay() {
		return elasticDisplay;
	}

	public String getFlowType() {
		return flowType;
	}

	public String getId() {
		return id;
	}

	public String getIsNext() {
		return isNext;
	}

	public String getResultType() {
		return resultType;
	}

	public String getTimeGroupType() {
		return timeGroupType;
	}

	public String getType() {
		return type;
	}

	/**
	 * Reads the same field as isUpdate, so the two getters always agree.
	 */
	public boolean getUpdate() {
		return update;
	}

	public String getWorkDate() {
		return workDate;
	}

	public boolean isUpdate() {
		return update;
	}

	public void setAbroadClockDate(String abroadClockDate) {
		this.abroadClockDate = abroadClockDate;
	}

	public void setClockCount(String clockCount) {
		this.clockCount = clockCount;
	}

	public void setClockDate(String clockDate) {
		this.clockDate = clockDate;
	}

	public void setClockType(String clockType) {
		this.clockType = clockType;
	}

	public void setCreateType(String createType) {
		this.createType = createType;
	}

	public void setElasticDisplay(String elasticDisplay) {
		this.elasticDisplay = elasticDisplay;
	}

	public void setFlowType(String flowType) {
		this.flowType = flowType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIsNext(String isNext) {
		this.isNext = isNext;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public void setTimeGroupType(String timeGroupType) {
		this.timeGroupType = timeGroupType;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUpdate(boolean update) {
		this.update = update;
	}

	public void setWorkDate(String workDate) {
		this.workDate = workDate;
	}

}
