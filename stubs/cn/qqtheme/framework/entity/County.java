// Stand-in for AndroidPicker's County entity (cn.qqtheme.framework, not served by any registry here):
// a county's name, as read by Gson from the app's address data file.
package cn.qqtheme.framework.entity;

public class County {
    private String areaName;

    public String getAreaName() {
        return areaName;
    }
}
