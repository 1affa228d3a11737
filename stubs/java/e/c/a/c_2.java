// Stand-in for XXPermissions' OnPermissionCallback (not served by any registry).
package e.c.a;

import java.util.List;

public interface c_2 {
    // onGranted: 得到的权限, 是否全部得到
    void a(List<String> permissions, boolean all);
}
