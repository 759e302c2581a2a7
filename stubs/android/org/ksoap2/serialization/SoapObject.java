// Working replacement for ksoap2 (org.ksoap2): a SOAP element with named properties, in order. A request
// is a SoapObject naming the method; a response element with child elements parses into one, whose
// properties are SoapObjects or SoapPrimitives.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {

	final String namespace;
	final String name;
	final List<String> propertyNames = new ArrayList<String>();
	final List<Object> propertyValues = new ArrayList<Object>();

	public SoapObject(String namespace, String name) {
		this.namespace = namespace;
		this.name = name;
	}

	public void addProperty(String name, Object value) {
		propertyNames.add(name);
		propertyValues.add(value);
	}

	public Object getProperty(int index) {
		return propertyValues.get(index);
	}
}
