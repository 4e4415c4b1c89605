package com.galmevio.shifu.view.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.preference.IPreferencesManager
import com.galmevio.shifu.view.utils.constants.Constants
import javax.inject.Inject

/** Top bar with a left action, a title and a right action; reports action clicks to its observer. */
class FlexibleToolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** eventType: [LEFT] (e.g. back) or [RIGHT] (e.g. clear). */
    interface OnToolbarEventObserver {
        fun onToolbarItemClick(eventType: Int)
    }

    @Inject
    lateinit var mConstants: Constants
    @Inject
    lateinit var mPreferencesManager: IPreferencesManager

    private val left: TextView
    private val title: TextView
    private val right: TextView
    private var observer: OnToolbarEventObserver? = null

    init {
        View.inflate(context, R.layout.view_flexible_toolbar, this)
        left = findViewById(R.id.toolbarLeft)
        title = findViewById(R.id.toolbarTitle)
        right = findViewById(R.id.toolbarRight)
        left.setOnClickListener { observer?.onToolbarItemClick(LEFT) }
        right.setOnClickListener { observer?.onToolbarItemClick(RIGHT) }
        if (!isInEditMode) App.getComponent()?.inject(this)
    }

    /** Main screen: the city name as title when there are several cities, else the app name; no actions. */
    fun setMainStyle() {
        val city = if (::mPreferencesManager.isInitialized && ::mConstants.isInitialized && mConstants.settings.city.size > 1)
            mPreferencesManager.getUserCityName() else null
        setTextStyle(null, if (city.isNullOrEmpty()) context.getString(R.string.app_name) else city, null)
    }

    /** Sets the three texts; an empty or null text hides that part. */
    fun setTextStyle(leftText: String?, titleText: String?, rightText: String?) {
        show(left, leftText)
        show(title, titleText)
        show(right, rightText)
    }

    fun setOnToolbarEventObserver(observer: OnToolbarEventObserver?) {
        this.observer = observer
    }

    private fun show(view: TextView, text: String?) {
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }

    companion object {
        const val LEFT = 1
        const val RIGHT = 2
    }
}
