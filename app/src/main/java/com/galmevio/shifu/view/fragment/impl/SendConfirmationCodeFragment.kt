/*
 * Takes the phone number on the sign-in screen and checks it against the configured phone mask
 * before anything else happens. A number that passes either moves the host LogInActivity to the
 * code step, or is stored in preferences for SendConfirmationCodePresenter to finish sign-in. The
 * presenter gets this view in init and reports back through showProgress, showCitiesSpinner,
 * registrationFragment and close. Each of these casts the host to LogInActivity.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.View
import android.widget.EditText
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.impl.SendConfirmationCodePresenter
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/** First sign-in step: the phone number. With SMS authentication on it asks for the code next, otherwise signs in directly. */
class SendConfirmationCodeFragment : BaseFragment() {
    @Inject lateinit var mPresenter: SendConfirmationCodePresenter
    @Inject lateinit var mConstants: Constants
    private lateinit var etPhone: EditText

    override fun setLayoutRes() = R.layout.fragment_send_confirmation_code

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        mPresenter.setView(this)
        etPhone = v.findViewById(R.id.etPhone)
        etPhone.hint = mConstants.phoneNumberMask
        v.findViewById<View>(R.id.btnSendCode).setOnClickListener { onSendClick() }
    }

    private fun onSendClick() {
        val mask = mConstants.phoneNumberMask
        val digits = etPhone.text.toString().filter { it.isDigit() }
        // The number is the mask's digits without its country prefix; the operator code follows the trunk 0 (UA) or starts it (RU).
        if (digits.length != mask.count { it == '#' }) return showSnackBar(view, getString(R.string.number_is_not_valid))
        // The prefix is the mask's digits before the first '#'. Any prefix other than "38" or "7"
        // accepts the number without an operator check.
        val valid = when (mask.substringBefore('#').filter { it.isDigit() }) {
            "38" -> mPresenter.checkNumberValid(digits.substring(1, 3))
            "7" -> mPresenter.checkNumberValidRussia(digits.substring(0, 3))
            else -> true
        }
        // A failed operator check returns here without a message of its own.
        if (!valid) return
        if (mConstants.authentication) {
            (activity as LogInActivity).showStep(EnterConfirmationCodeFragment(), phoneNumber)
        } else {
            // Without SMS confirmation, the full international number is stored before the
            // presenter continues.
            App.getComponent().preferencesManager.setUserNumber(phoneNumber)
            mPresenter.onBtnConfirmationClick()
        }
    }

    /** The entered number in international form, e.g. "+380501234567". */
    val phoneNumber: String
        get() = "+" + mConstants.phoneNumberMask.substringBefore('#').filter { it.isDigit() } + etPhone.text.toString().filter { it.isDigit() }

    fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    fun showCitiesSpinner() = (activity as LogInActivity).chooseCity { mPresenter.onCitySelected(it) }

    fun registrationFragment(phone: String) = (activity as LogInActivity).showStep(RegistrationFragment(), phone)

    fun close() = (activity as LogInActivity).finishLogIn()

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }
}
