/*
 * Shows the signed-in user's profile with an editable name, e-mail, birth date and city.
 * UserProfilePresenter loads, saves and signs out. The getters expose the edited values to the
 * presenter, which pushes data and messages back through setUser, setLoyaltyLevel and the show
 * methods. The city list is rebuilt from Constants on each access, so the spinner adapter, the
 * visibility check and setUser see the same names in the same order.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.domain.model.shifu.User
import com.galmevio.shifu.presenter.impl.UserProfilePresenter
import com.galmevio.shifu.view.activity.impl.MainActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.firebase.auth.FirebaseAuth
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

/** Profile of the signed-in user: shows and edits name, e-mail, birth date and city; signs out. */
class UserProfileFragment : BaseFragment() {
    @Inject lateinit var mPreferencesManager: IPreferencesManager
    @Inject lateinit var mConstants: Constants
    @Inject lateinit var mPresenter: UserProfilePresenter
    private lateinit var root: View
    private lateinit var etName: EditText
    private lateinit var etEmail: EditText
    private lateinit var tvDbo: TextView
    private lateinit var spinnerCity: Spinner
    /**
     * Null city names become empty strings, so positions still match citiesAvailable.
     */
    private val cities get() = mConstants.citiesAvailable.map { it.cityName ?: "" }

    val userName: String get() = etName.text.toString()
    val email: String get() = etEmail.text.toString()
    val dateOfBirth: String get() = tvDbo.text.toString()
    val phoneNumber: String get() = mPreferencesManager.userNumber
    /**
     * Falls back to the stored city name when the spinner has no selection, e.g. when no cities
     * are configured.
     */
    val city: String get() = spinnerCity.selectedItem as? String ?: mPreferencesManager.userCityName

    override fun setLayoutRes() = R.layout.user_profile_layout

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        root = v
        etName = v.findViewById(R.id.firstName)
        etEmail = v.findViewById(R.id.email)
        tvDbo = v.findViewById(R.id.dbo)
        spinnerCity = v.findViewById(R.id.spinnerCity)
        spinnerCity.adapter = ArrayAdapter(requireActivity(), android.R.layout.simple_spinner_dropdown_item, cities)
        // With fewer than two cities there is nothing to choose, so the city row is hidden.
        if (cities.size < 2) v.findViewById<View>(R.id.lineCity).visibility = View.GONE
        if (!mConstants.emailFieldEnable) v.findViewById<View>(R.id.llEmail).visibility = View.GONE
        // An empty birth date can always be set. Changing one that is already filled in needs
        // canChangeBirthday.
        tvDbo.setOnClickListener { if (mConstants.canChangeBirthday || tvDbo.text.isEmpty()) pickDate() }
        v.findViewById<View>(R.id.btn).setOnClickListener {
            hideKeyboard()
            mPresenter.onSaveButtonClick()
        }
        v.findViewById<View>(R.id.btnSignOut).apply {
            visibility = View.VISIBLE
            setOnClickListener { mPresenter.signOut() }
        }
        // Attached after all views are found, because setUser and setLoyaltyLevel write to them.
        mPresenter.setView(this)
    }

    private fun pickDate() {
        val c = Calendar.getInstance()
        // DatePicker months are zero-based, hence m + 1. The result is year-month-day with zero
        // padding, so month index 0 becomes 01 and day 5 becomes 05. Locale.US keeps the digits
        // ASCII whatever the device locale is.
        DatePickerDialog(requireActivity(), { _, y, m, d -> tvDbo.text = String.format(Locale.US, "%d-%02d-%02d", y, m + 1, d) },
            c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).apply { datePicker.maxDate = c.timeInMillis }.show()
    }

    fun setUser(user: User) {
        // When the user record has no phone, the number stored in preferences is shown instead.
        root.findViewById<TextView>(R.id.tvPhone).text = user.phone ?: phoneNumber
        etName.setText(user.firstName)
        etEmail.setText(user.email)
        tvDbo.text = user.dbo
        // A stored city missing from the list gives index -1, which is clamped to the first entry.
        spinnerCity.setSelection(cities.indexOf(mPreferencesManager.userCityName).coerceAtLeast(0))
    }

    fun setLoyaltyLevel(level: BonusLevel) {
        root.findViewById<View>(R.id.lineLevel).visibility = View.VISIBLE
        // Shows the name followed by the percent in brackets, e.g. percent 5 ends in "(5%)".
        root.findViewById<TextView>(R.id.tvLevel).text = "${level.name} (${level.percent}%)"
    }

    /** Forgets the signed-in user and restarts the main screen. */
    fun logout() {
        // Preferences and Firebase are both cleared before the restart. The settings screen checks
        // for an empty user number, so it then treats the user as signed out.
        mPreferencesManager.setUser(null)
        mPreferencesManager.setUserNumber("")
        mPreferencesManager.setUserName("")
        mPreferencesManager.setUserIdIiko("")
        mPreferencesManager.setDiscountPercent(0.0)
        FirebaseAuth.getInstance().signOut()
        // NEW_TASK together with CLEAR_TASK drops every activity in the task, so back cannot reach
        // the old profile.
        startActivity(Intent(activity, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    private fun toast(res: Int) = Toast.makeText(activity, res, Toast.LENGTH_LONG).show()

    fun showFillDataMsg() = toast(R.string.please_fill)

    fun showIncorrectEmailMsg() = toast(R.string.email_invalid)

    fun showSuccessMessage() = toast(R.string.profile_saved)

    fun showErrorUpdatingMsg() = toast(R.string.profile_update_error)

    fun showErrorLoadingDataMsg() = toast(R.string.profile_load_error)

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }
}
