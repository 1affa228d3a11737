/*
 * Avatar grid: each cell loads the entity's sourceUrl into its image view with Glide, the only URL
 * the entity carries.
 */
package screen.lock.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.entity.TouxiangEntity;

public class TouxiangAdapter extends BaseQuickAdapter<TouxiangEntity, BaseViewHolder> {
    public TouxiangAdapter() {
        super(R.layout.item_touxiang);
    }

    @Override
    protected void convert(BaseViewHolder holder, TouxiangEntity item) {
        Glide.with(getContext()).load(item.getSourceUrl()).into((ImageView) holder.getView(R.id.image));
    }
}
