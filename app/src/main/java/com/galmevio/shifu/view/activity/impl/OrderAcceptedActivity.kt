/*
 * Shows the order-accepted screen in its container and turns a back press into a restart of
 * MainActivity in a new, cleared task, so no earlier screen stays below it. Before the restart it
 * stores a first-fragment id for MainActivity to read. The fragment is added only on a first
 * creation, because after recreation the fragment manager restores it.
 */
package com.galmevio.shifu.view.activity.impl

import android.content.Intent
import android.os.Bundle
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.LocaleActivity
import com.galmevio.shifu.view.fragment.impl.OrderAcceptedFragment

/** Hosts OrderAcceptedFragment after an order went out; leaving it returns to a fresh main screen. */
class OrderAcceptedActivity : LocaleActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_accepted)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.order_accepted_container, OrderAcceptedFragment())
                    .commit()
        }
    }

    override fun onBackPressed() {
        MainActivity.FirstFragmentIdHolder.setFirstFragmentId(16)
        startMainActivity()
    }

    fun startMainActivity() {
        startActivity(Intent(this, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        finish()
    }
}
