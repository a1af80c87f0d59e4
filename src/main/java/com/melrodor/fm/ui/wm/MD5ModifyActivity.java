/*
 * Takes a video path, either from the start extra or from the picker, and copies the file into the
 * app's movies folder under md5_ plus its name. It appends the current time to the copy, then
 * shows both digests and the copy's path. The picker's content URI is turned into a path by a
 * content resolver query for the column given by SelectType.video. Copying and hashing run on an
 * IO thread, and the text views are updated on the main thread.
 */
package com.melrodor.fm.ui.wm;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

import core.widget.toast.ToastUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * Writes a copy of a video whose bytes differ (the time is added at its end), so that it has
 * another MD5, and shows the old and the new MD5. Without the path extra the user picks a video.
 */
public class MD5ModifyActivity extends BaseNormalActivity {

    /**
     * The request code that links onActivityResult to the picker started by the pick button.
     */
    public static final int PICK_VIDEO = 255;

    public TextView md5Path;
    public TextView md5Old;
    public TextView md5New;

    public static void start(Context context, String path) {
        if (context == null) return;
        context.startActivity(new Intent(context, MD5ModifyActivity.class).putExtra("path", path));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_md5_modify;
    }

    @Override
    public void initView() {
        md5Path = findViewById(R.id.md5_path);
        md5Old = findViewById(R.id.md5_old);
        md5New = findViewById(R.id.md5_new);
        findViewById(R.id.btn_md5_pick).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, ClearWatermarkFragment.SelectType.video.externalContentUri), PICK_VIDEO));
        String path = getIntent().getStringExtra("path");
        // Without the extra, nothing runs until the user picks a video.
        if (path != null) modify(path);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_VIDEO && resultCode == Activity.RESULT_OK && data != null) {
            String[] proj = {ClearWatermarkFragment.SelectType.video.data};
            // try-with-resources closes the cursor and accepts a null cursor without calling
            // close.
            try (Cursor cursor = getContentResolver().query(data.getData(), proj, null, null, null)) {
                // A column of -1 covers both a null cursor and a missing column. modify then runs
                // only when the column exists and the cursor has a first row.
                int column = cursor == null ? -1 : cursor.getColumnIndex(proj[0]);
                if (column >= 0 && cursor.moveToFirst()) modify(cursor.getString(column));
            }
        }
    }

    public void modify(String path) {
        File source = new File(path);
        md5Path.setText(path);
        // The old digests are cleared first, so a failed run does not leave the values of a
        // previous file on screen.
        md5Old.setText("");
        md5New.setText("");
        Observable.fromCallable(() -> {
            // The same source name always maps to the same copy, so modifying a file again
            // overwrites the earlier copy.
            File copy = new File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "md5_" + source.getName());
            try (Source in = Okio.source(source); BufferedSink sink = Okio.buffer(Okio.sink(copy))) {
                sink.writeAll(in);
                // writeLong appends the time as 8 big-endian bytes, so the copy is 8 bytes longer
                // than the source and its digest differs.
                sink.writeLong(System.currentTimeMillis());
            }
            // The sink is closed when the try block ends, so md5(copy) reads the finished file,
            // including the trailing bytes.
            return new String[]{md5(source), md5(copy), copy.getPath()};
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(md5 -> {
            md5Old.setText(getString(R.string.md5_old, md5[0]));
            md5New.setText(getString(R.string.md5_new, md5[1]));
            md5Path.setText(md5[2]);
        }, e -> ToastUtil.show("修改失败"));
    }

    public static String md5(File file) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            // The file is read in 8 KB chunks; read returns -1 at the end of the file, which ends
            // the loop through the > 0 test.
            for (int n; (n = in.read(buffer)) > 0; ) digest.update(buffer, 0, n);
        }
        // BigInteger with signum 1 treats the digest as unsigned, and %032x pads it to 32 hex
        // digits. For example, a digest whose first byte is 0x0a still prints in full, starting
        // with 0a.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
