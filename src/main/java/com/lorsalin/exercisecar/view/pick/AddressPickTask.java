/*
 * Loads a province list from an asset file with Gson off the main thread, then on the main thread
 * builds an AddressPicker preset to the names passed to execute and shows it. Picks go to the
 * Callback, which also hears when the data is empty or unreadable, so setCallback must be called
 * before execute, and setHideCounty before the task finishes.
 */
package com.lorsalin.exercisecar.view.pick;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPicker;

/**
 * Reads the address data shipped in assets/city.json in the background, then shows the address
 * picker at the province, city (and county) given to execute().
 */
public class AddressPickTask extends AsyncTask<String, Void, ArrayList<Province>> {
    private static final String DATA_FILE = "city.json";
    private Activity activity;
    private Callback callback;
    private boolean hideCounty;
    private String selectedProvince, selectedCity, selectedCounty;

    public AddressPickTask(Activity activity) {
        this.activity = activity;
    }

    public void setHideCounty(boolean hideCounty) {
        this.hideCounty = hideCounty;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected ArrayList<Province> doInBackground(String... params) {
        // Missing arguments become null, so execute("A") presets only the province; the fields are
        // read later in onPostExecute.
        selectedProvince = params.length > 0 ? params[0] : null;
        selectedCity = params.length > 1 ? params[1] : null;
        selectedCounty = params.length > 2 ? params[2] : null;
        try {
            Reader reader = new InputStreamReader(activity.getAssets().open(DATA_FILE), "UTF-8");
            ArrayList<Province> data = new Gson().fromJson(reader, new TypeToken<ArrayList<Province>>() {
            }.getType());
            reader.close();
            return data;
        } catch (Exception e) {
            // Any open or parse error is logged and turned into null, which onPostExecute reports
            // as a failure.
            Log.e("devlog", "address data failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ArrayList<Province> result) {
        // A null result and an empty list both count as failure, so the picker is never shown
        // without data.
        if (result == null || result.isEmpty()) {
            callback.onAddressInitFailed();
            return;
        }
        AddressPicker picker = new AddressPicker(activity, result);
        picker.setHideCounty(hideCounty);
        picker.setSelectedItem(selectedProvince, selectedCity, selectedCounty);
        picker.setOnAddressPickListener(callback);
        picker.show();
    }

    /**
     * Extends the picker's listener so one object can receive both the pick and the load failure.
     */
    public interface Callback extends AddressPicker.OnAddressPickListener {
        void onAddressInitFailed();

        @Override
        void onAddressPicked(Province province, City city, County county);
    }
}
