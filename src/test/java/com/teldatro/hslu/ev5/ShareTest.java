/*
 * Tests ShareActivity both when reached from DetailActivity and when built directly with idiom and
 * basicData extras. The activity writes a JPEG named after the idiom into the app's external
 * pictures directory and shares it through a FileProvider uri. Storage permission answers arrive
 * in onRequestPermissionsResult, where code 104 leads to saving and 105 to sharing.
 */
package com.teldatro.hslu.ev5;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.detail.ShareActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends AppTestBase {

    /**
     * Both storage permissions, in the order used for grants and permission results.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};

    /**
     * Builds the share page without a detail page in front; basicData may be null.
     */
    static ShareActivity share(String idiom, BasicDataBean basicData) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("idiom", idiom).putExtra("basicData", basicData);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    /**
     * The file the page saves to, so tests can check, delete or inspect it.
     */
    static File image(ShareActivity share) {
        return new File(share.getExternalFilesDir(Environment.DIRECTORY_PICTURES), share.idiom + ".jpg");
    }

    // Share from the detail shows the title grid and story; save asks for storage, saves once; share sends the FileProvider uri.
    @Test
    public void shareShowsTheIdiomSavesOnceAndSharesTheImage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class).putExtra("idiom", "守株待兔");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        waitUntil(() -> detail.basicData != null);
        tap(detail, R.id.img_share);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        // Four cells for the four characters; the first and last characters and their pinyin must
        // all be shown.
        assertEquals(4, share.recycler_share_title.getAdapter().getItemCount());
        for (String cell : new String[]{"守", "兔", "shǒu", "tù"}) {
            assertTrue(cell, showsText(share.recycler_share_title, cell));
        }
        assertTrue(share.tv_share_data.getText().toString().startsWith("宋国有个农夫"));

        // The first save has no permission: it requests with code 104 and writes nothing.
        tap(share, R.id.tv_btn_save);
        assertEquals(104, shadowOf(share).getLastRequestedPermission().requestCode);
        File image = image(share);
        assertFalse(image.exists());
        shadowOf(share.getApplication()).grantPermissions(STORAGE);
        tap(share, R.id.tv_btn_save);
        assertEquals("图片保存成功", lastToast());
        assertTrue(image.length() > 0);
        // A second save finds the file and toasts instead of writing again.
        tap(share, R.id.tv_btn_save);
        assertEquals("图片已存在", lastToast());

        // The file is deleted so that share has to write the image again before it sends it.
        assertTrue(image.delete());
        tap(share, R.id.tv_btn_share);
        assertTrue(image.exists());
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through the app's FileProvider authority and keeps the idiom's file
        // name.
        assertTrue(uri.toString().startsWith("content://com.teldatro.hslu.ev5.fileprovider/"));
        assertTrue(uri.getPath().endsWith("/守株待兔.jpg"));
    }

    // The share text falls back from story to source to interpretation.
    @Test
    public void shareTextFallsBackToSourceThenInterpretation() {
        // Empty strings count as missing: with only 出处 and 释义 filled in, the text is 出处; with only
        // 释义, it is 释义.
        assertEquals("出处", share("一马当先", new BasicDataBean("一马当先", "[yī mǎ dāng xiān]", "", "释义", "出处", "", "", null, null)).tv_share_data.getText().toString());
        assertEquals("释义", share("一马当先", new BasicDataBean("一马当先", "[yī mǎ dāng xiān]", "", "释义", "", "", "", null, null)).tv_share_data.getText().toString());
    }

    // Permission answers 104 saves and 105 shares only when granted, other codes toast, and a refused permission toasts.
    @Test
    public void permissionAnswersSaveOrShareOnlyWhenGranted() {
        // A null basicData is enough for the permission paths.
        ShareActivity share = share("画蛇添足", null);
        // Denied results and empty arrays do nothing: no file, no started activity, no toast.
        share.onRequestPermissionsResult(104, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        share.onRequestPermissionsResult(105, STORAGE, new int[]{PERMISSION_DENIED, PERMISSION_DENIED});
        share.onRequestPermissionsResult(104, new String[0], new int[0]);
        assertFalse(image(share).exists());
        assertNull(shadowOf(share).getNextStartedActivity());
        assertNull(ShadowToast.getLatestToast());
        // Granted answers run the action for each code: 104 saves, 105 opens the chooser, and any
        // other code such as 7 toasts the permission message.
        share.onRequestPermissionsResult(104, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("图片保存成功", lastToast());
        assertTrue(image(share).exists());
        share.onRequestPermissionsResult(105, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(share).getNextStartedActivity().getAction());
        share.onRequestPermissionsResult(7, STORAGE, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertEquals("当前功能需要获取权限", lastToast());

        // Storage was never granted here and a rationale is due, so share toasts the settings hint
        // and starts nothing.
        shadowOf(share.getPackageManager()).setShouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE, true);
        tap(share, R.id.tv_btn_share);
        assertEquals("请到设置-应用-权限管理中开启存储权限", lastToast());
        assertNull(shadowOf(share).getNextStartedActivity());
    }
}
