/*
 * Turns a user's order history into award counts and an award balance. calculateAwards keeps
 * closed orders placed after the promotion start, sorts them oldest first, ensures one counter per
 * available award and passes each award to the helper matching its type string. The helpers mutate
 * the same UserAwardsInfo: they raise the award's count and the shared balance, and move its
 * lastUsedOrderDate so later runs skip orders already judged. canBuyTheProduct weighs that balance
 * against award costs in the basket.
 */
package com.galmevio.shifu.data.utils

import android.text.format.DateUtils
import com.galmevio.shifu.Singleton.ProductListSingleton
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.AwardsInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardInfo
import com.galmevio.shifu.data.net.api.firebaseAPI.awards.entities.UserAwardsInfo
import com.galmevio.shifu.data.repository.IBasketRepository
import com.galmevio.shifu.domain.model.shifu.Product
import com.galmevio.shifu.view.adapter.expandablesMyOrders.models.MyOrdersParentModel
import com.galmevio.shifu.view.utils.constants.Constants
import java.util.Calendar
import java.util.Date

class AwardsUtil {
  companion object {
    /**
     * Compared exactly with AwardInfo.type; an award of any other type gets a counter but never
     * earns anything.
     */
    private const val AWARD_TYPE_MIN_SUM = "min_sum"
    private const val AWARD_TYPE_MULTIPLE = "multiple"
    private const val AWARD_TYPE_FREQUENCY = "frequency"
    private const val AWARD_TYPE_CATEGORY = "category"

    fun calculateAwards(
        awardsInfo: AwardsInfo,
        userAwardsInfo: UserAwardsInfo,
        orders: List<MyOrdersParentModel>
    ): UserAwardsInfo {
      //Only orders made after the promotion start
      val filteredOrders = orders.filter { it.date > awardsInfo.startDate }
      //Keep only closed orders, oldest first
      val closedOrders = filteredOrders.filter { it.status == "CLOSED" }.sortedBy { it.date }

      for (awardItem: AwardInfo in awardsInfo.availableAwards) {
        // Creates a counter the first time an award appears, so the helpers' find(...)!! lookups
        // succeed; existing counters keep their progress.
        if (userAwardsInfo.counts.find { it.id == awardItem.id } == null) {
          userAwardsInfo.counts.add(UserAwardInfo(awardItem.id, awardItem.type))
        }

        if (awardItem.type == AWARD_TYPE_MIN_SUM) {
          calculateMinSum(awardItem.id, userAwardsInfo, closedOrders, awardItem.info.toDouble())
        }

        if (awardItem.type == AWARD_TYPE_FREQUENCY) {
          calculateWeekOrders(awardItem.id, userAwardsInfo, closedOrders, awardItem.info.toInt())
        }

        if (awardItem.type == AWARD_TYPE_CATEGORY) {
          calculateCategoryOrders(awardItem.id, userAwardsInfo, closedOrders, awardItem.info)
        }

        if (awardItem.type == AWARD_TYPE_MULTIPLE) {
          calculateMultipleOrders(awardItem.id, userAwardsInfo, closedOrders, awardItem.info.toInt())
        }
      }
      return userAwardsInfo
    }

    private fun calculateMinSum(
        awardId: String,
        userAwardsInfo: UserAwardsInfo,
        orders: List<MyOrdersParentModel>,
        minSum: Double
    ) {
      val awardInfo = userAwardsInfo.counts.find { it.id == awardId }!!
      orders.forEach {
        // Every newer order moves the marker, whether or not it qualifies, which relies on the
        // oldest-first sorting. The price must exceed minSum: with a minSum of 500, an order of
        // exactly 500 earns nothing.
        if (it.date > awardInfo.lastUsedOrderDate) {
          awardInfo.lastUsedOrderDate = it.date
          if (it.price > minSum) {
            awardInfo.count++
            userAwardsInfo.balance++
          }
        }
      }
    }

    private fun calculateWeekOrders(
        awardId: String,
        userAwardsInfo: UserAwardsInfo,
        orders: List<MyOrdersParentModel>,
        frequency: Int
    ) {
      if (orders.isEmpty()) return

      val awardInfo = userAwardsInfo.counts.find { it.id == awardId }!!

      var weekCount = 0
      var time = 0L
      for (order in orders) {
        val date = order.date
        if (date > awardInfo.lastUsedOrderDate) {
          if (date > time) {
            weekCount = 0
            val calendar = Calendar.getInstance()
            calendar.time = Date(date)
            // Days until the following Monday
            val weekDay = if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) 1 else 9 - calendar.get(Calendar.DAY_OF_WEEK)
            val dayStart = calendar.time
            dayStart.seconds = 0
            dayStart.minutes = 0
            dayStart.hours = 0
            // Calendar numbers Sunday 1 to Saturday 7, so a Wednesday (4) gives 9 - 4 = 5 days and
            // a Sunday gives 1. Added to that day's local midnight, this is the next Monday's
            // midnight, the end of the week.
            time = dayStart.time + DateUtils.DAY_IN_MILLIS * weekDay
          }
          // The week's first order counts too, so a frequency of 1 is reached by it
          weekCount++
          if (weekCount == frequency) {
            awardInfo.count++
            userAwardsInfo.balance++
            weekCount = 0
            // The marker moves only on an award, so the orders of an unfinished week are counted
            // again on the next run. time is kept, so further orders in the same week can earn
            // again.
            awardInfo.lastUsedOrderDate = date
          }
        }
      }


    }

    private fun calculateCategoryOrders(
        awardId: String,
        userAwardsInfo: UserAwardsInfo,
        orders: List<MyOrdersParentModel>,
        categoryId: String
    ) {
      val awardInfo = userAwardsInfo.counts.find { it.id == awardId }!!
      val productList = ProductListSingleton.getInstance()
      orders.forEach {
        if (it.date > awardInfo.lastUsedOrderDate) {
          awardInfo.lastUsedOrderDate = it.date
          // A missing category gives null, which == true turns into false; one matching product id
          // counts the order once, however many match.
          val categoryProducts: ArrayList<Product>? = productList.productList[categoryId]
          val isExist = categoryProducts?.any { categoryProduct ->
            it.productList.any { product ->
              product.idProduct == categoryProduct.idProduct
            }
          } == true

          if (isExist) {
            awardInfo.count++
            userAwardsInfo.balance++
          }
        }
      }
    }

    private fun calculateMultipleOrders(
        awardId: String,
        userAwardsInfo: UserAwardsInfo,
        orders: List<MyOrdersParentModel>,
        divider: Int
    ) {
      val awardInfo = userAwardsInfo.counts.find { it.id == awardId }!!
      // counter is tested before it grows: with divider 3 the orders see 1, 2 and 3, the third
      // earns an award, and the fourth starts again at 1. A divider of 0 makes % throw
      // ArithmeticException.
      var counter = 1
      orders.forEach {
        if (it.date > awardInfo.lastUsedOrderDate) {
          if (counter % divider == 0) {
            awardInfo.lastUsedOrderDate = it.date
            awardInfo.count++
            userAwardsInfo.balance++
            counter = 0
          }
          counter++
        }
      }
    }

    fun canBuyTheProduct(product: Product, constants: Constants, basket: IBasketRepository): Boolean {
      // Example: balance 5, basket costs 2 and 1, product cost 2 gives 5 >= 5, so true. A product
      // cost of 0 always gives false.
      val costs = basket.productList.map { it.needAwardsCountForQuantity }

      return product.needAwardsCount > 0 && constants.awardsBalance >= (costs.sum() + product.needAwardsCount)
    }
  }
}
