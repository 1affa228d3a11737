// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone from Kotlin 2):
// the views of layout activity_bizhi_diy, found by their ids.
package kotlinx.android.synthetic.main.activity_bizhi_diy

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import screen.lock.wallpaper.R
import screen.lock.wallpaper.view.sticker.StickerView

/**
 * Looks up the view on each access and throws if absent; the plugin caches views and yields null.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.ib_text: View get() = findViewById<View>(R.id.ib_text)!!
val Activity.ib_stickers: View get() = findViewById<View>(R.id.ib_stickers)!!
val Activity.iv_photo: ImageView get() = findViewById<ImageView>(R.id.iv_photo)!!
val Activity.fl_tip: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_tip)!!
val Activity.fl_container: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_container)!!
val Activity.stickerView: StickerView get() = findViewById<StickerView>(R.id.stickerView)!!
val Activity.fl_make_model: FrameLayout get() = findViewById<FrameLayout>(R.id.fl_make_model)!!
val Activity.constraintRoot: View get() = findViewById<View>(R.id.constraintRoot)!!
