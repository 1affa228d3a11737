package screen.lock.wallpaper.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.c_2;

import screen.lock.wallpaper.R;

public class StartActivity_ViewBinding implements Unbinder {
  public StartActivity_ViewBinding(StartActivity target, View source) {
    target.dialog = c_2.b(source, R.id.dialog, "field 'dialog'");
  }
}
