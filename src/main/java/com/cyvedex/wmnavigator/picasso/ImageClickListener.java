/*
 * Opens the full-size image for one grid cell: a click starts WM_ImageViewer_Activity with the
 * cell's position as "index" and the adapter's full-size address at that position as "currURL".
 */
package com.cyvedex.wmnavigator.picasso;

import android.content.Intent;
import android.view.View;

import com.cyvedex.wmnavigator.WM_ImageViewer_Activity;

final class ImageClickListener implements View.OnClickListener {
	final ThumbnailGridAdapter adapter;
	final int position;

	ImageClickListener(ThumbnailGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(view.getContext(), WM_ImageViewer_Activity.class);
		intent.putExtra("index", position);
		intent.putExtra("currURL", (String) adapter.imageUrls.get(position));
		view.getContext().startActivity(intent);
	}
}
