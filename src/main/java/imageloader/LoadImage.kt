package imageloader

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import java.io.File

/** Shows the image file, with the placeholder while it loads and when it fails. */
fun ImageView.loadImage(file: File, @DrawableRes placeholder: Int) {
    Glide.with(this).load(file).placeholder(placeholder).error(placeholder).into(this)
}

/** Shows the drawable, with the placeholder while it loads and when it fails. */
fun ImageView.loadImage(@DrawableRes image: Int, @DrawableRes placeholder: Int) {
    Glide.with(this).load(image).placeholder(placeholder).error(placeholder).into(this)
}
