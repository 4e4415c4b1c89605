package com.galmevio.shifu.data.net.api.rkeeper.pojo

import org.simpleframework.xml.Root

/** GetRefData answer for prices (RK7QueryResult); no fields are read yet. */
@Root(strict = false)
class PricesResponse
