/*
 * Holds text about one illness: its name plus the illTxt, illPathogenyTxt, illConcurrentTxt and
 * illSymptomsTxt texts, each returned by its getter as stored.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;

/**
 * 疾病
 */
public class JbIllness implements Serializable {
	private static final long serialVersionUID = 1L;

	private String illName;
	private String illTxt;
	private String illPathogenyTxt;
	private String illConcurrentTxt;
	private String illSymptomsTxt;

	public String getIllName() {
		return illName;
	}

	public String getIllTxt() {
		return illTxt;
	}

	public String getIllPathogenyTxt() {
		return illPathogenyTxt;
	}

	public String getIllConcurrentTxt() {
		return illConcurrentTxt;
	}

	public String getIllSymptomsTxt() {
		return illSymptomsTxt;
	}
}
