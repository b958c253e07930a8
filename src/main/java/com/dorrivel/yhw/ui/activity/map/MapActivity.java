/*
 * Shows a place passed in the intent's extras and opens it in an external maps app. init reads the
 * extras once into fields, and the click handler set up in initEvent reads those same fields to
 * build a geo URI.
 */
package com.dorrivel.yhw.ui.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dorrivel.yhw.R;
import com.dorrivel.yhw.base.BaseActivity;

/**
 * A place from a product page (extras "latitude", "longtitude", "address"): its address and
 * coordinates, and a button that hands them to a maps app.
 */
public class MapActivity extends BaseActivity {
    private double latitude;
    private double longitude;
    private String address;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_map;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // A missing extra reads as 0, so a place without coordinates is shown and opened as "0.0,
        // 0.0".
        latitude = getIntent().getDoubleExtra("latitude", 0);
        // The key is spelled "longtitude" and has to match the key the sender puts the value
        // under.
        longitude = getIntent().getDoubleExtra("longtitude", 0);
        address = getIntent().getStringExtra("address");
        ((TextView) findViewById(R.id.toolbar_title)).setText(R.string.map_title_start);
        ((TextView) findViewById(R.id.map_address)).setText(address == null ? "" : address);
        ((TextView) findViewById(R.id.map_coordinates)).setText(latitude + ", " + longitude);
    }

    @Override
    public void initEvent() {
        findViewById(R.id.map_open).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label in parentheses is URI-encoded so that spaces or commas in the address
                // can't break the query. For example, 31.2, 121.5 and "A B" give
                // geo:31.2,121.5?q=31.2,121.5(A%20B).
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                        + "(" + Uri.encode(address == null ? "" : address) + ")");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // With no app able to handle geo URIs, startActivity would throw
                // ActivityNotFoundException, so the tap then does nothing.
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });
    }
}
