/*
 * Serializable node for an organisation and people list: one class stands for a company, a
 * department or an employee, told apart by type. It stores values only, with no check that the
 * filled fields match the kind named in type, and leaves to callers how hasChildren and the two
 * count fields are used.
 */
package com.obravik.network_library.model.contacts;

import java.io.Serializable;

public class ContactsPeopleOgrBean implements Serializable {
	private boolean director;   //是否是部门主管,只针对员工
	/**
	 * Count kept as text; showEmpCount is a separate value and is not derived from it here.
	 */
	private String empCount;
	private String empId;
	private String orgFullName;
	private String jobName;  //工作
	private boolean hasChildren; //是否有子部门或员工
	private String orgId;
	private String orgName;
	private String photoUrl;
	private String realName;
	private String type;   //判断是公司,部门或员工
	private String userCode;
	/**
	 * Selection state is independent of every other field and starts false, so a fresh node is
	 * unselected.
	 */
	private boolean select;
	private String showEmpCount;   //展示个数

	/**
	 * Boolean getters use the is prefix, so the director and hasChildren flags are read through
	 * isDirector and isHasChildren.
	 */
	public boolean isDirector() {
		return director;
	}

	public String getEmpCount() {
		return empCount;
	}

	public String getEmpId() {
		return empId;
	}

	public String getJobName() {
		return jobName;
	}

	public String getOrgFullName() {
		return orgFullName;
	}

	public String getOrgId() {
		return orgId;
	}

	public String getOrgName() {
		return orgName;
	}

	public String getPhotoUrl() {
		return photoUrl;
	}

	public String getRealName() {
		return realName;
	}

	public String getShowEmpCount() {
		return showEmpCount;
	}

	public String getType() {
		return type;
	}

	public String getUserCode() {
		return userCode;
	}

	public boolean isHasChildren() {
		return hasChildren;
	}

	public boolean isSelect() {
		return select;
	}

	public void setDirector(boolean director) {
		this.director = director;
	}

	public void setEmpCount(String empCount) {
		this.empCount = empCount;
	}

	public void setEmpId(String empId) {
		this.empId = empId;
	}

	public void setHasChildren(boolean hasChildren) {
		this.hasChildren = hasChildren;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setOrgFullName(String orgFullName) {
		this.orgFullName = orgFullName;
	}

	public void setOrgId(String orgId) {
		this.orgId = orgId;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}

	public void setShowEmpCount(String showEmpCount) {
		this.showEmpCount = showEmpCount;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
}
