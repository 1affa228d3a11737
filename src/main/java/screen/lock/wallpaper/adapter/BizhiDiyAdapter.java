/*
 * Binds saved DIY wallpapers to grid cells: an entry marked as add shows only the add label,
 * others show only the image loaded from its file path.
 */
package screen.lock.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.entity.BizhiProduct;

// 自制壁纸列表：已存的图片，或末尾的“添加”格子
public class BizhiDiyAdapter extends BaseQuickAdapter<BizhiProduct, BaseViewHolder> {

    public BizhiDiyAdapter() {
        super(R.layout.item_bizhi_diy);
    }

    @Override
    protected void convert(BaseViewHolder holder, BizhiProduct item) {
        // Exactly one of the two views is visible per cell, since recycled holders may carry the
        // other state.
        holder.setGone(R.id.iv_image, item.isAdd()).setGone(R.id.tv_add, !item.isAdd());
        if (!item.isAdd()) {
            Glide.with(getContext()).load(item.getFilePath()).into((ImageView) holder.getView(R.id.iv_image));
        }
    }
}
