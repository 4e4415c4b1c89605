/*
 * Inflates the shared container layout and, on first creation only, adds ReviewsFragment with the
 * intent's "product_id" string copied into its arguments under ReviewsFragment.PRODUCT_ID; a
 * missing extra is passed on as null.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.impl.ReviewsFragment

/** Reviews of the product named by the "product_id" extra. */
class ReviewsActivity : BaseActivity(AppCompatActivity()) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        if (savedInstanceState == null) {
            showFragment(this, ReviewsFragment(), R.id.container,
                Bundle().apply { putString(ReviewsFragment.PRODUCT_ID, intent.getStringExtra("product_id")) }, false)
        }
    }
}
