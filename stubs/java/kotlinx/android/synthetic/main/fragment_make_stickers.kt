// Stand-in for kotlinx.android.synthetic (kotlin-android-extensions, gone from Kotlin 2):
// the views of layout fragment_make_stickers, found by their ids.
package kotlinx.android.synthetic.main.fragment_make_stickers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import screen.lock.wallpaper.R

/**
 * Looked up on every access, unlike kotlin-android-extensions, which caches found views.
 */
val Fragment.ib_return: View get() = requireView().findViewById<View>(R.id.ib_return)!!
val Fragment.recycler_stickers: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler_stickers)!!
