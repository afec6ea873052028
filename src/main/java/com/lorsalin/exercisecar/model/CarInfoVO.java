/*
 * Holds one car's details as the app passes them around: identity, charge and range, position of
 * the car and of its parking spot, booking state, charging cost and a planned time window. Nearly
 * every value is kept as a string exactly as received, and every field has a plain getter and
 * setter with no checks or conversion.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

public class CarInfoVO implements Serializable {

	/**
	 * Same serialVersionUID as CarCheckVO and CardPrepayVO; changing it makes earlier serialized
	 * CarInfoVO instances unreadable.
	 */
	private static final long serialVersionUID = 7247714666080613254L;
	/**
	 * Like most fields here, a String, so it is null until set and any arithmetic needs the caller
	 * to parse it first.
	 */
	private String             carTime;
	private String             id; //车辆id
	private String             brand;//品牌
	private String             model; //车型
	private String             plateNumber; //车牌号
	/**
	 * kilometers and distance carry the same note, as do bat and percent; each field is stored and
	 * set on its own, and nothing here keeps the pairs equal.
	 */
	private String             kilometers; //续航里程
	private String             bat; //电量百分比
	private String             currentCapacity; //当前电量
	private String             allCapacity;//总电量
	private String             mileage; //总里程
	/**
	 * Coordinates are strings, so both the car position and the parking spot position
	 * (parklLatitude, parkLongitude) must be parsed before any numeric use.
	 */
	private String             longitude; //经度
	private String             latitude; //纬度
	private String             parklLatitude;//车位纬度
	private String             parkLongitude;//车位经度
	private String				carImg;
	/**
	 * reserve and seat hold their codes as strings, so compare them with equals rather than
	 * numerically.
	 */
	private String	         reserve;//是否预约 0 未预约 1 预约中
	private String		     seat;//是否是空车位，0 空车位 1 有车
    private String parkingName;  //所在停车场
	private String percent;//当前剩余电量
	private String chargingMoney;//充电金额
	private String chargingMinute;//充电时间
	private String batch;
	private String distance;//续航里程
	private String planStartTime;//计划开始时间
	private String planEndTime;//计划结束时间
     private String orderCode;
	private String timeFlag;
	private String checkDate;
	private String startime;
	private String endTime;
	/**
	 * The two index fields are ints that start at -1, so an index never set can be told apart from
	 * a real first index of 0.
	 */
	private int startimeIndex=-1;
	private int endTimeIndex=-1;
 /**
  * discount, minimum and bottomConsumption arrive as strings too; nothing here checks their range.
  */
 private String discount;//打折率
	private String minimum;//起充电量
	private String bottomConsumption;//底价
	
	public String getDiscount() {
		return discount;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public String getMinimum() {
		return minimum;
	}
	public void setMinimum(String minimum) {
		this.minimum = minimum;
	}
	public String getBottomConsumption() {
		return bottomConsumption;
	}
	public void setBottomConsumption(String bottomConsumption) {
		this.bottomConsumption = bottomConsumption;
	}
	/**
	 * The plan times and the startime/endTime pair are separate fields; setting one pair does not
	 * change the other.
	 */
	public String getPlanStartTime() {
		return planStartTime;
	}
	public void setPlanStartTime(String planStartTime) {
		this.planStartTime = planStartTime;
	}
	public String getPlanEndTime() {
		return planEndTime;
	}
	public void setPlanEndTime(String planEndTime) {
		this.planEndTime = planEndTime;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public String getTimeFlag() {
		return timeFlag;
	}
	public void setTimeFlag(String timeFlag) {
		this.timeFlag = timeFlag;
	}
	public String getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(String checkDate) {
		this.checkDate = checkDate;
	}
	public String getStartime() {
		return startime;
	}
	public void setStartime(String startime) {
		this.startime = startime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	/**
	 * getStartimeIndex and getEndTimeIndex return -1 until their setters run, so a caller that
	 * indexes with them must test for it first.
	 */
	public int getStartimeIndex() {
		return startimeIndex;
	}
	public void setStartimeIndex(int startimeIndex) {
		this.startimeIndex = startimeIndex;
	}
	public int getEndTimeIndex() {
		return endTimeIndex;
	}
	public void setEndTimeIndex(int endTimeIndex) {
		this.endTimeIndex = endTimeIndex;
	}
	public String getCarTime() {
		return carTime;
	}
	public void setCarTime(String carTime) {
		this.carTime = carTime;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getBrand() {
		return brand;
	}
	public void setBrand(String brand) {
		this.brand = brand;
	}
	public String getModel() {
		return model;
	}
	public void setModel(String model) {
		this.model = model;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getKilometers() {
		return kilometers;
	}
	public void setKilometers(String kilometers) {
		this.kilometers = kilometers;
	}
	public String getBat() {
		return bat;
	}
	public void setBat(String bat) {
		this.bat = bat;
	}
	public String getCurrentCapacity() {
		return currentCapacity;
	}
	public void setCurrentCapacity(String currentCapacity) {
		this.currentCapacity = currentCapacity;
	}
	public String getAllCapacity() {
		return allCapacity;
	}
	public void setAllCapacity(String allCapacity) {
		this.allCapacity = allCapacity;
	}
	public String getMileage() {
		return mileage;
	}
	public void setMileage(String mileage) {
		this.mileage = mileage;
	}
	public String getLongitude() {
		return longitude;
	}
	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}
	public String getLatitude() {
		return latitude;
	}
	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
	public String getParklLatitude() {
		return parklLatitude;
	}
	public void setParklLatitude(String parklLatitude) {
		this.parklLatitude = parklLatitude;
	}
	public String getParkLongitude() {
		return parkLongitude;
	}
	public void setParkLongitude(String parkLongitude) {
		this.parkLongitude = parkLongitude;
	}
	/**
	 * carImg is kept as given; this class neither loads nor checks what it refers to.
	 */
	public String getCarImg() {
		return carImg;
	}
	public void setCarImg(String carImg) {
		this.carImg = carImg;
	}
	public String getReserve() {
		return reserve;
	}
	public void setReserve(String reserve) {
		this.reserve = reserve;
	}
	public String getSeat() {
		return seat;
	}
	public void setSeat(String seat) {
		this.seat = seat;
	}
	public String getParkingName() {
		return parkingName;
	}
	public void setParkingName(String parkingName) {
		this.parkingName = parkingName;
	}
	public String getPercent() {
		return percent;
	}
	public void setPercent(String percent) {
		this.percent = percent;
	}
	public String getChargingMoney() {
		return chargingMoney;
	}
	public void setChargingMoney(String chargingMoney) {
		this.chargingMoney = chargingMoney;
	}
	public String getChargingMinute() {
		return chargingMinute;
	}
	public void setChargingMinute(String chargingMinute) {
		this.chargingMinute = chargingMinute;
	}
	public String getBatch() {
		return batch;
	}
	public void setBatch(String batch) {
		this.batch = batch;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}

}
