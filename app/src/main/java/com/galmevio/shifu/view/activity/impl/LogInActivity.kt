package com.galmevio.shifu.view.activity.impl

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.impl.SendConfirmationCodeFragment
import com.galmevio.shifu.view.utils.constants.Constants

/** Phone sign-in: SendConfirmationCode -> EnterConfirmationCode -> Registration fragments. */
class LogInActivity : BaseActivity(AppCompatActivity()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        if (savedInstanceState == null) setupUi()
    }

    override fun setupUi() = showFragment(this, SendConfirmationCodeFragment(), R.id.accountContainer, null, false)

    /** Shows the next sign-in step for [phone] (its PHONE_NUMBER_ARG argument); back returns to the previous one. */
    fun showStep(fragment: Fragment, phone: String) =
        showFragment(this, fragment, R.id.accountContainer, Bundle().apply { putString(Constants.PHONE_NUMBER_ARG, phone) }, true)

    /** Lets an existing user pick the city of the account. */
    fun chooseCity(onChosen: (String) -> Unit) {
        val names: Array<String> = Constants.instance.citiesAvailable.map { it.cityName ?: "" }.toTypedArray()
        AlertDialog.Builder(this).setTitle(R.string.choose_city).setItems(names) { _, i -> onChosen(names[i]) }.show()
    }

    /** Signed in: restarts the main screen, whose product list was reset for the user's city. */
    fun finishLogIn() = startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}
