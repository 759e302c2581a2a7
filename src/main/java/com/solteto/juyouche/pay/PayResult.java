/*
 * Takes the text between key={ and the next } for resultStatus, but between result={ and the last
 * } for result, so braces inside the result survive. A missing key or null input gives an empty
 * string.
 */
package com.solteto.juyouche.pay;

/**
 * 支付宝支付结果，解析 resultStatus={...};memo={...};result={...}
 */
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		resultStatus = value(rawResult, "resultStatus");
		result = value(rawResult, "result");
	}

	private static String value(String rawResult, String key) {
		String prefix = key + "={";
		int start = rawResult == null ? -1 : rawResult.indexOf(prefix);
		if (start < 0) {
			return "";
		}
		start += prefix.length();
		// For resultStatus={9000};result={a{b}} this gives 9000 for the status and a{b} for the
		// result.
		int end = key.equals("result") ? rawResult.lastIndexOf('}') : rawResult.indexOf('}', start);
		return end < start ? "" : rawResult.substring(start, end);
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
