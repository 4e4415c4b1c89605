package com.galmevio.shifu.view.adapter.expandablesMyOrders.Model;

import java.util.List;

/** A parent row of an expandable list, owning its child rows. */
public interface ParentListItem {
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
