/*
 * Builds the product options screen from data the presenter pushes in: a radio group of variants,
 * rows for group modifiers and plain modifiers, an amount counter and the sum. init wires the
 * buttons and binds the presenter to the product stored in the arguments, so instances should come
 * from newInstance. Choosing a variant clears the modifier rows and passes the variant to the
 * presenter through onProductSelected. Every row tap calls the presenter and then redrawRows,
 * which rereads each modifier's amount, so the rows show whatever is set on those objects. The buy
 * button runs the awards check before asking the presenter to add.
 */
package com.galmevio.shifu.view.fragment.impl

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.domain.model.shifu.ProductGroupModifier
import com.galmevio.shifu.domain.model.shifu.ProductModifier
import com.galmevio.shifu.presenter.base.IProductModifierPresenter
import com.galmevio.shifu.presenter.contracts.ProductModifierContract
import com.galmevio.shifu.presenter.impl.ProductDetailsPresenter
import com.galmevio.shifu.view.adapter.viewHolder.ProductListViewHolder
import com.galmevio.shifu.view.customView.BuyButtonView
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/**
 * Lets the user pick a product's variant, modifiers and amount, then adds it to the basket.
 * Modifier rows are built here; every tap goes to the presenter and the rows' amounts are redrawn.
 */
class ProductModifierFragment : BaseFragment(), ProductModifierContract {
    lateinit var tvName: TextView
    lateinit var mRgProductVariants: RadioGroup
    lateinit var mLvGroupModifiersContainer: ViewGroup
    lateinit var mLvModifiersContainer: ViewGroup
    lateinit var mBuyButton: BuyButtonView
    lateinit var mTvSum: TextView
    lateinit var mToolbar: Toolbar
    lateinit var mCurrency: String

    @Inject
    lateinit var settings: Constants
    @Inject
    lateinit var mPresenter: IProductModifierPresenter

    /** Amount views of the rows shown, redrawn after each change. */
    private val mRows = mutableListOf<Pair<ProductModifier, TextView>>()
    /**
     * Set in init. Until then, the ?. in setQuantity skips updating the text.
     */
    private var mTvQuantity: TextView? = null
    /** The product the presenter edits: the chosen variant, or the product itself. */
    private var mSelected: Product? = null

    override fun setLayoutRes() = R.layout.fragment_product_modifier

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun init(v: View) {
        mToolbar.title = getString(R.string.modifiers_title)
        mToolbar.setNavigationIcon(R.drawable.ic_back)
        // Back finishes the whole hosting activity, not only this fragment.
        mToolbar.setNavigationOnClickListener { activity?.finish() }
        mTvQuantity = v.findViewById(R.id.tv_quantity)
        v.findViewById<View>(R.id.btn_plus).setOnClickListener { mPresenter.onBtnPlusClick() }
        v.findViewById<View>(R.id.btn_minus).setOnClickListener { mPresenter.onBtnMinusClick() }
        mBuyButton.setOnClickListener {
            // An award-priced product needs the awards of the chosen amount.
            val line = mSelected?.let { Product(it).apply { needAwardsCount = it.needAwardsCountForQuantity } }
            // With no selection the add goes straight to the presenter; otherwise it goes ahead
            // only when awardsAllow returns true.
            if (line == null || ProductDetailsPresenter.awardsAllow(requireContext(), App.getComponent().basketUseCase, line)) mPresenter.onBtnAddClick()
        }
        // The !! throws if the fragment was created without a product argument; newInstance puts
        // one there.
        mPresenter.bindView(this, requireArguments().getParcelable(ARG_PRODUCT)!!)
    }

    override fun onDestroyView() {
        mPresenter.unbindView()
        super.onDestroyView()
    }

    override fun setProductName(name: String) {
        tvName.text = name
    }

    override fun setQuantity(quantity: Int) {
        mTvQuantity?.text = quantity.toString()
        // An amount of zero disables the buy button, so an empty line cannot be added.
        mBuyButton.isEnabled = quantity > 0
    }

    override fun setSum(sum: Double) {
        mTvSum.text = ProductListViewHolder.formatPrice(requireContext(), sum)
    }

