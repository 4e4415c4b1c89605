package com.galmevio.shifu.presenter.contracts

/** View operations of the prediction dialog. */
interface PredictionContract {
    fun showPrediction(prediction: String)
    fun sharePrediction(prediction: String?)
    fun close()
}
