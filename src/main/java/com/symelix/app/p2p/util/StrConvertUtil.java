/*
 * Converts between byte arrays and hexadecimal text, using two characters per byte.
 */
package com.symelix.app.p2p.util;

public class StrConvertUtil {

    // 将字节数组转换为16进制字符串
    public static String byteArrToHexStr(byte[] byteArray) {
        // Each byte is lifted into the range 0..255 and zero-padded, so -1 gives "ff" and 10 gives
        // "0a". Letters come out lowercase.
        int byteSize = byteArray.length;
        StringBuffer strBuf = new StringBuffer(byteSize * 2);
        int i;

        for (i = 0; i < byteSize; i++) {
            int temp = byteArray[i];
            while (temp < 0)
                temp += 256;
            if (temp < 16)
                strBuf.append("0");
            strBuf.append(Integer.toString(temp, 16));
        }

        return strBuf.toString();
    }

    // 将16进制字符串转换为字节数组
    public static byte[] hexStrToByteArr(String hexStr) {
        // Reads the text two characters at a time, so its length must be even; "0aff" gives the
        // bytes 10 and -1.
        byte[] byteArray = hexStr.getBytes();

        int byteSize = byteArray.length;

        byte[] bArr = new byte[byteSize / 2];
        for (int i = 0; i < byteSize; i = i + 2) {
            String s = new String(byteArray, i, 2);
            bArr[i / 2] = (byte) (Integer.parseInt(s, 16));
        }

        return bArr;
    }
}
