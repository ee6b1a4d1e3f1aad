/*
 * Renders an idiom as a shareable card and saves or shares it as an image. initView reads the
 * idiom and an optional BasicDataBean from the intent, fills a four-column grid with the title's
 * characters and their pinyin, and puts a story, source or interpretation under it. The save and
 * share buttons first request storage permission; once it is granted, saveImage captures the
 * scroll view and writes it under the idiom's name. Share then sends that file with ACTION_SEND.
 * onResume also closes DetailActivity's shared ad dialog when the user has uses left or the pro
 * flag is set.
 */
package com.teldatro.hslu.ev5.activity.detail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.adapter.ShareTitleRecyclerAdapter;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.base.BaseActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.blankj.utilcode.util.ToastUtils;

import lib.base.app.common.utils.ScreenshotUtils;
import lib.base.app.common.utils.ImageSaver;
import lib.base.app.common.utils.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;

public class ShareActivity extends BaseActivity {
    /**
     * Read from the intent in initView and may be null; each reader checks for that and falls back
     * to idiom or to empty text.
     */
    public BasicDataBean basicData;
    /**
     * Used as the fallback title and as the image file name, so a save reuses the file already
     * stored for the same idiom.
     */
    public String idiom;
    @BindView(R.id.rlv_share)
    public RecyclerView recycler_share_title;
    @BindView(R.id.tv_share_data)
    public TextView tv_share_data;
    @BindView(R.id.scroll_main)
    public ScrollView scroll_main;
    @BindView(R.id.cl_share_main)
    public ConstraintLayout cl_share_main;

    /**
     * Both permissions are requested together for saving and for sharing.
     */
    public String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @OnClick({R.id.img_share_back, R.id.tv_btn_save, R.id.tv_btn_share})
    public void onClickView(View view) {
        // Guards against rapid taps in addition to the debouncing listener installed by the
        // binding.
        if (isFastClick())
            return;
        switch (view.getId()) {
            case R.id.img_share_back:
                finish();
                break;
            case R.id.tv_btn_share:
                requestShareStoragePermission();
                break;
            case R.id.tv_btn_save:
                requestSaveStoragePermission();
                break;
        }
    }
    /**
     * Request code 105 means share, and onRequestPermissionsResult maps it to saveImage(true) as
     * well.
     */
    public final void requestShareStoragePermission() {
        PermissionUtils.requestPermission(this, "storage",
                105,
                "存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。",
                storagePermissions,
                new PermissionUtils.ResultCallback() {
                    @Override
                    public void onResult(boolean isPermissionOK) {
                        if (isPermissionOK) {//判断是否获取到权限
                            saveImage(true);
                        } else {
                            // Shown on refusal; the text asks the user to turn on storage
                            // permission under Settings, Apps, Permission management.
                            ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限"); //没有权限进行提示
                        }
                    }
                });
    }

