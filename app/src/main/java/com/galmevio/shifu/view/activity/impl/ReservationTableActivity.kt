package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.impl.ReservationTableFragment

/** Hosts the table reservation and then its accepted screen; closing either finishes it. */
class ReservationTableActivity : BaseActivity(AppCompatActivity()) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) showFragment(this, ReservationTableFragment(), R.id.container, null, false)
    }
}
