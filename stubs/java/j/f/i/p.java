// Stand-in for the RxHttp library (not served by any registry): RxHttp.get, a GET.
package j.f.i;

import io.reactivex.rxjava3.core.Observable;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class p extends q {
    private p(String url) {
        super(url);
    }

    // get(url)
    public static p m(String url) {
        return new p(url);
    }

    // asDownload(destPath): 下载到文件（先写 .tmp 再改名，失败不留残缺文件），发出路径
    public Observable<String> c(String destPath) {
        return call(body -> {
            Path tmp = Paths.get(destPath + ".tmp");
            Files.copy(body.byteStream(), tmp, StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp, Paths.get(destPath), StandardCopyOption.REPLACE_EXISTING);
            return destPath;
        });
    }
}
