/*
 * Layer that draws stickers over its children and lets one finger drag the sticker under the
 * touch. A new sticker is centred and added on top; a touch picks the topmost hit and moves its
 * matrix.
 */
package screen.lock.wallpaper.view.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

// 贴纸层：在子 View 之上绘制贴纸，单指拖动贴纸
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private Sticker current;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Sticker sticker) {
        // Centres using the current view size, so call after layout; e.g. a 1080-wide view and a
        // 200-wide sticker give x 440.
        sticker.matrix.setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children first, so stickers paint above them in list order, the last on top.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = null;
                // Searched from the end, so the sticker drawn on top wins when several overlap.
                for (int i = stickers.size() - 1; i >= 0 && current == null; i--) {
                    if (stickers.get(i).contains(x, y)) current = stickers.get(i);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (current == null) break;
                current.matrix.postTranslate(x - lastX, y - lastY);
                invalidate();
                break;
        }
        // Kept on every event so each move applies only the delta since the last one.
        lastX = x;
        lastY = y;
        // Returning true claims the gesture only when a sticker was hit, so later moves arrive
        // here.
        return current != null;
    }
}
