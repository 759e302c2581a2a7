package com.solteto.juyouche.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoHTTPD.Response;

/**
 * Server replacement for the valuation SOAP service (JuYouCheApi.URL, "CarApi.asmx", namespace
 * http://tempuri.org/): makes, models and styles from the "valuation" catalogue of the data file,
 * the provinces and cities of "provinces", and estimates from a style's new price, the car's age
 * and its mileage. Each answer is the method's Result element holding a JSON string.
 */
class ValuationApi {

	static final String SUCCESS = "调用成功";
	/** Mileage above this many 10,000 km is refused. */
	static final double MAX_MILEAGE = 50;

	static void register(ApiServer server) {
		server.route("CarApi.asmx", ValuationApi::soap);
	}

	/** Dispatches on the SOAPAction ("http://tempuri.org/GetMakes") with the body's parameters. */
	static Response soap(Call call) throws Exception {
		String action = call.header("soapaction").replace("\"", "");
		String method = action.substring(action.lastIndexOf('/') + 1);
		Map<String, String> params = params(call.uploads.get("postData"));
		JsonArray makes = call.store.object("valuation").getAsJsonArray("makes");
		JsonElement result;
		switch (method) {
		case "GetMakes":
			result = pick(makes, "MakeId", "Name", "GroupName");
			break;
		case "GetModelByMakeId":
			result = pick(children(makes, "MakeId", params.get("MakeId"), "models"), "Value", "Text", "GroupName");
			break;
		case "GetStyleByModelId":
			result = pick(children(models(makes), "Value", params.get("ModelId"), "styles"), "Value", "Text", "GroupName");
			break;
		case "GetAreaByParentId":
			JsonArray provinces = call.store.list("provinces");
			String parent = params.get("ParentId");
			result = areas("1".equals(parent) ? provinces : children(provinces, "code", parent, "citys"));
			break;
		case "EstimateOldCarByArea":
			result = estimate(call, params, makes);
			break;
		default:
			return fault("no such method: " + method);
		}
		String body = "<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>"
				+ escape(result.toString()) + "</" + method + "Result></" + method + "Response>";
		return envelope(NanoHTTPD.Response.Status.OK, body);
	}

	/**
	 * The estimate: refused (Msg other than SUCCESS) for an unknown style or city, a bad or future
	 * registration date or a bad mileage; else the new price and the prices by condition.
	 */
	static JsonObject estimate(Call call, Map<String, String> params, JsonArray makes) {
		JsonObject answer = new JsonObject();
		JsonObject style = find(styles(makes), "Value", params.get("TrimId"));
		JsonObject province = find(call.store.list("provinces"), "code", params.get("ProvinceId"));
		LocalDate registered = date(params.get("BuyCarData"));
		double mileage;
		try {
			mileage = Double.parseDouble(params.get("Mileages"));
		} catch (RuntimeException e) {
			mileage = -1;
		}
		if (style == null) {
			answer.addProperty("Msg", "车款不存在");
		} else if (province == null || find(province.getAsJsonArray("citys"), "code", params.get("CityId")) == null) {
			answer.addProperty("Msg", "城市信息有误");
		} else if (registered == null || registered.isAfter(LocalDate.now())) {
			answer.addProperty("Msg", "上牌时间有误");
		} else if (mileage < 0) {
			answer.addProperty("Msg", "行驶里程有误");
		} else if (mileage > MAX_MILEAGE) {
			answer.addProperty("Msg", "行驶里程超出估价范围");
		} else {
			double msrp = style.get("Msrp").getAsDouble();
			double years = ChronoUnit.DAYS.between(registered, LocalDate.now()) / 365.25;
			// Retail value: 10% off new, 15% a year, 1% per 10,000 km.
			double retail = msrp * 0.9 * Math.pow(0.85, years) * (1 - mileage / 100);
			answer.addProperty("Msg", SUCCESS);
			answer.addProperty("Msrp", money(msrp));
			answer.add("B2CPrices", conditions(retail));
			answer.add("B2BPrices", conditions(retail * 0.88));
		}
		return answer;
	}

	/** Good, normal wear and poor condition prices. */
	static JsonObject conditions(double price) {
		JsonObject prices = new JsonObject();
		prices.addProperty("A", money(price));
		prices.addProperty("B", money(price * 0.92));
		prices.addProperty("C", money(price * 0.8));
		return prices;
	}

	static String money(double price) {
		return String.format("%.2f", price);
	}

	/** "2018年05月20日 10:30", "2018-05-20" or "2018.05.20". */
	static LocalDate date(String text) {
		Matcher m = Pattern.compile("(\\d{4})\\D+(\\d{1,2})\\D+(\\d{1,2})").matcher(text == null ? "" : text);
		try {
			return m.find() ? LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	static JsonArray models(JsonArray makes) {
		JsonArray models = new JsonArray();
		for (JsonElement make : makes) {
			models.addAll(make.getAsJsonObject().getAsJsonArray("models"));
		}
		return models;
	}

	static JsonArray styles(JsonArray makes) {
		JsonArray styles = new JsonArray();
		for (JsonElement model : models(makes)) {
			styles.addAll(model.getAsJsonObject().getAsJsonArray("styles"));
		}
		return styles;
	}

	static JsonObject find(JsonArray items, String field, String value) {
		for (JsonElement item : items) {
			if (Store.str(item.getAsJsonObject(), field).equals(value)) {
				return item.getAsJsonObject();
			}
		}
		return null;
	}

	/** The list under the item whose field has the value, or an empty list. */
	static JsonArray children(JsonArray items, String field, String value, String list) {
		JsonObject item = find(items, field, value);
		return item == null ? new JsonArray() : item.getAsJsonArray(list);
	}

	static JsonArray pick(JsonArray items, String... fields) {
		JsonArray picked = new JsonArray();
		for (JsonElement item : items) {
			JsonObject copy = new JsonObject();
			for (String field : fields) {
				copy.add(field, item.getAsJsonObject().get(field));
			}
			picked.add(copy);
		}
		return picked;
	}

	/** Provinces or cities as Value (code) and Text (name). */
	static JsonArray areas(JsonArray items) {
		JsonArray areas = new JsonArray();
		for (JsonElement item : items) {
			JsonObject area = new JsonObject();
			area.addProperty("Value", Store.str(item.getAsJsonObject(), "code"));
			area.addProperty("Text", Store.str(item.getAsJsonObject(), "name"));
			areas.add(area);
		}
		return areas;
	}

	/** The method element's child elements, by name. */
	static Map<String, String> params(String xml) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
		Element method = (Element) root.getElementsByTagNameNS("*", "Body").item(0).getFirstChild();
		for (Node node = method.getFirstChild(); node != null; node = node.getNextSibling()) {
			params.put(node.getLocalName(), node.getTextContent());
		}
		return params;
	}

	static Response fault(String reason) {
		return envelope(NanoHTTPD.Response.Status.INTERNAL_ERROR,
				"<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + escape(reason) + "</faultstring></soap:Fault>");
	}

	static Response envelope(NanoHTTPD.Response.Status status, String body) {
		return NanoHTTPD.newFixedLengthResponse(status, "text/xml; charset=utf-8",
				"<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
						+ body + "</soap:Body></soap:Envelope>");
	}

	static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
