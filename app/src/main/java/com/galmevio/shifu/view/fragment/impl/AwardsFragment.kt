/*
 * Awards screen that forwards to IAwardsPresenter. init keeps the root view, hooks up the back and
 * info buttons and binds the presenter, which then drives the show methods. Award rows come from
 * AwardViewHolder, whose click callback goes to onBtnAwardClick. Info texts open as simple dialogs
 * with an OK button.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.base.IAwardsPresenter
import com.galmevio.shifu.presenter.contracts.AwardsContract
import com.galmevio.shifu.view.adapter.viewHolder.AwardViewHolder
import com.galmevio.shifu.view.fragment.base.BaseFragment
import javax.inject.Inject

/** The user's awards and award points balance. */
class AwardsFragment : BaseFragment(), AwardsContract {
    @Inject lateinit var mPresenter: IAwardsPresenter
    /**
     * Kept from init because the show methods look up their views in it, so they must not run
     * before init.
     */
    private lateinit var root: View

    override fun setLayoutRes() = R.layout.fragment_awards

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        root = v
        v.findViewById<View>(R.id.btnAwardsBack).setOnClickListener { mPresenter.onBtnCloseClick() }
        v.findViewById<View>(R.id.btnAwardsInfo).setOnClickListener { mPresenter.onBtnInfoClick() }
        mPresenter.bindView(this)
    }

    override fun showAvailableAwardsCount(count: Int) {
        // The count fills the placeholder in R.string.available_awards.
        root.findViewById<TextView>(R.id.tvAwardsCount).text = getString(R.string.available_awards, count)
    }

    override fun showAwards(awards: List<Award>) {
        val rv = root.findViewById<RecyclerView>(R.id.rvAwards)
        // Each call sets a new layout manager and adapter, so the list is rebuilt rather than
        // updated.
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = object : RecyclerView.Adapter<AwardViewHolder>() {
            override fun getItemCount() = awards.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AwardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_award, parent, false)) { mPresenter.onBtnAwardClick(it) }

            override fun onBindViewHolder(holder: AwardViewHolder, position: Int) = holder.bind(awards[position])
        }
    }

    private fun alert(text: String) {
        // requireContext throws once the fragment is detached. The null listener just closes the
        // dialog on OK.
        AlertDialog.Builder(requireContext()).setMessage(text).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showInfo() = alert(getString(R.string.awards_info))

    override fun showAwardInfo(descriptionRes: Int) = alert(getString(descriptionRes))

    override fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }
}
