/*
 * Serializable model of a settlement reply's "data" object, built by Gson in SettlementParser. It
 * holds lists of orders, trajectory points, speeds, discounts and centers, plus single user, title
 * and WeChat payment blocks, each in an inner class. Every leaf value is a String, so numbers,
 * times and coordinates arrive as text and need parsing before use. Fields are public and bound by
 * name, so a field is null whenever its JSON key is missing.
 */
package com.lorsalin.exercisecar.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SettementVO  implements Serializable {


    private static final long serialVersionUID = 7247714666080613254L;

    /**
     * Each list stays null, not empty, when its key is absent from the reply.
     */
    public List<OrderListVO> orderList;
    public List<TrajectoryVO> trajectory;
    public List<SpeedListVO> speedList;
    public List<DiscountListVO> discountList;
    public List<CenListVO> cenList;
    public String aily;
    /**
     * SettlementParser first rewrites an empty "wechat" string to {}, so in that case this is a
     * WechatVO with all fields null instead of a parse failure.
     */
    public WechatVO wechat;
    public UserMapVO userMap;
    /**
     * Filled from the JSON key titleMap, since the field name, not the type name, is what Gson
     * matches.
     */
    public TitleNameVO titleMap;

    /**
     * One order's billing and driving figures; plate_number keeps its underscore because the field
     * name is the JSON key.
     */
    public class OrderListVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String payCurrency ;
        public String amount;
        public String discountAmount;
        public String startElectric;
        public String orderCode;
        public String maxSpeed;
        public String planEndTime;
        public String rapidAccelerationNumber;
        public String id;
        public String useTime;
        public String rapidDecelerationNumber;
        public String normalTime;
        public String sharpTurnNumber;
        public String endElectric;
        public String overAmount;
        public String endParkCode;
        public String payType;
        public String showMsg;
        public String normalAmount;
        public String planStartTime;
        public String allGrowthValue;
        public String overMoney;
        public String averageSpeed;
        public String speedingNumber;
        public String effectiveUseTime;
        public String occupationRatio;
        public String ip;
        public String orderStatus;
        public String overTime;
        public String useKm;
        public String endKm;
        public String endPark;
        public String startParkCode;
        public String preferentialAmount;
        public String useMoney;
        public String cancelTime;
        public String actualEndTime;
        public String userId;
        public String payMoney;
        public String plate_number;
        public String pictureLink;
        public String dividingValue;
        public String createTime;
        public String startPark;
        public String successPayTime;
        public String payAmount;
        public String actualStartTime;
        public String practiceTime;
        public String payStatus;
        public String growthValue;
        public String startKm;

    }
    public class WechatVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String appid;
        public String sign;
        /**
         * package is a Java keyword, so the field is named package1 and this annotation maps the
         * JSON key "package" onto it.
         */
        @SerializedName("package")
        public String package1;
        public String timestamp;
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String status;
    }
    public class UserMapVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String headPortraitLink;
        public String userName;
    }
    /**
     * One trajectory point; latitude and longitude are text, so map code must convert them to
     * numbers.
     */
    public class TrajectoryVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String latitude;
        public String longitude;
        public String speedingNumber;
        public String rapidAccelerationNumber;
        public String rapidDecelerationNumber;
        public String sharpTurnNumber;
    }
    public class TitleNameVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String title;
        public String titleName;
        public String userName;
    }
    public class SpeedListVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String speed;
    }
    public class DiscountListVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String discountStr;
        public String money;
    }
    /**
     * proportion arrives as text; nothing here checks its range or that proportions add up.
     */
    public class CenListVO implements Serializable{
        private static final long serialVersionUID = 7247714666080613254L;
        public String proportion;
        public String centerLatitude;
        public String centerLongitude;
    }


}
