/*
 * Review entry screen wired to IAddReviewPresenter: the fragment exposes the star rating and the
 * trimmed comment as properties the presenter reads, forwards the close and add buttons to it, and
 * shows toasts or closes as the presenter decides. Injection happens in onCreateView before the
 * presenter is bound, and the presenter is unbound again in onDestroyView.
 */
package com.galmevio.shifu.view.fragment.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RatingBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.galmevio.shifu.App
import com.galmevio.shifu.R
import com.galmevio.shifu.data.net.api.firebaseAPI.review.entities.Review
import com.galmevio.shifu.presenter.base.IAddReviewPresenter
import com.galmevio.shifu.presenter.contracts.IAddReviewContract
import javax.inject.Inject

/** Stars and a comment; the written review goes back to the previous screen as the RESULT fragment result. */
class AddReviewFragment : Fragment(), IAddReviewContract {
    @Inject
    lateinit var mPresenter: IAddReviewPresenter

    private lateinit var ratingBar: RatingBar
    private lateinit var etComment: EditText

    /**
     * Fractional stars are cut off: a rating of 3.5 reads as 3, and 0.5 reads as 0.
     */
    override val rating: Int
        get() = ratingBar.rating.toInt()

    /**
     * Surrounding whitespace is dropped, so a comment of only spaces reads as empty.
     */
    override val comment: String
        get() = etComment.text.toString().trim()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_add_review, container, false)
        App.getComponent().inject(this)
        ratingBar = v.findViewById(R.id.rb_add_review)
        etComment = v.findViewById(R.id.et_review_comment)
        v.findViewById<View>(R.id.btn_close).setOnClickListener { mPresenter.onBtnCloseClick() }
        v.findViewById<View>(R.id.btn_add_review).setOnClickListener { mPresenter.onBtnAddReviewClick() }
        mPresenter.bindView(this)
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPresenter.unbindView()
    }

    override fun showRateItMsg() = toast(R.string.add_review_rate_it)

    override fun showAddReviewMsg() = toast(R.string.add_review_write_comment)

    override fun close() {
        parentFragmentManager.popBackStack()
    }

    override fun closeWithResult(review: Review) {
        // A listener registered for RESULT on the same parent FragmentManager receives the Review
        // stored under REVIEW. The result is set before the back stack is popped.
        parentFragmentManager.setFragmentResult(RESULT, Bundle().apply { putSerializable(REVIEW, review) })
        close()
    }

    private fun toast(res: Int) = Toast.makeText(context, res, Toast.LENGTH_SHORT).show()

    companion object {
        const val RESULT = "add_review"
        const val REVIEW = "review"
    }
}
