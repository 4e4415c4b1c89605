/*
 * Builds the account settings screen. init shows or hides each entry depending on whether a user
 * number is stored and on the flags in Constants. Each entry opens an activity, covers the main
 * frame with a fragment, shows a dialog or shares the app. SettingsFragmentPresenter is attached
 * last and can call back into setUserData, showLoginButton and showProgress. Choosing a city
 * writes it to preferences, drops the cached product and category lists and restarts MainActivity
 * in a fresh task.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.notification.pushToTopic.TopicsForCity
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.presenter.impl.SettingsFragmentPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.activity.impl.*
import com.galmevio.shifu.view.dialog.PredictionDialog
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/** Settings tab (fragment id 20): the signed-in user and entries that open the account screens. */
class SettingsFragment : BaseFragment() {
    @Inject lateinit var mSettingsFragmentPresenter: SettingsFragmentPresenter
    @Inject lateinit var mConstants: Constants
    @Inject lateinit var mPreferencesManager: IPreferencesManager
    @Inject lateinit var mProductListSingleton: ProductListSingleton
    private lateinit var root: View

    override fun setLayoutRes() = R.layout.fragment_settings

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        root = v
        (activity as? MainActivity)?.toolbar?.setTextStyle(getString(R.string.account_settings), "", "")
        val c = mConstants
        // A user counts as signed in when a non-empty user number is stored. Entries that need an
        // account stay hidden while it is empty.
        val signedIn = mPreferencesManager.userNumber.isNotEmpty()
        // The login entry starts hidden, and in this class only showLoginButton makes it visible.
        entry(R.id.settingsLogin, false) { open(LogInActivity::class.java) }
        entry(R.id.settingsProfile, signedIn) { open(UserProfileActivity::class.java) }
        entry(R.id.settingsBonusCard, signedIn && c.isBonuses) { showOver(BonusLevelFragment()) }
        entry(R.id.settingsAwards, signedIn && c.awardsEnable) { showOver(AwardsFragment()) }
        entry(R.id.settingsWishList, c.isWishList) { open(WishListActivity::class.java) }
        entry(R.id.settingsAddresses, signedIn && c.isSaveAddresses) { open(SavedAddressActivity::class.java) }
        entry(R.id.settingsNotifications, c.pushHistoryOn) { open(NotificationListActivity::class.java) }
        // City switching appears only when it is enabled and there is more than one city to pick.
        entry(R.id.settingsCity, c.citySwitcher && c.citiesAvailable.size > 1) { chooseCity() }
        entry(R.id.settingsReservation, signedIn) { open(ReservationTableActivity::class.java) }
        entry(R.id.settingsAboutUs, true) { open(AboutUsActivity::class.java) }
        entry(R.id.settingsHowItWorks, c.isHowToWorkAppEnable) { open(OnBoardingActivity::class.java) }
        // Hidden when the prediction text is null or empty.
        entry(R.id.settingsPrediction, !c.settings.prediction.isNullOrEmpty()) { PredictionDialog().show(childFragmentManager, "prediction") }
        entry(R.id.settingsShare, c.isShareApp) {
            // Sends the app name as subject and branchLink as text through the system chooser.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name)).putExtra(Intent.EXTRA_TEXT, c.branchLink), getString(R.string.share_app)))
        }
        // Attached after every entry is configured, so presenter callbacks such as showLoginButton
        // change views that are already set up.
        mSettingsFragmentPresenter.setView(this)
    }

    /**
     * Every call sets both visibility and the click handler. A hidden entry keeps its listener but
     * cannot be tapped.
     */
    private fun entry(id: Int, shown: Boolean, onClick: () -> Unit) = root.findViewById<View>(id).apply {
        visibility = if (shown) View.VISIBLE else View.GONE
        setOnClickListener { onClick() }
    }

    /**
     * Requires a BaseActivity host, because the cast throws for any other activity.
     */
    private fun open(activityClass: Class<*>) = (activity as BaseActivity).runActivity(activityClass, false)

    /** Bonus card and awards cover the whole main screen; back returns here. */
    private fun showOver(fragment: Fragment) =
        BaseActivity.showFragment(requireActivity(), fragment, (activity as MainActivity).mainFrame, null, true)

    /** Switching the city resets the loaded menu, so the main screen restarts and loads the new city's one. */
    private fun chooseCity() {
        val cities = mConstants.citiesAvailable
        AlertDialog.Builder(activity).setTitle(R.string.choose_city).setItems(cities.map { it.cityName }.toTypedArray()) { _, i ->
            mPreferencesManager.setUserCityName(cities[i].cityName)
            mPreferencesManager.setCity(cities[i].cityIdIiko)
            TopicsForCity(requireContext()).setUnsubscribe()
            mProductListSingleton.setProductList(null)
            mProductListSingleton.setCategoriesList(null)
            // NEW_TASK together with CLEAR_TASK finishes every activity in the current task, so
            // back cannot return to screens of the old city.
            startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        }.show()
    }

    fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    fun showLoginButton() { root.findViewById<View>(R.id.settingsLogin).visibility = View.VISIBLE }

    fun setUserData(user: User) {
        root.findViewById<TextView>(R.id.settingsUserName).text = user.firstName
        // Joins the phone and, when discounts are on, the discount line with a newline. A null
        // phone is dropped, so a user with no phone and discounts off gets an empty line.
        root.findViewById<TextView>(R.id.settingsUserInfo).text = listOfNotNull(user.phone,
            if (mConstants.isDiscounts) getString(R.string.discount_percent, user.discountPercent.toString()) else null).joinToString("\n")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mSettingsFragmentPresenter.unbindView()
    }
}
