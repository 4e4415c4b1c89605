package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galmevio.shifu.Singleton.ProductListSingleton;
import com.galmevio.shifu.data.preference.IPreferencesManager;
import com.galmevio.shifu.domain.interactor.BasketUseCase;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.SelectedCategories;
import com.galmevio.shifu.domain.model.shifu.User;
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.fragment.impl.MainDrawerFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import org.robolectric.shadows.ShadowDialog;

/** Steps the basket and checkout tests share: start at the menu, fill the basket, sign in, clean up. */
final class Shop {
    /** The settings' branchLink in the Firebase seed: what "share the app" and the order's share send. */
    static final String SHARE_LINK = "https://shop.app.link/a/key_live_placeholder?feature=share&channel=app";

    private Shop() {
    }

    static MainActivity start() throws Exception {
        MainActivity a = AppHost.launch(true).get();
        assertTrue(AppHost.idleUntil(() -> find(a, MainDrawerFragment.class) != null, 30000));
        return a;
    }

    static <T extends Fragment> T find(MainActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        return null;
    }

    static <T extends Fragment> T tab(MainActivity a, int id, Class<T> type) throws Exception {
        a.findViewById(id).performClick();
        assertTrue(AppHost.idleUntil(() -> find(a, type) != null, 10000));
        return find(a, type);
    }

    /** Taps the view and lets the main looper run, as ButterKnife's click debounce waits for it. */
    static void click(View v) throws Exception {
        v.performClick();
        AppHost.idleUntil(() -> true, 0);
    }

    /** The message of the dialog on screen (dismissing it), or "" when none shows. */
    static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView t = d.findViewById(android.R.id.message);
        d.dismiss();
        return t == null ? "" : t.getText().toString();
    }

    /** The text that the chooser the activity started shares. */
    static String sharedText(android.app.Activity a) {
        Intent chooser = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    static BasketUseCase basket() {
        return App.getComponent().getBasketUseCase();
    }

    static Product product(String name) {
        for (Product p : ProductListSingleton.getInstance().getAllProducts()) if (name.equals(p.getName())) return p;
        throw new AssertionError(name + " not in the menu");
    }

    /** Adds the product the way the product screen's add button does. */
    static Product add(Product p) {
        return ProductDetailsPresenter.addToBasket(basket(), p);
    }

    /** What the sign-in presenters store for the stand-in client Olena. */
    static void signIn() {
        IPreferencesManager pref = App.getComponent().getPreferencesManager();
        User u = new User();
        u.setId("1");
        u.setPhone("+380501112233");
        u.setFirstName("Olena");
        u.setBonus("150");
        pref.setUserNumber("+380501112233");
        pref.setCity("1");
        pref.setUser(u);
        pref.setUserCityName("Kyiv");
    }

    static void reset() {
        AppHost.closeAll();
        AppHost.installProviders();
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16); // as in a new process: the basket push and sign-in set 6
        IPreferencesManager pref = App.getComponent().getPreferencesManager();
        pref.setUserNumber("");
        pref.setUser(null);
        pref.setUserIdIiko("");
        pref.setDiscountPercent(0);
        // as in a new process: the splash selects the first category again
        ProductListSingleton.getInstance().setSelectedCategories(new SelectedCategories(null, null, false));
        basket().removeAllPurchases();
        basket().clearBasketDB();
        Constants.Companion.getInstance().setPromoCodeGift(null);
        Constants.Companion.getInstance().setFirstOrderGift(null);
    }
}
