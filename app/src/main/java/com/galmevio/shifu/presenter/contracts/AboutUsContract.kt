/*
 * Lists the commands the about-us view takes; IAboutUsFragmentPresenter is bound to a view of this
 * type. showCallConfirmation and the presenter's onCallConfirmed both carry the phone number.
 */
package com.galmevio.shifu.presenter.contracts

import com.galmevio.shifu.data.net.api.firebaseAPI.responces.DeliveryTerminal
import com.galmevio.shifu.data.net.api.firebaseAPI.responces.WorkingHours

/** View of the "about us" screen: contacts, addresses, hours and a map. */
interface AboutUsContract {
    fun showPhoneNumbers(phones: List<String>)
    fun showAddresses(terminals: List<DeliveryTerminal>)
    fun showWorkHoursForCity(workingHours: List<WorkingHours>)
    fun showWebPage(url: String)
    fun showMapImage()
    fun setupMap()
    fun showAddressesOnMap(terminals: List<DeliveryTerminal>)
    fun showCallConfirmation(number: String)
    fun close()
}
