package screen.lock.wallpaper.toktik;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b_2;
import butterknife.b.c_2;

import screen.lock.wallpaper.R;

public class TikTok2Activity_ViewBinding implements Unbinder {

    public TikTok2Activity_ViewBinding(TikTok2Activity target, View source) {
        target.layoutRight = c_2.b(source, R.id.layoutRight, "field 'layoutRight'");
        target.nodata = c_2.c(source, R.id.nodata, "field 'nodata'", TextView.class);
        target.tvTitle = c_2.c(source, R.id.title, "field 'tvTitle'", TextView.class);
        View view;
        view = c_2.b(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        view = c_2.b(source, R.id.ivSetting, "method 'onViewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
        view = c_2.b(source, R.id.ivDownload, "method 'onViewClick'");
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onViewClick(v);
            }
        });
    }
}
