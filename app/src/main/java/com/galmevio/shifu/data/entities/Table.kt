package com.galmevio.shifu.data.entities

/** A restaurant table available for reservation. */
class Table(val id: String, val name: String?)
