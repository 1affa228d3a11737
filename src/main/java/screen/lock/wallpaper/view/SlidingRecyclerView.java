/*
 * Horizontal list that snaps to one item per fling like a pager; moveToPosition jumps without
 * animation.
 */
package screen.lock.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

// 横向逐页滑动的 RecyclerView
public class SlidingRecyclerView extends RecyclerView {
    public SlidingRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // PagerSnapHelper settles on the item nearest the centre after each scroll.
        new PagerSnapHelper().attachToRecyclerView(this);
    }

    public void moveToPosition(int position) {
        scrollToPosition(position);
    }
}
