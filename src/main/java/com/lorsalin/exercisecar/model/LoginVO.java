/*
 * Holds one user record from the login reply's "data" array. LoginParser hands each array element
 * to Gson, which fills these private fields by matching JSON keys to field names exactly. Every
 * value field is a String, so amounts, counts, times and flag values keep the reply's text and
 * callers must parse them. Accessors only read or replace a single field, and Serializable lets
 * the bean go through Java serialization.
 */
package com.lorsalin.exercisecar.model;

import java.io.Serializable;

public class LoginVO implements Serializable {
    /**
     * Static, so the default Gson never reads or writes it; it only fixes the serialization
     * version. It repeats the value used by HomepageVO and InOrderCarListVO.
     */
    private static final long serialVersionUID = 7247714666080613254L;
    /**
     * Keyed by "userId" in the reply; a missing key leaves it null rather than failing the parse.
     */
    private String userId;
    private String mobile;
    private String userName;
    private String identityCard;
    private String drivingLicense;
    /**
     * The FaceLink and OppositeLink fields pair up per document kind, and each is stored as the
     * reply gave it, with no URL validation.
     */
    private String identityCardFaceLink;
    private String identityCardOppositeLink;
    private String drivingLicenseFaceLink;
    private String drivingLicenseOppositeLink;
    private String auxiliaryDocumentsFaceLink;
    private String auxiliaryDocumentsOppositeLink;
    private String overseasDocumentsFaceLink;
    private String overseasDocumentsOppositeLink;
    /**
     * Flag fields are Strings, not booleans, so they hold whatever text the reply carries and any
     * comparison must be done on that text.
     */
    private String identityCardFlag;
    private String drivingLicenseFlag;
    /**
     * deposit is text; converting it for arithmetic is left to callers.
     */
    private String deposit;
    private String depositFlag;
    /**
     * Times are kept as unparsed Strings, so the reply alone sets their format; createTime and
     * updateTime follow the same rule.
     */
    private String depositTime;
    private String createTime;
    private String updateTime;
    private String headPortraitLink;
    private String city;
    /**
     * Each account field has a matching Flag field next to it, and Gson fills the two
     * independently.
     */
    private String microBlogAccount;
    private String microBlogAccountFlag;
    private String weChatAccount;
    private String weChatAccountFlag;
    private String sex;
    /**
     * bankCardNumber is a String, which keeps any leading zeros that a numeric type would drop.
     */
    private String bankCardNumber;
    private String bank;
    private String aliAccount;
    private String aliAccountFlag;
    /**
     * allTime, cancelNumber and putForwardNumber are stored as text like every other field; no
     * parsing happens here.
     */
    private String allTime;
    private String cancelNumber;
    private String putForwardNumber;
    /**
     * token is copied from the reply like the rest; this class does not persist or refresh it.
     */
    private String token;

