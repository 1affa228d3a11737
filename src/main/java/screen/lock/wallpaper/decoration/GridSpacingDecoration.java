/*
 * Computes per-item offsets for a grid RecyclerView. It splits one horizontal gap among the
 * columns and adds a top gap to every row after the first.
 */
package screen.lock.wallpaper.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spanCount; // 一行的列数
    private int topSpacing;
    private int spacing; // 分割线的间距

    public GridSpacingDecoration(int spanCount, int topSpacing, int spacing) {
        this.spanCount = spanCount;
        this.topSpacing = topSpacing;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // 获取当前条目的位置
        int position = parent.getChildAdapterPosition(view);

        int column = position % spanCount;

        // 把列间距平均分摊到每一列的左右两侧
        outRect.left = column * spacing / spanCount;

        // With spanCount 3 and spacing 12, the columns get left/right offsets of 0/8, 4/4 and 8/0
        // after integer division, so adjacent items sit 12 apart and the outer edges get none.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        // 非第一行时设置顶部间距
        if (position >= spanCount) {
            outRect.top = topSpacing; // item top
        }

    }
}
