package com.cyvedex.wmnavigator.picasso;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.TaskFragment;
import com.cyvedex.wmnavigator.wmap.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of thumbnails for the opened place's photos (TaskFragment.placeInfo). thumbnailUrls
 * holds the thumbnail addresses and imageUrls the full-size ones, at matching indices.
 */
public final class ThumbnailGridAdapter extends BaseAdapter {
  private final List thumbnailUrls = new ArrayList();
  final List imageUrls = new ArrayList();
  private final Context context;

  public ThumbnailGridAdapter(Context c) {
    context = c;
    
    // Photos are copied once, at construction, and later changes to the place's list do not show
    // up. An empty list leaves the grid empty.
    if(TaskFragment.getInstance().placeInfo.photos.size()!=0)
    {
	  for(Photo photo:(ArrayList<Photo>) TaskFragment.getInstance().placeInfo.photos)
	  {
		  thumbnailUrls.add(photo.thumbnailUrl);
		  imageUrls.add(photo.bigUrl);
      }
    }
  }

  private String getThumbnailUrl(int position) {
    return (String) thumbnailUrls.get(position);
  }

  @Override public final int getCount() {
    return thumbnailUrls.size();
  }

  @Override public final Object getItem(int position) {
    return getThumbnailUrl(position);
  }

  @Override public final long getItemId(int position) {
    return position;
  }

  @Override public final View getView(int position, View convertView, ViewGroup parent) {
    // This cast assumes the grid only recycles views made here. A reused view keeps the
    // CENTER_CROP it was given on creation.
    SquaredImageView imageView = (SquaredImageView) convertView;
    if (imageView == null) {
      imageView = new SquaredImageView(context);
      imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    // The listener is replaced on every bind because a recycled view may now show a different
    // position.
    imageView.setOnClickListener(new ImageClickListener(this,position));
    
    // The grid loads the thumbnail address, and a click opens the full-size one.
    String url = getThumbnailUrl(position);
    Picasso
        .with(context) // Context Activity
        .load(url) // Load Path String
        .placeholder(R.drawable.placeholder)
        .error(R.drawable.error)
        .fit()
        .into(imageView); // Target ImageView

    return imageView;
  }
}
