/*
 * Builds the award list once, in bindView, from the user awards info cached in Constants. Close,
 * info and award clicks are passed straight to the view. If that info is null, the view gets
 * neither a count nor a list.
 */
package com.galmevio.shifu.presenter.impl

import com.galmevio.shifu.App
import com.galmevio.shifu.data.entities.Award
import com.galmevio.shifu.presenter.base.IAwardsPresenter
import com.galmevio.shifu.presenter.contracts.AwardsContract
import com.galmevio.shifu.view.utils.constants.Awards
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

class AwardsPresenter : IAwardsPresenter {
    @Inject
    lateinit var mConstants: Constants
    private lateinit var mContract: AwardsContract

    override fun bindView(contract: AwardsContract) {
        mContract = contract
        val userAwardsInfo = mConstants.userAwardsInfo
        if (userAwardsInfo != null) {
            mContract.showAvailableAwardsCount(userAwardsInfo.balance)
            // mapNotNull drops entries whose id Awards.getById does not recognise. Each remaining
            // entry pairs the static image and description resources with the user's count.
            mContract.showAwards(userAwardsInfo.counts.mapNotNull {
                Awards.getById(it.id)?.let { award ->
                    Award(award.ID, award.IMAGE_RES, award.DESCRIPTION_RES, it.count)
                }
            })
        }
    }

    override fun unbindView() {}

    override fun onBtnCloseClick() {
        mContract.close()
    }

    override fun onBtnInfoClick() {
        mContract.showInfo()
    }

    override fun onBtnAwardClick(award: Award) {
        mContract.showAwardInfo(award.description)
    }

    /**
     * Injection runs in init, so mConstants is set before bindView reads it.
     */
    init {
        App.getComponent().inject(this)
    }
}
