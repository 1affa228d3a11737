/*
 * A panel fragment that lists the bundled sticker images in a grid and passes the chosen one back
 * to the BizhiDiyActivity given in its constructor. Tapping an item decodes that image resource to
 * a bitmap, hands it to addStickerDrawable as a BitmapDrawable, and then closes the panel with
 * hideMakeModel. The return button closes the panel without adding anything.
 */
package screen.lock.wallpaper.fragment

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlinx.android.synthetic.main.fragment_make_stickers.*
import screen.lock.wallpaper.R
import screen.lock.wallpaper.activty.BizhiDiyActivity
import screen.lock.wallpaper.adapter.MakeStickersAdapter
import screen.lock.wallpaper.base.BaseFragment

class MakeStickersFragment(private val makeActivity: BizhiDiyActivity) : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_make_stickers
    }

    override fun initData() {
        ib_return.setOnClickListener {
            makeActivity.hideMakeModel()
        }

        initRecycler()
    }

    private fun initRecycler() {
        // This horizontal manager is later replaced by a four-column GridLayoutManager, and the
        // grid is the one that takes effect.
        val manager = LinearLayoutManager(context)
        manager.setOrientation(RecyclerView.HORIZONTAL)
        recycler_stickers.layoutManager = manager
        (recycler_stickers.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false;

        // Each access to the getter builds a fresh list with the same ids in the same order, so
        // adapter position i matches data[i]. For example, tapping the first cell decodes
        // ic_stickers01.
        val data = getStickerResIds
        val adapter = MakeStickersAdapter(getStickerResIds)
        adapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val bitmap = BitmapFactory.decodeResource(resources, data[i])
            // The sticker is added first, and then the panel closes, so each tap adds exactly one
            // sticker.
            makeActivity.addStickerDrawable(BitmapDrawable(resources, bitmap))
            makeActivity.hideMakeModel()
        }

        recycler_stickers.layoutManager = GridLayoutManager(context, 4)
        recycler_stickers.adapter = adapter
    }


    /**
     * Rebuilt on every access; it holds the 30 mipmap ids from ic_stickers01 to ic_stickers30, in
     * order.
     */
    private val getStickerResIds: ArrayList<Int>
        get() {
            return arrayListOf(R.mipmap.ic_stickers01, R.mipmap.ic_stickers02, R.mipmap.ic_stickers03, R.mipmap.ic_stickers04, R.mipmap.ic_stickers05, R.mipmap.ic_stickers06, R.mipmap.ic_stickers07, R.mipmap.ic_stickers08, R.mipmap.ic_stickers09, R.mipmap.ic_stickers10, R.mipmap.ic_stickers11, R.mipmap.ic_stickers12, R.mipmap.ic_stickers13, R.mipmap.ic_stickers14, R.mipmap.ic_stickers15, R.mipmap.ic_stickers16, R.mipmap.ic_stickers17, R.mipmap.ic_stickers18, R.mipmap.ic_stickers19, R.mipmap.ic_stickers20, R.mipmap.ic_stickers21, R.mipmap.ic_stickers22, R.mipmap.ic_stickers23, R.mipmap.ic_stickers24, R.mipmap.ic_stickers25, R.mipmap.ic_stickers26, R.mipmap.ic_stickers27, R.mipmap.ic_stickers28, R.mipmap.ic_stickers29, R.mipmap.ic_stickers30)
        }

}
