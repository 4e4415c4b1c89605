package com.galmevio.shifu.data.net.api.posterAPI

import com.galmevio.shifu.domain.interactor.IDataBaseUseCase

/** The Poster back end as the splash screen's database use case. */
class Poster : IDataBaseUseCase
