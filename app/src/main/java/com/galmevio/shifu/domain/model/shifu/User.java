/*
 * Holds a customer's profile as plain mutable properties with no checks. Each setter stores its
 * argument as given, so null or empty strings pass through. Until they are set, numbers stay 0 and
 * flags stay false. Phone and first name are public fields that also have getters and setters.
 */
package com.galmevio.shifu.domain.model.shifu;

/**
 * A customer profile. bonus is the bonus balance as text; discountPercent is the customer's
 * discount in percent. installDate, platform and isBonusReceived are kept in Firebase.
 */
public class User {
    /**
     * This field is public and is also read through both getPhone and getmPhone, which return this
     * same field, so a mapper keyed on either bean name sees one value.
     */
    public String mPhone;
    public String mFirstName;
    private String id;
    private String email;
    private String dbo;
    private String cardNumber;
    private String bonus;
    /**
     * Being a double, it keeps fractional percents, and it is 0 until set.
     */
    private double discountPercent;
    private String loyaltyLevelId;
    private String installDate;
    private String platform;
    private boolean isBonusReceived;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getPhone() { return mPhone; }

    public String getmPhone() { return mPhone; }

    public void setPhone(String phone) { mPhone = phone; }

    public String getFirstName() { return mFirstName; }

    public void setFirstName(String firstName) { mFirstName = firstName; }

    public String getEmail() { return email; }

    public void setEmail(String email) { this.email = email; }

    /** Date of birth, yyyy-MM-dd. */
    public String getDbo() { return dbo; }

    public void setDbo(String dbo) { this.dbo = dbo; }

    public String getCardNumber() { return cardNumber; }

    public void setCardNumber(String cardNumber) { this.cardNumber = cardNumber; }

    public String getBonus() { return bonus; }

    public void setBonus(String bonus) { this.bonus = bonus; }

    public double getDiscountPercent() { return discountPercent; }

    public void setDiscountPercent(double discountPercent) { this.discountPercent = discountPercent; }

    public String getLoyaltyLevelId() { return loyaltyLevelId; }

    public void setLoyaltyLevelId(String loyaltyLevelId) { this.loyaltyLevelId = loyaltyLevelId; }

    public String getInstallDate() { return installDate; }

    public void setInstallDate(String installDate) { this.installDate = installDate; }

    public String getPlatform() { return platform; }

    public void setPlatform(String platform) { this.platform = platform; }

    /**
     * The getter is isBonusReceived and the setter is setBonusReceived, so bean tools see one
     * boolean property named bonusReceived.
     */
    public boolean isBonusReceived() { return isBonusReceived; }

    public void setBonusReceived(boolean bonusReceived) { isBonusReceived = bonusReceived; }
}
