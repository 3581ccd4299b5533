/*
 * Two-wheel province and city picker backed by one static map that every instance shares. show()
 * checks whether that map is empty and, if so, fills it through an async task before showing, so
 * data loaded for one dialog is reused by later ones. decorateItem() fills both wheels from the
 * map and applies the initial indexes. onItemSelected() refills the city wheel when the province
 * changes, and canSelect() reports the chosen pair to the listener.
 */
package com.nd.meltelix.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nd.meltelix.view.wheelview.WheelListener;
import com.nd.meltelix.view.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public final class CityPickerDialog extends BasePicker implements WheelListener
{
	/**
	 * Insertion-ordered, so the province wheel lists keys in the order the loader read them.
	 */
	static final Map<String, List<String>> cities = new LinkedHashMap<String, List<String>>();
	
	private CitySelectListener listener;
	private WheelView provinceWheel;
	private WheelView cityWheel;
	/**
	 * Last province index seen; onItemSelected compares against it so the city list is reset only
	 * when the province actually changes.
	 */
	private int provinceIndex = -1;
	private int initProvince = -1;
	private int initCity = -1;
	
	public CityPickerDialog(Context context, int initProvince, int initCity) {
		super(context);
		this.initProvince = initProvince;
		this.initCity = initCity;
		this.bindPicker(this);
	}

	public static void show(Context context, View wheelContainer, int width, int height, CitySelectListener listener) {
		PopupLauncher launcher = new PopupLauncher(context, width, height, listener, wheelContainer);
		// With an empty map the launcher goes to the task, which shows it after loading; otherwise
		// it is shown at once.
		if(cities.isEmpty()) {
			// Async load
			CityDataLoadTask dataTask = new CityDataLoadTask(context, launcher);
			dataTask.execute();
		} else {
			launcher.show();
		}
	}
	
	/**
	 * Builds the map from the "city.plist" asset. The top-level value is iterated, and each
	 * element's a() map supplies keys that become provinces. Each key's array items are converted
	 * with String.valueOf into city names, and a repeated key appends to the same list. Any
	 * exception is printed, and whatever was built so far is returned, possibly empty.
	 */
	static Map<String, List<String>> loadCities(Context context) {
		Map<String, List<String>> citiesMap = new LinkedHashMap<String, List<String>>();
		
		try {
			com.c.a.b.a.c_2 parser = new com.c.a.b.a.c_2();
			com.c.a.b.a.b_2 builder = new com.c.a.b.a.b_2();
			parser.a(builder);
			parser.a(context.getAssets().open("city.plist"));
			
			com.c.a.b.a.a.a_2 array = (com.c.a.b.a.a.a_2)builder.a().a();
			Iterator<com.c.a.b.a.a.i> iter = array.iterator();
			while(iter.hasNext()) {
				com.c.a.b.a.a.i pNode = iter.next();
				com.c.a.b.a.a.d dict = ((com.c.a.b.a.a.d)pNode);
				Set<Entry<String, com.c.a.b.a.a.i>> entrySet = dict.a().entrySet();
				Iterator<Entry<String, com.c.a.b.a.a.i>> iter2 = entrySet.iterator();
				while(iter2.hasNext()) {
					Entry<String, com.c.a.b.a.a.i> kv = iter2.next();
					String key = kv.getKey();
					List<String> list = citiesMap.get(key);
					if(list == null) {
						list = new ArrayList<String>();
						citiesMap.put(key, list);
					}
					com.c.a.b.a.a.a_2 array2 = (com.c.a.b.a.a.a_2)kv.getValue();
					for(Iterator iter3 = array2.iterator(); iter3.hasNext();) {
						com.c.a.b.a.a.i item = (com.c.a.b.a.a.i)iter3.next();
						list.add(String.valueOf(((com.c.a.b.a.a.f)item).a()));
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace(System.err);
		}
		
		return citiesMap;
	}

	@Override
	public final void decorateItem(TextView v, WheelView... wheels) {
		v.setText("所在地");
		this.provinceWheel = wheels[0];
		this.cityWheel = wheels[1];
		
		List<String> provinces = new ArrayList<String>(cities.keySet());
		provinceWheel.setItems(provinces);
		
		if(initProvince != -1) {
			provinceWheel.scrollToIndex(initProvince);
		}
		provinceIndex = provinceWheel.getSelectedIndex();
		String province = provinceWheel.getSelectedItem();
		List<String> value = cities.get(province);
		cityWheel.setItems(value);
		if(initCity != -1) {
			cityWheel.scrollToIndex(initCity);
		}
	}

	@Override
	public final void onItemSelected(View picer, String item) {
		if (picer == provinceWheel) {
			int myProvinceIndex = provinceWheel.getSelectedIndex();
			if (provinceIndex != myProvinceIndex) {
				List<String> list = cities.get(item);
				cityWheel.setItems(list);
				cityWheel.scrollToIndex(0);
			}
			provinceIndex = myProvinceIndex;
		}
	}
	
	@Override
	public final List<String> getItems() {
		return null;
	}
	
	@Override
	public final void onSelectionChanged() {
	}

	public final void setListener(CitySelectListener listener) {
		this.listener = listener;
	}

	@Override
	public final int getVisibleCount() {
		return 2;
	}

	@Override
	public final boolean canSelect(WheelView... wheels) {
		listener.onCitySelected(provinceWheel.getSelectedIndex(), provinceWheel.getSelectedItem(), cityWheel.getSelectedIndex(), cityWheel.getSelectedItem());
		return true;
	}
}
