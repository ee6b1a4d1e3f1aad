/*
 * Static helpers for three loads. loadIdiom and fetchIdioms build a URL on the server base string,
 * fetch it with get on a new thread and parse it with the shared Gson; loadIdiomTypes parses the
 * bundled asset instead. Each hands its result to the callback through runOnUiThread, and a
 * failure gives null beans or an empty list rather than an exception.
 */
package idiom.feature.data.source.loader;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.bean.IdiomTypeBean;

import app.lib.words.main.callback.ResultCallback;
import idiom.shared.core.base.loader.IdiomCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads idiom data from the idiom server (R.string.idiom_server_url) on a background thread and
 * hands the result to the callback on the activity's UI thread.
 */
public class IdiomLoader {

    /**
     * One Gson serves all threads, which Gson instances allow.
     */
    public static final Gson gson = new Gson();

    /**
     * GET idiom?word=: the idiom's fields as one JSON object, read into both beans.
     */
    public static void loadIdiom(Activity activity, String idiom, ResultCallback callback) {
        // The path is appended with no separator, so the base string must end in one.
        String url = activity.getString(R.string.idiom_server_url) + "idiom?word=" + encode(idiom);
        new Thread(() -> {
            String json = get(url);
            // The same JSON is parsed twice, once into each bean type.
            BasicDataBean basic = json == null ? null : gson.fromJson(json, BasicDataBean.class);
            DetailDataBean detail = json == null ? null : gson.fromJson(json, DetailDataBean.class);
            // Runs on the activity's UI thread, so the callback may touch views.
            activity.runOnUiThread(() -> callback.onDetailLoaded(basic, detail));
        }).start();
    }

    /**
     * GET search?keyword=&page=: one page of matching idiom titles, pages counted from "1".
     */
    public static void fetchIdioms(Activity activity, String keyword, String page, IdiomCallback callback) {
        // page is appended without encoding, so it must already be URL-safe, like "1".
        String url = activity.getString(R.string.idiom_server_url) + "search?keyword=" + encode(keyword) + "&page=" + page;
        new Thread(() -> {
            String json = get(url);
            // A failed request gives an empty list, so callers cannot tell a failure from no
            // matches.
            List<String> idioms = json == null ? new ArrayList<>() : gson.fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
            activity.runOnUiThread(() -> callback.onLoaded(idioms));
        }).start();
    }

    /**
     * The source-tab categories, bundled in assets/idiom_types.json.
     */
    public static void loadIdiomTypes(Activity activity, Context context, IdiomTypeCallback callback) {
        new Thread(() -> {
            // Starts empty, so a read failure still delivers an empty list.
            List<IdiomTypeBean.IdiomTotalBean> list = new ArrayList<>();
            try {
                list = gson.fromJson(read(context.getAssets().open("idiom_types.json")), IdiomTypeBean.class).getData();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Copied into an effectively final variable because the lambda cannot capture list,
            // which is reassigned.
            List<IdiomTypeBean.IdiomTotalBean> result = list;
            activity.runOnUiThread(() -> callback.onLoaded(result));
        }).start();
    }

    /**
     * The body of a 200 answer, else null.
     */
    public static String get(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect within 5 s and read within 10 s; a timeout raises an IOException and yields
            // null.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            // Any status but 200, including other 2xx codes, yields null.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            return read(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        // read returns -1 at the end of the stream and never 0 for a non-empty buffer, so the loop
        // ends only there.
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        // The bytes are decoded once at the end, so a multi-byte character split across two reads
        // still decodes correctly.
        return out.toString("UTF-8");
    }

    public static String encode(String s) {
        try {
            // Spaces become "+", and non-ASCII characters become their UTF-8 bytes
            // percent-encoded.
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            // On failure the raw string goes into the URL unencoded.
            return s;
        }
    }
}
