/*
 * Assigns StartActivity's dialog field from the view with id dialog, throwing if it is absent;
 * unbind() does nothing.
 */
package screen.lock.wallpaper.activty;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import screen.lock.wallpaper.R;

public class StartActivity_ViewBinding implements Unbinder {
  public StartActivity_ViewBinding(StartActivity target, View source) {
    target.dialog = Utils.findRequiredView(source, R.id.dialog, "field 'dialog'");
  }

  @Override
  public void unbind() {
  }
}
