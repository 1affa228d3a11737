// Stand-in for the RxHttp library (not served by any registry): the base request (BaseRxHttp), run through OkHttp on Schedulers.io().
// A relative URL resolves against the JVM system property rxhttp.domain (e.g. http://host:port/).
package j.f.i;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class q {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;

    q(String url) {
        this.url = url;
    }

    // null = GET
    RequestBody body() {
        return null;
    }

    // asClass: 把 JSON 响应解析成 type
    public <T> Observable<T> b(Class<T> type) {
        return call(body -> new Gson().fromJson(body.charStream(), type));
    }

    <T> Observable<T> call(Function<ResponseBody, T> parse) {
        return Observable.fromCallable(() -> {
            HttpUrl u = HttpUrl.parse(url);
            if (u == null) {
                String domain = System.getProperty("rxhttp.domain");
                if (domain == null) throw new IOException("relative URL without rxhttp.domain: " + url);
                u = HttpUrl.get(domain).resolve(url);
            }
            RequestBody body = body();
            Response r = CLIENT.newCall(new Request.Builder().url(u).method(body == null ? "GET" : "POST", body).build()).execute();
            if (!r.isSuccessful()) {
                r.close();
                throw new IOException("HTTP " + r.code() + " " + u);
            }
            return r;
        }).map(r -> {
            try (r) {
                return parse.apply(r.body());
            }
        }).subscribeOn(Schedulers.io());
    }
}
