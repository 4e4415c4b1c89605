package com.galmevio.shifu.data.net.api.rkeeper.pojo

import org.simpleframework.xml.Root

/** Answer to a create or save order query (RK7QueryResult); no fields are read yet. */
@Root(strict = false)
class CreateOrderResponse
