/*
 * Loyalty level list driven by IBonusLevelsPresenter. init binds the presenter, which calls
 * showBonusLevels with the levels to show. Back pops the activity's back stack, progress goes
 * through BaseFragment's dialog, and onDestroyView unbinds the presenter.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.OnClick
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.presenter.base.IBonusLevelsPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelsContract
import com.galmevio.shifu.view.fragment.base.BaseFragment
import javax.inject.Inject

/** List of the loyalty levels with their discount percents. */
class BonusLevelsFragment : BaseFragment(), BonusLevelsContract {
    @Inject lateinit var presenter: IBonusLevelsPresenter
    @BindView(R.id.recycler_view) lateinit var itemsContainer: RecyclerView

    override fun setLayoutRes() = R.layout.fragment_bonus_levels

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) = presenter.bindView(this)

    @OnClick(R.id.btn_back)
    fun onBtnBack() = presenter.onBtnCloseClick()

    override fun showBonusLevels(bonusLevels: List<BonusLevel>) {
        itemsContainer.layoutManager = LinearLayoutManager(context)
        // Each call installs a new adapter over the given list. Rows are plain TextViews built in
        // code, with no layout file.
        itemsContainer.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = bonusLevels.size

            // setPadding takes pixels, so the 48 and 32 paddings do not scale with screen density.
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(48, 32, 48, 32) }) {}

            // A level whose percent prints as 10.0 shows as its name, a colon and 10%.
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val level = bonusLevels[position]
                (holder.itemView as TextView).text = "${level.name}: ${level.percent.toString().removeSuffix(".0")}%"
            }
        }
    }

    override fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }
}
