package com.galmevio.shifu.view.fragment.impl

import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.entities.BonusLevel
import com.galmevio.shifu.presenter.base.IBonusLevelPresenter
import com.galmevio.shifu.presenter.contracts.BonusLevelContract
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.fragment.base.BaseFragment
import com.galmevio.shifu.view.utils.TextHelper
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/** Bonus card: the card number as a QR code, the bonus balance and the user's loyalty level. */
class BonusLevelFragment : BaseFragment(), BonusLevelContract {
    @Inject lateinit var presenter: IBonusLevelPresenter
    @Inject lateinit var settings: Constants
    @BindView(R.id.txt_qr_code) lateinit var txtQrCode: TextView
    @BindView(R.id.txt_your_balance) lateinit var txtBalance: TextView
    @BindView(R.id.title_your_balance) lateinit var titleBalance: TextView
    @BindView(R.id.img_qr_code) lateinit var imgQrCode: ImageView
    @BindView(R.id.progress_qr_code) lateinit var progressQrCode: ProgressBar
    @BindView(R.id.img_level) lateinit var imgLevel: ImageView
    @BindView(R.id.tv_percent) lateinit var tvPercent: TextView
    @BindView(R.id.level_name) lateinit var levelName: TextView
    @BindView(R.id.txt_bales) lateinit var txtBales: TextView
    @BindView(R.id.btn_bonus_level) lateinit var btnBonusLevel: View

    override fun setLayoutRes() = R.layout.fragment_bonus_level

    override fun inject() = App.getComponent().inject(this)

    override fun init(v: View) {
        if (settings.app.bonusesLevelsEnable) btnBonusLevel.visibility = View.VISIBLE
        presenter.bindView(this)
    }

    @OnClick(R.id.btn_bonus_level)
    fun onBtnBonusLevelsClick() = presenter.onBtnBonusLevelsClick()

    @OnClick(R.id.btn_back)
    fun onBtnCloseClick() = presenter.onBtnCloseClick()

    /** The QR image is drawn by a QR image service from the card number, which is also shown as text. */
    override fun showQrCode(qrCode: String) {
        txtQrCode.text = qrCode
        progressQrCode.visibility = View.VISIBLE
        Glide.with(this).load("https://api.qrserver.com/v1/create-qr-code/?size=400x400&data=" + Uri.encode(qrCode))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean) = loaded()

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean) = loaded()
            }).into(imgQrCode)
    }

    private fun loaded(): Boolean {
        progressQrCode.visibility = View.GONE
        return false
    }

    override fun showBonuses(balance: Double) {
        txtBalance.text = TextHelper.getInstance().formatDoubleToBonusesString(balance)
        for (v in listOf(titleBalance, txtBalance, txtBales)) v.visibility = View.VISIBLE
    }

    override fun showBonusLevel(bonusLevel: BonusLevel) {
        levelName.text = bonusLevel.name
        tvPercent.text = "${bonusLevel.percent.toString().removeSuffix(".0")}%"
        for (v in listOf(imgLevel, levelName, tvPercent)) v.visibility = View.VISIBLE
    }

    override fun showBonusLevels() = BaseActivity.showFragment(requireActivity(), BonusLevelsFragment(), id, null, true)

    override fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }
}
