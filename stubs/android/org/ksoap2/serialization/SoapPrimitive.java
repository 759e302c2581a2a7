// Working replacement for ksoap2 (org.ksoap2): a text-only element of a SOAP response; toString gives its text.
package org.ksoap2.serialization;

public class SoapPrimitive {

	private final String text;

	SoapPrimitive(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}
}
