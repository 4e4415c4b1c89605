/*
 * Holds catalogue and session data shared across screens in one eagerly created process-wide
 * instance, reached through getInstance. The data covers products, promotions, modifiers,
 * categories, sauces, banners, the gift product, the selected category, the medium and chanel
 * strings, and a rating flag. Most setters store the caller's reference, so later changes to that
 * collection show up here. setAdditionalProducts stores a copy of the list, and
 * setSelectedCategories stores a new object. Getters return the live fields without copying and
 * without synchronization.
 */
package com.galmevio.shifu.Singleton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.galmevio.shifu.domain.model.shifu.Categories;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.domain.model.shifu.SelectedCategories;

import java.util.ArrayList;
import java.util.List;

public class ProductListSingleton {
    /**
     * Created when the class loads, so getInstance needs no null check.
     */
    private static final ProductListSingleton ourInstance = new ProductListSingleton();
    /**
     * Null until setProductList is called, and each String key maps to its own product list.
     */
    private ArrayMap<String, ArrayList<Product>> productList;
    /**
     * Starts empty, but the setter accepts null, so getPromotionsList may return null.
     */
    private List<Product> promotionsList = new ArrayList<>();
    private ArrayList<ProductModifier> modifireList = new ArrayList<>();
    /**
     * Kept apart from mCategoryList, with its own accessors; setting one field leaves the other
     * unchanged.
     */
    private List<Categories> categoriesList;
    private List<Product> mAdditionalProducts = new ArrayList<>();
    /**
     * getmSousProducts and getSousProducts both return this same field.
     */
    private List<Product> mSousProducts = new ArrayList<>();
    private boolean isRate = false;
    private String medium;
    private String chanel;

    @Nullable
    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    @Nullable
    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }

    public static ProductListSingleton getInstance() {
        return ourInstance;
    }

    public boolean isRateShow() {
        return isRate;
    }

    public void setRate(boolean rate) {
        isRate = rate;
    }

    /**
     * Has no setter, so it is filled only by changing the list that getDefaultProducts returns,
     * and the same holds for mDefaultProductsZero.
     */
    private List<Product> mDefaultProducts = new ArrayList<>();
    private List<Product> mDefaultProductsZero = new ArrayList<>();
    private List<Categories> mCategoryList;
    private List<Product> mBanners = new ArrayList<>();
    /**
     * Grows only through addProduct and is never cleared in this class.
     */
    private List<Product> mAllProducts = new ArrayList<>();
    private Product mGiftProduct;
    private SelectedCategories selectedCategories;

    @Nullable
    public SelectedCategories getSelectedCategories() {
        return selectedCategories;
    }

    /**
     * Stores a new SelectedCategories built from the argument's id, name and check values instead
     * of keeping the argument itself.
     */
    public void setSelectedCategories(@NonNull SelectedCategories selectedCategories) {
        this.selectedCategories = new SelectedCategories(selectedCategories.getCategoryId(),
                selectedCategories.getCategoryName(),
                selectedCategories.getCategoryCheck());
    }

    @Nullable
    public ArrayMap<String, ArrayList<Product>> getProductList() {
        return productList;
    }

    public void setProductList(@Nullable ArrayMap<String, ArrayList<Product>> productList) {
        this.productList = productList;
    }

    @Nullable
    public List<Product> getPromotionsList() {
        return promotionsList;
    }

    public void setPromotionsList(@Nullable List<Product> promotionsList) {
        this.promotionsList = promotionsList;
    }

    @Nullable
    public List<Product> getAdditionalProducts() {
        return mAdditionalProducts;
    }

    /**
     * Always stores a fresh list, and null becomes an empty list. For example, passing three
     * products and then clearing the original list still leaves three stored here.
     */
    public void setAdditionalProducts(@Nullable List<Product> mAdditionalProducts) {
        this.mAdditionalProducts = new ArrayList<>();
        if (mAdditionalProducts != null) {
            this.mAdditionalProducts.addAll(mAdditionalProducts);
        }
    }

    @Nullable
    public List<Categories> getCategoriesList() {
        return categoriesList;
    }

    public void setCategoriesList(@Nullable List<Categories> categoriesList) {
        this.categoriesList = categoriesList;
    }

    @Nullable
    public ArrayList<ProductModifier> getModifireList() {
        return modifireList;
    }

    public void setModifireList(@Nullable ArrayList<ProductModifier> modifireList) {
        this.modifireList = modifireList;
    }

    @Nullable
    public List<Product> getmSousProducts() {
        return mSousProducts;
    }

    /**
     * Stores the reference as given, including null.
     */
    public void setmSousProducts(@Nullable List<Product> mSousProducts) {
        this.mSousProducts = mSousProducts;
    }

    public Product getGiftProduct() {
        return mGiftProduct;
    }

    public void setGiftProduct(Product product) {
        mGiftProduct = product;
    }

    @NonNull
    public List<Product> getDefaultProducts() {
        return mDefaultProducts;
    }

    @Nullable
    public List<Categories> getCategoryList() {
        return mCategoryList;
    }

    public void setCategoryList(List<Categories> categoryList) {
        mCategoryList = categoryList;
    }

    @NonNull
    public List<Product> getBanners() {
        return mBanners;
    }

    public void setBanners(@NonNull List<Product> mBanners) {
        this.mBanners = mBanners;
    }

    @NonNull
    public List<Product> getAllProducts() {
        return mAllProducts;
    }

    /**
     * Appends without checking for duplicates, so adding the same product twice gives two entries.
     */
    public void addProduct(Product product) {
        mAllProducts.add(product);
    }

    @Nullable
    public List<Product> getSousProducts() {
        return mSousProducts;
    }

    @NonNull
    public List<Product> getDefaultProductsZero() {
        return mDefaultProductsZero;
    }

    /**
     * Private, so the single ourInstance is the only instance.
     */
    private ProductListSingleton() {
    }
}
