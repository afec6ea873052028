/*
 * Carries the result of an in-order query. InOrderParser fills data with one InOrderVO, which
 * holds the order's amounts and texts as Strings. It also holds discount and car lists that Gson
 * builds into InOrderDiscountListVO and InOrderCarListVO. All three data classes are inner members
 * of this response. Every value field is a String, so numbers arrive as text and callers must
 * parse them before any arithmetic.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;
import java.util.List;

import org.xutils.http.annotation.HttpResponse;

/**
 * The annotation tells the xUtils HTTP layer to use InOrderParser when a request's result type is
 * this class.
 */
@HttpResponse(parser = InOrderParser.class)
public class InOrderResponse extends BaseResponse{
	/**
	 * Stays null unless the parser saw a true result flag.
	 */
	public InOrderVO data;

	/**
	 * Gson maps reply keys to these private field names; any key not present in the reply leaves
	 * its field null.
	 */
	public class InOrderVO{
		/**
		 * Kept as String: Gson's String adapter also accepts JSON numbers and stores their text,
		 * so a numeric amount needs no separate type here.
		 */
		private String appointmentLength;
		private String allAmount;
		private String normalAmount;
		private String overMoney;

		private String normalStr;
		/**
		 * normalStr and overStr sit apart from the other fields, but Gson treats them the same,
		 * since field order in the class has no effect on mapping.
		 */
		public String getNormalStr() {
			return normalStr;
		}

		public void setNormalStr(String normalStr) {
			this.normalStr = normalStr;
		}

		private String overStr;
		private String overMinutes;

		public String getOverMinutes() {
			return overMinutes;
		}

		public void setOverMinutes(String overMinutes) {
			this.overMinutes = overMinutes;
		}

		public String getAppointmentLength() {
			return appointmentLength;
		}

		public void setAppointmentLength(String appointmentLength) {
			this.appointmentLength = appointmentLength;
		}

		public String getAllAmount() {
			return allAmount;
		}

		public void setAllAmount(String allAmount) {
			this.allAmount = allAmount;
		}

		public String getNormalAmount() {
			return normalAmount;
		}

		public void setNormalAmount(String normalAmount) {
			this.normalAmount = normalAmount;
		}

		public String getOverMoney() {
			return overMoney;
		}

		public void setOverMoney(String overMoney) {
			this.overMoney = overMoney;
		}

		public String getOverStr() {
			return overStr;
		}

		public void setOverStr(String overStr) {
			this.overStr = overStr;
		}

		/**
		 * Returns the list exactly as Gson set it, which is null when the reply had no
		 * discountList key.
		 */
		public List<InOrderDiscountListVO> getDiscountList() {
			return discountList;
		}

		public void setDiscountList(List<InOrderDiscountListVO> discountList) {
			this.discountList = discountList;
		}

		public List<InOrderCarListVO> getCarList() {
			return carList;
		}

		public void setCarList(List<InOrderCarListVO> carList) {
			this.carList = carList;
		}

		/**
		 * Package-private rather than private. Gson still fills it, because it reads every
		 * non-static, non-transient field regardless of access.
		 */
		List<InOrderDiscountListVO> discountList;

		/**
		 * Gson takes the element type InOrderCarListVO from this generic declaration.
		 */
		List<InOrderCarListVO> carList;
	}
	
	/**
	 * One discount entry: a label text and an amount, both Strings from the reply's discountList
	 * array.
	 */
	public class InOrderDiscountListVO{
		private String discountStr;
		private String amount;

		public String getAmount() {
			return amount;
		}

		public void setAmount(String amount) {
			this.amount = amount;
		}

		public String getDiscountStr() {
			return discountStr;
		}

		public void setDiscountStr(String discountStr) {
			this.discountStr = discountStr;
		}
	}
	
	/**
	 * One entry of carList, Serializable with the same fixed version ID as the other model beans.
	 */
	public class InOrderCarListVO implements Serializable{
		/**
		 * Static, so the default Gson leaves it alone.
		 */
		private static final long serialVersionUID = 7247714666080613254L;
		/**
		 * Every field is a String named after its reply key; fields absent from a car object stay
		 * null.
		 */
		private String allCapacity; 
		private String bat;
		private String carImg; 
		private String createTime; 
		private String currentCapacity; 
		private String id;
		private String ip;
		private String kilometers; 
		private String latitude; 
		private String longitude; 
		private String mileage; 
		private String model; 
		private String parkingCode;
		private String parkingName; 
		private String percent; 
		private String plateNumber; 
		private String reserve;
		private String seat; 
		private String simNo; 
		private String status;
		private String updateTime; 
		private String brand; 
		private String chargingTime;
		/**
		 * The three bluetooth values are copied verbatim from the reply, with no format checks
		 * here.
		 */
		private String bluetoothMac;
		private String bluetoothId;
		private String bluetoothKey;
		private String batch;

		/**
		 * chargingMoney and chargingMinute are filled like the others and exposed through the last
		 * accessors below.
		 */
		private String chargingMoney;
		private String chargingMinute;

		/**
		 * The accessors follow a different order from the field declarations, and each one just
		 * reads or replaces a single field.
		 */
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
		public String getId() {
			return id;
		}
		public void setId(String id) {
			this.id = id;
		}
		public String getPlateNumber() {
			return plateNumber;
		}
		public void setPlateNumber(String plateNumber) {
			this.plateNumber = plateNumber;
		}
		public String getParkingCode() {
			return parkingCode;
		}
		public void setParkingCode(String parkingCode) {
			this.parkingCode = parkingCode;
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
		public String getSimNo() {
			return simNo;
		}
		public void setSimNo(String simNo) {
			this.simNo = simNo;
		}
		public String getIp() {
			return ip;
		}
		public void setIp(String ip) {
			this.ip = ip;
		}
		public String getSeat() {
			return seat;
		}
		public void setSeat(String seat) {
			this.seat = seat;
		}
		public String getCreateTime() {
			return createTime;
		}
		public void setCreateTime(String createTime) {
			this.createTime = createTime;
		}
		public String getUpdateTime() {
			return updateTime;
		}
		public void setUpdateTime(String updateTime) {
			this.updateTime = updateTime;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getChargingTime() {
			return chargingTime;
		}
		public void setChargingTime(String chargingTime) {
			this.chargingTime = chargingTime;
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
		public String getBluetoothMac() {
			return bluetoothMac;
		}
		public void setBluetoothMac(String bluetoothMac) {
			this.bluetoothMac = bluetoothMac;
		}
		public String getBluetoothId() {
			return bluetoothId;
		}
		public void setBluetoothId(String bluetoothId) {
			this.bluetoothId = bluetoothId;
		}
		public String getBluetoothKey() {
			return bluetoothKey;
		}
		public void setBluetoothKey(String bluetoothKey) {
			this.bluetoothKey = bluetoothKey;
		}

		public String getBatch() {
			return batch;
		}

		public void setBatch(String batch) {
			this.batch = batch;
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
	}
}
