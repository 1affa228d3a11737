/*
 * Binds ImgDetailActivity's annotated views from a root view and routes clicks on the back,
 * download and set views to its onViewClick. Each lookup uses ButterKnife's Utils helpers, which
 * throw when an id is missing from the layout. The descriptive strings appear only in that error
 * message. Listeners are debouncing wrappers, so rapid repeat taps do not each reach onViewClick.
 */
package screen.lock.wallpaper.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import screen.lock.wallpaper.R;
import screen.lock.wallpaper.view.SlidingRecyclerView;

public class ImgDetailActivity_ViewBinding implements Unbinder {
    public ImgDetailActivity_ViewBinding(final ImgDetailActivity target, View source) {
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", SlidingRecyclerView.class);
        // One lookup serves both the field and the click listener, because ivDownload is both a
        // bound field and a click target.
        View view = Utils.findRequiredView(source, R.id.ivDownload, "field 'ivDownload' and method 'onViewClick'");
        target.ivDownload = Utils.castView(
                view,
                R.id.ivDownload,
                "field 'ivDownload'",
                TextView.class
        );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        // The local view variable is reused for each lookup; each listener was already attached to
        // the earlier view.
        view = Utils.findRequiredView(source, R.id.ivSetting, "field 'ivSetting' and method 'onViewClick'");
        target.ivSetting = Utils.castView(
                view,
                R.id.ivSetting,
                "field 'ivSetting'",
                TextView.class
        );
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.bannerView =
                Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        // The back view is a click target only, with no field, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    /**
     * Leaves the fields and listeners in place; nothing is cleared on unbind.
     */
    @Override
    public void unbind() {
        // Nothing to release.
    }
}
