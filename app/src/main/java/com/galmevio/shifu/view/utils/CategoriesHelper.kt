package com.galmevio.shifu.view.utils

/** Helper for the menu's categories, provided by Dagger and Kodein. */
class CategoriesHelper
