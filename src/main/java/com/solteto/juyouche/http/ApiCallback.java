/*
 * Three outcomes a request reports: a success body, a failure body, or no network.
 */
package com.solteto.juyouche.http;

public interface ApiCallback {
	void onSuccess(String responseText);
	void onFailure(String responseText);
	void onNetworkError();
}
