/*
 * Checks an 18-character ID number in order: format, then birth date, then check character. It
 * returns an empty string on success, or the message for the first check that failed.
 */
package com.symelix.app.p2p.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 身份证号码校验
 */
public class Identity {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * @return 校验通过返回""，否则返回错误信息
	 */
	public static String IDCardValidate(String idCard) throws ParseException {
		if (idCard == null || !idCard.matches("^\\d{17}[\\dXx]$")) {
			return "身份证号码应为18位数字，最后一位可为X";
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
		// Strict parsing rejects impossible dates such as month 02 day 30 instead of rolling them
		// into the next month.
		format.setLenient(false);
		try {
			Date birthday = format.parse(idCard.substring(6, 14));
			if (birthday.after(new Date())) {
				return "身份证出生日期无效";
			}
		} catch (ParseException e) {
			return "身份证出生日期无效";
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
		}
		// The weighted sum of the first 17 digits, mod 11, indexes CHECK_CODES, so a remainder of
		// 2 requires X; a lowercase x is accepted too.
		if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
			return "身份证号码无效";
		}
		return "";
	}
}
