/*
 * Presenter for a table-reservation screen that holds the chosen point (terminal), start date in
 * milliseconds, duration in seconds and guest count, and pushes results back to the view through
 * ReservationTableContract. bindView must run first, because every other handler uses the lateinit
 * contract. Choosing a point clears the date and duration, and choosing a date clears the
 * duration, since each later choice is limited by the earlier ones. Reserving takes the first
 * available table, creates the reservation for the stored user, then sends a text summary through
 * Telegram and/or email. Every subscription goes into one shared RxCompositeDisposable.
 */
package com.galmevio.shifu.presenter.impl

import android.annotation.SuppressLint
import android.content.Context

import androidx.annotation.StringRes

import com.galmevio.shifu.App
import com.galmevio.shifu.BuildConfig
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Table
import com.galmevio.shifu.data.net.api.apiIThinkers.iThinkersInterface.IThinkersAPI
import com.galmevio.shifu.data.net.api.posterAPI.interfaceAPI.APIInterfacePoster
import com.galmevio.shifu.data.net.rxjava.RxCompositeDisposable
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.utils.AppLogger
import com.galmevio.shifu.domain.model.iiko.pojo.PostOrderToIiko.DeliveryId
import com.galmevio.shifu.exceptions.PostReserveOrderException
import com.galmevio.shifu.presenter.base.IReservationTablePresenter
import com.galmevio.shifu.presenter.contracts.ReservationTableContract
import com.galmevio.shifu.view.customView.TimePickerPopupWindow
import com.galmevio.shifu.view.utils.WorkingHoursUtil
import com.galmevio.shifu.view.utils.constants.Constants

import io.reactivex.Flowable
import io.reactivex.Single

import java.text.SimpleDateFormat

import javax.inject.Inject

import kotlin.math.max

class ReservationTablePresenter : IReservationTablePresenter {

    private companion object {
        /**
         * Milliseconds, because it is added to period starts that are compared with
         * System.currentTimeMillis().
         */
        private const val FIVE_MINUTES = 300000L

        /**
         * Both limits are in seconds: 1800 (30 minutes) and 28800 (8 hours).
         */
        private const val MIN_DURATION = (60 * 30).toLong()
        private const val MAX_DURATION = (60 * 60 * 8).toLong()
    }

    @Inject
    lateinit var dataRepository: IDataRepository

    @Inject
    lateinit var settings: Flowable<Constants>

    @Inject
    lateinit var iThinkersApi: IThinkersAPI

    @Inject
    lateinit var preferencesManager: IPreferencesManager

    @Inject
    lateinit var posterApi: APIInterfacePoster

    @Inject
    lateinit var context: Context

    private val disposables = RxCompositeDisposable()

    private lateinit var contract: ReservationTableContract

    /**
     * Zero and null mean "not chosen yet"; checkData treats them that way.
     */
    private var terminal: DeliveryId? = null
    private var date: Long = 0
    private var duration: Long = 0
    private var personCount: Int = 0

    init {
        // Injection runs during construction, so the @Inject fields are set before any handler can
        // be called.
        App.getComponent().inject(this)
    }

    override fun bindView(contract: ReservationTableContract) {
        this.contract = contract
        // Only the first emitted settings value is used to fill the point list.
        disposables.add(
            settings.firstOrError().subscribe({ constants ->
                contract.setPointList(constants.pointsStore)
            }, { e ->
                if (BuildConfig.DEBUG) {
                    e.printStackTrace()
                } else {
                    AppLogger.toCrashlytics(e)
                }
            })
        )
    }

    override fun unbindView() {
        disposables.dispose()
    }

    override fun onBtnCloseClick() {
        contract.close()
    }

