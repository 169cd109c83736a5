/*
 * Receives the result of a legacy API call: either a success value or a LegacyApiError.
 */
package com.valrilor.autolist.api;

public
interface LegacyCallbackHandler<T> {
	void onSuccess(T value);

	void onFailure(LegacyApiError error);
}
