package com.galmevio.shifu.view.fragment.impl.factory

import com.galmevio.shifu.App
import com.galmevio.shifu.presenter.impl.AdditionalSalesPresenter
import com.galmevio.shifu.presenter.impl.SousSalesPresenter
import com.galmevio.shifu.view.fragment.impl.AdditionalSalesFragment
import javax.inject.Inject

/** The sauces offer in the basket; the same grid as the additional products. */
class SousSalesFragment : AdditionalSalesFragment() {

    @Inject
    lateinit var mSousSalesPresenter: SousSalesPresenter

    override val presenter: AdditionalSalesPresenter
        get() = mSousSalesPresenter

    override fun inject() {
        App.getComponent().inject(this)
    }
}
