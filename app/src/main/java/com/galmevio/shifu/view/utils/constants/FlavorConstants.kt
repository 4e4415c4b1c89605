/*
 * Sets this build's backend, overriding BaseConstants with the POSTER server type, API domain and
 * credentials read through Constants.
 */
package com.galmevio.shifu.view.utils.constants

open class FlavorConstants : BaseConstants() {
    //Base data
    override val serverType = ServerTypes.POSTER
    override val domainAPI = "https://pos-shop.example"

    override val tokenAPI = "YOUR_API_TOKEN"
    override val iikoUserId = "YOUR_IIKO_USER_ID"
    override val iikoPassword = "YOUR_IIKO_PASSWORD"
}
