/*
 * Serializable entry of a code table, holding a code, its display name, two extra fields, a sort
 * letter, an approval marker and a selection flag. It can be built empty and filled by setters, or
 * built from a code and name in one step.
 */
package com.obravik.network_library.model.contacts;

import java.io.Serializable;

public class DictListBean implements Serializable {
	private String sortLetters;
	private String dataCode;
	private String dataName;
	private String field1;               //码表存放数据字段 1 或者存放语言
	private String field2;               //码表存放数据字段 2 或者存放语言
	/**
	 * Read by isSelect and written by setSelect; it starts false.
	 */
	private boolean isSelect;            // 是否选中,用于多选单选
	private String isApprove;
	public String getSortLetters() {
		return sortLetters;
	}

	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}

	public String getIsApprove() {
		return isApprove;
	}

	public void setIsApprove(String isApprove) {
		this.isApprove = isApprove;
	}


	public String getDataCode() {
		return dataCode;
	}

	public void setDataCode(String dataCode) {
		this.dataCode = dataCode;
	}

	public String getDataName() {
		return dataName;
	}

	public void setDataName(String dataName) {
		this.dataName = dataName;
	}

	public String getField1() {
		return field1;
	}

	public void setField1(String field1) {
		this.field1 = field1;
	}

	public String getField2() {
		return field2;
	}

	public void setField2(String field2) {
		this.field2 = field2;
	}

	public boolean isSelect() {
		return isSelect;
	}

	public void setSelect(boolean select) {
		isSelect = select;
	}

	@Override
	public String toString() {
		// Prints only dataCode and dataName, e.g. code 1 and name A give
		// DictListBean{dataCode='1', dataName='A'}; a null value prints as null.
		return "DictListBean{" +
				"dataCode='" + dataCode + '\'' +
				", dataName='" + dataName + '\'' +
				'}';
	}

	public DictListBean(String dataCode, String dataName) {
		this.dataCode = dataCode;
		this.dataName = dataName;
	}

	/**
	 * Declaring the two-argument constructor removes Java's implicit no-argument one, so this
	 * empty constructor is what keeps new DictListBean() working.
	 */
	public DictListBean() {
	}
}
