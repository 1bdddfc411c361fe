/*
 * Serializable data holder for one dictionary entry with a code, description, group, default value
 * and a min and max bound; it holds values only and runs no checks.
 */
package com.obravik.network_library.model.common;

import java.io.Serializable;

public class CarHouseSysDicBean implements Serializable {

	/**
	 * dataDescription :
	 * defaultValue :
	 * maxValue :
	 * minValue :
	 * sdCode :
	 * sdDesc :
	 * sdGroupid :
	 */

	private String dataDescription;
	private String defaultValue;
	/**
	 * Bounds and default are stored as text; nothing here parses them or checks that minValue is
	 * not above maxValue or that defaultValue lies between them.
	 */
	private String maxValue;
	private String minValue;
	private String sdCode;
	private String sdDesc;
	/**
	 * All seven fields start as null until set.
	 */
	private String sdGroupid;


	public String getDataDescription() {
		return dataDescription;
	}

	public String getDefaultValue() {
		return defaultValue;
	}


	public String getMaxValue() {
		return maxValue;
	}


	public String getMinValue() {
		return minValue;
	}

	public String getSdCode() {
		return sdCode;
	}

	public String getSdDesc() {
		return sdDesc;
	}

	public String getSdGroupid() {
		return sdGroupid;
	}


	public void setDataDescription(String dataDescription) {
		this.dataDescription = dataDescription;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}


	public void setMaxValue(String maxValue) {
		this.maxValue = maxValue;
	}


	public void setMinValue(String minValue) {
		this.minValue = minValue;
	}

	public void setSdCode(String sdCode) {
		this.sdCode = sdCode;
	}

	public void setSdDesc(String sdDesc) {
		this.sdDesc = sdDesc;
	}

	public void setSdGroupid(String sdGroupid) {
		this.sdGroupid = sdGroupid;
	}

}
