/*
 * JSON model for an operation result nested under a "result" object.
 */
package com.symelix.app.p2p.model;

/**
 * 操作结果 {"result":{"success":...,"message":...}}
 */
public class BaseResultInfo {

	private BaseResult result;

	public BaseResult getResult() {
		return result;
	}

	public static class BaseResult {

		private Boolean success;
		private String message;

		public boolean getSuccess() {
			// A missing success value counts as false.
			return success != null && success;
		}

		public String getMessage() {
			return message;
		}
	}
}
