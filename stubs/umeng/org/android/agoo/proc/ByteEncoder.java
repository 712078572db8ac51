// Stand-in for agoo (the Umeng push channel SDK, not served by any registry): its Base64 encoder, called as ByteEncoder.encode(bytes) by com.umeng.message.proguard.EmptyInputEncoder and EmptyPayloadEncoder.
package org.android.agoo.proc;

import java.util.Base64;

public final class ByteEncoder {

    private ByteEncoder() {
    }

    /** Base64 (standard alphabet, '=' padding, no line breaks) of the bytes, as ASCII bytes. */
    public static byte[] encode(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
