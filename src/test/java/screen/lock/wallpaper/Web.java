/*
 * Shared helpers for the Robolectric tests. start routes HTTP traffic and the app's server domain
 * to one local server. await polls for background results, and list and tap find and click
 * RecyclerView rows.
 */
package screen.lock.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.function.BooleanSupplier;

import stubs.WebServer;

// 测试把应用的网络指向 stubs/web 的 stand-in 服务器，并等待后台线程的结果
final class Web {
    private static HttpServer server;

    static void start() throws Exception {
        // The server is created once, on port 0 so the system picks a free port, and reused while
        // this class stays loaded. The properties are reset on every call because a test may
        // change them.
        if (server == null) {
            server = WebServer.start(new File("stubs/web"), 0);
        }
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        System.setProperty("rxhttp.domain", "http://app.server/");
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds. Each round idles the main looper so
        // posted results are delivered before the check.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out");
    }

    static RecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.requireView().findViewById(R.id.list);
        }
        throw new AssertionError(type + " not shown");
    }

    // ButterKnife 的点击要等下一帧才能再点：点完就让主线程走一轮
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tap(RecyclerView list, int position) {
        list.measure(0, 0);
        // Without a measure and layout the list binds no rows and findViewHolderForAdapterPosition
        // returns null; the layout gives it a 1080×1920 area to bind rows into.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
