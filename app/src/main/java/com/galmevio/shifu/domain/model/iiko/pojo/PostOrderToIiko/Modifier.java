package com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko;

import com.google.gson.annotations.Expose;

/** A modifier of an order line; group fields are null for standalone modifiers. */
public class Modifier {
    @Expose
    private final String id;
    @Expose
    private final String name;
    @Expose
    private final int amount;
    @Expose
    private final String groupId;
    @Expose
    private final String groupName;

    public Modifier(String id, String name, int amount, String groupId, String groupName) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.groupId = groupId;
        this.groupName = groupName;
    }
}
