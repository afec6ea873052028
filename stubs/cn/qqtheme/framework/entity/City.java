// Stand-in for AndroidPicker's City entity (cn.qqtheme.framework, not served by any registry here):
// a city's name and its counties, as read by Gson from the app's address data file.
package cn.qqtheme.framework.entity;

import java.util.ArrayList;
import java.util.List;

public class City {
    private String areaName;
    private List<County> counties = new ArrayList<>();

    public String getAreaName() {
        return areaName;
    }

    public List<County> getCounties() {
        return counties;
    }
}
