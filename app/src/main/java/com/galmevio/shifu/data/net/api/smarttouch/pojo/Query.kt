package com.galmevio.shifu.data.net.api.smarttouch.pojo

/** Body of the query_new calls; no fields are read or set by any caller yet. */
class Query
