/*
 * Carries one patrol event row for a list: identifiers, type, state, creation and submission
 * details, arrival details, handling user, position, priority and several boolean flags. Each
 * setter stores its argument as is and each getter returns it, with no cross-field checks. Strings
 * start null, numbers start at zero and flags start false, except projectOrgName, which starts
 * empty.
 */
package com.obravik.network_library.model.home.cityPatrol;

import java.io.Serializable;

public class CityEventListBean implements Serializable {
	/**
	 * Arrival coordinates are Strings here, while positionLat and positionLon below are doubles,
	 * so comparing or plotting both requires parsing the arrival values, which may be null.
	 */
	private String arrivalAddress, arrivalLat, arrivalLon, arrivalTime, arrivalUserName, arriveStateName, createTime,
			createUserCode, createUserName, duration, eventId, eventNo, eventState, eventType, eventTypeName,
			handleUserName, positionAddress, priorityName, submitTime;

	//超区域or超时
	private boolean createUserFlag, markedFlag, overAreaFlag = false, overtimeFlag = false;

	/**
	 * These default to 0.0, so an event whose position was never set reads as latitude and
	 * longitude zero rather than as missing.
	 */
	private double positionLat, positionLon;

	/**
	 * This numeric code is stored apart from priorityName, and nothing here keeps the two in step;
	 * an unset code reads as 0.
	 */
	private int priorityCode;

	/**
	 * Starts as an empty string, so the getter returns "" rather than null until setProjectOrgName
	 * is called, and that setter may itself store null.
	 */
	private String projectOrgName="";

	public String getArrivalAddress() {
		return arrivalAddress;
	}

	public String getArrivalLat() {
		return arrivalLat;
	}

	public String getArrivalLon() {
		return arrivalLon;
	}

	public String getArrivalTime() {
		return arrivalTime;
	}

	public String getArrivalUserName() {
		return arrivalUserName;
	}

	public String getArriveStateName() {
		return arriveStateName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getCreateUserCode() {
		return createUserCode;
	}

	public String getCreateUserName() {
		return createUserName;
	}

	/**
	 * Returned exactly as stored; this class computes nothing from arrivalTime or createTime.
	 */
	public String getDuration() {
		return duration;
	}

	public String getEventId() {
		return eventId;
	}

	public String getEventNo() {
		return eventNo;
	}

	public String getEventState() {
		return eventState;
	}

	public String getEventType() {
		return eventType;
	}

	public String getEventTypeName() {
		return eventTypeName;
	}

	public String getHandleUserName() {
		return handleUserName;
	}

	public String getPositionAddress() {
		return positionAddress;
	}

	public double getPositionLat() {
		return positionLat;
	}

	public double getPositionLon() {
		return positionLon;
	}

	public int getPriorityCode() {
		return priorityCode;
	}

	public String getPriorityName() {
		return priorityName;
	}

	public String getProjectOrgName() {
		return projectOrgName;
	}

	public String getSubmitTime() {
		return submitTime;
	}

	public boolean isCreateUserFlag() {
		return createUserFlag;
	}

	public boolean isMarkedFlag() {
		return markedFlag;
	}

	/**
	 * Both over flags are explicitly initialized to false, which matches the default, so they read
	 * false until a setter runs.
	 */
	public boolean isOverAreaFlag() {
		return overAreaFlag;
	}

	public boolean isOvertimeFlag() {
		return overtimeFlag;
	}

	public void setArrivalAddress(String arrivalAddress) {
		this.arrivalAddress = arrivalAddress;
	}

	public void setArrivalLat(String arrivalLat) {
		this.arrivalLat = arrivalLat;
	}

	public void setArrivalLon(String arrivalLon) {
		this.arrivalLon = arrivalLon;
	}

	public void setArrivalTime(String arrivalTime) {
		this.arrivalTime = arrivalTime;
	}

	public void setArrivalUserName(String arrivalUserName) {
		this.arrivalUserName = arrivalUserName;
	}

	public void setArriveStateName(String arriveStateName) {
		this.arriveStateName = arriveStateName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setCreateUserCode(String createUserCode) {
		this.createUserCode = createUserCode;
	}

	public void setCreateUserFlag(boolean createUserFlag) {
		this.createUserFlag = createUserFlag;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

	public void setDuration(String duration) {
		this.duration = duration;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventNo(String eventNo) {
		this.eventNo = eventNo;
	}

	public void setEventState(String eventState) {
		this.eventState = eventState;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setEventTypeName(String eventTypeName) {
		this.eventTypeName = eventTypeName;
	}

	public void setHandleUserName(String handleUserName) {
		this.handleUserName = handleUserName;
	}

	public void setMarkedFlag(boolean markedFlag) {
		this.markedFlag = markedFlag;
	}

	public void setOverAreaFlag(boolean overAreaFlag) {
		this.overAreaFlag = overAreaFlag;
	}

	public void setOvertimeFlag(boolean overtimeFlag) {
		this.overtimeFlag = overtimeFlag;
	}

	public void setPositionAddress(String positionAddress) {
		this.positionAddress = positionAddress;
	}

	/**
	 * Takes a primitive double, so a missing value cannot be passed as null here.
	 */
	public void setPositionLat(double positionLat) {
		this.positionLat = positionLat;
	}

	public void setPositionLon(double positionLon) {
		this.positionLon = positionLon;
	}

	public void setPriorityCode(int priorityCode) {
		this.priorityCode = priorityCode;
	}

	public void setPriorityName(String priorityName) {
		this.priorityName = priorityName;
	}

	public void setProjectOrgName(String projectOrgName) {
		this.projectOrgName = projectOrgName;
	}

	public void setSubmitTime(String submitTime) {
		this.submitTime = submitTime;
	}
}
