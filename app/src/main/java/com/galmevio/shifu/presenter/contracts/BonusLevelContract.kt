/*
 * View callbacks a bonus-level presenter drives: QR code, balance, levels, progress and closing.
 */
package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.entities.BonusLevel

interface BonusLevelContract {
    fun showQrCode(qrCode: String)
    fun close()
    fun showBonuses(balance: Double)
    fun showBonusLevels()
    fun showBonusLevel(bonusLevel: BonusLevel)
    fun showProgress()
    fun hideProgress()
}
