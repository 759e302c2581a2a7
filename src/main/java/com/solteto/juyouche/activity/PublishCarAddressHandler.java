package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.CitySimpleAdapter;
import com.solteto.juyouche.adapter.CountySimpleAdapter;
import com.solteto.juyouche.adapter.ProvinceSimpleAdapter;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.CountyBean;
import com.solteto.juyouche.bean.ProvinceBean;

/**
 * Fills the province (0), city (1) and county (2) lists on the UI thread, adding a "不限" entry at
 * the top where it applies.
 */
class PublishCarAddressHandler extends Handler
{
     PublishCarAddressHandler(PublishCarAddressActivity activity)
     {
   super();
   this.activity = activity;
     }

     @Override
     public void handleMessage(Message msg)
     {
   switch (msg.what)
   {
   case 0:
       if (activity.provinceList != null && activity.provinceList.size() > 0)
       {
      // prepend an "any" entry once
      if (activity.includeAnyOption && !"不限".equals(activity.provinceList.get(0).getName()))
      {
          ProvinceBean provinceBean = new ProvinceBean();
          // Province and city "不限" entries use code -1 while the county entry uses 0; code that
          // reads the selected code depends on these values.
          provinceBean.setCode(-1);
          provinceBean.setName("不限");
          activity.provinceList.add(0, provinceBean);
      }
      if (activity.provinceAdapter == null)
      {
          activity.provinceAdapter = new ProvinceSimpleAdapter(activity.mCtx, activity.provinceList);
          activity.provinceListView.setAdapter(activity.provinceAdapter);
      }
      else
      {
          activity.provinceAdapter.notifyDataSetChanged();
      }
       }
       // Dismisses the progress dialog even when the province list is empty or null.
       activity.dismissProgress();
       break;
   case 1:
       activity.cityPageProvinceText.setText(activity.selectedProvince.getName());
       // Reads cityList.get(0) before the null and size check below, so an empty or null list
       // throws here.
       if (activity.includeAnyOption && !"不限".equals(activity.cityList.get(0).getName()))
       {
      CityBean cityBean = new CityBean();
      cityBean.setCode(-1);
      cityBean.setName("不限");
      activity.cityList.add(0, cityBean);
       }
       if (activity.cityList != null && activity.cityList.size() > 0)
       {
      if (activity.cityAdapter == null)
      {
          activity.cityAdapter = new CitySimpleAdapter(activity.mCtx, activity.cityList);
          activity.cityListView.setAdapter(activity.cityAdapter);
      }
      else
      {
          activity.cityAdapter.setData(activity.cityList);
      }
       }
       break;
   case 2:
       activity.countyPageProvinceText.setText(activity.selectedProvince.getName());
       activity.countyPageCityText.setText(activity.selectedCity.getName());
       // The county entry is added whether or not includeAnyOption is set, and an empty countyList
       // throws here.
       if (!"不限".equals(activity.countyList.get(0).getName()))
       {
      CountyBean countyBean = new CountyBean();
      countyBean.setCode(0);
      countyBean.setName("不限");
      activity.countyList.add(0, countyBean);
       }
       if (activity.countyAdapter == null)
       {
      activity.countyAdapter = new CountySimpleAdapter(activity.mCtx, activity.countyList);
      activity.countyListView.setAdapter(activity.countyAdapter);
       }
       else
       {
      activity.countyAdapter.setData(activity.countyList);
       }
       break;
   }
   super.handleMessage(msg);
     }

     final PublishCarAddressActivity activity;
}
