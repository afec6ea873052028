/*
 * Serializable record of one user's driving statistics, one per element of the "data" array that
 * MyDataParser reads. Every value is a String, so Gson stores JSON numbers here as their text, and
 * callers must parse them before doing arithmetic.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

public class MyDataListVO implements Serializable {
    /**
     * The fixed serialVersionUID keeps Java serialization from rejecting instances written earlier
     * after compatible field changes.
     */
    private static final long serialVersionUID = 7247714666080613254L;

    /**
     * Gson fills these fields by reflection with default naming, so each field name is the exact
     * JSON key it reads. Renaming a field leaves it null for the same reply, and a key absent from
     * the reply also leaves its field null.
     */
    private String allTime;
    private String allGrowthValue;
    private String userId;
    private String allKm;
    private String titleCount;
    private String practiceTime;
    private String practiceKm;
    private String effectivePracticeTime;
    private String bestScore;
    private String overWoman;
    private String overMan;
    /**
     * The ratios are text too; no range or format is enforced here, so an empty or non-numeric
     * string reaches callers unchanged.
     */
    private String timeRatio ;
    private String mileageRatio ;
    private String rapidAcceleration ;
    /**
     * rapidDceleration is spelled exactly as the JSON key Gson matches, so changing the spelling
     * stops it from being filled.
     */
    private String rapidDceleration ;
    private String rapidTurn ;
    private String overSpeed ;

    /**
     * The accessors only read and write fields; Gson bypasses them, so logic added to a setter
     * runs for callers but not during parsing.
     */
    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getAllGrowthValue() {
        return allGrowthValue;
    }

    public void setAllGrowthValue(String allGrowthValue) {
        this.allGrowthValue = allGrowthValue;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAllKm() {
        return allKm;
    }

    public void setAllKm(String allKm) {
        this.allKm = allKm;
    }

    public String getTitleCount() {
        return titleCount;
    }

    public void setTitleCount(String titleCount) {
        this.titleCount = titleCount;
    }

    public String getPracticeTime() {
        return practiceTime;
    }

    public void setPracticeTime(String practiceTime) {
        this.practiceTime = practiceTime;
    }

    public String getPracticeKm() {
        return practiceKm;
    }

    public void setPracticeKm(String practiceKm) {
        this.practiceKm = practiceKm;
    }

    public String getEffectivePracticeTime() {
        return effectivePracticeTime;
    }

    public void setEffectivePracticeTime(String effectivePracticeTime) {
        this.effectivePracticeTime = effectivePracticeTime;
    }

    public String getBestScore() {
        return bestScore;
    }

    public void setBestScore(String bestScore) {
        this.bestScore = bestScore;
    }

    public String getOverWoman() {
        return overWoman;
    }

    public void setOverWoman(String overWoman) {
        this.overWoman = overWoman;
    }

    public String getOverMan() {
        return overMan;
    }

    public void setOverMan(String overMan) {
        this.overMan = overMan;
    }

    public String getTimeRatio() {
        return timeRatio;
    }

    public void setTimeRatio(String timeRatio) {
        this.timeRatio = timeRatio;
    }

    public String getMileageRatio() {
        return mileageRatio;
    }

    public void setMileageRatio(String mileageRatio) {
        this.mileageRatio = mileageRatio;
    }

    public String getRapidAcceleration() {
        return rapidAcceleration;
    }

    public void setRapidAcceleration(String rapidAcceleration) {
        this.rapidAcceleration = rapidAcceleration;
    }

    public String getRapidDceleration() {
        return rapidDceleration;
    }

    public void setRapidDceleration(String rapidDceleration) {
        this.rapidDceleration = rapidDceleration;
    }

    public String getRapidTurn() {
        return rapidTurn;
    }

    public void setRapidTurn(String rapidTurn) {
        this.rapidTurn = rapidTurn;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }
}
