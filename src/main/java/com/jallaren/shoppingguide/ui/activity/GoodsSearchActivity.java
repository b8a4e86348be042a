/*
 * Searches goods by keyword and shows the results in a two-column grid. onCreate builds the grid
 * with its adapter and wires the search button. Each tap runs search, which sends the encoded
 * keyword to the goods endpoint and puts the returned goods array into the adapter. Nothing but
 * the adapter's contents carries over from one search to the next.
 */
package com.jallaren.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app655909.R;
import com.jallaren.shoppingguide.adapter.GoodsListAdapter;
import com.jallaren.shoppingguide.ui.widget.BetterRecyclerView;
import com.jallaren.shoppingguide.util.SpaceItemDecoration;
import com.jallaren.shoppingguide.util.log.LogUtil;
import com.jallaren.shoppingguide.util.net.ApiClient;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 商品搜索: the goods whose title holds the keyword, in a grid.
 */
public class GoodsSearchActivity extends AppCompatActivity {
    private EditText keywordEdit;
    private GoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_search);
        keywordEdit = findViewById(R.id.edit_goods_search);
        BetterRecyclerView recyclerView = findViewById(R.id.recycler_goods_search);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Type 10001 is one of SpaceItemDecoration's grid types, giving 8 dp of even space round
        // each goods cell.
        recyclerView.addItemDecoration(new SpaceItemDecoration(10001, 8));
        adapter = new GoodsListAdapter(this, false);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_goods_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // Trimmed first, so a keyword of only spaces counts as empty and sends no request.
        String keyword = keywordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.goods_search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Encoded so that spaces and reserved characters fit in the query; if encoding throws,
            // the raw keyword is sent.
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.error(e.toString());
        }
        ApiClient.get(this, "goods?keyword=" + keyword, new ApiClient.Callback() {
            @Override
            public void onSuccess(Object json) {
                // Each success replaces the adapter's goods; a response without a goods array
                // hands null to setGoods, since optJSONArray returns null then.
                adapter.setGoods(((JSONObject) json).optJSONArray("goods"));
            }

            @Override
            public void onFailure(String error) {
                // A failure is only logged, so the grid keeps showing the previous results.
                LogUtil.error(error);
            }
        });
    }
}
