/*
 * Turns a Product into the order line that Gson writes for an order post, with an id, a text
 * amount and a flat list of chosen modifiers. Only fields with @Expose are written when Gson is
 * set to honour it, and @SerializedName gives their keys. Item.from does the conversion; the
 * getters and setters give plain access to the same fields.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.galmevio.shifu.domain.model.shifu.MeasureUnit;
import com.galmevio.shifu.domain.model.shifu.Product;
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier;
import com.galmevio.shifu.domain.model.shifu.ProductModifier;

import java.util.ArrayList;
import java.util.List;

public class Item {
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("amount")
    private String amount;
    /**
     * Starts as an empty list so from() can append without a null check. getModifiers returns this
     * same list, not a copy.
     */
    @Expose
    @SerializedName("modifiers")
    private List<Modifier> modifiers = new ArrayList<>();

    public static Item from(Product product) {
        // Gram quantities are sent in thousandths, so 250 grams becomes 0.25. Because one branch
        // is a double, the whole result is a double, so 2 of another unit becomes "2.0".
        double amount = product.getMeasureUnit() == MeasureUnit.GRAM
                ? product.getAmount() / 1000.0
                : product.getAmount();
        Item item = new Item();
        item.setAmount(String.valueOf(amount));
        item.setId(product.getIdProduct());
        for (ProductModifier modifier : product.getModifiers()) {
            // A modifier is kept if its amount is positive or it is required. A required modifier
            // with amount 0 is still sent, with amount 0.
            if (modifier.getAmount() <= 0 && !modifier.getRequired()) continue;
            // Standalone modifiers belong to no group, so the group id and group name are null.
            Modifier value = new Modifier(
                    modifier.getModifierId(),
                    modifier.getName(),
                    modifier.getAmount(),
                    null,
                    null);
            item.modifiers.add(value);
        }
        // Group modifiers go after the standalone ones and use the same rule for keeping them.
        // Each one carries its group's id and name.
        for (ProductGroupModifier groupModifier : product.getGroupModifiers()) {
            for (ProductModifier productModifier : groupModifier.getModifiers()) {
                if (productModifier.getAmount() <= 0 && !productModifier.getRequired()) continue;
                Modifier modifier = new Modifier(
                        productModifier.getModifierId(),
                        productModifier.getName(),
                        productModifier.getAmount(),
                        groupModifier.getModifierId(),
                        groupModifier.getName());
                item.modifiers.add(modifier);
            }
        }
        return item;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public List<Modifier> getModifiers() {
        return modifiers;
    }

    public void setModifiers(List<Modifier> modifiers) {
        this.modifiers = modifiers;
    }
}
