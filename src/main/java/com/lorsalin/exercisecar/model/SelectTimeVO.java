/*
 * Serializable bean for one cell of a time grid, holding its date-time, time and title text plus a
 * selectable flag and two int codes; it stores and returns values without checking them.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One half-hour cell of the time grid in SelectCarTimeActivity. type: 1 start, 2 between, 3 end;
 * notSelectType: 1 a booking starts, 2 inside a booking, 3 a booking ends.
 */
public class SelectTimeVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    private String dateTime;
    private String time;
    private String title;
    /**
     * canSelect, type and notSelectType are primitives, so a cell whose setters were never called
     * reads false and 0, and 0 matches none of the listed codes.
     */
    private boolean canSelect;
    private int type;
    private int notSelectType;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getNotSelectType() {
        return notSelectType;
    }

    public void setNotSelectType(int notSelectType) {
        this.notSelectType = notSelectType;
    }
}
