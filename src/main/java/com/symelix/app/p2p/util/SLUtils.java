/*
 * Static helpers for deleting a single file, masking emails and phone numbers, formatting money
 * and rates, truncating decimals, and checking input against regular expressions. The methods keep
 * no state. The only one that calls another is DeleteFolder, which checks that the path exists and
 * is a file before handing it to deleteFile.
 */
package com.symelix.app.p2p.util;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SLUtils {

    /**
     * 删除路径所指的文件（仅当其为文件时）
     *
     * @param sPath 被删除文件的文件名
     * @return 删除成功返回true，否则返回false
     */
    public static boolean DeleteFolder(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 判断目录或文件是否存在
        if (!file.exists()) { // 不存在返回 false
            return flag;
        } else {
            // 判断是否为文件
            if (file.isFile()) { // 为文件时调用删除文件方法
                return deleteFile(sPath);
            }
        }
        // Reached only for an existing path that is not a regular file, such as a directory, which
        // is left in place.
        return flag;
    }

    /**
     * 删除单个文件
     *
     * @param sPath 被删除文件的文件名
     * @return 单个文件删除成功返回true，否则返回false
     */
    public static boolean deleteFile(String sPath) {
        boolean flag = false;
        File file = new File(sPath);
        // 路径为文件且存在则进行删除
        if (file.isFile() && file.exists()) {
            // File.delete reports failure by returning false rather than throwing, and that result
            // becomes the return value.
            flag = file.delete();
        }
        return flag;
    }

    /**
     * 邮箱部分字符隐藏
     */
    public static String emailFiger(String strEmail) {
        String strNewEmail = null;
        if (strEmail == null || "".equals(strEmail)) {
            return "";
        } else {
            // The input must contain @, because part [1] is read. A local part of abcdef is cut to
            // abc, followed by ****@ and the domain; a local part of three characters or fewer is
            // kept whole.
            String[] strEmail1 = strEmail.split("\\@");
            int len = strEmail1[0].length();
            strNewEmail = len <= 3 ? strEmail1[0] : strEmail1[0].substring(0, 3);
            return strNewEmail + "****@" + strEmail1[1];
        }
    }

    /**
     * 格式化金额
     */
    public static String fmtMicrometer(String text) {
        // A null value reaches the third test because equals on a literal is false for null; null,
        // empty or "0" all give "0.00".
        if ("0".equals(text) || "".equals(text) || text == null) {
            text = "0.00";
            return text;
        }
        String formatString = "'#,##0.00'";
        DecimalFormat df = null;
        // Cuts to two decimals rather than rounding, by padding with "00" and keeping two digits
        // after the last dot: "1234.5678" becomes "1234.56" and "1234" becomes "1234.00", which
        // the grouped pattern prints as "1,234.56" and "1,234.00".
        text = text.lastIndexOf(".") > 0 ? (text + "00").substring(0, text.lastIndexOf(".") + 3) : text + ".00";
        if (text.indexOf(".") > 0) {
            if (text.length() - 1 - text.indexOf(".") == 0) {
                formatString = "###,##0.";
            } else if (text.length() - 1 - text.indexOf(".") == 1) {
                formatString = "###,##0.0";
            } else {
                formatString = "###,##0.00";
            }
            df = new DecimalFormat(formatString);
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        // Text that Double cannot parse is printed as zero in the chosen pattern.
        try {
            number = Double.parseDouble(text);
        } catch (Exception e) {
        }
        return df.format(number);
    }

    /**
     * 格式化金额
     */
    public static String fmtMicrometerTwo(String text) {
        String formatString = "'#,##0.00'";
        DecimalFormat df = null;
        // Truncates the same way as fmtMicrometer but does not append .00 and has no null or empty
        // guard, so "1234" prints as "1,234" with no decimals. Text must not be null.
        text = text.lastIndexOf(".") > 0 ? (text + "00").substring(0, text.lastIndexOf(".") + 3) : text;
        if (text.indexOf(".") > 0) {
            if (text.length() - 1 - text.indexOf(".") == 0) {
                formatString = "###,##0.";
            } else if (text.length() - 1 - text.indexOf(".") == 1) {
                formatString = "###,##0.0";
            } else {
                formatString = "###,##0.00";
            }
            df = new DecimalFormat(formatString);
        } else {
            df = new DecimalFormat("###,##0");
        }
        double number = 0.0;
        try {
            number = Double.parseDouble(text);
        } catch (Exception e) {
        }
        return df.format(number);
    }


    /**
     * double类型转换string
     */
    public static String forMatyearRate(double text) {
        // Turns a fraction into a percentage: 0.0875 gives "8.75%", rounded by DecimalFormat to
        // two places.
        text = text * 100;
        DecimalFormat form = new DecimalFormat("0.00");
        String numberString = form.format(text);
        return numberString + "%";
    }

    /**
     * 保留两位小数
     */
    public static String formatTwo(String value) {
        String number = "";
        // Null or empty gives an empty string. Any other text must parse as a double and is
        // rounded to two places, so "3.14159" gives "3.14".
        if (!"".equals(value) && value != null) {
            DecimalFormat form = new DecimalFormat("0.00");
            number = form.format(Double.valueOf(value));
        }
        return number;
    }

    /**
     * 截取两位小数（不四舍五入）
     */
    public static BigDecimal getNumDouble(BigDecimal number) {
        // Works on the string form: 12.3456 becomes "12.345600" and then "12" plus ".34"; 12.3
        // becomes "12.30"; -1.239 becomes "-1.23". A value whose string has no dot keeps its
        // value.
        String numStr = number.toString();
        if (numStr.indexOf(".") > 0) {
            numStr = numStr + "00";
            numStr = numStr.substring(0, numStr.indexOf(".")) + numStr.substring(numStr.indexOf(".") , numStr.indexOf(".") + 3);
        }
        BigDecimal decimal = new BigDecimal(numStr);
        return decimal;
    }

    public static boolean isEmail(String strEmail) {
        boolean isMatch = false;
        if (strEmail != null && !"".equals(strEmail)) {
            String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            isMatch = m.matches();
        }
        return isMatch;
    }

    /**
     * 校验是否为5位数字
     */
    public static boolean isNum(String strNum) {
        Pattern p = Pattern.compile("^[0-9]{5}$");
        Matcher m = p.matcher(strNum);
        return m.matches();
    }

    /**
     * 校验是否为金额：数字，可带一个小数点
     */
    public static boolean isAmount(String amount) {
        // Accepts digits with an optional dot and fraction, or a leading dot: "12", "12.", "12.5"
        // and ".5" match, while "" and "1.2.3" do not.
        return amount.matches("\\d+\\.?\\d*|\\.\\d+");
    }

    /**
     * 校验密码是否规范 8-16位 数字加字母
     */
    public static boolean isPasswd(String strNum) {
        // The two lookaheads reject strings made only of digits or only of letters, so "abc12345"
        // passes and "12345678" fails. Length must be 8 to 16, using ASCII letters and digits
        // only.
        String str = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(strNum);
        return m.matches();

    }

    /**
     * 判断手机号码是否规范
     */
    public static boolean isMobileNO(String phoneNO) {
        // Eleven digits in all: a 13x, 14x, 15x, 17x or 18x prefix followed by eight more digits.
        Pattern p = Pattern.compile("^((13[0-9])|(15[0-9])|(14[0-9])|(17[0-9])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(phoneNO);
        return m.matches();
    }

    /**
     * 手机号码部分字符隐藏
     */
    public static String mobileFilter(String phoneNO) {
        String strMobileFilter = "";
        // The caller must pass at least four characters, or substring throws. "13812345678"
        // becomes "138****5678".
        String strStart = phoneNO.substring(0, 3);
        String strEnd = phoneNO.substring(phoneNO.length() - 4, phoneNO.length());
        strMobileFilter = strStart + "****" + strEnd;
        return strMobileFilter;
    }
}
