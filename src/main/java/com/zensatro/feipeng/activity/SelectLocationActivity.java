/*
 * Lets the user pick an area and then a precise point on a map, and returns both to the fragment
 * that launched it. Tapping the area field hides the keyboard and calls showChooseCityMenu.
 * Tapping the detail field works only once area text is present, and it starts MapActivity with
 * request code 116. The map's result fills the coordinates and the detail text, and the confirm
 * button sends these back with the area text and mCountryId.
 */
package com.zensatro.feipeng.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.zensatro.feipeng.R;
import com.zensatro.feipeng.databinding.ActivitySelectLocationBinding;
import com.zensatro.feipeng.util.TextUtil;
import com.zensatro.feipeng.util.ToolsUtils;

public class SelectLocationActivity extends BaseActivity {
    ActivitySelectLocationBinding binding;

    /**
     * These stay 0 until an OK map result arrives under code 116, so confirming without using the
     * map returns 0 for both.
     */
    private double mLatitude = 0;
    private double mLongitude = 0;
    private String mAddress;

    /**
     * Because it starts through the fragment, the result goes to the fragment's onActivityResult
     * and not to its host activity's.
     */
    public static void actionStart(Fragment fm, int from) {
        Intent it = new Intent(fm.getActivity(), SelectLocationActivity.class);
        fm.startActivityForResult(it, from);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_location);

        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.title.setText("选择位置");

        binding.startAddressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ToolsUtils.hideInput(SelectLocationActivity.this,view);
                showChooseCityMenu(binding.startAddressTv, binding.startDetailTv, true);
            }
        });


        binding.startDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks the map step while the area text is empty, since the map is launched with
                // that text and mCountryId.
                if (TextUtil.isEmpty(binding.startAddressTv.getText().toString().trim(), "请先选择所在区域")) {
                    return;
                }
                MapActivity.actionStart(SelectLocationActivity.this, binding.startAddressTv.getText().toString().trim(),mCountryId, 116);
            }
        });

        binding.affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent data = new Intent();
                data.putExtra("key_latitude", mLatitude);
                data.putExtra("key_longitude", mLongitude);
                // key_name carries the area text from startAddressTv, not the place name that the
                // map returned into startDetailTv.
                data.putExtra("key_name", binding.startAddressTv.getText().toString().trim());
                data.putExtra("key_address", mCountryId); // 地址ID
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled map result is ignored, which keeps any earlier coordinates and detail text.
        if (requestCode == 116 && resultCode == RESULT_OK) {
            mLatitude = data.getDoubleExtra("key_latitude", 0d);
            mLongitude = data.getDoubleExtra("key_longitude", 0d);
            mAddress = data.getStringExtra("key_name");

            binding.startDetailTv.setText(data.getStringExtra("key_name"));
        }
    }
}
