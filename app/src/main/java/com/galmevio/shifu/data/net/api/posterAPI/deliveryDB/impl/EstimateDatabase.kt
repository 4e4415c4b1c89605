package com.galmevio.shifu.data.net.api.posterAPI.deliveryDB.impl

/** Store of order estimates; the component injects nothing into it. */
class EstimateDatabase
