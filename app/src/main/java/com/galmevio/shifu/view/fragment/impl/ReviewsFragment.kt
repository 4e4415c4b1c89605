/*
 * Lists the reviews of one product and opens a form for adding one, while an injected
 * IReviewsPresenter does the loading and decides what to show. The product id comes from the
 * PRODUCT_ID argument and is handed to the presenter in bindView. A new review comes back from
 * AddReviewFragment as a fragment result and is passed on to the presenter. The swipe layout only
 * serves as a loading spinner, since pulling it is disabled.
 */
package com.galmevio.shifu.view.fragment.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.presenter.base.IReviewsPresenter
import com.galmevio.shifu.view.activity.base.BaseActivity
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/** A product's reviews with a button to write one (AddReviewFragment returns it as a fragment result). */
class ReviewsFragment : Fragment() {
    @Inject
    lateinit var mPresenter: IReviewsPresenter

    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var empty: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getComponent().inject(this)
        // Registered in onCreate with this fragment as lifecycle owner, so the listener survives
        // view recreation and is removed when the fragment is destroyed. A result whose REVIEW
        // entry is missing or is not a Review is ignored.
        parentFragmentManager.setFragmentResultListener(AddReviewFragment.RESULT, this) { _, result ->
            (result.getSerializable(AddReviewFragment.REVIEW) as? Review)?.let { mPresenter.onReviewAdded(it) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_reviews, container, false)
        refresh = v.findViewById(R.id.refresh_reviews)
        refresh.isEnabled = false
        list = v.findViewById(R.id.rv_reviews)
        list.layoutManager = LinearLayoutManager(context)
        empty = v.findViewById(R.id.tv_reviews_empty)
        v.findViewById<View>(R.id.btn_close).setOnClickListener { activity?.finish() }
        v.findViewById<View>(R.id.btn_add_review).setOnClickListener { mPresenter.onBtnAddReviewClick() }
        // This is called after every view and listener is ready, because the presenter calls
        // showProgress and showReviews on them. A missing argument bundle or id is passed as an
        // empty string.
        mPresenter.bindView(this, arguments?.getString(PRODUCT_ID) ?: "")
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }

    fun showProgress() {
        refresh.isRefreshing = true
    }

    fun hideProgress() {
        refresh.isRefreshing = false
    }

    fun showReviews(reviews: List<Review>) {
        // The empty-state text shows only for an empty list. Each call replaces the adapter as a
        // whole instead of updating the old one.
        empty.visibility = if (reviews.isEmpty()) View.VISIBLE else View.GONE
        list.adapter = ReviewsAdapter(reviews)
    }

    fun showError() = Toast.makeText(context, R.string.fragment_reviews_error_adding_review, Toast.LENGTH_LONG).show()

    fun showSignInMsg() = Toast.makeText(context, R.string.please_authorization, Toast.LENGTH_LONG).show()

    fun openAddReview() {
        // The form opens in the container holding this list. Nothing happens if the view is gone
        // or its parent is not a View.
        val container = (view?.parent as? View)?.id ?: return
        BaseActivity.showFragment(requireActivity(), AddReviewFragment(), container, null, true)
    }

    /**
     * Each adapter has a fixed list. Every bind looks up the row's views again and fills in name,
     * date, rating and text.
     */
    private class ReviewsAdapter(private val reviews: List<Review>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * One formatter in the device locale is created per adapter and reused for every row.
         */
        private val format = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_review, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val review = reviews[position]
            val v = holder.itemView
            v.findViewById<TextView>(R.id.tv_review_name).text = review.name
            // The timestamp is treated as seconds and multiplied into milliseconds for Date, so 90
            // becomes 90000.
            v.findViewById<TextView>(R.id.tv_review_date).text = format.format(Date(review.timestamp * 1000))
            v.findViewById<RatingBar>(R.id.rb_review).rating = review.rating.toFloat()
            v.findViewById<TextView>(R.id.tv_review_text).text = review.textReview
        }

        override fun getItemCount() = reviews.size
    }

    companion object {
        /**
         * Argument key for the id of the product whose reviews are shown.
         */
        const val PRODUCT_ID = "product_id"
    }
}
