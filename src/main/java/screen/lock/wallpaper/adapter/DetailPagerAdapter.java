/*
 * Full-screen image pager: each page is a plain ImageView filling the parent, loaded by Glide from
 * a URL or path string; once the attached RecyclerView stops scrolling, the page under its centre
 * point is reported to the listener.
 */
package screen.lock.wallpaper.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

// 全屏大图，每页一张；滑动停下时告知当前页
public class DetailPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final PositionListener listener;
    /**
     * Starts empty so getItemCount is 0 before setImages is called.
     */
    private List<String> images = new ArrayList<>();

    public DetailPagerAdapter(Context context, PositionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setImages(List<String> images) {
        // Keeps a reference to the caller's list and redraws every page.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        // -1 and -1 are MATCH_PARENT for width and height, so each item fills one page.
        view.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(images.get(position)).into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The centre of the list is hit-tested, so with one full page per screen this
                    // is the page that settled into view.
                    listener.onPositionChanged(rv.getChildAdapterPosition(rv.findChildViewUnder(rv.getWidth() / 2f, rv.getHeight() / 2f)));
                }
            }
        });
    }

    public interface PositionListener {
        void onPositionChanged(int position);
    }
}
