// Stand-in for the NiceVideoPlayer library (not served by any registry): NiceVideoPlayerManager.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    NiceVideoPlayer current;

    // instance
    public static f_2 a() {
        return INSTANCE;
    }

    // releaseNiceVideoPlayer
    public void b() {
        if (current != null) current.release();
        current = null;
    }
}
