/*
 * Passes a zero-length byte array to ByteEncoder.encode and returns whatever it produces.
 */
package com.umeng.message.proguard;

public class EmptyPayloadEncoder
{
  public static byte[] encodeEmptyPayload()
  {
    return org.android.agoo.proc.ByteEncoder.encode("".getBytes());
  }
}