    /**
     * Accessors for aliAccount, aliAccountFlag, allTime and deposit come first, out of field
     * order. Placement does not affect Gson, which works on fields.
     */
    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }

    public String getAliAccountFlag() {
        return aliAccountFlag;
    }

    public void setAliAccountFlag(String aliAccountFlag) {
        this.aliAccountFlag = aliAccountFlag;
    }

    public String getAllTime() {
        return allTime;
    }

    public void setAllTime(String allTime) {
        this.allTime = allTime;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Static helper returning the version constant; as a static member it is not part of any
     * instance's serialized or JSON state.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * The remaining getter and setter pairs each read or replace one field with no validation or
     * conversion, so null and empty values pass straight through.
     */
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getIdentityCardFaceLink() {
        return identityCardFaceLink;
    }

    public void setIdentityCardFaceLink(String identityCardFaceLink) {
        this.identityCardFaceLink = identityCardFaceLink;
    }

    public String getIdentityCardOppositeLink() {
        return identityCardOppositeLink;
    }

    public void setIdentityCardOppositeLink(String identityCardOppositeLink) {
        this.identityCardOppositeLink = identityCardOppositeLink;
    }

    public String getDrivingLicenseFaceLink() {
        return drivingLicenseFaceLink;
    }

    public void setDrivingLicenseFaceLink(String drivingLicenseFaceLink) {
        this.drivingLicenseFaceLink = drivingLicenseFaceLink;
    }

    public String getDrivingLicenseOppositeLink() {
        return drivingLicenseOppositeLink;
    }

    public void setDrivingLicenseOppositeLink(String drivingLicenseOppositeLink) {
        this.drivingLicenseOppositeLink = drivingLicenseOppositeLink;
    }

    public String getAuxiliaryDocumentsFaceLink() {
        return auxiliaryDocumentsFaceLink;
    }

    public void setAuxiliaryDocumentsFaceLink(String auxiliaryDocumentsFaceLink) {
        this.auxiliaryDocumentsFaceLink = auxiliaryDocumentsFaceLink;
    }

    public String getAuxiliaryDocumentsOppositeLink() {
        return auxiliaryDocumentsOppositeLink;
    }

    public void setAuxiliaryDocumentsOppositeLink(
            String auxiliaryDocumentsOppositeLink) {
        this.auxiliaryDocumentsOppositeLink = auxiliaryDocumentsOppositeLink;
    }

    public String getOverseasDocumentsFaceLink() {
        return overseasDocumentsFaceLink;
    }

    public void setOverseasDocumentsFaceLink(String overseasDocumentsFaceLink) {
        this.overseasDocumentsFaceLink = overseasDocumentsFaceLink;
    }

    public String getOverseasDocumentsOppositeLink() {
        return overseasDocumentsOppositeLink;
    }

    public void setOverseasDocumentsOppositeLink(
            String overseasDocumentsOppositeLink) {
        this.overseasDocumentsOppositeLink = overseasDocumentsOppositeLink;
    }

    public String getIdentityCardFlag() {
        return identityCardFlag;
    }

    public void setIdentityCardFlag(String identityCardFlag) {
        this.identityCardFlag = identityCardFlag;
    }

    public String getDrivingLicenseFlag() {
        return drivingLicenseFlag;
    }

    public void setDrivingLicenseFlag(String drivingLicenseFlag) {
        this.drivingLicenseFlag = drivingLicenseFlag;
    }

    public String getDepositFlag() {
        return depositFlag;
    }

    public void setDepositFlag(String depositFlag) {
        this.depositFlag = depositFlag;
    }

    public String getDepositTime() {
        return depositTime;
    }

    public void setDepositTime(String depositTime) {
        this.depositTime = depositTime;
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

    public String getHeadPortraitLink() {
        return headPortraitLink;
    }

    public void setHeadPortraitLink(String headPortraitLink) {
        this.headPortraitLink = headPortraitLink;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getMicroBlogAccount() {
        return microBlogAccount;
    }

    public void setMicroBlogAccount(String microBlogAccount) {
        this.microBlogAccount = microBlogAccount;
    }

    public String getMicroBlogAccountFlag() {
        return microBlogAccountFlag;
    }

    public void setMicroBlogAccountFlag(String microBlogAccountFlag) {
        this.microBlogAccountFlag = microBlogAccountFlag;
    }

    public String getWeChatAccount() {
        return weChatAccount;
    }

    public void setWeChatAccount(String weChatAccount) {
        this.weChatAccount = weChatAccount;
    }

    public String getWeChatAccountFlag() {
        return weChatAccountFlag;
    }

    public void setWeChatAccountFlag(String weChatAccountFlag) {
        this.weChatAccountFlag = weChatAccountFlag;
    }

    public String getSex() {
        return sex;
    }

    /**
     * sex is held as text, and no mapping of its values is done here.
     */
    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    /**
     * Stores the given text as-is, including null.
     */
    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCancelNumber() {
        return cancelNumber;
    }

    public void setCancelNumber(String cancelNumber) {
        this.cancelNumber = cancelNumber;
    }

    public String getPutForwardNumber() {
        return putForwardNumber;
    }

    public void setPutForwardNumber(String putForwardNumber) {
        this.putForwardNumber = putForwardNumber;
    }

    /**
     * Returns whatever token text Gson set, or null if the reply lacked it.
     */
    public String getToken() {
        return token;
    }

    /**
     * Replacing the token here affects only this object; nothing else in this class reads it.
     */
    public void setToken(String token) {
        this.token = token;
    }
}
