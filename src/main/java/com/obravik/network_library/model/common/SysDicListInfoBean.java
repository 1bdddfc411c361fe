/*
 * Serializable data holder pairing a dictionary code and its description with a data type and a
 * project id; the sample record below shows sdCode holding a number as text.
 */
package com.obravik.network_library.model.common;

import java.io.Serializable;

public class SysDicListInfoBean implements Serializable{

	/**
	 * dataType : INST_TYPE
	 * projectId :
	 * sdCode : 2
	 * sdDesc : 入井
	 */
	private String dataType;
	/**
	 * Left empty in the sample record.
	 */
	private String projectId;
	private String sdCode;
	private String sdDesc;

	public String getDataType() {
		return dataType;
	}

	public String getProjectId() {
		return projectId;
	}

	public String getSdCode() {
		return sdCode;
	}

	public String getSdDesc() {
		return sdDesc;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	public void setSdCode(String sdCode) {
		this.sdCode = sdCode;
	}

	public void setSdDesc(String sdDesc) {
		this.sdDesc = sdDesc;
	}
}
