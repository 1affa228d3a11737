/*
 * Detaches a view from its parent when that parent is a ViewGroup; otherwise does nothing.
 */
package screen.lock.wallpaper.toktik;

import android.view.View;
import android.view.ViewGroup;

public class VideoPlayerManager {

    // 把 View 从它的父容器中移除
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
