package com.garvevo.util;

import java.util.Calendar;

/**
 * 身份证号码工具
 */
public class IdcardValidator {

	/**
	 * 根据身份证号码（18位或15位）计算周岁年龄；号码为空或无效时返回0
	 */
	public static int getAgeByIdCard(String idCard) {
		try {
			// yyyyMMdd of birth: digits 7-14, or 7-12 with "19" before them for the old 15-digit form.
			String birth = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
			Calendar now = Calendar.getInstance();
			int age = now.get(Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
			if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < Integer.parseInt(birth.substring(4))) {
				age--;
			}
			return age;
		} catch (Exception e) {
			return 0;
		}
	}
}
