// Working replacement for ksoap2 (org.ksoap2): posts an envelope's request to a SOAP service over
// HttpURLConnection and parses the answer into the envelope's bodyIn.
package org.ksoap2.transport;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;

public class HttpTransportSE {

	private static final int TIMEOUT_MILLIS = 20000;

	private final String url;

	public HttpTransportSE(String url) {
		this.url = url;
	}

	/** Blocks until the service answers, so call it off the main thread. */
	public void call(String soapAction, SoapSerializationEnvelope envelope) throws IOException {
		byte[] request = envelope.createRequestData();
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT_MILLIS);
			connection.setReadTimeout(TIMEOUT_MILLIS);
			connection.setRequestMethod("POST");
			connection.setDoOutput(true);
			// Sends the SOAP 1.1 content type and SOAPAction for every envelope; ksoap2 itself
			// switches both for a version 1.2 envelope.
			connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			connection.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			connection.setFixedLengthStreamingMode(request.length);
			OutputStream out = connection.getOutputStream();
			try {
				out.write(request);
			} finally {
				out.close();
			}
			int status = connection.getResponseCode();
			// A fault comes with status 500 and a SOAP body; read it from the error stream.
			InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
			if (in == null) {
				throw new IOException("HTTP " + status + " from " + url);
			}
			try {
				envelope.parseResponse(in);
			} catch (IOException e) {
				if (status >= 400) {
					throw new IOException("HTTP " + status + " from " + url + ": " + e.getMessage(), e);
				}
				throw e;
			} finally {
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
