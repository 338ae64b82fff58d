/*
 * Describes one check list with its id, type, title, publish time and department name, and carries
 * its HtmCheckItem rows in checkItemList.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 检验单
 */
public class HtmCheckList implements Serializable {
	private static final long serialVersionUID = 1L;

	private BigDecimal checkListId;
	private String checklistType;
	private String ckecklistTitle;
	private Date pubDateTime;
	private String depName;
	private List<HtmCheckItem> checkItemList;

	public BigDecimal getCheckListId() {
		return checkListId;
	}

	public String getChecklistType() {
		return checklistType;
	}

	public String getCkecklistTitle() {
		return ckecklistTitle;
	}

	public Date getPubDateTime() {
		return pubDateTime;
	}

	public String getDepName() {
		return depName;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller's changes show up here; it may be
	 * null.
	 */
	public List<HtmCheckItem> getCheckItemList() {
		return checkItemList;
	}
}
