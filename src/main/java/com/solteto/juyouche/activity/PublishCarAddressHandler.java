/*
 * Main-thread handler that fills the address picker's lists in three steps. Message 0 shows
 * provinces; message 1 shows the cities of the chosen province and names it on the province tab;
 * message 2 shows counties and names both tabs. Each step creates its adapter on first use and
 * reuses it afterwards, and may insert a "不限" entry at the head of the data list. The province and
 * city head entries use code -1 and are added only when allHead is set, while the county head uses
 * code 0.
 */
package com.solteto.juyouche.activity;

import android.os.Handler;
import android.os.Message;

import com.solteto.juyouche.adapter.CityAdapter;
import com.solteto.juyouche.adapter.ProvinceSimpleAdapter;
import com.solteto.juyouche.bean.CityBean;
import com.solteto.juyouche.bean.CountyBean;
import com.solteto.juyouche.bean.ProvinceBean;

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
       // A null or empty provinces list skips all adapter work but still dismisses the progress
       // dialog.
       if (activity.provinces != null && activity.provinces.size() > 0)
       {
      // prepend an "any" entry once
      if (activity.allHead && !"不限".equals(activity.provinces.get(0).getName()))
      {
          ProvinceBean provinceBean = new ProvinceBean();
          provinceBean.setCode(-1);
          provinceBean.setName("不限");
          activity.provinces.add(0, provinceBean);
      }
      // The province adapter is refreshed with notifyDataSetChanged, whereas the city and county
      // adapters receive the list again through setData.
      if (activity.provinceAdapter == null)
      {
          activity.provinceAdapter = new ProvinceSimpleAdapter(activity.mCtx, activity.provinces);
          activity.provinceList.setAdapter(activity.provinceAdapter);
      }
      else
      {
          activity.provinceAdapter.notifyDataSetChanged();
      }
       }
       activity.dismissProgress();
       break;
   case 1:
       // Cases 1 and 2 read province and city, which must already be chosen, and unlike case 0
       // they never call dismissProgress.
       activity.provinceTab.setText(activity.province.getName());
       // Reads cities.get(0) before the null and size check below, so an empty or null list
       // throws here.
       if (activity.allHead && !"不限".equals(activity.cities.get(0).getName()))
       {
      CityBean cityBean = new CityBean();
      cityBean.setCode(-1);
      cityBean.setName("不限");
      activity.cities.add(0, cityBean);
       }
       // Because the "不限" check above already read the list, this guard only decides whether the
       // adapter is created or updated.
       if (activity.cities != null && activity.cities.size() > 0)
       {
      if (activity.cityAdapter == null)
      {
          activity.cityAdapter = new CityAdapter(activity.mCtx, activity.cities);
          activity.cityList.setAdapter(activity.cityAdapter);
      }
      else
      {
          activity.cityAdapter.setData(activity.cities);
      }
       }
       break;
   case 2:
       activity.provinceTab.setText(activity.province.getName());
       activity.cityTab.setText(activity.city.getName());
       // The county entry is added whether or not allHead is set, and an empty counties list
       // throws here.
       if (!"不限".equals(activity.counties.get(0).getName()))
       {
      CountyBean countyBean = new CountyBean();
      countyBean.setCode(0);
      countyBean.setName("不限");
      activity.counties.add(0, countyBean);
       }
       // Counties get no null or size guard, so the adapter is set up with whatever list is
       // present.
       if (activity.countyAdapter == null)
       {
      activity.countyAdapter = new CityAdapter(activity.mCtx, activity.counties);
      activity.countyList.setAdapter(activity.countyAdapter);
       }
       else
       {
      activity.countyAdapter.setData(activity.counties);
       }
       break;
   }
   super.handleMessage(msg);
     }

     final PublishCarAddressActivity activity;
}
