// Small replacement for AndroidPicker's AddressPicker (cn.qqtheme.framework, not served by any registry here):
// a platform AlertDialog with two or three NumberPicker columns (province, city, county) over the given data,
// OK/cancel; OK hands the picked entries to the listener (county null when counties are hidden).
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * The library's AddressPicker can also hide the province column and inherits styling setters from
 * its wheel-picker base class, while this stub offers only hiding the county column, preselecting
 * by name and the pick listener.
 */
public class AddressPicker {

    public interface OnAddressPickListener {
        void onAddressPicked(Province province, City city, County county);
    }

    private Activity activity;
    private List<Province> provinces;
    private boolean hideCounty;
    private String selectedProvince, selectedCity, selectedCounty;
    private OnAddressPickListener listener;
    private NumberPicker provincePicker, cityPicker, countyPicker;

    public AddressPicker(Activity activity, List<Province> provinces) {
        this.activity = activity;
        this.provinces = provinces;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setSelectedItem(String province, String city, String county) {
        selectedProvince = province;
        selectedCity = city;
        selectedCounty = county;
    }

    public void setOnAddressPickListener(OnAddressPickListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        provincePicker = addColumn(layout);
        cityPicker = addColumn(layout);
        if (!hideCounty) {
            countyPicker = addColumn(layout);
        }
        String[] names = new String[provinces.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
            if (names[i].equals(selectedProvince)) {
                selected = i;
            }
        }
        setValues(provincePicker, names, selected);
        updateCities();
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities();
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCounties();
            }
        });
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Province province = provinces.get(provincePicker.getValue());
                        City city = province.getCities().get(cityPicker.getValue());
                        County county = countyPicker == null ? null : city.getCounties().get(countyPicker.getValue());
                        if (listener != null) {
                            listener.onAddressPicked(province, city, county);
                        }
                    }
                })
                .show();
    }

    private NumberPicker addColumn(LinearLayout layout) {
        NumberPicker picker = new NumberPicker(activity);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        layout.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private void updateCities() {
        List<City> cities = provinces.get(provincePicker.getValue()).getCities();
        String[] names = new String[cities.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
            if (names[i].equals(selectedCity)) {
                selected = i;
            }
        }
        setValues(cityPicker, names, selected);
        updateCounties();
    }

    private void updateCounties() {
        if (countyPicker == null) {
            return;
        }
        City city = provinces.get(provincePicker.getValue()).getCities().get(cityPicker.getValue());
        List<County> counties = city.getCounties();
        String[] names = new String[counties.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
            if (names[i].equals(selectedCounty)) {
                selected = i;
            }
        }
        setValues(countyPicker, names, selected);
    }

    private static void setValues(NumberPicker picker, String[] names, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(selected);
    }
}
