package com.galmevio.shifu.view.utils.constants

import com.galmevio.shifu.data.repository.base.IDataRepository
import com.galmevio.shifu.data.repository.impl.FastOperatorRepository
import com.galmevio.shifu.data.repository.impl.FirebaseDataRepository
import com.galmevio.shifu.data.repository.impl.FirebasePandaDataRepository
import com.galmevio.shifu.data.repository.impl.FrontPadDataRepository
import com.galmevio.shifu.data.repository.impl.IikoDataRepository
import com.galmevio.shifu.data.repository.impl.PosterDataRepository
import com.galmevio.shifu.data.repository.impl.SquareDataRepository

/**
 * Back ends the app can work with. Each hands out its data repository, created on first use
 * (the repositories reach App's component and Kodein while they are built).
 */
enum class ServerTypes(create: () -> IDataRepository) {
    IIKO({ IikoDataRepository() }),
    FAST_OPERATOR({ FastOperatorRepository() }),
    FAST_OPERATOR_V2({ FastOperatorRepository() }),
    FRONTPAD({ FrontPadDataRepository() }),
    FIREBASE({ FirebaseDataRepository() }),
    FIREBASE_PANDA({ FirebasePandaDataRepository() }),
    SQUARE({ SquareDataRepository() }),
    // The menu of these two is kept in Firebase (see Constants.isFirebase)
    R_KEEPER({ FirebaseDataRepository() }),
    SMART_TOUCH({ FirebaseDataRepository() }),
    POSTER({ PosterDataRepository() });

    val repository: IDataRepository by lazy(create)
}
