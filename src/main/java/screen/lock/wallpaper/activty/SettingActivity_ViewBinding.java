/*
 * Binds SettingActivity's top bar field and attaches a click listener to each of the three rows
 * layoutPrivacy, layoutAbout and layoutFeedback. Each listener forwards the clicked view to
 * onViewClick, which branches on its id. unbind() releases nothing, so the listeners stay on the
 * views.
 */
package screen.lock.wallpaper.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    // One local is reused for each row, but every row gets its own listener instance.
    View view;
    view = Utils.findRequiredView(source, R.id.layoutPrivacy, "method 'onViewClick'");
    // The debouncing listener passes a click to doClick only when no other click is already being
    // handled, so a quick double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFeedback, "method 'onViewClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
