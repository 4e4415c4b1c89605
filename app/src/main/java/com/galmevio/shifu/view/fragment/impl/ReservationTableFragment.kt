/*
 * Runs the table-reservation screen with an injected IReservationTablePresenter. User input goes
 * to the presenter: guest count, date, duration, chosen point, the reservation click and the
 * toolbar close. The presenter drives the screen back through the ReservationTableContract
 * methods. Injection and view binding finish in onCreateView before presenter.bindView, so any
 * callback from the presenter finds the views bound. Dates arrive as epoch milliseconds and
 * durations as seconds, and 0 in either means nothing is chosen yet.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged
import butterknife.Unbinder
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.presenter.base.IReservationTablePresenter
import com.galmevio.shifu.presenter.contracts.ReservationTableContract
import com.galmevio.shifu.view.customView.TimePickerPopupWindow
import com.galmevio.shifu.view.utils.constants.Constants
import com.jaredrummler.materialspinner.MaterialSpinner
import io.reactivex.Flowable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** Table reservation: point, date, duration, guests and comment; success shows ReservationAcceptedFragment. */
class ReservationTableFragment : Fragment(), ReservationTableContract {
    @Inject lateinit var presenter: IReservationTablePresenter
    @Inject lateinit var settings: Flowable<Constants>

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar
    @BindView(R.id.et_person_count) lateinit var etPersonCount: EditText
    @BindView(R.id.tv_date) lateinit var tvDate: TextView
    @BindView(R.id.tv_duration) lateinit var tvDuration: TextView
    @BindView(R.id.ms_point) lateinit var msPoint: MaterialSpinner
    @BindView(R.id.btn_reservation_bg) lateinit var bgReservation: View
    @BindView(R.id.et_comment) lateinit var etComment: EditText

    private var unbinder: Unbinder? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * The presenter reads this through the contract. Surrounding whitespace is dropped, so a blank
     * comment becomes an empty string.
     */
    override val comment: String
        get() = etComment.text.toString().trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_reservation_table, container, false)
        App.getComponent().inject(this)
        unbinder = ButterKnife.bind(this, root)
        toolbar.setNavigationOnClickListener { presenter.onBtnCloseClick() }
        msPoint.setOnItemSelectedListener { _, position, _, _ -> presenter.onPointSelected(position) }
        // The button starts disabled, and in this class only enableReservationButton turns it back
        // on.
        disableReservationButton()
        presenter.bindView(this)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is unbound before ButterKnife clears the views, so it stops calling into
        // them. The progress dialog is dismissed here too, so it does not outlive the view.
        presenter.unbindView()
        hideProgress()
        unbinder?.unbind()
    }

    @OnTextChanged(R.id.et_person_count)
    fun onPersonCountChanged() {
        // Empty, non-numeric or too-large text (e.g. a cleared field or "99999999999") reaches the
        // presenter as 0 guests rather than being skipped.
        presenter.onPersonCountChanged(etPersonCount.text.toString().toIntOrNull() ?: 0)
    }

    @OnClick(R.id.tv_date)
    fun onBtnDateClick() = presenter.onBtnDateClick()

    @OnClick(R.id.tv_duration)
    fun onBtnDurationClick() = presenter.onBtnDurationClick()

    @OnClick(R.id.btn_reservation)
    fun onBtnReservationClick() = presenter.onBtnReservationClick()

    override fun setPointList(points: List<DeliveryId>) {
        // Points without a name become empty strings, so spinner positions still match list
        // positions when passed to onPointSelected.
        msPoint.setItems(points.map { it.namePoint ?: "" })
        // The spinner shows the first point as chosen, so the presenter is told about it.
        if (points.isNotEmpty()) presenter.onPointSelected(0)
    }

    override fun showSetPointMsg() = toast(R.string.reservation_choose_point)

    override fun showDatePicker(periods: List<TimePickerPopupWindow.Period>) {
        TimePickerPopupWindow(requireContext(), periods, { presenter.onDateSelected(it) }, 30).show(tvDate)
    }

    override fun showDurations(min: Long, max: Long) {
        // Durations are in seconds, from min to max inclusive in 30-minute steps. For example, min
        // 3600 and max 7200 give 3600, 5400 and 7200. A max off the step grid is cut short (max
        // 6000 stops at 5400), and min greater than max gives an empty list.
        val step = 30 * 60L
        val durations = generateSequence(min) { it + step }.takeWhile { it <= max }.toList()
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.fragment_reservation_duration)
            .setItems(durations.map { formatDuration(it) }.toTypedArray()) { _, i -> presenter.onDurationSelected(durations[i]) }
            .show()
    }

    override fun showDate(date: Long) {
        // 0 shows the prompt text instead of formatting the epoch.
        tvDate.text = if (date == 0L) getString(R.string.reservation_select_date)
        else SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Date(date))
    }

    override fun showDuration(duration: Long) {
        tvDuration.text = if (duration == 0L) getString(R.string.reservation_select_duration) else formatDuration(duration)
    }

    /**
     * Gives whole minutes only, because integer division drops leftover seconds. For example, 5400
     * gives "90" followed by the minutes string.
     */
    private fun formatDuration(seconds: Long) = "${seconds / 60} ${getString(R.string.minutes)}"

    override fun enableReservationButton() = setReservationEnabled(true)

    override fun disableReservationButton() = setReservationEnabled(false)

    private fun setReservationEnabled(enabled: Boolean) {
        bgReservation.isEnabled = enabled
        bgReservation.alpha = if (enabled) 1f else 0.5f
    }

    override fun showProgress() {
        // Only one dialog exists at a time, so a call while one is showing does nothing. The user
        // cannot cancel it (last argument false), so it stays until hideProgress runs.
        if (progressDialog == null) progressDialog = ProgressDialog.show(context, null, getString(R.string.loadings), true, false)
    }

    override fun hideProgress() {
        progressDialog?.dismiss()
        // Clearing the field lets the next showProgress create a fresh dialog.
        progressDialog = null
    }

    override fun showNoTableMsg() = toast(R.string.reservation_no_table)

    override fun showSuccessReservationMsg() {
        // The accepted screen goes into whichever container holds this fragment's view. If the
        // view is gone or its parent is not a View, nothing happens.
        val container = (view?.parent as? View)?.id ?: return
        // commitAllowingStateLoss lets the swap go through even after the fragment manager has
        // saved its state.
        parentFragmentManager.beginTransaction().replace(container, ReservationAcceptedFragment()).commitAllowingStateLoss()
    }

    override fun close() {
        // Closing finishes the whole host activity rather than popping this fragment.
        activity?.finish()
    }

    private fun toast(res: Int) = Toast.makeText(context, res, Toast.LENGTH_LONG).show()
}
