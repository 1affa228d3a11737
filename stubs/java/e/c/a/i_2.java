// Stand-in for XXPermissions (not served by any registry): with(h) / permission(e) / request(f).
package e.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class i_2 {
    private final ComponentActivity activity;
    private final List<String> perms = new ArrayList<>();
    private ActivityResultLauncher<String[]> launcher;

    private i_2(Context context) {
        activity = (ComponentActivity) context;
    }

    public static i_2 h(Context context) {
        return new i_2(context);
    }

    public i_2 e(String... permissions) {
        perms.addAll(Arrays.asList(permissions));
        return this;
    }

    // 权限组 (Kotlin 传 String[] 时走这里)
    public i_2 e(String[]... groups) {
        for (String[] g : groups) e(g);
        return this;
    }

    public void f(c_2 callback) {
        if (granted().size() == perms.size()) {
            callback.a(perms, true);
            return;
        }
        launcher = activity.getActivityResultRegistry().register("e.c.a.i_2#" + hashCode(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.unregister();
                    List<String> g = granted();
                    // Calls a even when nothing was granted, with an empty list, while
                    // XXPermissions calls onGranted only if some permission was granted.
                    callback.a(g, g.size() == perms.size());
                });
        launcher.launch(perms.toArray(new String[0]));
    }

    private List<String> granted() {
        List<String> g = new ArrayList<>();
        for (String p : perms)
            if (ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED) g.add(p);
        return g;
    }
}
