/*
 * An activity that lets the user decorate the photo named by the "path" intent extra with text and
 * image stickers, then save the result as a wallpaper. Text stickers come from an input dialog.
 * Image stickers come from MakeStickersFragment, which is shown inside fl_make_model and calls
 * back into addStickerDrawable and hideMakeModel. Saving first asks for permissions; once all are
 * granted, constraintRoot is captured on a background thread, written to storage, recorded as a
 * BizhiProduct, and the activity finishes on the UI thread.
 */
package screen.lock.wallpaper.activty

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.text.InputType
import android.text.Layout
import android.view.View
import android.widget.Toast
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import e.c.a.c_2
import e.c.a.d_2
import e.c.a.i_2
import kotlinx.android.synthetic.main.activity_bizhi_diy.*
import screen.lock.wallpaper.R
import screen.lock.wallpaper.ads.BaseAdActivity
import screen.lock.wallpaper.base.BaseFragment
import screen.lock.wallpaper.entity.BizhiProduct
import screen.lock.wallpaper.fragment.MakeStickersFragment
import screen.lock.wallpaper.util.BitmapUtils
import screen.lock.wallpaper.view.sticker.DrawableSticker
import screen.lock.wallpaper.view.sticker.TextSticker
import java.util.LinkedList

class BizhiDiyActivity : BaseAdActivity() {

    /**
     * Created on the first tap of the sticker button and reused after that, so switchFragment
     * shows the already-added instance instead of adding a new one.
     */
    private var makeStickersFragment: MakeStickersFragment? = null
    /**
     * The fragment currently visible in fl_make_model; switchFragment hides it when a different
     * fragment is shown.
     */
    private var currentFragment: BaseFragment? = null
    /**
     * Grows by one entry on every showMakeStickersFragment call and is emptied only by
     * hideMakeModel.
     */
    private val fragmentStack = LinkedList<BaseFragment>() // 界面堆栈

    override fun getLayoutId(): Int {
        return R.layout.activity_bizhi_diy
    }

    override fun initData() {
        topBar.setTitle("壁纸DIY")
        topBar.addLeftBackImageButton().setOnClickListener {
            finish()
        }

        // The save button goes through the permission request, and only an all-granted result
        // reaches saveWallpaper.
        val save = topBar.addRightTextButton("保存", R.id.qmui_dialog_edit_right_icon)
        save.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.iv4, 0, 0, 0)
        save.setOnClickListener {
            requestStoragePermission()
        }

        ib_text.setOnClickListener {
            showTextInputDialog()
        }

        ib_stickers.setOnClickListener {
            showMakeStickersFragment()
        }

        Glide.with(activity).load(intent.getStringExtra("path")).into(iv_photo)

        showAds(fl_tip, fl_container)
    }

    /**
     * 添加贴纸
     */
    fun addStickerDrawable(drawable: BitmapDrawable) {
        // Adds an image sticker to stickerView; MakeStickersFragment calls this when a grid item
        // is tapped.
        stickerView.addSticker(DrawableSticker(drawable))
    }

    /**
     * 关闭编辑
     */
    fun hideMakeModel() {
        // Only the container is hidden and the fragments stay added, so the next switchFragment
        // shows the same instance again.
        fl_make_model.visibility = View.GONE
        fragmentStack.clear()
    }

    /**
     * 申请相关权限
     */
    private fun requestStoragePermission() {
        val permissions = i_2.h(activity)
        permissions.e(d_2.a.a)
        permissions.f(object : c_2 {
            // Saving happens only when allGranted is true; any denial shows the error tip and
            // nothing is written.
            override fun a(permissions: List<String?>?, allGranted: Boolean) {
                if (allGranted) {
                    saveWallpaper()
                    return
                }

                showErrorTip(topBar, "相关权限获取失败，无法保存")
            }

        })
    }

    private fun saveWallpaper() {
        showLoading("")

        // The capture and file write run on a new thread; the toast, dismissing the loading dialog
        // and finish are posted back with runOnUiThread.
        Thread {
            // The saved image is whatever constraintRoot draws at this moment, so stickers must
            // already be placed.
            val bitmap = BitmapUtils.captureView(constraintRoot)
            val path = BitmapUtils.saveBitmap(this, bitmap)

            // The path returned by saveBitmap is wrapped in a BizhiProduct and persisted with
            // save().
            val entity = BizhiProduct(path)
            entity.save()


            runOnUiThread {
                Toast.makeText(this, "保存成功！", Toast.LENGTH_LONG).show()
                dismissLoadingDialog()
                finish()
            }
        }.start()


    }

    /**
     * 添加文字
     */
    private fun showTextInputDialog() {
        val builder = QMUIDialog.EditTextDialogBuilder(activity);
        builder.setPlaceholder("请输入内容");
        builder.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.addAction("取消") { dialog, _ -> dialog.dismiss() };
        builder.addAction("确定", object : QMUIDialogAction.ActionListener {
            override fun onClick(dialog: QMUIDialog?, index: Int) {
                val content = builder.editText.getText().toString()

                // Input made only of spaces keeps the dialog open and shows a toast; otherwise the
                // trimmed text is used, so "  hi " becomes the sticker "hi", drawn white and
                // centered, with its size fitted by resizeText.
                if (content.trim().isNotEmpty()) {
                    val textSticker = TextSticker(context);
                    textSticker.text = content.trim()
                    textSticker.textColor = Color.WHITE;
                    textSticker.textAlign = Layout.Alignment.ALIGN_CENTER;
                    textSticker.resizeText();

                    stickerView.addSticker(textSticker)

                    // The dialog is dismissed only after a valid sticker is added, so the user can
                    // retry on empty input.
                    dialog!!.dismiss()
                } else {
                    Toast.makeText(activity, "请输入内容", Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.show()
    }

    private fun showMakeStickersFragment() {
        if (makeStickersFragment == null) {
            makeStickersFragment = MakeStickersFragment(this)
        }

        switchFragment(makeStickersFragment!!)

        // The same instance is appended each time, so opening the picker three times without
        // closing it leaves three entries.
        fragmentStack.addLast(makeStickersFragment!!)
    }

    private fun switchFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        // A fragment that was already added is only shown; otherwise it is added into
        // fl_make_model.
        if (fragment.isAdded) {
            transaction.show(fragment)
        } else {
            transaction.add(R.id.fl_make_model, fragment)
        }
        if (currentFragment != null && currentFragment != fragment) {
            transaction.hide(currentFragment!!)
        }
        currentFragment = fragment
        transaction.commit()

        // The container becomes visible 100 ms later, after the queued commit has had time to run.
        fl_make_model.postDelayed({
            fl_make_model.visibility = View.VISIBLE
        }, 100)
    }

}
