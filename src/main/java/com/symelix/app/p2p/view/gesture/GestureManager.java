/*
 * Keeps a gesture pattern in private preferences as the hex SHA-1 of its cell sequence; saving an
 * empty pattern clears it. Checking hashes the candidate the same way and compares the bytes of
 * the two strings. An empty stored string stands for no gesture.
 */
package com.symelix.app.p2p.view.gesture;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 类名: GestureManager.java<br>
 * 功能: 手势密码管理（保存、校验、清除）。只保存图案的 SHA-1 摘要，不保存图案本身<br>
 */
public class GestureManager {

	private static final String PREFS_NAME = "gesture_password";
	private static final String KEY_HASH = "GESTURE_HASH";

	private final SharedPreferences preferences;

	public GestureManager(Context context) {
		preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/**
	 * 是否已设置手势密码
	 */
	public boolean isGestureSet() {
		return !"".equals(preferences.getString(KEY_HASH, ""));
	}

	/**
	 * 清除手势密码
	 */
	public void clear() {
		// commit writes synchronously, so isGestureSet sees the change at once.
		preferences.edit().remove(KEY_HASH).commit();
	}

	/**
	 * 保存手势密码（空图案等同清除）
	 */
	public void save(List<LockPatternView.Cell> pattern) {
		if (pattern == null || pattern.isEmpty()) {
			clear();
			return;
		}
		preferences.edit().putString(KEY_HASH, patternToHash(pattern)).commit();
	}

	/**
	 * 校验图案是否与已保存的手势密码一致
	 */
	public boolean check(List<LockPatternView.Cell> pattern) {
		String saved = preferences.getString(KEY_HASH, "");
		// With nothing saved, every pattern fails, rather than any pattern matching.
		if (pattern == null || pattern.isEmpty() || "".equals(saved)) {
			return false;
		}
		return MessageDigest.isEqual(saved.getBytes(), patternToHash(pattern).getBytes());
	}

	/**
	 * 图案转摘要：每个点记为一个字节 row*3+column，取 SHA-1 的十六进制串
	 */
	private static String patternToHash(List<LockPatternView.Cell> pattern) {
		byte[] bytes = new byte[pattern.size()];
		for (int i = 0; i < bytes.length; i++) {
			LockPatternView.Cell cell = pattern.get(i);
			// Cells (0,0), (0,1), (1,1) become bytes 0, 1, 4. Order matters, so the same cells
			// drawn in another order give another hash.
			bytes[i] = (byte) (cell.getRow() * 3 + cell.getColumn());
		}
		try {
			byte[] digest = MessageDigest.getInstance("SHA-1").digest(bytes);
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking avoids sign extension; the 20 digest bytes give 40 hex characters.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
