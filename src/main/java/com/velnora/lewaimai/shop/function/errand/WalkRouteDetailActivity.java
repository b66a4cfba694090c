/*
 * Shows the details of one walking route. It reads a WalkPath parcelable from the launching
 * intent, writes a duration (distance) summary line, and lists the route's steps through
 * WalkStepAdapter.
 */
package com.velnora.lewaimai.shop.function.errand;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.route.WalkPath;
import com.velnora.lewaimai.shop.R;
import com.velnora.lewaimai.shop.util.TimeDistanceFormatter;

/**
 * 显示步行路线规划结果的详情。
 */
public class WalkRouteDetailActivity extends FragmentActivity {
	private WalkPath walkPath;
	private TextView firstline;
	private TextView titlecenter;
	private ListView walkSegmentList;
	private WalkStepAdapter walkStepAdapter;

	private void loadWalkPath() {
		Intent intent = getIntent();
		if (intent != null) {
			// walkPath stays null when the extra is missing, and onCreate then dereferences it, so
			// callers must supply "walk_path".
			walkPath = intent.getParcelableExtra("walk_path");

		}

	}

	public void onBackClick(View v) {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_detail);
		loadWalkPath();
		titlecenter = (TextView) findViewById(R.id.title_center);
		titlecenter.setText("步行路线详情");
		firstline = (TextView) findViewById(R.id.firstline);
		// Duration and distance are cast to int, dropping any fraction, before formatting.
		String dur = TimeDistanceFormatter.formatDuration((int)walkPath.getDuration());
		String dis = TimeDistanceFormatter.formatDistance((int)walkPath.getDistance());
		firstline.setText(dur + "(" + dis + ")");
		walkSegmentList = (ListView) findViewById(R.id.bus_segment_list);
		walkStepAdapter = new WalkStepAdapter(getApplicationContext(), walkPath.getSteps());
		walkSegmentList.setAdapter(walkStepAdapter);
	}


}
