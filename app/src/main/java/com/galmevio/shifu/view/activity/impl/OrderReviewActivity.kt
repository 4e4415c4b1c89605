/*
 * Hosts the order review screen in a plain container layout and hands the intent extras to
 * showFragment with the fragment. It adds the fragment only on a first creation, because a
 * restored fragment comes back by itself.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.impl.OrderReviewFragment

/** Opened from the "order_review" notification; hosts OrderReviewFragment. */
class OrderReviewActivity : BaseActivity(AppCompatActivity()) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) showFragment(this, OrderReviewFragment(), R.id.container, intent.extras, false)
    }
}
