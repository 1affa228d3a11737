/*
 * Vertical video pages: each page inflates a layout with a player container and a cover image,
 * loads the cover URL with Glide, and stores those views with the page index in a PageHolder set
 * as the view's tag, so code outside can find where to put the player for a page.
 */
package screen.lock.wallpaper.toktik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.entity.TiktokBean;

// 每页：播放器容器 + 封面，页面 View 的 tag 是 PageHolder
public class TikTokPagerAdapter extends PagerAdapter {
    private final List<TiktokBean> videos;

    public TikTokPagerAdapter(List<TiktokBean> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_tiktok, container, false);
        PageHolder holder = new PageHolder();
        holder.position = position;
        holder.playerContainer = view.findViewById(R.id.player_container);
        holder.controlView = view.findViewById(R.id.cover);
        Glide.with(container).load(videos.get(position).coverImgUrl).into(holder.controlView);
        view.setTag(holder);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view, which is the key object.
        container.removeView((View) object);
    }

    public static class PageHolder {
        int position;
        FrameLayout playerContainer;
        TikTokView controlView;
    }
}
