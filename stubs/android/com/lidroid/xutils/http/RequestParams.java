// Working replacement for xUtils (com.lidroid.xutils): a request's parameters. Query-string parameters
// go on the URL; body parameters (text or files) go in the request body.
package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	private final List<String> queryNames = new ArrayList<String>();
	private final List<String> queryValues = new ArrayList<String>();
	private final com.loopj.android.http.RequestParams body = new com.loopj.android.http.RequestParams();
	private FileNotFoundException missingFile;

	public void addQueryStringParameter(String name, String value) {
		queryNames.add(name);
		queryValues.add(value == null ? "" : value);
	}

	public void addBodyParameter(String name, String value) {
		body.put(name, value);
	}

	/** A file part sent with the given MIME type. */
	public void addBodyParameter(String name, File file, String mimeType) {
		try {
			body.put(name, file, mimeType);
		} catch (FileNotFoundException e) {
			missingFile = new FileNotFoundException("no such file: " + file);
		}
	}

	/** Used by HttpUtils: the URL with the query-string parameters appended. */
	public String appendQueryTo(String url) {
		StringBuilder target = new StringBuilder(url);
		char separator = url.indexOf('?') >= 0 ? '&' : '?';
		try {
			for (int i = 0; i < queryNames.size(); i++) {
				target.append(separator).append(URLEncoder.encode(queryNames.get(i), "UTF-8"))
						.append('=').append(URLEncoder.encode(queryValues.get(i), "UTF-8"));
				separator = '&';
			}
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return target.toString();
	}

	/** Used by HttpUtils: the body parameters as android-async-http parameters. */
	public com.loopj.android.http.RequestParams toBody() throws FileNotFoundException {
		if (missingFile != null) {
			throw missingFile;
		}
		return body;
	}
}
