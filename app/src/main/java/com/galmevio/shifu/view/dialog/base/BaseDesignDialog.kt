/*
 * Picture dialog configured through its Builder. The setters collect texts and an image into an
 * arguments Bundle. show attaches that Bundle and the OK listener to a new dialog and shows it.
 * onCreateView hides empty texts, picks the image source and hides the OK row when no OK text was
 * set. onBtnOkClick runs the stored listener, then dismisses; onBtnCloseClick only dismisses.
 */
package com.galmevio.shifu.view.dialog.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import butterknife.ButterKnife
import butterknife.Unbinder
import com.bumptech.glide.Glide
import com.galmevio.shifu.R

/** Dialog with a picture (resource or URL, optional text over it), a text, a description and an OK button. */
class BaseDesignDialog : DialogFragment() {
    lateinit var btnClose: View
    lateinit var btnOk: TextView
    lateinit var btnOkContainer: View
    lateinit var imageContainer: View
    lateinit var image: ImageView
    lateinit var tvTextOnImage: TextView
    lateinit var tvText: TextView
    lateinit var tvDescription: TextView

    /**
     * Unlike the texts and image, the OK listener is kept only in this field, not in the arguments
     * Bundle.
     */
    private var okListener: View.OnClickListener? = null
    private var unbinder: Unbinder? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_base_design, container, false)
        // The Unbinder is kept so onDestroyView can release the binding.
        unbinder = ButterKnife.bind(this, view)
        val args = requireArguments()
        setText(tvText, args.getString(TEXT))
        setText(tvTextOnImage, args.getString(TEXT_ON_IMAGE))
        setText(tvDescription, args.getString(DESCRIPTION))
        // getInt returns 0 when no resource was set, so 0 means no image resource.
        val imageRes = args.getInt(IMAGE_RES)
        val imageUrl = args.getString(IMAGE_URL)
        // A URL wins over a resource when both are set. With neither, the whole image container is
        // removed from the layout.
        when {
            imageUrl != null -> Glide.with(this).load(imageUrl).into(image)
            imageRes != 0 -> image.setImageResource(imageRes)
            else -> imageContainer.visibility = View.GONE
        }
        val okText = args.getString(OK_TEXT)
        // Only a null OK text hides the button row; an empty but non-null text still shows it.
        if (okText == null) btnOkContainer.visibility = View.GONE else btnOk.text = okText
        return view
    }

    private fun setText(view: TextView, text: String?) {
        view.text = text
        // A null or empty text removes the view (GONE), so the layout closes up around it.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun onBtnCloseClick(v: View) = dismiss()

    fun onBtnOkClick(v: View) {
        okListener?.onClick(v)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unbinder?.unbind()
        // Nulling the unbinder means a later onDestroyView does not unbind the same binding again.
        unbinder = null
    }

    /** Collects the dialog's content; [show] creates and shows the dialog. */
    class Builder {
        /**
         * Each Builder has one Bundle, so calling show twice hands the same Bundle to both
         * dialogs.
         */
        private val args = Bundle()
        private var okListener: View.OnClickListener? = null

        fun setText(text: String?) = apply { args.putString(TEXT, text) }
        fun setTextOnImage(text: String?) = apply { args.putString(TEXT_ON_IMAGE, text) }
        fun setDescription(text: String?) = apply { args.putString(DESCRIPTION, text) }
        fun setImageRes(@DrawableRes res: Int) = apply { args.putInt(IMAGE_RES, res) }
        fun setImageUrl(url: String?) = apply { args.putString(IMAGE_URL, url) }
        fun setBtnOk(text: String?, listener: View.OnClickListener?) = apply {
            args.putString(OK_TEXT, text)
            okListener = listener
        }

        fun show(fragmentManager: FragmentManager): BaseDesignDialog {
            val dialog = BaseDesignDialog()
            // Arguments are set before show, because a fragment's arguments must be set before the
            // fragment is added.
            dialog.arguments = args
            dialog.okListener = okListener
            // The class's simple name is used as the fragment tag.
            dialog.show(fragmentManager, BaseDesignDialog::class.java.simpleName)
            return dialog
        }
    }

    private companion object {
        const val TEXT = "text"
        const val TEXT_ON_IMAGE = "textOnImage"
        const val DESCRIPTION = "description"
        const val IMAGE_RES = "imageRes"
        const val IMAGE_URL = "imageUrl"
        const val OK_TEXT = "okText"
    }
}
