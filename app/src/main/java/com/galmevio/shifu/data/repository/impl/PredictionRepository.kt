/*
 * Loads the prediction strings under settings/prediction in Firebase and returns one of them. The
 * index is fixed once per calendar day and kept in preferences together with that day. Every index
 * shown is added to a local SQLite table, so a new day favours indexes that have not been used
 * yet. Injection happens in init, and the lateinit fields must be set before getPrediction can
 * run.
 */
package com.galmevio.shifu.data.repository.impl

import android.content.ContentValues

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.galmevio.shifu.App
import com.galmevio.shifu.data.dbSQL.impl.DBHelper
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.data.repository.base.IPredictionRepository

import durdinapps.rxfirebase2.RxFirebaseDatabase

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Date

import javax.inject.Inject

class PredictionRepository : IPredictionRepository {

    @Inject
    lateinit var mDBHelper: DBHelper
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    init {
        App.getComponent().inject(this)
    }

    private val mDatabaseReference: DatabaseReference = FirebaseDatabase.getInstance()
        .reference.child("settings").child("prediction")

    override fun getPrediction(): Single<String> {
        return RxFirebaseDatabase.observeSingleValueEvent(
            mDatabaseReference,
            Function<DataSnapshot, String> {
                // mapNotNull drops children that are not strings, so the chosen index refers to
                // this filtered list.
                val predictions = it.children.mapNotNull { snapshot -> snapshot.getValue(String::class.java) }
                // If there are no string children, predictionsCount is 0 and Random.nextInt(0)
                // throws IllegalArgumentException.
                predictions[getPredictionId(predictions.size)]
            }
        )
            .toSingle()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Picks a prediction index once per day, preferring ids not shown before.
     */
    private fun getPredictionId(predictionsCount: Int): Int {
        val now = Date()
        // Packs the date into a yyyymmdd integer. Date.year counts from 1900 and Date.month starts
        // at 0, which is why 1900 and 1 are added.
        val currentDate = (now.year + 1900) * 10000 + (now.month + 1) * 100 + now.date
        // On a new day a fresh index is chosen. On the same day the stored index is reused.
        return if (currentDate != mPreferencesManager.predictionLastDate) {
            val predictionsList = ArrayList<Int>()
            val predictionUsedIdsList = predictionIds
            for (i in 0 until predictionsCount) {
                if (!predictionUsedIdsList.contains(i)) {
                    predictionsList.add(i)
                }
            }
            // Picks at random among indexes not yet in the table. For example, with 5 predictions
            // and used {0, 2}, the candidates are [1, 3, 4].
            if (predictionsList.size > 0) {
                val index = (java.util.Random().nextInt(predictionsList.size))
                addPredictionId(predictionsList[index])
                mPreferencesManager.setPredictionId(predictionsList[index])
                mPreferencesManager.setPredictionLastDate(currentDate)
                predictionsList[index]
            } else {
                // Once every index has been used, the choice is random over all of them. The table
                // is never cleared, so rows keep piling up.
                val index = java.util.Random().nextInt(predictionsCount)
                addPredictionId(index)
                mPreferencesManager.setPredictionId(index)
                mPreferencesManager.setPredictionLastDate(currentDate)
                index
            }
        } else {
            var id = mPreferencesManager.predictionId
            // This guards against the list having shrunk below the stored index. The new id is
            // saved, but the date and the table are left unchanged.
            if (id >= predictionsCount) {
                id = java.util.Random().nextInt(predictionsCount)
                mPreferencesManager.setPredictionId(id)
            }
            id
        }
    }

    private fun addPredictionId(id: Int) {
        // Any failure while inserting is ignored, so that index can be offered again on a later
        // day.
        try {
            val contentValues = ContentValues()
            val sqLiteDatabase = mDBHelper.writableDatabase
            contentValues.put(COL_ID, id)
            sqLiteDatabase.insert(TABLE_NAME, null, contentValues)
        } catch (e: Exception) {
        }
    }

    private val predictionIds: List<Int>
        get() {
            val list = ArrayList<Int>()
            // If reading fails, the list may come back empty or partly filled, and the missing
            // indexes then count as unused.
            try {
                val sqLiteDatabase = mDBHelper.writableDatabase
                val cursor = sqLiteDatabase.query(TABLE_NAME, null, null, null, null, null, null)
                if (cursor.moveToFirst()) {
                    val idColIndex = cursor.getColumnIndex(COL_ID)
                    do {
                        list.add(cursor.getInt(idColIndex))
                    } while (cursor.moveToNext())
                }
                cursor.close()
            } catch (e: Exception) {
            }

            return list
        }

    companion object {
        const val TABLE_NAME = "predictions"
        const val COL_ID = "id"
    }
}
