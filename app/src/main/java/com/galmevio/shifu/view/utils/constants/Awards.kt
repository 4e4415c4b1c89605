package com.galmevio.shifu.view.utils.constants

import com.galmevio.shifu.R

/** Awards the app can show, one per award type the server counts; ID is the award id. */
enum class Awards(val ID: String, val IMAGE_RES: Int, val DESCRIPTION_RES: Int) {
    MIN_SUM("min_sum", R.drawable.ic_award_min_sum, R.string.award_min_sum_description),
    FREQUENCY("frequency", R.drawable.ic_award_frequency, R.string.award_frequency_description),
    CATEGORY("category", R.drawable.ic_award_category, R.string.award_category_description),
    MULTIPLE("multiple", R.drawable.ic_award_multiple, R.string.award_multiple_description);

    companion object {
        fun getById(id: String?): Awards? = values().find { it.ID == id }
    }
}
