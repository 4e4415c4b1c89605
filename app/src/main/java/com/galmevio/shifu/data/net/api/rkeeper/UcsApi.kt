package com.galmevio.shifu.data.net.api.rkeeper

import com.galmevio.shifu.data.utils.RetrofitUtil
import com.galmevio.shifu.view.utils.constants.Constants

/** UCS web API of the R-Keeper server, at the configured domain. */
interface UcsApi {

    companion object {
        fun createApi(): UcsApi =
            RetrofitUtil.getBaseJsonRetrofit(Constants.instance.domainAPI).create(UcsApi::class.java)
    }
}
