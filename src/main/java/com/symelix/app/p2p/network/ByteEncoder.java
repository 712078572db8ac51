package com.symelix.app.p2p.network;

public abstract class ByteEncoder {

	public static String encodeToString(byte[] b) {
		return com.google.a.b.a_2.a().a(b);
	}
}
