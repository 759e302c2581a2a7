// Working replacement for ksoap2 (org.ksoap2): a SOAP 1.1 envelope. bodyOut (a SoapObject) is written as
// the request; the response's body element is parsed into bodyIn.
package org.ksoap2.serialization;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class SoapSerializationEnvelope {

	/** SOAP 1.0/1.1; both use the same envelope namespace, so it changes nothing in what is written. */
	public static final int VER10 = 100;

	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";

	/** The request: a SoapObject naming the method and holding its parameters. */
	public Object bodyOut;
	/** The response's body element after HttpTransportSE.call: a SoapObject. */
	public Object bodyIn;
	/** .NET style: parameters are written in the method's namespace (otherwise unqualified). */
	public boolean dotNet;

	/**
	 * The version is ignored and the SOAP 1.1 envelope namespace is always written, unlike ksoap2,
	 * which writes the SOAP 1.2 namespace for VER12.
	 */
	public SoapSerializationEnvelope(int version) {
	}

	public void setOutputSoapObject(Object soapObject) {
		bodyOut = soapObject;
	}

	/** Used by HttpTransportSE: the request XML, UTF-8. */
	public byte[] createRequestData() throws IOException {
		SoapObject request = (SoapObject) bodyOut;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		Writer out = new OutputStreamWriter(bytes, StandardCharsets.UTF_8);
		out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
		out.write("<soap:Envelope xmlns:soap=\"" + ENV + "\" xmlns:xsi=\"" + XSI + "\"><soap:Body>");
		String method = dotNet ? request.name : "n0:" + request.name;
		out.write("<" + method + (dotNet ? " xmlns=\"" : " xmlns:n0=\"") + escape(request.namespace) + "\">");
		for (int i = 0; i < request.propertyNames.size(); i++) {
			String name = request.propertyNames.get(i);
			Object value = request.propertyValues.get(i);
			if (value == null) {
				out.write("<" + name + " xsi:nil=\"true\"/>");
			} else {
				// Parameters are written as bare text with no xsi:type attribute, unlike ksoap2,
				// which types each one unless implicitTypes is set.
				out.write("<" + name + ">" + escape(String.valueOf(value)) + "</" + name + ">");
			}
		}
		out.write("</" + method + "></soap:Body></soap:Envelope>");
		out.flush();
		return bytes.toByteArray();
	}

	/** Used by HttpTransportSE: parses a response envelope into bodyIn; a SOAP fault is thrown as an IOException. */
	public void parseResponse(InputStream in) throws IOException {
		Document document;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			document = builder.parse(in);
		} catch (ParserConfigurationException e) {
			throw new IOException(e);
		} catch (SAXException e) {
			throw new IOException("not a SOAP response: " + e.getMessage(), e);
		}
		Element body = firstChild(document.getDocumentElement(), "Body");
		Element content = body == null ? null : firstChild(body, null);
		if (content == null) {
			throw new IOException("SOAP response has no body content");
		}
		if ("Fault".equals(localName(content))) {
			Element reason = firstChild(content, "faultstring");
			throw new IOException("SOAP fault: " + (reason != null ? reason.getTextContent() : content.getTextContent()));
		}
		bodyIn = toSoapObject(content);
	}

	private static SoapObject toSoapObject(Element element) {
		SoapObject object = new SoapObject(element.getNamespaceURI(), localName(element));
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Element child = (Element) node;
				Object value = firstChild(child, null) != null ? toSoapObject(child)
						: new SoapPrimitive(child.getTextContent());
				object.addProperty(localName(child), value);
			}
		}
		return object;
	}

	/** The first child element with this local name, or the first child element at all if name is null. */
	private static Element firstChild(Element parent, String name) {
		for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element && (name == null || name.equals(localName((Element) node)))) {
				return (Element) node;
			}
		}
		return null;
	}

	private static String localName(Element element) {
		return element.getLocalName() != null ? element.getLocalName() : element.getTagName();
	}

	private static String escape(String text) {
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<':
				escaped.append("&lt;");
				break;
			case '>':
				escaped.append("&gt;");
				break;
			case '&':
				escaped.append("&amp;");
				break;
			case '"':
				escaped.append("&quot;");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
}
