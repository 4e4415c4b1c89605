package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Body of POST webapi/object/guests; no fields are read or set by any caller yet. */
class CreateUserRequest
