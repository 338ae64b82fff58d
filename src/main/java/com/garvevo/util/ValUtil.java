/*
 * Both checks match the whole string, so empty input fails both and null throws.
 */
package com.garvevo.util;

/**
 * 输入校验
 */
public class ValUtil {

	/** 是否全部为中文 */
	public static boolean checkChinese(String str) {
		return str.matches("[\\u4e00-\\u9fa5]+");
	}

	/** 是否为11位手机号码 */
	public static boolean isMobile(String str) {
		return str.matches("1[3-9]\\d{9}");
	}
}
