/*
 * Gson model of the tables free for a reservation.
 */
package com.galmevio.shifu.data.net.api.posterAPI.responses

import com.google.gson.annotations.SerializedName

/** Tables free for a reservation (incomingOrders.getTablesForReservation). */
class FreeTables(val freeTables: List<Table>?) {
    /**
     * Gson fills id from table_id and num from table_num.
     */
    class Table(@SerializedName("table_id") val id: String, @SerializedName("table_num") val num: String?)
}
