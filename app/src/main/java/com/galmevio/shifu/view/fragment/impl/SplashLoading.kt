/*
 * Runs the startup screen through its presenter. onCreate asks the presenter to check the app
 * version, and the presenter answers by calling the public show and load methods here. init stores
 * the context and binds this fragment as the presenter's view, and onDestroyView unbinds it. The
 * outcomes are an update dialog that opens a store link, error dialogs, a switch to the tab bar,
 * or a new task holding only the blocked screen.
 */
package com.galmevio.shifu.view.fragment.impl

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.firebase.analytics.FirebaseAnalytics
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.impl.SplashLoadingPresenter
import com.galmevio.shifu.view.activity.impl.AppBlockedActivity
import com.galmevio.shifu.view.dialog.ShowAlert
import com.galmevio.shifu.view.event_manager.EventManager
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants

import javax.inject.Inject

class SplashLoading : BaseFragment() {

    @Inject
    lateinit var mPresenter: SplashLoadingPresenter

    @Inject
    lateinit var mFirebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var mConstants: Constants

    /**
     * Set in init from the root view, so any dialog method that uses it throws
     * UninitializedPropertyAccessException if it is called before init.
     */
    private lateinit var mContext: Context

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun setLayoutRes(): Int = R.layout.splash_loading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The version check starts in onCreate, before init has bound this fragment as the
        // presenter's view.
        mPresenter.checkCurrentVersion()
    }

    override fun init(v : View) {
        mContext = v.context
        mPresenter.setView(this)
    }

    // android update after check
    fun showAlertUpdateControl(description: String) {
        // Builds the localized prompt, a blank line, then the description, for example the prompt
        // followed by two newlines and "Bug fixes".
        var message: String = mContext.getString(R.string.please_update_yours_app) + "\n\n" + description
        // default market url
        var androidUpdateURL: String? = mConstants.androidUpdateURL
        // Falls back to a fixed store URL when the constants hold none.
        if (androidUpdateURL == null) androidUpdateURL = "https://play.google.com/store/apps/details?id=com.example.shop"

        // Copied into a non-null val so the click listener captures a non-null value.
        val url: String = androidUpdateURL
        AlertDialog.Builder(mContext)
            .setTitle(R.string.new_version)
            .setMessage(message)
            .setPositiveButton(R.string.refresh, object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    // The activity is null once the fragment is detached, and then the click does
                    // nothing.
                    val activity = activity
                    if (activity != null) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }

            })
            .show()
    }

    private fun showAlertAvailable() {
        val callback = object : ShowAlert.AlertCallback {
            override fun onPositiveButtonClick() {}

            override fun onNegativeButtonClick() {}
        }
        val alert = ShowAlert(callback)
        // Throws if the fragment is detached. The text comes from Constants.instance rather than
        // the injected mConstants.
        alert.showCustomAlert(activity!!, Constants.instance.closedSpotAlertDescription, "", getString(android.R.string.ok))
    }

    fun showErrorMsg(msg : String) {
        AlertDialog.Builder(mContext)
            .setMessage(msg)
            .show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with setView in init.
        mPresenter.unbindView()
    }

    fun showErrorAlert() {
        val callback = object : ShowAlert.AlertCallback {
            override fun onPositiveButtonClick() {}

            override fun onNegativeButtonClick() {}
        }
        val alert = ShowAlert(callback)
        alert.showAlertOk(activity!!, getString(R.string.error_when_get_data), getString(R.string.warning))
    }

    fun loadData() {
        mPresenter.getDescriptionsForProducts()
        mPresenter.getSettingsToProject()
    }

    fun showProductList() {
        EventManager.getInstance().showTabBar()
    }

    fun showOrderNotAvailableMsg() {
        showAlertAvailable()
    }

    fun showAppBlockedView() {
        val activity = activity;
        if (activity != null) {
            // CLEAR_TASK together with NEW_TASK drops the whole existing task, this screen
            // included, so the blocked screen is left alone.
            val intent = Intent(activity, AppBlockedActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
            // no transition animation
            activity.overridePendingTransition(0, 0)
        }
    }
}
