/*
 * Checks product pricing and the modifier presenter's selection rules under Robolectric. The first
 * test works on Product alone: modifier amounts, quantity, whether modifiers scale with quantity,
 * and price per weight unit. The second drives ProductModifierPresenter through a recording Screen
 * that keeps only the sum, quantity and variant list the presenter pushes. Each bindView refills
 * that state, and the test then selects the first pushed variant and clicks on that variant's
 * groups, not on the product it passed in.
 */
package com.galmevio.shifu;

import static org.junit.Assert.assertEquals;

import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;
import com.galmevio.shifu.presenter.contracts.ProductModifierContract;
import com.galmevio.shifu.presenter.impl.ProductModifierPresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Rules the menu jobs rest on: prices with modifiers and variants, group min/max, stock. */
@RunWith(RobolectricTestRunner.class)
public class ProductRulesTest {
    /** Records what the presenter shows. */
    static class Screen implements ProductModifierContract {
        /**
         * The last sum pushed by setSum; the assertions read it after each click.
         */
        double sum;
        int quantity;
        /**
         * Starts empty, so reading get(0) before bindView would throw; bindView must run first.
         */
        List<? extends Product> variants = new ArrayList<>();

        public void setProductName(String name) { }
        public void setQuantity(int q) { quantity = q; }
        public void setSum(double s) { sum = s; }
        public void setModifiers(List<ProductModifier> m) { }
        public void setGroupModifiers(List<ProductGroupModifier> g) { }
        public void setProductVariants(List<? extends Product> v) { variants = v; }
        public void showProductAddedMessage(Product p) { }
    }

    /**
     * Builds a product with id "3" and the given price, and appends the given groups to its group
     * list.
     */
    static Product product(double price, ProductGroupModifier... groups) {
        Product p = new Product();
        p.setId("3");
        p.setProductPrice(price);
        p.getGroupModifiers().addAll(Arrays.asList(groups));
        return p;
    }

    /**
     * Builds a group with an id such as "g12" for min 1 and max 2, and one modifier per price in
     * the given order, with ids m0, m1 and so on.
     */
    static ProductGroupModifier group(int min, int max, double... prices) {
        ProductGroupModifier g = new ProductGroupModifier("g" + min + max, "G", min, max, false, 0, new ArrayList<>());
        for (int i = 0; i < prices.length; i++) g.getModifiers().add(new ProductModifier("m" + i, "M" + i, prices[i], 0, 0, 0, false));
        return g;
    }

    @Test
    public void pricesWithModifiersAmountsAndWeights() {
        // Price 100 with modifiers of 15 and 20. Only the 15 one gets amount 2, so one unit costs
        // 100 + 2 × 15 = 130 and three units cost 390.
        Product p = product(100, group(0, 0, 15, 20));
        p.getGroupModifiers().get(0).getModifiers().get(0).setAmount(2);
        p.setAmount(3);
        assertEquals(130, p.getPrice(), 1e-9);
        assertEquals(390, p.getPriceForQuantity(), 1e-9);
        // When modifiers do not scale with quantity, only the base price does: 3 × 100 + 30 = 330.
        p.setModifiersQuantityAsQuantity(false);
        assertEquals(330, p.getPriceForQuantity(), 1e-9);
        // Priced per kilogram, counted in grams.
        Product w = product(200);
        // The price is 200 per 1000 units, and 500 units are taken: 200 × 500 / 1000 = 100.
        w.setQuantityForPrice(1000);
        w.setAmount(500);
        assertEquals(100, w.getPriceForQuantity(), 1e-9);
    }

    @Test
    public void groupMinMaxRulesAndStock() {
        // Registers the Facebook SDK's init provider under the app's authority before the
        // presenter is built.
        org.robolectric.Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider.class, "com.galmevio.shifu.FacebookInitProvider");
        ProductModifierPresenter presenter = new ProductModifierPresenter();
        Screen screen = new Screen();
        ProductGroupModifier sauce = group(1, 2, 0, 15, 20);
        Product p = product(599, sauce);
        presenter.bindView(screen, p);
        // The presenter pushes variants through setProductVariants. Every later click goes to the
        // first variant's groups, not to sauce itself.
        Product chosen = screen.variants.get(0);
        presenter.onProductSelected(chosen);
        ProductGroupModifier g = chosen.getGroupModifiers().get(0);
        List<ProductModifier> m = g.getModifiers();
        // Picking 15 and 20 gives 599 + 15 + 20 = 634.
        presenter.onGroupModifierItemClick(g, m.get(1));
        presenter.onGroupModifierItemClick(g, m.get(2));
        assertEquals(634, screen.sum, 1e-9);
        presenter.onGroupModifierItemClick(g, m.get(0)); // over max 2: refused
        assertEquals(0, m.get(0).getAmount());
        // Dropping 20 leaves 599 + 15 = 614. The refused drop of 15 then keeps that sum.
        presenter.onGroupModifierItemClick(g, m.get(2));
        presenter.onGroupModifierItemClick(g, m.get(1)); // under min 1: refused
        assertEquals(1, m.get(1).getAmount());
        assertEquals(614, screen.sum, 1e-9);
        // Plus raises the 15 modifier to amount 2, so that one modifier fills the group's max of
        // 2.
        presenter.onGroupModifierBtnPlusClick(g, m.get(1));
        presenter.onGroupModifierBtnPlusClick(g, m.get(1)); // over max 2: refused
        assertEquals(2, m.get(1).getAmount());

        // A group of at most one is a radio group: a new choice replaces the old one.
        ProductGroupModifier size = group(1, 1, 0, 50);
        Product r = product(100, size);
        presenter.bindView(screen, r);
        Product rc = screen.variants.get(0);
        presenter.onProductSelected(rc);
        ProductGroupModifier rg = rc.getGroupModifiers().get(0);
        // Choosing the free one and then the 50 one must leave only the second picked: 100 + 50 =
        // 150.
        presenter.onChildModifierSelected(rg, rg.getModifiers().get(0));
        presenter.onChildModifierSelected(rg, rg.getModifiers().get(1));
        assertEquals(0, rg.getModifiers().get(0).getAmount());
        assertEquals(150, screen.sum, 1e-9);

        // Stock: plus stops at what is left.
        Product s = product(10);
        // Two units are left, so the two plus taps must end at quantity 2.
        s.setStorageLeftovers(2);
        presenter.bindView(screen, s);
        presenter.onProductSelected(screen.variants.get(0));
        presenter.onBtnPlusClick();
        presenter.onBtnPlusClick();
        assertEquals(2, screen.quantity);
    }
}
