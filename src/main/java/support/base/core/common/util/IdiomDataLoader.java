/*
 * Reads idioms.txt from the app assets as UTF-8, one line at a time, and wraps each line in a
 * HomeIdiomBean that has only its idiom set, keeping file order.
 */
package support.base.core.common.util;

import android.content.Context;

import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The bundled idiom list (assets/idioms.txt, one idiom a line) that the first start stores.
 */
public class IdiomDataLoader {

    public static List<HomeIdiomBean> loadIdioms(Context context) {
        List<HomeIdiomBean> list = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("idioms.txt"), "UTF-8"))) {
            String line;
            // A blank line also becomes a bean, with an empty idiom.
            while ((line = reader.readLine()) != null) {
                HomeIdiomBean bean = new HomeIdiomBean();
                bean.setIdiom(line);
                list.add(bean);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }
}
