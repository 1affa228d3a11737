/*
 * Sticker palette: each item is a drawable resource id set straight onto the cell's image view.
 */
package screen.lock.wallpaper.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import screen.lock.wallpaper.R;

// 贴纸面板：每格一张 mipmap 贴纸
public class MakeStickersAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public MakeStickersAdapter(List<Integer> stickerResIds) {
        // The list given here is the adapter's data from the start.
        super(R.layout.item_make_stickers, stickerResIds);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer resId) {
        holder.setImageResource(R.id.iv_sticker, resId);
    }
}
