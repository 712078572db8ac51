/*
 * Wraps the app's crypto and file helpers: RSA encryption with a public key read from a
 * certificate file, RSA decryption and encryption with a private key read from a keystore file,
 * Base64 and MD5 encoding, and copying an asset into the external storage root. The key files are
 * found through fixed paths under COMM_PATH, so copyAssetFile must put them there before any RSA
 * call can read them. Every RSA helper catches its own exceptions, prints them and returns null
 * rather than throwing.
 */
package com.symelix.app.p2p.util;

import android.content.Context;
import android.os.Environment;

import com.symelix.app.p2p.network.ByteEncoder;
import com.symelix.app.p2p.network.RsaCipher;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CorytTool {
    /**
     * Resolved once, when the class loads. The trailing slash lets file names be appended
     * directly.
     */
    public static final String COMM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/";
    public static final String FILE_PATH_CER = COMM_PATH+"sl.der";
    public static final String FILE_PATH_KEYSTORE = COMM_PATH+"sl.keystore";

    /**
     * Passed with alias to RsaCipher on every private-key call against the keystore file.
     */
    private static String password = "";
    private static String alias = "";



    /**
     * 检查SDcard是否可用
     *
     */
    public static boolean IsCanUseSdCard() {
        try {
            // Any state other than mounted, or any exception while reading the state, gives false.
            return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 公钥加密
     *
     * @param encryptedData
     */
    public static String PublicEncyrpty(String encryptedData) {
        String outputStr = null;
        try {
            // The text is turned into UTF-8 bytes, encrypted with the key from the certificate
            // file, then encoded by ByteEncoder. A null input or a missing certificate ends in the
            // catch, and null is returned.
            outputStr = ByteEncoder.encodeToString(RsaCipher.encryptWithPublicKey(encryptedData.getBytes("UTF-8"),FILE_PATH_CER));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStr;
    }

    /**
     * Base64 编码
     *
     * @param encryptedData
     */
    public static String encryptBASE64(byte[] encryptedData) {
        // NO_WRAP keeps the output on one line with no line breaks, so it can be placed in a
        // request field as it is.
        return android.util.Base64.encodeToString(encryptedData, android.util.Base64.NO_WRAP);

    }
    /**
     * 字符串的md5加密
     *
     * @param text
     *            要加密的字符串
     * @return 十六进制摘要
     */
    public static String encryptMD5(String text) {
        MessageDigest md5Cypher = null;
        try {
            md5Cypher = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getBytes() with no argument uses the platform default charset, which is UTF-8 on
        // Android.
        md5Cypher.update(text.getBytes());
        byte[] digest = md5Cypher.digest();
        // MD5 always yields a 16-byte digest, which StrConvertUtil turns into hex text.
        return StrConvertUtil.byteArrToHexStr(digest);
    }

    /**
     * 将assets中的文件复制到sd卡（COMM_PATH）
     * @param contxt
     * @param filename
     * @return 是否成功
     */

    public static boolean copyAssetFile(Context contxt,String filename){
        boolean isSucess=false;
        String FILE_PATH="";
        if(IsCanUseSdCard()){
            FILE_PATH=COMM_PATH;
        }else{
            FILE_PATH=COMM_PATH;
        }
        try {
            InputStream is=contxt.getAssets().open(filename);
            // Creates the target directory if it does not exist.
            if (!new File(FILE_PATH).exists()) {
                new File(FILE_PATH).mkdirs();
            }
            // Any earlier copy is deleted and a new empty file is created, so no old bytes are
            // left behind a shorter new asset.
            if (new File(FILE_PATH+filename).exists()) {
                new File(FILE_PATH+filename).delete();
            }
            File destFile=new File(FILE_PATH+filename);
            destFile.createNewFile();
            FileOutputStream fos=new FileOutputStream(destFile);
            byte[] b=new byte[1024];
            int  len;
            // read returns -1 at the end of the asset, which ends the loop. The asset is copied in
            // chunks of at most 1024 bytes.
            while((len=is.read(b))>0){
                fos.write(b, 0, len);
            }
            fos.flush();
            fos.close();
            is.close();
            isSucess=true;
        } catch (Exception e) {
            e.printStackTrace();
            isSucess=false;
        }
        return isSucess;
    }
    /**
     * 私钥解密
     *
     * @param encryptedData
     */
    public static String privateDecode(String encryptedData) {
        String outputStr = null;
        try {
            // Base64 DEFAULT decoding also accepts input with line breaks. The result of
            // decryption is built into a string with the platform default charset, and null is
            // returned on any failure.
            byte[] outputData = RsaCipher.decryptWithPrivateKey(android.util.Base64.decode(encryptedData, android.util.Base64.DEFAULT),FILE_PATH_KEYSTORE, alias, password);
            outputStr = new String(outputData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outputStr;
    }
    /**
     *
     * 私钥加密
     */
    public static String privateEncrypt(String encryptedData) {
        String outputStr = null;
        try {
            // Works in the opposite direction to privateDecode: UTF-8 bytes are encrypted with the
            // keystore's private key, then encoded with encryptBASE64 as single-line Base64.
            outputStr=encryptBASE64(RsaCipher.encryptWithPrivateKey(encryptedData.getBytes("UTF-8"), FILE_PATH_KEYSTORE, alias, password));
        } catch (Exception e) {
            e.printStackTrace();
            }
        return outputStr;
    }
}
