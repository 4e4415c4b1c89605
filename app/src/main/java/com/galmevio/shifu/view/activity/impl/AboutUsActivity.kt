/*
 * Fills the restaurant info screen and passes every click to the injected presenter, which fills
 * the screen through the AboutUsContract methods. onCreate inflates the layout, injects the fields
 * and binds the view to the presenter last, and onDestroy unbinds it. The map takes two steps:
 * setupMap adds a map fragment and, once the GoogleMap is ready, stores it and reports back, after
 * which showAddressesOnMap can place markers. Phone taps and the OK of the call dialog both go to
 * the presenter.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours
import com.galmevio.shifu.presenter.base.IAboutUsFragmentPresenter
import com.galmevio.shifu.presenter.contracts.AboutUsContract
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.utils.constants.Constants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import javax.inject.Inject

/** Contacts, addresses, working hours and map of the restaurant. */
class AboutUsActivity : BaseActivity(AppCompatActivity()), AboutUsContract {
    @Inject
    lateinit var mPresenter: IAboutUsFragmentPresenter
    @Inject
    lateinit var mConstants: Constants

    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        // Injection has to come before the email lines below, which read mConstants at once; the
        // click lambdas read mPresenter only when tapped.
        App.getComponent().inject(this)
        findViewById<View>(R.id.btn_close).setOnClickListener { mPresenter.onBtnCloseClick() }
        findViewById<View>(R.id.iv_map).setOnClickListener { mPresenter.onMapImageClick() }
        findViewById<TextView>(R.id.tv_email).apply {
            text = mConstants.email
            // An empty email hides the row instead of leaving a blank line.
            visibility = if (mConstants.email.isEmpty()) View.GONE else View.VISIBLE
        }
        mPresenter.setView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter.unbindView()
    }

    override fun showPhoneNumbers(phones: List<String>) {
        val container = findViewById<LinearLayout>(R.id.ll_phones)
        // Clearing first makes each call replace the rows instead of adding a second copy.
        container.removeAllViews()
        phones.forEach { phone -> container.addView(textView(phone).apply { setOnClickListener { mPresenter.onPhoneItemClick(phone) } }) }
    }

    override fun showAddresses(terminals: List<DeliveryTerminal>) {
        val container = findViewById<LinearLayout>(R.id.ll_addresses)
        container.removeAllViews()
        terminals.forEach { t ->
            val hours = t.workingHours?.let { "\n" + formatHours(it) } ?: ""
            container.addView(textView((t.address ?: "") + hours))
        }
    }

    override fun showWorkHoursForCity(workingHours: List<WorkingHours>) {
        findViewById<TextView>(R.id.tv_work_hours).text = formatHours(workingHours)
    }

    /** "Mon 10:00-22:00" lines; day 0 means every day. */
    private fun formatHours(hours: List<WorkingHours>): String {
        val days = resources.getStringArray(R.array.about_us_days)
        // A dayNumber past the end of the string array gives an empty day name, so that line
        // starts with a space, such as " 10:00-22:00".
        return hours.joinToString("\n") { "${days.getOrElse(it.dayNumber) { "" }} ${it.begin}-${it.end}" }
    }

    override fun showWebPage(url: String) {
        // The static map image and the web view share one spot, so the image is hidden before the
        // page is shown.
        findViewById<View>(R.id.iv_map).visibility = View.GONE
        findViewById<WebView>(R.id.wv_map).apply {
            visibility = View.VISIBLE
            settings.javaScriptEnabled = true
            webViewClient = WebViewClient()
            loadUrl(url)
        }
    }

    override fun showMapImage() {
        findViewById<ImageView>(R.id.iv_map).visibility = View.VISIBLE
    }

    override fun setupMap() {
        val fragment = SupportMapFragment.newInstance()
        supportFragmentManager.beginTransaction().replace(R.id.map_container, fragment).commitAllowingStateLoss()
        // The map is stored before the presenter is told it is ready, so marker calls made after
        // onMapReady find it; before this callback map is null and showAddressesOnMap adds
        // nothing.
        fragment.getMapAsync {
            map = it
            it.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mConstants.lat, mConstants.long), mConstants.zoom))
            mPresenter.onMapReady()
        }
    }

    override fun showAddressesOnMap(terminals: List<DeliveryTerminal>) {
        // Terminals missing either coordinate are skipped, which is what makes the non-null
        // assertions below hold.
        terminals.filter { it.lat != null && it.long != null }.forEach {
            map?.addMarker(MarkerOptions().position(LatLng(it.lat!!, it.long!!)).title(it.address))
        }
    }

    override fun showCallConfirmation(number: String) {
        AlertDialog.Builder(this)
            .setMessage(getString(R.string.about_us_call, number))
            .setPositiveButton(android.R.string.ok) { _, _ -> mPresenter.onCallConfirmed(number) }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun close() = finish()

    private fun textView(text: String) = TextView(this).apply {
        this.text = text
        // Padding is in pixels, 8 above and below each row.
        setPadding(0, 8, 0, 8)
    }
}
