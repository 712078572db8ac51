// Stand-in for agoo (the Umeng push channel SDK, not served by any registry): its Base64 encoder, called as a_2.a(bytes) by com.umeng.message.proguard.EmptyInputEncoder.
package org.android.agoo.proc;

import java.util.Base64;

public final class a_2 {

    private a_2() {
    }

    /** Base64 (standard alphabet, '=' padding, no line breaks) of the bytes, as ASCII bytes. */
    public static byte[] a(byte[] data) {
        return Base64.getEncoder().encode(data);
    }
}
