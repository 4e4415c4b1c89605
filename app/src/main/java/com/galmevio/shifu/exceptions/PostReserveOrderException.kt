package com.galmevio.shifu.exceptions

/** Nothing to send the reservation or order copy with: neither Telegram nor e-mail is set up. */
class PostReserveOrderException : Exception("No channel is set up to send the order")