    override fun setProductVariants(productVariants: List<Product>) {
        mRgProductVariants.removeAllViews()
        // The listener is detached first, so clearing and re-adding buttons does not fire it with
        // stale indices.
        mRgProductVariants.setOnCheckedChangeListener(null)
        // A single variant hides the group, but it is still checked below, so the presenter still
        // receives it.
        mRgProductVariants.visibility = if (productVariants.size > 1) View.VISIBLE else View.GONE
        productVariants.forEachIndexed { i, product ->
            mRgProductVariants.addView(RadioButton(context).apply {
                id = View.generateViewId()
                text = "${product.name}  ${ProductListViewHolder.formatPrice(context, product.price)}"
                // The tag stores the list index that the change listener uses to look the variant
                // up.
                tag = i
            })
        }
        // On each change the old rows and their amount views are dropped before onProductSelected,
        // so redrawRows never touches views from the previous variant.
        mRgProductVariants.setOnCheckedChangeListener { group, checkedId ->
            mLvGroupModifiersContainer.removeAllViews()
            mLvModifiersContainer.removeAllViews()
            mRows.clear()
            mSelected = productVariants[group.findViewById<View>(checkedId).tag as Int]
            mPresenter.onProductSelected(mSelected!!)
        }
        // check fires the listener just attached, which selects variant 0. An empty list leaves
        // mSelected as it was.
        if (productVariants.isNotEmpty()) mRgProductVariants.check(mRgProductVariants.getChildAt(0).id)
    }

    override fun setGroupModifiers(productGroupModifiers: List<ProductGroupModifier>) {
        mLvGroupModifiersContainer.removeAllViews()
        productGroupModifiers.forEach { gm ->
            mLvGroupModifiersContainer.addView(TextView(context).apply {
                text = gm.name
                setPadding(0, 16, 0, 8)
            })
            gm.modifiers.forEach { m ->
                when {
                    gm.maxAmount == 1 -> addRow(mLvGroupModifiersContainer, m, true, { mPresenter.onChildModifierSelected(gm, m) })
                    m.maxAmount == 1 -> addRow(mLvGroupModifiersContainer, m, true, { mPresenter.onGroupModifierItemClick(gm, m) })
                    else -> addRow(mLvGroupModifiersContainer, m, false, { mPresenter.onGroupModifierBtnPlusClick(gm, m) },
                            { mPresenter.onGroupModifierBtnMinusClick(gm, m) })
                }
            }
        }
        // Fills in the amount text of the rows just built.
        redrawRows()
    }

    override fun setModifiers(productModifiers: List<ProductModifier>) {
        mLvModifiersContainer.removeAllViews()
        productModifiers.forEach { m ->
            if (m.maxAmount == 1) addRow(mLvModifiersContainer, m, true, { mPresenter.onModifierItemClick(m) })
            else addRow(mLvModifiersContainer, m, false, { mPresenter.onModifierBtnPlusClick(m) }, { mPresenter.onModifierBtnMinusClick(m) })
        }
        // As for group modifiers, the new rows get their amounts at once.
        redrawRows()
    }

    /** A toggle row reacts to taps on the row; a counter row has minus and plus buttons. */
    private fun addRow(container: ViewGroup, m: ProductModifier, toggle: Boolean, onPlus: () -> Unit, onMinus: (() -> Unit)? = null) {
        val row = LayoutInflater.from(context).inflate(R.layout.item_modifier, container, false)
        row.findViewById<TextView>(R.id.modifier_name).text =
                if (m.price > 0) "${m.name}  +${ProductListViewHolder.formatPrice(requireContext(), m.price)}" else m.name
        val plus = row.findViewById<View>(R.id.modifier_plus)
        val minus = row.findViewById<View>(R.id.modifier_minus)
        if (toggle) {
            plus.visibility = View.GONE
            minus.visibility = View.GONE
            row.setOnClickListener { onPlus(); redrawRows() }
        } else {
            plus.setOnClickListener { onPlus(); redrawRows() }
            minus.setOnClickListener { onMinus?.invoke(); redrawRows() }
        }
        // Entries are matched by object identity, so adding the same modifier again replaces its
        // old amount view instead of listing it twice.
        mRows.removeAll { it.first === m }
        // The tag marks toggle rows for redrawRows.
        mRows.add(m to row.findViewById<TextView>(R.id.modifier_amount).also { it.tag = toggle })
        container.addView(row)
    }

    private fun redrawRows() {
        // A toggle row with amount 2 shows a check mark and one with amount 0 shows nothing; a
        // counter row with amount 2 shows 2.
        mRows.forEach { (m, tv) ->
            tv.text = if (tv.tag == true) (if (m.amount > 0) "✓" else "") else m.amount.toString()
        }
    }

    override fun showProductAddedMessage(product: Product) {
        Toast.makeText(context, getString(R.string.product_added, product.name), Toast.LENGTH_SHORT).show()
        // RESULT_OK tells the activity that opened this screen that a product was added.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    companion object {
        /**
         * The same key is written by newInstance and read in init.
         */
        private const val ARG_PRODUCT = "product"

        @JvmStatic
        fun newInstance(product: Product) = ProductModifierFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_PRODUCT, product) }
        }
    }
}