    /**
     * Request code 104 means save only, with no share step.
     */
    public final void requestSaveStoragePermission() {
        PermissionUtils.requestPermission(this, "storage",
                104,
                "存储权限：用于用户可保存相关文字信息的图片至相册内以及便于分享给好友。",
                storagePermissions,
                new PermissionUtils.ResultCallback() {
                    @Override
                    public void onResult(boolean isPermissionOK) {
                        if (isPermissionOK) {//判断是否获取到权限
                            saveImage(false);
                        } else {
                            ToastUtils.showShort("请到设置-应用-权限管理中开启存储权限"); //没有权限进行提示
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty permissions array is returned early so grantResults[0] is never read out of
        // range.
        if (permissions.length==0){
            return;
        }
        // Only the first result is checked; a denial does nothing here, and a grant under any code
        // other than 104 or 105 shows a toast.
        if (grantResults[0]==PackageManager.PERMISSION_GRANTED){
            if (requestCode==104){
                saveImage(false);
            }else if (requestCode==105){
                saveImage(true);
            }else {
                ToastUtils.showShort("当前功能需要获取权限");
            }
        }

    }
    /**
     * Falls back story, then source, then interpretation, taking the next field whenever the
     * current one has at most one character; for example a one-character story gives way to
     * source. With no basicData the text is empty.
     */
    public final void fillShareText() {
        String content = "";
        if (basicData != null) {
            content = basicData.getStory();
            if (content.length() <= 1) {
                content = basicData.getSource();
            }
            if (content.length() <= 1) {
                content = basicData.getInterpretation();
            }
        }
        tv_share_data.setText(content);
    }

    public final void setupTitleGrid() {
        String title = idiom;
        // A non-empty title from basicData wins; otherwise the intent's idiom is used.
        if (basicData != null && basicData.getTitle().length() > 0) {
            title = basicData.getTitle();
        }
        // Both full-width and ASCII commas are stripped, so every grid cell holds one character of
        // the idiom.
        title = title.replace("，", "").replace(",", "");
        String pinyin = basicData != null ? basicData.getPinyin() : "";
        List<String> listTitle = new ArrayList<>();
        List<String> listPinyin = new ArrayList<>();
        // The brackets are padded and each full-width comma becomes two spaces, which the final
        // replace collapses to one. For example "[yī mǎ dāng xiān]" becomes "[ yī mǎ dāng xiān ]".
        pinyin = pinyin.replace("，", "  ").replace("[", "[ ").replace("]", " ]").replace("  ", " ");
        String[] split = pinyin.split(" ");
        // split[0] is skipped; with a leading "[" it is the bracket token. For the example above
        // the list gets yī, mǎ, dāng, xiān and "]", five entries in all.
        for (int i = 1; i < split.length; i++) {
            listPinyin.add(split[i]);
            Log.d("jsf", listPinyin.toString());
        }
        // One entry per char of the title, and the adapter receives it alongside the pinyin list.
        for (int i = 0; i < title.length(); i++) {
            listTitle.add(title.substring(i, i + 1));
        }
        // Four columns, so a four-character idiom fills exactly one row.
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4);
        ShareTitleRecyclerAdapter adapter = new ShareTitleRecyclerAdapter(listTitle, listPinyin);
        recycler_share_title.setLayoutManager(mGridLayoutManager);
        recycler_share_title.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        idiom = getIntent().getStringExtra("idiom");
        // Both extras must be read before setupTitleGrid and fillShareText, which use them.
        basicData = (BasicDataBean) getIntent().getSerializableExtra("basicData");
        setupTitleGrid();
        fillShareText();
    }

    @Override
    public void onResume() {
        super.onResume();
        // DetailActivity keeps this dialog in a static field, so any screen can close it on
        // return.
        AnyLayer dialog = DetailActivity.adDialog;
        if (dialog != null && dialog.isShow()) {
            if (app.getInstanceSynchronized().hasRemainingUses() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.adDialog.dismiss();
            }
        }
    }

    public final void saveImage(boolean isNeedShare) {
        // The bitmap is captured before the file check, even when an image for this idiom is
        // already stored.
        Bitmap bitmap = ScreenshotUtils.captureView(scroll_main);
        ImageSaver imageSaver = new ImageSaver(this);
        String fileName = imageSaver.findSavedImage(idiom + ".jpg");
        // A file already saved for this idiom is reused as it is, so a later save neither
        // overwrites nor re-renders it.
        if (fileName != null) {
            if (!isNeedShare)
                ToastUtils.showShort("图片已存在");
        } else {
            fileName = imageSaver.saveBitmap(bitmap, idiom);
            if (!isNeedShare)
                ToastUtils.showShort("图片保存成功");
        }
        if (isNeedShare) {
            File shareFile = new File(fileName);
            // If the file is missing, share does nothing and shows no message.
            if (shareFile.exists()) {
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this,
                            getPackageName() + ".fileprovider",
                            shareFile);
                } else {
                    uri = Uri.fromFile(shareFile);
                }
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.setType("image/*");
                startActivity(Intent.createChooser(shareIntent, "share"));
            }
        }
    }
}
