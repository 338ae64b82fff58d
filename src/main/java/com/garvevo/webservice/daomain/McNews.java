/*
 * Holds one news item as image, topic, text and publish date, each returned by a getter; the Date
 * comes back as the same object, not a copy.
 */
package com.garvevo.webservice.daomain;

import java.io.Serializable;
import java.util.Date;

/**
 * 资讯
 */
public class McNews implements Serializable {
	private static final long serialVersionUID = 1L;

	private String newsImage;
	private String newsTopic;
	private String newsText;
	private Date publishDate;

	public String getNewsImage() {
		return newsImage;
	}

	public String getNewsTopic() {
		return newsTopic;
	}

	public String getNewsText() {
		return newsText;
	}

	public Date getPublishDate() {
		return publishDate;
	}
}
