package com.galmevio.shifu.view.activity.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Base of the app's screens: fragment switching, starting activities, keyboard. */
@Suppress("UNUSED_PARAMETER")
abstract class BaseActivity(activity: AppCompatActivity) : LocaleActivity() {

    /** Builds the screen; subclasses call it when their views are bound. */
    protected open fun setupUi() {}

    fun runActivity(activityClass: Class<*>, finish: Boolean) {
        startActivity(Intent(this, activityClass))
        if (finish) finish()
    }

    fun hideSoftKeyboard() {
        val view = currentFocus ?: return
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /** Replaces the content of [containerId] with [fragment], passing [bundle] as its arguments. */
        @JvmStatic
        fun showFragment(activity: FragmentActivity, fragment: Fragment, containerId: Int, bundle: Bundle?, addToBackStack: Boolean) {
            if (bundle != null) fragment.arguments = bundle
            val transaction = activity.supportFragmentManager.beginTransaction().replace(containerId, fragment)
            if (addToBackStack) transaction.addToBackStack(fragment.javaClass.simpleName)
            transaction.commitAllowingStateLoss()
        }
    }
}
