/*
 * Wires TikTok2Activity's views from a root view: it fills layoutRight, nodata and tvTitle by id,
 * and routes back, ivSetting and ivDownload to the single onViewClick, which tells them apart by
 * id. unbind is empty, so nothing is cleared afterward.
 */
package screen.lock.wallpaper.toktik;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import screen.lock.wallpaper.R;

public class TikTok2Activity_ViewBinding implements Unbinder {

    public TikTok2Activity_ViewBinding(TikTok2Activity target, View source) {
        // The quoted text names the target in the error raised when the id is missing from the
        // layout.
        target.layoutRight = Utils.findRequiredView(source, R.id.layoutRight, "field 'layoutRight'");
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClick'");
        // DebouncingOnClickListener suppresses rapid repeat clicks; doClick passes the clicked
        // view on so its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDownload, "method 'onViewClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
