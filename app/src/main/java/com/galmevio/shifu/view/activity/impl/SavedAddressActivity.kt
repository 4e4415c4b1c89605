/*
 * Lists saved addresses and collects a new one. onCreate injects the presenter, gathers the five
 * input fields in a fixed order and wires the two buttons. The save button trims each field and
 * passes the values to onBtnSaveClick. The presenter then updates the screen through
 * showAddresses, setStreets, clearInput and the two toast methods.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.Toast
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.dbSQL.dbObject.SaveAddressItem
import com.galmevio.shifu.presenter.impl.SavedAddressPresenter
import com.galmevio.shifu.view.activity.base.LocaleActivity
import javax.inject.Inject

/** Saved delivery addresses: the list and a form to add one. */
class SavedAddressActivity : LocaleActivity() {

    @Inject
    lateinit var savedAddressPresenter: SavedAddressPresenter

    private lateinit var street: AutoCompleteTextView
    private lateinit var fields: List<EditText>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saved_address)
        App.getComponent().inject(this)
        street = findViewById(R.id.et_street)
        // The order street, home, apartment, entrance, floor matches the save arguments v[0] to
        // v[4].
        fields = listOf<EditText>(street, findViewById(R.id.et_home), findViewById(R.id.et_apartment),
                findViewById(R.id.et_entrance), findViewById(R.id.et_floor))
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_save_address).setOnClickListener {
            val v = fields.map { it.text.toString().trim() }
            savedAddressPresenter.onBtnSaveClick(v[0], v[1], v[2], v[3], v[4])
        }
        // The presenter is attached last, once street and fields are initialised, because the view
        // methods below use those lateinit properties.
        savedAddressPresenter.setView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        savedAddressPresenter.unbindView()
    }

    fun showAddresses(items: List<SaveAddressItem>) {
        val lines = items.map { a ->
            listOf(a.street + " " + a.home, a.apartment, a.entrance, a.floor).filter { !it.isNullOrEmpty() }.joinToString(", ")
        }
        findViewById<ListView>(R.id.list_addresses).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, lines)
        // Each call replaces the old adapter with a new one; an empty list shows the empty-state
        // view.
        findViewById<View>(R.id.tv_empty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    fun setStreets(streets: List<String>) {
        street.setAdapter(ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, streets))
    }

    fun clearInput() {
        fields.forEach { it.setText("") }
    }

    fun showFillAddressMsg() {
        Toast.makeText(this, R.string.enter_the_shipping_address, Toast.LENGTH_SHORT).show()
    }

    fun showError() {
        Toast.makeText(this, R.string.saved_address_error, Toast.LENGTH_SHORT).show()
    }
}
