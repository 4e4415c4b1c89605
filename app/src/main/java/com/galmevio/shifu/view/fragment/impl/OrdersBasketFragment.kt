/*
 * Runs the basket screen: it shows the animated total and discount or bonus amount, an
 * empty-basket image, the promo code input and the applied gift, and it hands every user action to
 * OrdersBasketPresenter, which calls back into the public show/hide methods here. init binds the
 * presenter, sets up the host MainActivity toolbar with a clear action and places a child fragment
 * into mAdditionalPlace. Basket events arrive over EventBus: the fragment registers in onResume
 * and unregisters in onDestroyView, so events are handled only while the view exists. Sum redraws
 * go through updateSumAndDiscount, which animates from the previously drawn values kept in lastSum
 * and lastDiscount.
 */
package com.galmevio.shifu.view.fragment.impl

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat

import butterknife.BindString
import butterknife.BindView
import butterknife.OnClick

import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.Gift
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.OrdersBasketPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.activity.impl.OrderingActivity
import com.galmevio.shifu.view.activity.impl.ProductModifierActivity
import com.galmevio.shifu.view.customView.BonusesViewBonus
import com.galmevio.shifu.view.customView.FlexibleToolbar
import com.galmevio.shifu.view.dialog.BaseDialog
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.dialog.base.BaseDesignDialog
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.event_manager.callback.CheckBasket
import com.galmevio.shifu.view.event_manager.callback.EventPositiveButtonClick
import com.galmevio.shifu.view.event_manager.callback.EventRemoveProduct
import com.galmevio.shifu.view.event_manager.callback.EventTotalSumHasChanged
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.AnimationManager
import com.galmevio.shifu.view.utils.FontManager
import com.galmevio.shifu.view.utils.ResourcesHelper
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.functions.Consumer

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view for OrdersBasketPresenter and the observer of the host toolbar; init and several
 * handlers cast the activity to MainActivity, so this fragment must be hosted there.
 */
class OrdersBasketFragment : BaseFragment(), FlexibleToolbar.OnToolbarEventObserver {

    @BindView(R.id.btn_apply_promo_code)
    lateinit var btnApplyPromoCode: View
    @BindView(R.id.btn_delete_promo_code_gift)
    lateinit var btnDeletePromoCodeGift: View
    @BindView(R.id.current_gift_container)
    lateinit var currentGiftContainer: ViewGroup
    @BindView(R.id.et_promo_code)
    lateinit var etPromoCode: EditText
    @BindView(R.id.promo_code_container)
    lateinit var promoCodeContainer: ViewGroup
    @BindView(R.id.progress_check_promo)
    lateinit var progressCheckPromo: ProgressBar
    @BindView(R.id.tv_current_gift)
    lateinit var tvCurrentGift: TextView
    @BindView(R.id.tv_current_promo_code)
    lateinit var tvCurrentPromoCode: TextView
    /**
     * Shows either the discount or the bonus amount; init picks the title from
     * mConstants.isDiscounts and updateSumAndDiscount animates its amount.
     */
    @BindView(R.id.bonusesViewBonus)
    lateinit var mBonusesViewBonus: BonusesViewBonus
    @BindView(R.id.totalSum)
    lateinit var mTotalSum: TextView
    /**
     * Shared slot for child fragments: init, showAdditionalProducts and showSousProducts all pass
     * this container's id to BaseActivity.showFragment.
     */
    @BindView(R.id.additionalProductsPlace)
    lateinit var mAdditionalPlace: FrameLayout
    @BindView(R.id.emptyBasket)
    lateinit var mEmptyBasket: AppCompatImageView
    @BindString(R.string.basket_authorization_dialog_title)
    lateinit var mAuthDialogTitle: String

    /**
     * Bound to this view in init through setView and released in onDestroyView through unbindView.
     */
    @Inject
    lateinit var mPresenter: OrdersBasketPresenter
    @Inject
    lateinit var mConstants: Constants

    @Inject
    lateinit var eventManager: EventManager

    /**
     * Filled from the "isClose" argument in onCreate and set back to false when the clear action
     * opens the fragment built from id 6.
     */
    private var mAdditionalClose: Boolean = false

    /**
     * Values the last animation ran toward; the next updateSumAndDiscount starts from them, and
     * both begin at 0.0, so the first draw counts up from zero.
     */
    private var lastSum = 0.0
    private var lastDiscount = 0.0

    /**
     * Holds the subscriptions of the sum and discount animations started by updateSumAndDiscount.
     */
    private var animDisposable = RxCompositeDisposable()


