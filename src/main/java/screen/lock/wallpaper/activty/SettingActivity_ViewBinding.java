package screen.lock.wallpaper.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import screen.lock.wallpaper.R;

public class SettingActivity_ViewBinding implements Unbinder {
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    target.topBar = c_2.c(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    view = c_2.b(source, R.id.layoutPrivacy, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    view = c_2.b(source, R.id.layoutAbout, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
    view = c_2.b(source, R.id.layoutFeedback, "method 'onViewClick'");
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onViewClick(p0);
      }
    });
  }
}
