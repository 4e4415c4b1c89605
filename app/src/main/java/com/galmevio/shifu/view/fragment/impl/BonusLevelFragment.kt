/*
 * Bonus card screen driven by IBonusLevelPresenter. init shows the levels button only when bonus
 * levels are enabled in settings, then binds the presenter, which fills in the QR code, balance
 * and level through the contract methods. The balance and level views become visible only when
 * their data arrives, and the QR progress bar is hidden once the code is drawn. The levels button
 * opens BonusLevelsFragment, and back pops the activity's back stack.
 */
package com.galmevio.shifu.view.fragment.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.galmevio.shifu.App
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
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
        // With the flag off, the button keeps whatever visibility the layout gives it.
        if (settings.app.bonusesLevelsEnable) btnBonusLevel.visibility = View.VISIBLE
        presenter.bindView(this)
    }

    @OnClick(R.id.btn_bonus_level)
    fun onBtnBonusLevelsClick() = presenter.onBtnBonusLevelsClick()

    @OnClick(R.id.btn_back)
    fun onBtnCloseClick() = presenter.onBtnCloseClick()

    /** The card number as a QR code drawn here (zxing), also shown as text. */
    override fun showQrCode(qrCode: String) {
        txtQrCode.text = qrCode
        // encode returns a 400 by 400 matrix, one entry for each pixel of the bitmap below.
        val m = QRCodeWriter().encode(qrCode, BarcodeFormat.QR_CODE, 400, 400)
        // Pixels are laid out row by row, so index it maps to column it % 400 and row it / 400;
        // for example, index 401 is column 1, row 1. Set cells become black and all others white.
        imgQrCode.setImageBitmap(Bitmap.createBitmap(IntArray(400 * 400) { if (m[it % 400, it / 400]) Color.BLACK else Color.WHITE }, 400, 400, Bitmap.Config.RGB_565))
        progressQrCode.visibility = View.GONE
    }

    override fun showBonuses(balance: Double) {
        txtBalance.text = TextHelper.getInstance().formatDoubleToBonusesString(balance)
        for (v in listOf(titleBalance, txtBalance, txtBales)) v.visibility = View.VISIBLE
    }

    override fun showBonusLevel(bonusLevel: BonusLevel) {
        levelName.text = bonusLevel.name
        // removeSuffix drops a trailing .0, so a percent that prints as 5.0 shows as 5%, while 7.5
        // stays 7.5%.
        tvPercent.text = "${bonusLevel.percent.toString().removeSuffix(".0")}%"
        for (v in listOf(imgLevel, levelName, tvPercent)) v.visibility = View.VISIBLE
    }

    /**
     * The levels list is shown in this fragment's own container id.
     */
    override fun showBonusLevels() = BaseActivity.showFragment(requireActivity(), BonusLevelsFragment(), id, null, true)

    override fun close() {
        activity?.supportFragmentManager?.popBackStack()
    }

    /**
     * Delegates to BaseFragment's dialog with the loading texts, which first closes any dialog
     * already open.
     */
    override fun showProgress() = showProgress(getString(R.string.loading), getString(R.string.please_wait))

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unbindView()
    }
}
