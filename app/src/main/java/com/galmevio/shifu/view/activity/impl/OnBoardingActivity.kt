/*
 * Shows a first-start introduction as swipeable pages, each pairing an image with a text by index,
 * with a dots indicator bound to the pager. When the injected constants turn the introduction off,
 * it goes straight to MainActivity without building any views. Otherwise the next button advances
 * one page, or opens MainActivity from the last page, and the skip button opens MainActivity from
 * any page.
 */
package com.galmevio.shifu.view.activity.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.view.activity.base.BaseActivity
import com.galmevio.shifu.view.utils.constants.Constants
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import javax.inject.Inject

/** First-start introduction: swipeable pages with dots; the last page's button opens MainActivity. */
class OnBoardingActivity : BaseActivity(AppCompatActivity()) {
    @Inject
    lateinit var mConstants: Constants

    /**
     * Pages pair with texts by index, and getCount counts texts, so this array must be at least as
     * long as texts or instantiateItem fails.
     */
    private val images = intArrayOf(R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3)
    private val texts = intArrayOf(R.string.onboarding_1, R.string.onboarding_2, R.string.onboarding_3)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the check below, which reads mConstants.
        App.getComponent().inject(this)
        if (!mConstants.showOnBoarding) {
            openMain()
            return
        }
        setContentView(R.layout.activity_on_boarding)
        val pager = findViewById<ViewPager>(R.id.vp_on_boarding)
        val next = findViewById<Button>(R.id.btn_on_boarding_next)
        pager.adapter = Pages()
        findViewById<DotsIndicator>(R.id.dots_on_boarding).setViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // With three texts the last index is 2, so page 2 shows the start label and pages
                // 0 and 1 show the next label.
                next.setText(if (position == texts.size - 1) R.string.onboarding_start else R.string.onboarding_next)
            }
        })
        next.setOnClickListener { if (pager.currentItem < texts.size - 1) pager.currentItem++ else openMain() }
        findViewById<View>(R.id.btn_on_boarding_skip).setOnClickListener { openMain() }
    }

    private fun openMain() = runActivity(MainActivity::class.java, true)

    private inner class Pages : PagerAdapter() {
        override fun getCount() = texts.size

        // instantiateItem returns the page view itself as the key, so the match test is identity.
        override fun isViewFromObject(view: View, any: Any) = view === any

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Inflates without attaching, then adds the page to the container itself, as
            // PagerAdapter expects of instantiateItem.
            val page = LayoutInflater.from(container.context).inflate(R.layout.item_on_boarding, container, false)
            page.findViewById<ImageView>(R.id.iv_on_boarding).setImageResource(images[position])
            page.findViewById<TextView>(R.id.tv_on_boarding).setText(texts[position])
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) = container.removeView(any as View)
    }
}
