package com.galmevio.shifu.data.net.api.rkeeper.pojo

import org.simpleframework.xml.Root

/** GetRefData answer for categories or menu items (RK7QueryResult); no fields are read yet. */
@Root(strict = false)
class MenuResponse
