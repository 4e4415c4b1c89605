/*
 * Shows the user's order history in a pull-to-refresh list driven by MyOrdersPresenter. init finds
 * the views, routes the refresh gesture to the presenter and sets the toolbar title only when
 * hosted by MainActivity. It then shows the empty label when no user number is stored, and binds
 * itself to the presenter last. The presenter calls back showProgress, hideProgress and
 * fillRecyclerView, which check for null views because the views are unset before init.
 * onDestroyView unbinds the presenter before the base class tears the view down.
 */
package com.galmevio.shifu.view.fragment.impl;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galmevio.shifu.App;
import com.galmevio.shifu.R;
import com.galmevio.shifu.presenter.impl.MyOrdersPresenter;
import com.galmevio.shifu.view.activity.impl.MainActivity;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.MyOrdersAdapter;
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel;
import com.galmevio.shifu.view.fragment.base.BaseFragment;
import com.galmevio.shifu.view.utils.constants.Constants;

import java.util.List;

import javax.inject.Inject;

/** The user's order history (main screen tab 4); pull to refresh reloads it. */
public class MyOrdersFragment extends BaseFragment {
    @Inject
    Constants mConstants;
    @Inject
    MyOrdersPresenter myOrdersPresenter;

    private SwipeRefreshLayout mRefresh;
    private RecyclerView mRecyclerView;
    private TextView mEmpty;

    @Override
    protected int setLayoutRes() {
        return R.layout.fragment_my_orders;
    }

    @Override
    protected void inject() {
        App.getComponent().inject(this);
    }

    @Override
    protected void init(View v) {
        mRefresh = v.findViewById(R.id.refresh_my_orders);
        mRecyclerView = v.findViewById(R.id.rv_my_orders);
        mEmpty = v.findViewById(R.id.tv_my_orders_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each swipe calls onRefresh on the presenter instance held at this moment.
        mRefresh.setOnRefreshListener(myOrdersPresenter::onRefresh);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).getToolbar().setTextStyle(getString(R.string.my_orders), "", "");
        }
        // Without a phone number there is nothing to load.
        mEmpty.setVisibility(TextUtils.isEmpty(myOrdersPresenter.getPreferencesManager().getUserNumber()) ? View.VISIBLE : View.GONE);
        // Bound last, so a callback the presenter makes at once already finds the views and the
        // refresh listener in place.
        myOrdersPresenter.setView(this);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before the superclass call stops the presenter from reaching this view while
        // it is being destroyed.
        myOrdersPresenter.unbindView();
        super.onDestroyView();
    }

    public void showProgress() {
        if (mRefresh != null) mRefresh.setRefreshing(true);
    }

    public void hideProgress() {
        if (mRefresh != null) mRefresh.setRefreshing(false);
    }

    public void fillRecyclerView(List<MyOrdersParentModel> orders) {
        if (mRecyclerView == null) return;
        // An empty result shows the empty label, replacing the choice init made from the user
        // number.
        mEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter replaces the whole list on each call instead of updating the old one.
        mRecyclerView.setAdapter(new MyOrdersAdapter(getActivity(), orders, myOrdersPresenter.getBasketUseCase()));
    }
}
