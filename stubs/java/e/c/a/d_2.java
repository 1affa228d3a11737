// Stand-in for XXPermissions' Permission (not served by any registry).
package e.c.a;

import android.Manifest;

public final class d_2 {
    // Permission.Group
    public static final class a {
        // STORAGE
        public static final String[] a = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