    override fun setLayoutRes(): Int = R.layout.fragment_orders_bucket


    protected override fun inject() {
        App.getComponent().inject(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            // getBoolean returns false when the key is absent, so the flag stays false without
            // that argument.
            mAdditionalClose = arguments.getBoolean("isClose")
        }
    }

    /* продукт был изменен
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results of the request made in showModifierChooser that end with RESULT_OK reach
        // the presenter; a cancelled modifier screen leaves the basket as it was.
        if (requestCode == REQUEST_CODE_CHANGE_PRODUCT && resultCode == Activity.RESULT_OK) {
            mPresenter.onProductChanged()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun init(v: View) {
        // The presenter gets its view before any presenter value is read below.
        mPresenter.setView(this)
        val mainActivity = activity as MainActivity
        val toolbar = mainActivity.getToolbar()
        toolbar.setTextStyle(ResourcesHelper.getStr(activity, R.string.bucket), "", ResourcesHelper.getStr(activity, R.string.clear))
        toolbar.setOnToolbarEventObserver(this)

        // An IllegalArgumentException from placing the child fragment is swallowed, so the basket
        // still opens without it.
        try {
            activity?.let {
                BaseActivity.showFragment(it, FragmentFactory.getInstance().createFragment(36), mAdditionalPlace.id, null, false)
            }
        } catch (e: IllegalArgumentException) {
        }

        // The bonuses view shows only when bonuses are enabled and the received amount is not set
        // to be hidden.
        if (Constants.instance.isBonuses && !Constants.instance.hideBonusesReceived)
            mBonusesViewBonus.visibility = View.VISIBLE
        else
            mBonusesViewBonus.visibility = View.GONE

        val productsPrice = mPresenter.productsPrice
        mTotalSum.typeface = activity?.let { FontManager.getSemiBold(it) }
        mTotalSum.text = "${TextHelper.getInstance().formatDoubleToPriceString(productsPrice.replace(",", ".").toDoubleOrNull() ?: 0.0)} ${getString(R.string.currency)}"

        if (mPresenter.purchases.isEmpty()) {
            mEmptyBasket.visibility = View.VISIBLE
        } else {
            mEmptyBasket.visibility = View.GONE
        }
        // Failures from the bonuses view or the animation start are only logged, so init still
        // goes on to set the bonuses title.
        try {
            mBonusesViewBonus.setGravityEnd()
            updateSumAndDiscount(mPresenter.sum, mPresenter.discount)

        } catch (e: Exception) {
            AppLogger.logErr(e.toString())
        }
        if (mConstants.isDiscounts) {
            mBonusesViewBonus.setTitle(activity?.getString(R.string.discount))
        } else {
            mBonusesViewBonus.setTitle(activity?.getString(R.string.bonuses))
        }
    }

    @SuppressLint("SetTextI18n")
    fun setTotalSum(sum: String) {
        // The drawn value comes from the presenter's current sum and discount, animated from the
        // last drawn values.
        updateSumAndDiscount(mPresenter.sum, mPresenter.discount)
    }

    fun setProductsSum(sum: String) {
        // Only the exact text "00.00" shows the empty-basket image; any other string hides it.
        if (sum == "00.00") {
            mEmptyBasket.visibility = View.VISIBLE
        } else {
            mEmptyBasket.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun notifyCheck(checkBasket: CheckBasket) {
        // When the basket has no purchases left, the presenter basket is cleared too and a
        // product-added notification goes out so other listeners can refresh.
        if (mPresenter.purchases.size == 0) {
            mEmptyBasket.visibility = View.VISIBLE
            mPresenter.clearBasket()
            EventManager.getInstance().notifyThatProductAdded()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onToolbarItemClick(eventType: Int) {
        // Only the right toolbar item, labelled clear in init, is handled.
        if (eventType == FlexibleToolbar.RIGHT) {
            // The remove event receives the purchase list before clearBasket runs, so listeners
            // still see the products being removed; the notifications follow the clearing so
            // listeners read the empty state, and when the presenter reports isAdditionalClose the
            // fragment built from id 6 opens in the main container.
            val emptyBasket = {
                EventRemoveProduct.getInstance().eventRemoveAllProduct(mPresenter.purchases)
                mPresenter.clearBasket()
                if (mPresenter.purchases.isEmpty()) {
                    mEmptyBasket.visibility = View.VISIBLE
                }
                eventManager.notifyThatProductAdded()
                eventManager.notifyTotalSumHasChanged()
                eventManager.clearBasket()
                if (mPresenter.isAdditionalClose) {
                    mAdditionalClose = false
                    activity?.let {
                        BaseActivity.showFragment(it, FragmentFactory.getInstance().createFragment(6), (activity as MainActivity).containerId, null, false)
                    }
                }
            }
            // A first-order gift takes precedence over a promo code gift.
            val giftInfo = mConstants.firstOrderGift ?: mConstants.promoCodeGift
            // a product gift in the basket needs confirmation before it is removed
            if (giftInfo?.type == 1) {
                // A product gift's parameter is matched against purchase ids; confirmation is
                // asked only when that product is actually in the basket.
                val giftProduct = mPresenter.purchases.find { it.id == giftInfo.parameter }
                if (giftProduct != null) {
                    // On OK the gift is dropped through the presenter before the basket is
                    // emptied, cancel leaves everything, and the return keeps the unconditional
                    // clear below from running; context!! throws if the fragment is detached.
                    AlertDialog.Builder(context!!)
                            .setMessage(R.string.fragment_order_basket_confirm_delete_gift)
                            .setNegativeButton(android.R.string.cancel, null)
                            .setPositiveButton(android.R.string.ok) { _, _ ->
                                mPresenter.onBtnDeletePromoCodeGiftClick()
                                emptyBasket()
                            }
                            .show()
                    return
                }
            }
            emptyBasket()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventListening(e: EventPositiveButtonClick) {
        // On this event the cached product list is cleared, the first fragment id is set to 16 and
        // LogInActivity is started through MainActivity.
        ProductListSingleton.getInstance().setProductList(null)
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
        (activity as MainActivity).runActivity(LogInActivity::class.java, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdditionalProductSelected(e: EventTotalSumHasChanged) {
        // The argument is read from the use case, while the drawn total comes from the presenter's
        // sum and discount inside setTotalSum.
        setTotalSum(mPresenter.basketUseCase.productsPrice.toString())
        if (mPresenter.purchases.isEmpty()) {
            mEmptyBasket.visibility = View.VISIBLE
        } else {
            mEmptyBasket.visibility = View.GONE
        }
    }

    @OnClick(R.id.btn_order)
    internal fun onClick() {
        // The presenter decides what a checkout tap leads to.
        mPresenter.onBtnCheckoutClick()
    }

    @OnClick(R.id.btn_apply_promo_code)
    fun onBtnApplyPromoCodeClick() {
        mPresenter.onBtnApplyPromoCodeClick()
    }

    @OnClick(R.id.btn_delete_promo_code_gift)
    fun onBtnDeletePromoCodeGiftClick() {
        // Removing the gift or promo code needs confirmation; while detached, context is null and
        // nothing is shown.
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.fragment_order_basket_delete_promo_code_text)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        mPresenter.onBtnDeletePromoCodeGiftClick()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }

    }

    fun getInputPromoCode(): String {
        // Returns the raw field text; nothing here trims or checks it.
        return etPromoCode.text.toString()
    }

    fun clearInputPromoCode() {
        etPromoCode.setText("")
    }

    fun showPromoCodeInput() {
        // Visibility is written only when it differs, and the same holds in hidePromoCodeInput.
        if (promoCodeContainer.visibility != View.VISIBLE) promoCodeContainer.visibility = View.VISIBLE
    }

    fun hidePromoCodeInput() {
        if (promoCodeContainer.visibility != View.GONE) promoCodeContainer.visibility = View.GONE
    }

    fun showPromoProgress() {
        // A disabled button delivers no clicks, so no second check can start while one is running;
        // hidePromoProgress turns it back on.
        btnApplyPromoCode.isEnabled = false
        progressCheckPromo.visibility = View.VISIBLE
    }

    fun hidePromoProgress() {
        btnApplyPromoCode.isEnabled = true
        progressCheckPromo.visibility = View.GONE
    }

    // gift types: 1 - product, 2 - sale, 3 - sum
    fun showShareGiftMsg(gift: Gift, product: Product?) {
        // A product gift needs its product; the later product!! uses rely on this check, and an
        // unknown type throws in each when below.
        if (gift.type == 1 && product == null) throw IllegalArgumentException("Product must be not null")
        // For example type 3 with parameter 100 gives the sum description filled with 100 and the
        // currency.
        val giftDescription = when (gift.type) {
            1 -> getString(R.string.dialog_gift_product_description, product!!.name)
            2 -> getString(R.string.dialog_gift_sale_description, gift.parameter)
            3 -> getString(R.string.dialog_gift_sum_description, gift.parameter, getString(R.string.currency))
            else -> throw IllegalStateException("Unknown gift type ${gift.type}")
        }
        val textOnImage = when (gift.type) {
            // A product gift puts no text on the image; its product photo is passed to setImageUrl
            // instead.
            1 -> null
            2 -> getString(R.string.dialog_gift_sale_text, gift.parameter)
            3 -> getString(R.string.dialog_gift_sum_text, gift.parameter, getString(R.string.currency))
            else -> throw IllegalStateException("Unknown gift type ${gift.type}")
        }
        BaseDesignDialog.Builder()
                .setText(giftDescription)
                .setTextOnImage(textOnImage)
                .setDescription(gift.description)
                .setImageRes(R.drawable.dialog_gift_sale_bg)
                .setImageUrl(product?.photo)
                .setBtnOk(getString(R.string.btn_share), View.OnClickListener {
                    // The share text is built only when share is pressed and carries the gift id
                    // as the code plus the branch link.
                    val branchLink = mConstants.app.getBranchLink()
                    val shareText = when (gift.type) {
                        1 -> getString(R.string.dialog_gift_share_promo_code_product, gift.id, product!!.name, branchLink)
                        2 -> getString(R.string.dialog_gift_share_promo_code_discount, gift.id, gift.parameter, branchLink)
                        3 -> getString(R.string.dialog_gift_share_promo_code_sum, gift.id, gift.parameter, getString(R.string.currency), branchLink)
                        else -> throw IllegalStateException("Unknown gift type ${gift.type}")
                    }
                    // A plain-text send intent lets the user choose any app that accepts shared
                    // text; the new-task flag is added before it starts.
                    val shareIntent = Intent()
                            .setAction(Intent.ACTION_SEND)
                            .putExtra(Intent.EXTRA_TEXT, shareText)
                            .setType("text/plain")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(shareIntent)
                }).show(fragmentManager!!)
    }

    fun showGift(gift: Gift) {
        currentGiftContainer.visibility = View.VISIBLE
        tvCurrentPromoCode.text = gift.id
        // Type 2 with parameter 10 shows "10%", type 3 shows the amount and currency, and any
        // other type, such as a product gift, shows empty text.
        tvCurrentGift.text = when (gift.type) {
            2 -> "${gift.parameter}%"
            3 -> "${gift.parameter} ${getString(R.string.currency)}"
            else -> ""
        }
    }

    fun disableBtnDeletePromoCode() {
        // Sets the delete button to GONE, so it is removed from the layout rather than greyed out.
        btnDeletePromoCodeGift.visibility = View.GONE
    }

    fun hideGift() {
        currentGiftContainer.visibility = View.GONE
    }

    fun showPromCodeAlreadyAppliedMsg() {
        context?.let {
            // OK hands over to the presenter through onBtnChangePromoCodeClick; cancel keeps the
            // applied code.
            AlertDialog.Builder(it)
                    .setMessage(R.string.fragment_order_basket_promo_code_already_applied_text)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        mPresenter.onBtnChangePromoCodeClick()
                    }
                    .setNegativeButton(android.R.string.cancel, null)
                    .show()
        }


    }

    fun showInvalidPromCodeError() {
        // The error is set on the input field itself.
        etPromoCode.error = getString(R.string.fragment_order_basket_invalid_promo_code_err)
    }

    fun showPromCodeAlreadyUsedMsg() {
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(R.string.fragment_order_basket_promo_code_already_used_text)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    private fun showAlertAvailable() {
        // The alert has no callback, so closing it triggers nothing.
        val alert = ShowAlert(null)
        activity?.let {
            alert.showCustomAlert(it,
                    Constants.instance
                            .closedSpotAlertDescription, "", getString(android.R.string.ok))
        }

    }

    fun showMinSumWithBonusesNsg(sum: Double) {
        activity?.let {
            // The minimum sum is formatted into the message resource.
            AlertDialog.Builder(it)
                    .setMessage(getString(R.string.fragment_order_min_sum_with_gift, sum))
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
        }
    }

    fun showAlertMinSum(minSum: String) {
        // A call is placed only on a positive answer with phone ordering enabled: if CALL_PHONE is
        // granted it dials the first number right away, otherwise permission is requested and the
        // answer arrives in onRequestPermissionsResult under MY_PERMISSIONS_REQUEST_PHONE.
        val alert = ShowAlert(object : ShowAlert.AlertCallback {
            override fun onSuccess(result: Boolean) {
                if (result && Constants.instance.isOrderBelowLimitAvailableToOrderWithPhone) {
                    val activity = activity
                    if (activity != null && ActivityCompat.checkSelfPermission(activity,
                                    Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.instance.phone[0]))
                        callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(callIntent)
                    } else {
                        requestPermissions(arrayOf(Manifest.permission.CALL_PHONE), MY_PERMISSIONS_REQUEST_PHONE)
                    }
                }
            }
        })
        // With phone ordering enabled the alert offers call and cancel; otherwise it only states
        // the minimum delivery sum with an OK button.
        if (Constants.instance.isOrderBelowLimitAvailableToOrderWithPhone) {
            activity?.let {
                alert.showCustomAlert(it, (getString(R.string.order_less_then)
                        + minSum
                        + " "
                        + getString(R.string.currency)
                        + getString(R.string.only_by_phone)), getString(R.string.call), getString(R.string.cancel))
            }
        } else {
            activity?.let { alert.showAlertOk(it, getString(R.string.min_delivery_sum) + " " + minSum + " " + getString(R.string.currency)) }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == MY_PERMISSIONS_REQUEST_PHONE) {
            // Results may come back empty when the request is cancelled, and then no call is made;
            // only the first entry is checked because a single permission was requested.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val callIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:" + Constants.instance.phone[0]))
                    callIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(callIntent)
                }
            }
        }
    }

    fun openOrderingFragment() {
        activity?.apply {
            // Opens OrderingActivity, started from the host activity when one is attached.
            startActivity(Intent(activity, OrderingActivity::class.java))
        }
    }

    fun showAuthDialog() {
        // The dialog title comes from the bound string resource; without an attached activity
        // nothing is shown.
        val dialog = BaseDialog.newInstance(mAuthDialogTitle, BaseDialog.TYPE_AUTH)
        activity?.supportFragmentManager?.let {
            dialog.show(it, null)
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the fragment comes back but unregister runs only in
        // onDestroyView, and EventBus throws on a second register of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter drops its view here, so its later callbacks no longer reach this destroyed
        // view.
        mPresenter.unbindView()
        EventBus.getDefault().unregister(this)
    }

    fun showOrderUnavailableMsg() {
        // context!! throws if the fragment is detached.
        AlertDialog.Builder(context!!)
                .setPositiveButton(android.R.string.ok, null).apply {
                    setMessage(mConstants.closedSpotAlertDescription)
                    show()
                }
    }


    fun showBasketIsEmptyMsg() {
        // The snackbar needs the root view, so nothing shows before the view is created or after
        // it is destroyed.
        view?.let {
            showSnackBar(it, getString(R.string.basket_is_empty))
        }
    }

    fun showAdditionalProducts() {
        activity?.let {
            // Puts the fragment built from id 35 into the shared container; showSousProducts does
            // the same with id 38.
            BaseActivity.showFragment(it, FragmentFactory.getInstance().createFragment(35), mAdditionalPlace.id, null, false)
        }
    }

    fun showSousProducts() {
        activity?.let {
            BaseActivity.showFragment(it, FragmentFactory.getInstance().createFragment(38), mAdditionalPlace.id, null, false)
        }
    }

    fun showModifierChooser(product: Product) {
        // The result comes back to onActivityResult under REQUEST_CODE_CHANGE_PRODUCT; activity!!
        // throws if the fragment is detached.
        startActivityForResult(ProductModifierActivity.newIntent(activity!!, product), REQUEST_CODE_CHANGE_PRODUCT)
    }

    private fun updateSumAndDiscount(sum: Double, discount: Double) {
        // An empty string replaces the currency when no activity is attached.
        val currencyStr = activity?.getString(R.string.currency) ?: ""

        animDisposable.dispose()
        // Both animations run from the last targets to the new ones; for example lastSum 0.0 and
        // sum 250.0 move the total text through intermediate values up to 250 with the currency.
        animDisposable.add(AnimationManager.runSumAnimation(lastSum, sum, Consumer { value ->
            mTotalSum.text = "${TextHelper.getInstance().formatDoubleToPriceString(value)} $currencyStr"
        }))
        animDisposable.add(AnimationManager.runSumAnimation(lastDiscount, discount, Consumer { value ->
            mBonusesViewBonus.setAmount("${TextHelper.getInstance().formatDoubleToBonusesString(value)} $currencyStr")
        }))

        // Storing the targets now makes the next call start from these values rather than from
        // zero.
        lastSum = sum
        lastDiscount = discount
    }


    companion object {

        /**
         * These request codes tell the modifier result in onActivityResult apart from the phone
         * permission answer in onRequestPermissionsResult.
         */
        private const val REQUEST_CODE_CHANGE_PRODUCT = 1
        private const val MY_PERMISSIONS_REQUEST_PHONE = 1000
    }


}
