// Stand-in for AndroidPicker's Province entity (cn.qqtheme.framework, not served by any registry here):
// a province's name and its cities, as read by Gson from the app's address data file.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaName;
    private List<City> cities = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<City> getCities() {
        return cities;
    }
}
