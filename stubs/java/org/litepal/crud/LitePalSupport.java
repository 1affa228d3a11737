// Stand-in for LitePal's entity base class (org.litepal, not served by any registry).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public boolean save() {
        return LitePal.insert(this);
    }
}
