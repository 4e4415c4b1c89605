/*
 * Base for the app's fragments that fixes the order of setup: injection runs in onCreate, then
 * onCreateView inflates the layout from setLayoutRes, lets ButterKnife bind its views and calls
 * init with the bound view. onDestroyView releases those bindings, and showProgress and
 * hideProgress share one tracked progress dialog.
 */
package com.galmevio.shifu.view.fragment.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import butterknife.ButterKnife
import butterknife.Unbinder
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.google.android.material.snackbar.Snackbar

/** Fragment that injects itself, inflates [setLayoutRes], binds its views and then calls [init]. */
abstract class BaseFragment : Fragment() {
    private var unbinder: Unbinder? = null
    private var progressDialog: ProgressDialog? = null

    @LayoutRes
    protected abstract fun setLayoutRes(): Int

    protected abstract fun inject()

    protected abstract fun init(v: View)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and so before onCreateView, which lets init use
        // injected fields.
        inject()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(setLayoutRes(), container, false)
        // Binding must come before init so the @BindView fields are set when subclasses touch
        // them.
        unbinder = ButterKnife.bind(this, view)
        init(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the unbinder keeps a second onDestroyView from unbinding twice, which
        // ButterKnife rejects with an exception.
        unbinder?.unbind()
        unbinder = null
    }

    fun showProgress(title: String?, message: String?) {
        // Dismissing any open dialog first keeps at most one on screen; otherwise the old one
        // would lose its reference and never be dismissed.
        hideProgress()
        progressDialog = ProgressDialog.show(requireContext(), title, message)
    }

    open fun hideProgress() {
        progressDialog?.dismiss()
        progressDialog = null
    }

    fun hideKeyboard() {
        (activity as? BaseActivity)?.hideSoftKeyboard()
    }

    fun showSnackBar(view: View?, message: String?) {
        // A null view shows nothing, and a null message becomes an empty snackbar.
        if (view != null) Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).show()
    }
}
