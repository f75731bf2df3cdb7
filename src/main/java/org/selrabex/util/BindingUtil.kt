package org.selrabex.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.TouchDelegate
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.selrabex.constants.AUDIO_MEDIA_TYPE
import org.selrabex.constants.BOLD
import java.io.File

/**
 * Binding adapters the binding classes and views call statically.
 */
object BindingUtil {

    interface BitmapListener {
        fun onBitmapLoaded(resource: Bitmap?)
        fun onBitmapLoadFails()
    }

    /**
     * Audio items carry the "AUDIO" marker instead of a URL: they get no image, so the decade colour
     * set as the view's background shows.
     */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setImageFromUrl(imageView: ImageView, url: String?) {
        if (url == AUDIO_MEDIA_TYPE) {
            Glide.with(imageView).clear(imageView)
            return
        }
        Glide.with(imageView).load(url).into(imageView)
    }

    /** Loads an image saved on the device, by its path. */
    @JvmStatic
    @BindingAdapter("imageFile")
    fun setImageFile(imageView: ImageView, path: String?) {
        Glide.with(imageView).load(path?.let { File(it) }).into(imageView)
    }

    @JvmStatic
    @BindingAdapter("imageDrawable")
    fun setImageDrawable(imageView: ImageView, imageId: Int) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, imageId))
    }

    /** "bold" makes the text bold, anything else normal. */
    @JvmStatic
    @BindingAdapter("typeFace")
    fun setTypeFace(textView: TextView, style: String?) {
        textView.typeface = Typeface.create(textView.typeface, if (style == BOLD) Typeface.BOLD else Typeface.NORMAL)
    }

    @JvmStatic
    @BindingAdapter("textFromStringRes")
    fun setTextFromStringRes(textView: TextView, stringRes: Int) {
        textView.setText(stringRes)
    }

    /**
     * Widens the view's touch area by the given dp on every side, through a TouchDelegate on its
     * parent once the parent is laid out.
     */
    @JvmStatic
    @BindingAdapter("increaseTouch")
    fun increaseTouch(view: View, extraDp: Int) {
        val parent = view.parent as View
        parent.post {
            val extra = dpToPixel(view.resources, extraDp).toInt()
            val rect = Rect()
            view.getHitRect(rect)
            rect.top -= extra
            rect.left -= extra
            rect.bottom += extra
            rect.right += extra
            parent.touchDelegate = TouchDelegate(rect, view)
        }
    }

    /**
     * Loads the image as a bitmap for a notification; isFile says the source is a path on the device
     * rather than a URL.
     */
    @JvmStatic
    fun getBitmap(context: Context, source: String, listener: BitmapListener, isFile: Boolean) {
        Glide.with(context).asBitmap().load(if (isFile) File(source) else source)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener.onBitmapLoaded(resource)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    listener.onBitmapLoadFails()
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
