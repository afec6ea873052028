/*
 * Plain serializable holder of one parking lot's fields; each getter returns what its setter last
 * stored, and a field never set reads as null. No method checks or converts a value, so
 * coordinates and space counts must be parsed by the caller.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

/**
 * One parking lot, from the homepage or the parking list. Every value is text, as sent.
 */
public class ParkingListVO implements Serializable {

    /**
     * Explicit Java serialization version, so the stream version is not computed from the class's
     * shape and a stored copy still matches after compatible field changes.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    private String id;
    private String latitude;
    private String longitude;
    private String status;
    private String carNumber;
    private String availableParkingSpace;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public String getAvailableParkingSpace() {
        return availableParkingSpace;
    }

    public void setAvailableParkingSpace(String availableParkingSpace) {
        this.availableParkingSpace = availableParkingSpace;
    }
}
