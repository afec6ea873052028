/*
 * Describes one car's booking calendar: the slots already taken and the time windows that carry a
 * discount. Both lists hold nested serializable beans, so the whole object can be serialized. Slot
 * times include a date, while discount windows are times of day only. Code that matches slots to
 * windows must therefore compare only the time part.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;
import java.util.List;

/**
 * A car's booked slots and its discount windows.
 */
public class OrderTimeByCarVO implements Serializable {

    private static final long serialVersionUID = 7247714666080613254L;

    /**
     * Null until set; the getter hands back the stored list itself, so edits through it change
     * this object.
     */
    private List<PlanTimeVO> planTime;
    private List<DiscountMap> discountMap;

    public List<PlanTimeVO> getPlanTime() {
        return planTime;
    }

    public void setPlanTime(List<PlanTimeVO> planTime) {
        this.planTime = planTime;
    }

    public List<DiscountMap> getDiscountMap() {
        return discountMap;
    }

    public void setDiscountMap(List<DiscountMap> discountMap) {
        this.discountMap = discountMap;
    }

    /**
     * A booked slot, yyyy-MM-dd HH:mm:ss.
     */
    public static class PlanTimeVO implements Serializable {
        private static final long serialVersionUID = 7247714666080613254L;

        private String planStartTime;
        private String planEndTime;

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
    }

    /**
     * A discount window (HH:mm:ss), its colour as hex without # and its rate.
     */
    public static class DiscountMap implements Serializable {
        /**
         * Being Serializable lets a discountMap list be serialized along with the outer object.
         */
        private static final long serialVersionUID = 7247714666080613254L;

        private String startTime;
        private String endTime;
        private String color;
        private String price;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Color.parseColor needs the leading #, so "ff8800" must become "#ff8800" before it is
         * parsed.
         */
        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        /**
         * The rate stays as text, so numeric use needs parsing first.
         */
        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
