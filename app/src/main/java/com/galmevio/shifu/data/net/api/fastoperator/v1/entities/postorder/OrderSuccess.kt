package com.galmevio.shifu.data.net.api.fastoperator.v1.entities.postorder

import org.simpleframework.xml.Root

/** AddOrder answer; only its arrival matters to callers. */
@Root(strict = false)
class OrderSuccess
