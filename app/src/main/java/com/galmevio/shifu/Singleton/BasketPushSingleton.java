/*
 * Holds two process-wide flags in one eagerly created instance that every caller reaches through
 * getInstance; each flag starts false and keeps its last set value until the process ends, since
 * nothing here resets it.
 */
package com.galmevio.shifu.Singleton;

/**
 * Remembers which push opened the app: a promotions (Branch) push or a basket reminder.
 */
public class BasketPushSingleton {
    private static final BasketPushSingleton ourInstance = new BasketPushSingleton();
    private boolean openPromotionsPush;
    private boolean buyFromBasketPush;

    public static BasketPushSingleton getInstance() {
        return ourInstance;
    }

    public boolean isOpenPromotionsPush() {
        return openPromotionsPush;
    }

    public void setOpenPromotionsPush(boolean openPromotionsPush) {
        this.openPromotionsPush = openPromotionsPush;
    }

    public boolean isBuyFromBasketPush() {
        return buyFromBasketPush;
    }

    public void setBuyFromBasketPush(boolean buyFromBasketPush) {
        this.buyFromBasketPush = buyFromBasketPush;
    }

    /**
     * The private constructor keeps ourInstance the only instance, so all readers and writers
     * share the same flags.
     */
    private BasketPushSingleton() {
    }
}
