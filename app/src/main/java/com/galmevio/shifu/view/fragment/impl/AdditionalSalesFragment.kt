/*
 * Shows upsell products in a grid. After BaseFragment binds the views, init registers the fragment
 * with the presenter, and showProducts fills the grid with a fresh adapter. Tapping a cell reports
 * the product to the presenter, and the close button puts fragment 36 in this fragment's place.
 * The presenter is unbound when the view is destroyed.
 */
package com.galmevio.shifu.view.fragment.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.fragment.impl.factory.FragmentFactory
import com.galmevio.shifu.view.utils.TextHelper
import javax.inject.Inject

/**
 * Upsell grid shown in the basket in place of its product list (fragment 36); closing it brings
 * the list back.
 */
open class AdditionalSalesFragment : BaseFragment() {

    @BindView(R.id.additionalProducts)
    lateinit var mGridView: GridView

    @Inject
    lateinit var mAdditionalSalesPresenter: AdditionalSalesPresenter

    /**
     * Subclasses can override this to supply another presenter. init, the cell clicks and
     * onDestroyView all go through it, so the injected field is used only when it is not
     * overridden.
     */
    protected open val presenter: AdditionalSalesPresenter
        get() = mAdditionalSalesPresenter

    override fun setLayoutRes() = R.layout.fragment_additional_sales

    override fun inject() {
        App.getComponent().inject(this)
    }

    override fun init(v: View) {
        presenter.setView(this)
    }

    fun showProducts(products: List<Product>) {
        mGridView.adapter = ProductsAdapter(products)
    }

    @OnClick(R.id.closeAdditionalSales)
    internal fun onClick() {
        activity?.let {
            // Fragment.id is the container this fragment was added to, so the replacement appears
            // in the same place. Nothing happens once the fragment has no activity.
            BaseActivity.showFragment(it, FragmentFactory.getInstance().createFragment(36), id, null, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }

    private inner class ProductsAdapter(private val products: List<Product>) : BaseAdapter() {
        override fun getCount() = products.size
        override fun getItem(position: Int) = products[position]
        override fun getItemId(position: Int) = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Recycled cells from the GridView are reused instead of being inflated again. Every
            // field and the click listener are set again below, so a reused cell never keeps an
            // old product.
            val view = convertView
                    ?: LayoutInflater.from(parent.context).inflate(R.layout.item_additional_product, parent, false)
            val product = products[position]
            view.findViewById<TextView>(R.id.tv_additional_name).text = product.name
            view.findViewById<TextView>(R.id.tv_additional_price).text =
                    "${TextHelper.getInstance().formatDoubleToPriceString(product.price)} ${getString(R.string.currency)}"
            Glide.with(view).load(product.photo).placeholder(R.drawable.product_placeholder)
                    .into(view.findViewById<ImageView>(R.id.iv_additional_photo))
            // The listener captures this position's product and replaces any listener left on a
            // recycled cell.
            view.setOnClickListener { presenter.onProductClick(product) }
            return view
        }
    }
}
