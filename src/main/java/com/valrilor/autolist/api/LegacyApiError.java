/*
 * An IOException for API failures that carries an optional numeric code, where 0 means no code was
 * given.
 */
package com.valrilor.autolist.api;

import com.valrilor.autolist.AutoList;
import com.valrilor.autolist.R;

import java.io.IOException;

public
class LegacyApiError extends IOException {
	private int code = 0;

	public LegacyApiError(String msg) {
		super(msg);
	}

	public LegacyApiError(String msg, int code) {
		super(msg);
		this.code = code;
	}

	public LegacyApiError(Throwable throwable) {
		super(throwable);
	}

	public int getCode() {
		return code;
	}

	/**
	 * Code 0 comes from the one-argument and Throwable constructors as well as from an explicit 0,
	 * and all of these report the localized connection-failure text instead of their own message.
	 */
	public String getMessage() {
		if (code == 0) {
			return AutoList.getApp().getString(R.string.connection_failure);
		} else {
			return super.getMessage();
		}
	}
}
