/*
 * Phone sign-in step. init starts Firebase phone verification for the number from the arguments,
 * sends its callbacks to the presenter and shows a progress dialog. Once onComplete stores the
 * verification id, the confirm button builds a credential from the typed code and signs in.
 * Success goes to the presenter, and failure puts an error on the code field. The remaining
 * methods let the presenter move the host LogInActivity on to city choice, registration or the end
 * of sign-in.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.presenter.impl.EnterConfirmationCodePresenter
import com.galmevio.shifu.view.activity.impl.LogInActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/** Second sign-in step: sends the SMS code to the phone (PHONE_NUMBER_ARG) and signs in with the code entered. */
class EnterConfirmationCodeFragment : BaseFragment() {
    @Inject lateinit var mPresenter: EnterConfirmationCodePresenter
    @Inject lateinit var mConstants: Constants
    private lateinit var etCode: EditText
    private lateinit var btnConfirm: View
    private var verificationId: String? = null

    val phoneNumber: String
        get() = arguments?.getString(Constants.PHONE_NUMBER_ARG) ?: ""

    override fun setLayoutRes() = R.layout.fragment_enter_confirmation_code

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        mPresenter.setView(this)
        etCode = v.findViewById(R.id.etCode)
        btnConfirm = v.findViewById(R.id.btnConfirmCode)
        v.findViewById<TextView>(R.id.tvCodeSentTo).text = getString(R.string.code_sent_to, phoneNumber)
        btnConfirm.setOnClickListener {
            // Before onComplete the id is null, so a tap does nothing.
            verificationId?.let { id -> signInWithPhoneAuthCredential(PhoneAuthProvider.getCredential(id, etCode.text.toString())) }
        }
        v.findViewById<View>(R.id.btnSkipCode).apply {
            visibility = if (mConstants.authenticationSkipButtonEnable) View.VISIBLE else View.GONE
            setOnClickListener {
                // Skipping stores the number as the user's number without checking any code.
                mPresenter.preferencesManager.setUserNumber(phoneNumber)
                mPresenter.onConfirmationCodeEnteredOrSkip()
            }
        }
        showProgress()
        // verifyPhoneNumber waits up to 60 seconds and reports through mPresenter.callback. The
        // activity argument scopes those callbacks to that activity.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 60, TimeUnit.SECONDS, requireActivity(), mPresenter.callback)
    }

    /** The code was sent: it can be entered now. */
    fun onComplete(verificationId: String) {
        // The confirm button needs this id to build the credential.
        this.verificationId = verificationId
        hideProgress()
        btnConfirm.isEnabled = true
    }

    fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        showProgress()
        // Passing the activity removes the listener when the activity stops, so a result that
        // arrives after that is not delivered here.
        FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(requireActivity()) {
            if (it.isSuccessful) mPresenter.onSignInWithCredential() else setError()
        }
    }

    /** Sending the code or signing in failed. */
    fun setError() {
        hideProgress()
        etCode.error = getString(R.string.wrong_code)
    }

    fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    /**
     * The cast throws unless the host is LogInActivity. The same holds for the next two methods.
     */
    fun showCitiesSpinner() = (activity as LogInActivity).chooseCity { mPresenter.onCitySelected(it) }

    fun registrationFragment(phone: String) = (activity as LogInActivity).showStep(RegistrationFragment(), phone)

    fun close() = (activity as LogInActivity).finishLogIn()

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }
}
