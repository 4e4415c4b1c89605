/*
 * Shows discounted products as a swipeable pager with dot indicators, and reloads them from the
 * presenter on every resume and on each pull-to-refresh. The list arrives as a SetPromotions event
 * on the EventBus, not as a return value, so the fragment registers with the bus in onResume and
 * unregisters in onDestroyView. Load failures come in through showError instead. The pager's state
 * is saved to a Bundle in onPause and restored in the next onResume, before the reload starts.
 * Other bus events either ask the user to log in through a dialog or log an analytics event.
 */
package com.galmevio.shifu.view.fragment.impl

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import butterknife.BindView

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.PromotionsPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.adapter.adapters.PromotionsAdapter
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventShowAlert
import com.galmevio.shifu.view.event_manager.callback.EventToFabric
import com.galmevio.shifu.view.event_manager.callback.SetPromotions
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PromotionsFragment : BaseFragment() {
    @BindView(R.id.refreshPromotions)
    lateinit var refreshPromotions: SwipeRefreshLayout

    @BindView(R.id.emptyPromotionsPic)
    lateinit var mEmptyPromotions: ImageView

    @BindView(R.id.dots_indicator)
    lateinit var dotsIndicator: DotsIndicator

    @BindView(R.id.scroll_view_dots_indicator)
    lateinit var svDotsIndicator: HorizontalScrollView

    @BindView(R.id.SliderDots)
    lateinit var sliderDotsPanel: LinearLayout

    @Inject
    lateinit var mPromotionsPresenter: PromotionsPresenter

    @BindView(R.id.viewPager)
    lateinit var viewPager: ViewPager

    @Inject
    lateinit var  firebaseAnalytics: FirebaseAnalytics

    /**
     * Key under which the pager's saved state is stored in mBundleViewState.
     */
    private val keyState = "view_state"

    /**
     * Stays null until the first onPause. It keeps pager state only between pause and resume,
     * because it is never written to the fragment's saved instance state.
     */
    private var mBundleViewState: Bundle? = null

    internal val disposables = RxCompositeDisposable()


    override fun setLayoutRes() = R.layout.fragment_promotions

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun init(v: View) {
        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        mPromotionsPresenter.setView(this)
        (activity!! as MainActivity).toolbar.setTextStyle(getString(R.string.promotions), "", "")
        // The refresh layout shows its own spinner here. The result comes back later through
        // onPromotionsSets or showError.
        refreshPromotions.setOnRefreshListener { mPromotionsPresenter.getPromotions() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPromotionsPresenter.unbindView()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // onResume can run many times while the registration lasts until onDestroyView. EventBus
        // throws if the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        if (mBundleViewState != null) {
            // A failed restore is swallowed and the pager keeps its default page.
            try {
                viewPager.onRestoreInstanceState(mBundleViewState!!.getParcelable<Parcelable>(keyState))
            } catch (e: Exception) {
            }
        }

        // A load started in code does not show the spinner, so it is turned on by hand.
        // onPromotionsSets or showError turns it off again.
        refreshPromotions.isRefreshing = true
        mPromotionsPresenter.getPromotions()


    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
        mPromotionsPresenter.unbindView()
        // A fresh Bundle is made on each pause, so only the latest pager state is kept.
        mBundleViewState = Bundle()
        try {
            mBundleViewState!!.putParcelable(keyState, viewPager.onSaveInstanceState())
        } catch (ignored: Exception) {
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowAlert(event: EventShowAlert) {
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(result: Boolean) {
                // Only a confirmed dialog (result true) leads on to the login screen; cancelling
                // does nothing.
                if (result) {
                    MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
                    (activity!! as BaseActivity).runActivity(LogInActivity::class.java, false)
                }
            }
        })
        // isWish picks the wish-specific message. Both variants offer the same OK and Cancel
        // buttons.
        if (event.isWish)
            alert.showCustomAlert(activity!!, getString(R.string.please_authorization_wish), getString(android.R.string.ok), getString(R.string.cancel))
        else
            alert.showCustomAlert(activity!!, getString(R.string.please_authorization), getString(android.R.string.ok), getString(R.string.cancel))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPromotionsSets(event: SetPromotions) {
        // The spinner stops whether the list turns out empty or not.
        refreshPromotions.isRefreshing = false
        setViewPager(event.getmDiscountProductList())
    }

    private fun setViewPager(discountProductList: List<Product>?) {
        // A null list and an empty list both lead to the empty-state picture.
        if (discountProductList != null && !discountProductList.isEmpty()) {
            mEmptyPromotions.visibility = View.GONE

            // A new adapter is built on each load, sharing the presenter's basket use case and
            // preferences manager.
            val adapter = PromotionsAdapter(activity!!, discountProductList, mPromotionsPresenter.basketUseCase, mPromotionsPresenter.preferencesManager)
            viewPager.adapter = adapter

            // The listeners of an earlier load go. Attached after the adapter is set, so the dots are
            // built from the new adapter.
            viewPager.clearOnPageChangeListeners()
            dotsIndicator.setViewPager(viewPager)

            // The listener is given this fragment and the same list the adapter shows.
            viewPager.addOnPageChangeListener(PromotionsPageChangeListener(this@PromotionsFragment, discountProductList))

        } else {
            // The adapter is cleared so pages from an earlier load don't stay behind the empty
            // picture.
            viewPager.adapter = null
            mEmptyPromotions.visibility = View.VISIBLE
        }
    }


    /**
     * Turns pull-to-refresh on or off. It is internal so other classes in the module can call it.
     */
    internal fun enableDisableSwipeRefresh(enable: Boolean) {
        this.refreshPromotions.isEnabled = enable
    }

    fun showError() {
        if (refreshPromotions.isRefreshing)
            refreshPromotions.isRefreshing = false
        // view is null after onDestroyView, and Snackbar needs a view to attach to.
        if (view != null)
            Snackbar.make(view!!, getString(R.string.get_promo_error), Snackbar.LENGTH_LONG).show()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventToFabric(eventToFabric: EventToFabric) {
        // Only the event name is logged; no parameters are sent.
        firebaseAnalytics.logEvent("addToCartPromotionProduct", null)
    }
}
