package com.galmevio.shifu.data.repository.base;

import io.reactivex.Single;

/**
 * The prediction of the day, shown in the prediction dialog.
 */
public interface IPredictionRepository {

    Single<String> getPrediction();
}