    override fun onBtnDateClick() {
        // Working-hours periods are looked up by terminal ID, so no picker can open without a
        // point.
        if (terminal == null) {
            contract.showSetPointMsg()
            return
        }

        // An unset duration (0) is raised to MIN_DURATION, so periods are requested for at least
        // 1800 seconds.
        disposables.add(
            settings.firstOrError()
                .flatMap { constants -> WorkingHoursUtil.getWorkingHoursPeriods(0, max(duration, MIN_DURATION), terminal!!.terminalID, constants, false) }
                .subscribe({ periods ->
                    val currentDate = System.currentTimeMillis()
                    periods.forEach {
                        // A period that has already started gets its start moved forward by
                        // FIVE_MINUTES (300000 ms); its end stays the same.
                        if (it.start != null && it.start!! < currentDate) {
                            it.setData(it.start!! + FIVE_MINUTES, it.end!!)
                        }
                    }
                    contract.showDatePicker(periods)
                }, { e ->
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace()
                    } else {
                        AppLogger.toCrashlytics(e)
                    }
                })
        )
    }

    override fun onBtnDurationClick() {
        if (terminal == null) {
            contract.showSetPointMsg()
            return
        }

        disposables.add(
            settings.firstOrError()
                .flatMap { constants -> WorkingHoursUtil.getWorkingHoursPeriods(0, max(duration, MIN_DURATION), terminal!!.terminalID, constants, false) }
                .map { periods ->
                    var startDate: Long = 0
                    var endDate: Long = 0
                    // Take the first period ending after the chosen date and extend it with adjacent periods
                    for (p in periods) {
                        if (p.start == null || p.end == null)
                            continue
                        // Because && binds tighter than ||, this reads (no start yet and period
                        // ends after date) or (period starts exactly where the current range
                        // ends). Example: periods 10–12, 12–14 and 16–18 with date 11:00. The
                        // first sets 10–12, the second extends it to 12–14, and the third is
                        // skipped because 16 != 14.
                        if (startDate == 0L && p.end!! > date || p.start == endDate) {
                            startDate = p.start!!
                            endDate = p.end!!
                        }
                    }
                    // With no date or no matching period, the full 1800–28800 range is offered.
                    // Otherwise the upper limit is the time left from date to the range end in
                    // seconds: in the example above, (14:00 − 11:00) / 1000 = 10800.
                    if (date == 0L || endDate == 0L)
                        TimePickerPopupWindow.Period(MIN_DURATION, MAX_DURATION)
                    else
                        TimePickerPopupWindow.Period(MIN_DURATION, (endDate - date) / 1000)
                }
                .subscribe({ limit -> contract.showDurations(limit.start!!, limit.end!!) }, { e ->
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace()
                    } else {
                        AppLogger.toCrashlytics(e)
                    }
                })
        )
    }

    override fun onDateSelected(date: Long) {
        this.date = date
        contract.showDate(date)
        // The duration limit depends on the date, so any earlier duration could now exceed it.
        duration = 0//Reset durations
        contract.showDuration(duration)
        updateReservationButtonState()
    }

    override fun onDurationSelected(duration: Long) {
        this.duration = duration
        contract.showDuration(duration)
        updateReservationButtonState()
    }

    override fun onBtnReservationClick() {
        // The button state should already match, but the data is checked again so no request is
        // made with missing fields.
        if (checkData()) {
            contract.showProgress()
            disposables.add(
                dataRepository.getAvailableTables(terminal!!.terminalID, duration, personCount, date)
                    .subscribe({ tables ->
                        if (tables.isNotEmpty())
                            // The first returned table is booked directly; the user does not pick
                            // a table here.
                            onTableSelected(tables[0])
                        else {
                            contract.hideProgress()
                            contract.showNoTableMsg()
                        }
                    }, { e ->
                        contract.hideProgress()
                        contract.showNoTableMsg()
                        AppLogger.e(e)
                        AppLogger.toCrashlytics(e)
                    })
            )
        }
    }

    override fun onPersonCountChanged(count: Int) {
        this.personCount = count
        updateReservationButtonState()
    }

    override fun onTableSelected(table: Table) {
        contract.showProgress()
        // The message is built before the async chain starts, so it uses the values present at
        // click time.
        val msg = createMsg(table.name)

        disposables.add(
            dataRepository.getUser(preferencesManager.userNumber)
                .flatMap { user ->
                    dataRepository.createReservation(
                        terminal!!.terminalID,
                        table.id,
                        duration,
                        personCount,
                        date,
                        user,
                        contract.comment
                    )
                }
                .flatMap { isCreated ->
                    // A reservation that was not created is neither notified nor shown as done.
                    if (!isCreated) return@flatMap Single.error<Boolean>(IllegalStateException("Reservation not created"))
                    // toList waits for every notification to finish, and onErrorReturn turns any
                    // notification failure, including PostReserveOrderException when no channel is
                    // set up, into the creation result. This way a created reservation still shows
                    // success.
                    createReserveSendOrder(msg)
                        .toList()
                        .map { isCreated }
                        .onErrorReturn { e -> isCreated }
                }
                .subscribe({ ignored ->
                    contract.hideProgress()
                    contract.showSuccessReservationMsg()
                }, { e ->
                    contract.hideProgress()
                    AppLogger.e(e)
                    AppLogger.toCrashlytics(e)
                })
        )

    }

    override fun onPointSelected(position: Int) {
        disposables.add(
            settings.firstOrError()
                .subscribe({ constants ->
                    terminal = constants.pointsStore[position]
                    // A new point has its own working hours, so the earlier date and duration no
                    // longer apply.
                    date = 0
                    duration = 0
                    contract.showDate(date)
                    contract.showDuration(duration)
                    updateReservationButtonState()
                }, { e ->
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace()
                    } else {
                        AppLogger.toCrashlytics(e)
                    }
                })
        )
    }

    private fun updateReservationButtonState() {
        if (checkData())
            contract.enableReservationButton()
        else contract.disableReservationButton()
    }

    private fun checkData(): Boolean {
        // A reservation needs all four values; personCount must be positive, not just non-zero.
        return terminal != null && date != 0L && duration != 0L && personCount > 0
    }

    private fun createReserveSendOrder(msg: String): Flowable<*> {

        return settings.firstOrError().toFlowable().flatMap({ constants ->
            val orders = ArrayList<Flowable<*>>()
            val telegramSettings = constants.telegramSettings

            if (telegramSettings != null) {
                if (telegramSettings.id != null && constants.isSendTelegramMessage) {
                    // Telegram is used only when its settings object exists, has an id and sending
                    // is switched on.
                    orders.add(posterApi.sendOrderTelegram(
                            msg,
                            telegramSettings.id!!)
                        .toFlowable()
                    )
                }
            }

            // Email needs both the flag and a non-empty address.
            if (constants.isSendOrdersToMail && constants.sendOrderEmail.isNotEmpty()) {
                orders.add(iThinkersApi.sendOrderEmail(
                        msg,
                        constants.sendOrderEmail)
                    .toFlowable())
            }

            // Giving an error when no channel is set up lets the caller tell "nothing sent" apart
            // from success. mergeDelayError runs the channels together and reports a failure only
            // after all have finished, so one failing channel does not cancel the other.
            if (orders.isEmpty())
                Flowable.error(PostReserveOrderException())
            else Flowable.mergeDelayError(orders)
        })
    }

    @SuppressLint("SimpleDateFormat")
    private fun createMsg(tableName: String?): String {
        val comment = contract.comment
        // The text uses HTML bold tags. The trailing if expression takes everything after else, so
        // the comment line is added only when the comment is non-empty.
        return "<b>" + getString(R.string.the_place) + "</b> " +
                terminal!!.namePoint + "\n" +
                "<b>" + getString(R.string.user_name) + "</b> " +
                preferencesManager.userName + " \n" +
                "<b>" + getString(R.string.the_phone) + "</b> " +
                preferencesManager.userNumber + " \n" +
                "<b>" + getString(R.string.the_time) + "</b> " +
                SimpleDateFormat("HH:mm dd-MM-yyyy").format(date) + " \n" +
                "<b>"  + getString(R.string.fragment_reservation_table_name) + ":</b> " +
                tableName + " \n" +
                "<b>"  + getString(R.string.fragment_reservation_guest_count) + ":</b> " +
                personCount + " \n" +
                "<b>"  + getString(R.string.fragment_reservation_duration) + ":</b> " +
                duration / 60 + " " +
                getString(R.string.minutes) + " \n" +
                if (comment.isEmpty()) "" else    "<b>" + getString(R.string.the_comment) + "</b> " +
                comment + "\n"
    }

    /**
     * Strings are resolved through the injected Context, so they follow that context's locale.
     */
    private fun getString(@StringRes resId: Int): String = context.getString(resId)


}
