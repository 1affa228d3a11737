// Stand-in for the RxHttp library (not served by any registry): RxHttp.postForm, a form POST.
package j.f.i;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class o extends q {
    private final FormBody.Builder form = new FormBody.Builder();

    private o(String url) {
        super(url);
    }

    // postForm(url)
    public static o n(String url) {
        return new o(url);
    }

    // add(key, value)
    public o d(String key, Object value) {
        form.add(key, String.valueOf(value));
        return this;
    }

    @Override
    RequestBody body() {
        return form.build();
    }
}
