/*
 * Inflates the account layout and injects the activity. Through setupUi it adds
 * UserProfileFragment to accountContainer only on first creation, leaving restored fragments in
 * place after recreation.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.impl.UserProfileFragment

/** Hosts the user profile screen. */
class UserProfileActivity : BaseActivity(AppCompatActivity()) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        App.getComponent().inject(this)
        if (savedInstanceState == null) setupUi()
    }

    override fun setupUi() = showFragment(this, UserProfileFragment(), R.id.accountContainer, null, false)
}
