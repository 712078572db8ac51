/*
 * Base64-encodes bytes into one line of text with no line breaks.
 */
package com.symelix.app.p2p.network;

public abstract class ByteEncoder {

	public static String encodeToString(byte[] b) {
		return android.util.Base64.encodeToString(b, android.util.Base64.NO_WRAP);
	}
}
