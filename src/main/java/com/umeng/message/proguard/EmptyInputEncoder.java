package com.umeng.message.proguard;

public class EmptyInputEncoder {
    // passes an empty byte array through the agoo encoder
    public static byte[] encodeEmpty() {
        return org.android.agoo.proc.ByteEncoder.encode("".getBytes());
    }
}
