package com.galmevio.shifu.presenter.impl;

import android.content.Context;
import android.database.Cursor;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.dbSQL.impl.DBHelper;
import com.galmevio.shifu.data.dbSQL.impl.WishListDataBase;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.presenter.base.BasePresenter;
import com.galmevio.shifu.view.activity.impl.WishListActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Presenter of WishListActivity: turns the stored wish-list ids into the loaded menu products and
 * clears the list.
 */
public class WishListPresenter implements BasePresenter<WishListActivity> {
    private final IPreferencesManager mPreferencesManager;
    private final BasketUseCase mBasketUseCase;
    private final WishListDataBase mWishListDataBase;
    private WishListActivity mView;

    public WishListPresenter(IPreferencesManager preferencesManager, BasketUseCase basketUseCase,
                             WishListDataBase wishListDataBase) {
        mPreferencesManager = preferencesManager;
        mBasketUseCase = basketUseCase;
        mWishListDataBase = wishListDataBase;
    }

    @Override
    public void setView(WishListActivity view) {
        mView = view;
    }

    public IPreferencesManager getPreferencesManager() {
        return mPreferencesManager;
    }

    public BasketUseCase getBasketUseCase() {
        return mBasketUseCase;
    }

    /** The loaded menu products whose ids are on the wish list, each once, in menu order. */
    public ArrayList<Product> getDBProductList() {
        Set<String> ids = getWishedIds(mView);
        ArrayList<Product> list = new ArrayList<>();
        for (Product product : ProductListSingleton.getInstance().getAllProducts()) {
            if (ids.remove(product.getId())) list.add(product);
        }
        return list;
    }

    public void clearWishList(List<Product> products) {
        for (Product product : products) mWishListDataBase.removeProductFromDB(product);
    }

    @Override
    public void unbindView() {
        mView = null;
    }

    /**
     * Ids stored in the wish-list table. WishListDataBase has no read method, so the table is read
     * here over its own helper.
     */
    public static Set<String> getWishedIds(Context context) {
        Set<String> ids = new HashSet<>();
        DBHelper helper = new DBHelper(context.getApplicationContext());
        try (Cursor c = helper.getReadableDatabase().query("wish_list", new String[]{"id"}, null, null, null, null, null)) {
            while (c.moveToNext()) ids.add(c.getString(0));
        } finally {
            helper.close();
        }
        return ids;
    }
}
