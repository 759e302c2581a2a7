/*
 * Static helpers that call one SOAP service for car valuation, brands, models, styles and areas.
 * Each call builds a request named after its operation, sends it in a SOAP 1.0 envelope with
 * dotNet mode on, and sets the action to NAMESPACE followed by that name. The first property of
 * the response body holds a JSON string, which is parsed into beans. All calls block on network
 * I/O, so callers run them on worker threads. When no SoapObject body comes back, estimateOldCar
 * returns null and the list methods return an empty list.
 */
package com.solteto.juyouche.activity;

import com.solteto.juyouche.bean.FilterBrandBean;
import com.solteto.juyouche.bean.FilterCategoryBean;
import com.solteto.juyouche.bean.FilterModelBean;
import com.solteto.juyouche.bean.GuJiaDetailsBean;
import com.solteto.juyouche.bean.GuJiaProvince;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class JuYouCheApi {

    private static final String NAMESPACE = "http://tempuri.org/";
    /**
     * The endpoint can be replaced through the juyouche.soap system property; without it the
     * default written here is used.
     */
    private static final String URL = System.getProperty("juyouche.soap", "http://valuation-api.example/CarApi.asmx");

    /**
     * 按地区估算二手车价格
     *
     * @param trimId     车款id
     * @param buyCarData 上牌时间
     * @param mileages   里程
     * @param provinceId 省id
     * @param cityId     市id
     * @return 返回估价的Bean对象
     */
    public static GuJiaDetailsBean estimateOldCar(String trimId,
                                                  String buyCarData, String mileages, String provinceId,
                                                  String cityId) {
        GuJiaDetailsBean guJiaDetailsBean = null;
        SoapObject request = new SoapObject(NAMESPACE, "EstimateOldCarByArea");

        request.addProperty("TrimId", trimId);
        request.addProperty("BuyCarData", buyCarData);
        request.addProperty("Mileages", mileages);
        request.addProperty("ProvinceId", provinceId);
        request.addProperty("CityId", cityId);
        // The SOAP action passed to call below must be NAMESPACE plus the same operation name, or
        // the service cannot route the request.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER10);
        soapEnvelope.bodyOut = request;
        // dotNet mode makes ksoap2 write request properties in the form that .NET web services
        // expect.
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(URL);
        // Transport errors are only printed. If bodyIn does not hold a SoapObject after a failure,
        // null is returned.
        try {
            transport.call(NAMESPACE + "EstimateOldCarByArea", soapEnvelope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(soapEnvelope.bodyIn instanceof SoapObject)) {
            return null;
        }
        SoapObject response_envelope = (SoapObject) soapEnvelope.bodyIn;
        // The service returns the estimate as one JSON string in the first response property.
        String responseStr = response_envelope.getProperty(0).toString();

        Gson gson1 = new Gson();
        // Gson maps the JSON fields onto GuJiaDetailsBean by name; a malformed string throws here
        // and is not caught.
        guJiaDetailsBean = gson1.fromJson(responseStr, GuJiaDetailsBean.class);

        return guJiaDetailsBean;
    }

    /**
     * Returns all brands, with MakeId as the code, Name as the name and GroupName as the aleph,
     * and an empty logo.
     */
    public static ArrayList<FilterBrandBean> fetchBrands() {

        FilterBrandBean brandBean = null;
        SoapObject request = new SoapObject(NAMESPACE, "GetMakes");
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER10);
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(URL);
        try {
            // If the call throws, the failure is only printed, and the bodyIn check below turns it
            // into an empty list.
            transport.call(NAMESPACE + "GetMakes", soapEnvelope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(soapEnvelope.bodyIn instanceof SoapObject)) {
            return new ArrayList<FilterBrandBean>();
        }
        SoapObject response_envelope = (SoapObject) soapEnvelope.bodyIn;
        String str = response_envelope.getProperty(0).toString();

        ArrayList<FilterBrandBean> brandBeans = new ArrayList<FilterBrandBean>();

        // If a JSONException stops the loop, the brands parsed before it are kept; an error on the
        // third element returns the first two.
        try {
            JSONArray jsonArr = new JSONArray(str);
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArr.length(); i++) {
                brandBean = new FilterBrandBean();
                jsonObject = new JSONObject(jsonArr.get(i).toString());
                brandBean
                        .setCode(Integer.parseInt(jsonObject.get("MakeId").toString()));
                brandBean.setName(jsonObject.get("Name").toString());
                brandBean.setAleph(jsonObject.get("GroupName").toString());
                brandBean.setLogo("");
                brandBeans.add(brandBean);
            }
        } catch (JSONException e) {

        }

        return brandBeans;
    }

    /**
     * Returns the models of one brand, taking code from Value and name from Text, keeping
     * GroupName, and recording makeId as the parent.
     */
    public static ArrayList<FilterCategoryBean> fetchModels(int makeId) {
        FilterCategoryBean categoryBean = null;
        SoapObject request = new SoapObject(NAMESPACE, "GetModelByMakeId");
        request.addProperty("MakeId", makeId);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER10);
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(URL);
        try {
            // As with the other calls, a transport failure is only printed and then produces an
            // empty list through the bodyIn check.
            transport.call(NAMESPACE + "GetModelByMakeId", soapEnvelope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(soapEnvelope.bodyIn instanceof SoapObject)) {
            return new ArrayList<FilterCategoryBean>();
        }
        SoapObject response_envelope = (SoapObject) soapEnvelope.bodyIn;
        String str = response_envelope.getProperty(0).toString();

        ArrayList<FilterCategoryBean> categoryBeans = new ArrayList<FilterCategoryBean>();
        // A JSONException ends parsing early, but the models already added are still returned; a
        // non-numeric Value throws past this catch.
        try {
            JSONArray jsonArr = new JSONArray(str);
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArr.length(); i++) {
                categoryBean = new FilterCategoryBean();
                jsonObject = new JSONObject(jsonArr.get(i).toString());
                categoryBean.setCode(Integer.parseInt(jsonObject.get("Value")
                        .toString()));
                categoryBean.setParentCode(makeId);
                categoryBean.setName(jsonObject.get("Text").toString());
                categoryBean.setGroupName(jsonObject.get("GroupName").toString());
                categoryBeans.add(categoryBean);
            }
        } catch (JSONException e) {

        }

        return categoryBeans;
    }

    /**
     * Returns the styles of one model, with code from Value and modelId recorded as the parent of
     * each one.
     */
    public static ArrayList<FilterModelBean> fetchStyles(int modelId) {
        FilterModelBean modelBean = null;
        SoapObject request = new SoapObject(NAMESPACE, "GetStyleByModelId");
        request.addProperty("ModelId", modelId);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER10);
        soapEnvelope.bodyOut = request;
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(URL);
        try {
            // A failed transport call is only printed here; without a SoapObject body the method
            // returns an empty list.
            transport.call(NAMESPACE + "GetStyleByModelId", soapEnvelope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(soapEnvelope.bodyIn instanceof SoapObject)) {
            return new ArrayList<FilterModelBean>();
        }
        SoapObject response_envelope = (SoapObject) soapEnvelope.bodyIn;
        String str = response_envelope.getProperty(0).toString();

        ArrayList<FilterModelBean> modelBeans = new ArrayList<FilterModelBean>();
        // Same partial-result rule as the other lists: styles added before a JSONException are
        // returned.
        try {
            JSONArray jsonArr = new JSONArray(str);
            JSONObject jsonObject = null;
            for (int i = 0; i < jsonArr.length(); i++) {
                modelBean = new FilterModelBean();
                jsonObject = new JSONObject(jsonArr.get(i).toString());
                modelBean.setCode(Integer.parseInt(jsonObject.get("Value")
                        .toString()));
                modelBean.setParentCode(modelId);
                // The name joins GroupName and Text with nothing between them, so 2015款 and 1.6L
                // 自动 become 2015款1.6L 自动.
                modelBean.setName(jsonObject.get("GroupName").toString()
                        + jsonObject.get("Text").toString());
                modelBeans.add(modelBean);
            }
        } catch (JSONException e) {

        }

        return modelBeans;
    }

    /**
     * 按上级编号取地区：上级为"1"时是全部省份，为省份编号时是该省的城市
     */
    public static List<GuJiaProvince> fetchAreas(String parentId) {
        // Unlike the list methods above, this response is not parsed field by field; Gson maps the
        // whole JSON array straight onto GuJiaProvince objects.
        SoapObject request = new SoapObject(NAMESPACE, "GetAreaByParentId");
        request.addProperty("ParentId", parentId);
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER10);
        soapEnvelope.dotNet = true;
        soapEnvelope.setOutputSoapObject(request);

        HttpTransportSE transport = new HttpTransportSE(URL);
        try {
            // A transport failure is only printed here; the bodyIn check below then returns an
            // empty list.
            transport.call(NAMESPACE + "GetAreaByParentId", soapEnvelope);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!(soapEnvelope.bodyIn instanceof SoapObject)) {
            return new ArrayList<GuJiaProvince>();
        }
        SoapObject response_envelope = (SoapObject) soapEnvelope.bodyIn;
        String str = response_envelope.getProperty(0).toString();
        // The anonymous TypeToken keeps the List element type, so Gson builds GuJiaProvince
        // objects instead of plain maps; a malformed string throws here.
        return new Gson().fromJson(str, new TypeToken<List<GuJiaProvince>>() {
        }.getType());
    }

}
