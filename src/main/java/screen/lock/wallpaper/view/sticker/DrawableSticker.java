/*
 * Wraps a Drawable as a sticker whose size is the drawable's intrinsic width and height.
 */
package screen.lock.wallpaper.view.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

// 图片贴纸
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        // Bounds start at the origin, so onDraw paints inside 0..width and 0..height under the
        // canvas's current transform.
        drawable.setBounds(0, 0, getWidth(), getHeight());
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawable.draw(canvas);
    }
}
