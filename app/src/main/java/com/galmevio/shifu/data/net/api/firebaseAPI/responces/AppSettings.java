/*
 * The database mapper fills these public fields by name. Boxed fields let callers tell an absent
 * setting apart from a false or zero one, while primitive fields cannot. A few getters expose
 * primitive flags under get-prefixed names, and getBranchLink turns a null link into an empty
 * string. The nested objects and the discount list start non-null, so a node that omits them still
 * reads safely from their defaults.
 */
package com.galmevio.shifu.data.net.api.firebaseAPI.responces;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** App-wide settings node of the Firebase database; absent values stay null (or false/0). */
public class AppSettings {
    /**
     * Boxed flags: null means the setting is absent, and unboxing null in a plain if throws
     * NullPointerException, so these need Boolean.TRUE.equals or a null check.
     */
    public Boolean isPushHistoryOn, isShowCallButton, isTerminalsForPickupEnabled, showIikoOrderStatus,
            blockModifiers, offerAgreement, wantSameApp, isGiftForNewUserEnabled, productScreenAnimEnable,
            showPlacedOrderDeliveryInfo, enableDiscountForCard, addPointToComment, loadRating, citySwitcher,
            canChangeBirthday, hideProfileImage, blockCurrentDayOrder, numberOfSticks, numberTrainingSticks,
            emailFieldEnable, allowBonusesForCardPayment, awardsEnable, cashForDelivery, customBonuses,
            bonusesOrPickupDiscount, authenticationSkipButtonEnable, isAdditionalAddressFieldsEnabled,
            hideBonusesReceived, cardTerminalCourier, allowBonusesForDelivery, bonusForNewUser, bonusesHidden,
            delivery, pickup, filter, filterIngredients, isProductFeedbackPushEnabled, isShareApp, orderAutoTime,
            orderBelowLimitAvailableToOrderWithPhone, orderList, orderPostpone, promotion, saveStatisticToGAI,
            search, sendOrdersToMail, wishList, sendTelegramMessage, isHowToWorkAppEnable, openAppAlert,
            isSaveAddresses;
    /**
     * Primitive flags read as false when the database omits them.
     */
    public boolean storageLeftovers, isTerminalsForDeliveryEnabled, isSticksRequired, sendOrderBeforeApproving,
            forbidOrderSentToStreetOutOfDelivery, deliveryPriceWithBonuses, showMenuTerminalPickerOnStart,
            allowBonusesForPickup, cacheServerData, bonusesLevelsEnable, terminalAsNullToIiko, reservationTableInfo;
    /**
     * Null when the setting is absent; only branchLink has a getter that substitutes an empty
     * string.
     */
    public String telegramJobLink, promotionsProductCategoryId, defaultLanguage, offerAgreementLink,
            errorAlertDescription, pickupDiscountID, deliveryDiscountId, giftProductId, productScreenAnimUrl,
            bonusWalletId, branchLink, bannersCategoryId, loyaltyConditionsLink, organizationId, deliveryItemId,
            freeDeliveryItemId, newClientGroupId, closedSpotAlertDescription, countryValue;
    /**
     * Stays empty when the database has no such value.
     */
    public String customCategory = "";
    /**
     * Boxed decimals; they stay null when absent, so unboxing one without a check throws
     * NullPointerException.
     */
    public Double bonusesAvailableToPay, pickupDiscount, deliveryDiscount, staticBonusPercent, bonusProcent;
    /**
     * Boxed longs; null when absent, with the same unboxing rule as the decimals above.
     */
    public Long orderForFutureDaysAllowed, bonusesSystem;
    /**
     * Boxed integers; null when absent.
     */
    public Integer basketReminderPushPostpone, reviewNotifPostpone, sumDeliveryCash, orderTimeIntervalDelivery,
            orderTimeIntervalPickup;
    /**
     * Primitive ints that read as 0 when absent.
     */
    public int priceRounding, bonusRounding, sumRounding, rateAppFrequency, orderReviewScreenType;
    /** Translations by language code. */
    public Map<String, String> pickupDiscountDescription, deliveryDiscountDescription;
    /**
     * Empty list when no discounts are stored.
     */
    public List<CategoryDiscount> discounts = new ArrayList<>();
    /**
     * Non-null default object used when the node is missing.
     */
    public PaymentTypesIds paymentTypesIds = new PaymentTypesIds();
    /**
     * Non-null default, so every required flag reads false when the node is missing.
     */
    public RequiredAddressFields requiredAddressFields = new RequiredAddressFields();

    public boolean getIsTerminalsForDeliveryEnabled() { return isTerminalsForDeliveryEnabled; }

    public boolean getIsSticksRequired() { return isSticksRequired; }

    public boolean getSendOrderBeforeApproving() { return sendOrderBeforeApproving; }

    public boolean getForbidOrderSentToStreetOutOfDelivery() { return forbidOrderSentToStreetOutOfDelivery; }

    public boolean getDeliveryPriceWithBonuses() { return deliveryPriceWithBonuses; }

    public RequiredAddressFields getRequiredAddressFields() { return requiredAddressFields; }

    /** Share link; empty when none is set. */
    public String getBranchLink() { return branchLink == null ? "" : branchLink; }

    /** Which delivery address fields must be filled in. */
    public static class RequiredAddressFields {
        /**
         * Each flag reads false when absent, which makes that field optional.
         */
        public boolean apartmentRequired, entranceRequired, floorRequired;

        public boolean getApartmentRequired() { return apartmentRequired; }

        public boolean getEntranceRequired() { return entranceRequired; }

        public boolean getFloorRequired() { return floorRequired; }
    }
}
