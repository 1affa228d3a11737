/*
 * Grid of wallpaper thumbnails: each cell loads the item's smallUrl into its image view with
 * Glide, and sourceUrl is not read here at all.
 */
package screen.lock.wallpaper.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.entity.ImgBean;

public class HomeSingleAdapter extends BaseQuickAdapter<ImgBean, BaseViewHolder> {
    public HomeSingleAdapter() {
        super(R.layout.item_home_single);
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgBean item) {
        Glide.with(getContext()).load(item.smallUrl).into((ImageView) holder.getView(R.id.image));
    }
}
