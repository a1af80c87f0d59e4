/*
 * Splits the text box into trimmed, non-empty lines and parses them one after another with
 * VideoParseTask. A TextView row is added to the results for each link as its answer arrives. Each
 * run first removes the rows of the previous run.
 */
package com.melrodor.fm.ui.wm;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrodor.fm.R;
import com.torlavia.nowm.base.BaseNormalActivity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Parses several share links (one a line) and lists each one's result in their order.
 */
public class BatchParseActivity extends BaseNormalActivity {

    public EditText links;
    public LinearLayout results;

    @Override
    public int getLayoutId() {
        return R.layout.activity_batch_parse;
    }

    @Override
    public void initView() {
        links = findViewById(R.id.batch_links);
        results = findViewById(R.id.batch_results);
        findViewById(R.id.btn_batch_parse).setOnClickListener(v -> parse());
    }

    public void parse() {
        results.removeAllViews();
        List<String> urls = new ArrayList<>();
        for (String line : links.getText().toString().split("\n")) {
            // Blank lines are dropped and the rest are trimmed; for example, "a", an empty line
            // and " b " give [a, b].
            if (!line.trim().isEmpty()) urls.add(line.trim());
        }
        // concatMap waits for each parse to finish before starting the next one, which keeps the
        // rows in input order.
        Observable.fromIterable(urls)
                .concatMap(url -> VideoParseTask.parse(url)
                        .map(result -> result.code == 0 && result.data != null
                                ? result.data.title + "\n" + result.data.video_without_watermark
                                : getString(R.string.batch_failed, url))
                        .onErrorReturnItem(getString(R.string.batch_failed, url)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    TextView row = new TextView(this);
                    row.setText(text);
                    results.addView(row);
                });
    }
}
