package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Body of POST webapi/object/cards; no fields are read or set by any caller yet. */
class CreateCardRequest
