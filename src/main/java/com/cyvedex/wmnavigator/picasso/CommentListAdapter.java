/*
 * Feeds a list view with the comments of one place. Each row shows the author's photo, loaded by
 * Picasso, and an HTML block with the author name, the message and a formatted date. Rows are
 * built in getView, which uses ViewHolder to reuse views. Row count and item lookup both come from
 * the place's comments list, so a position indexes that list throughout. A photo address is the
 * site address plus the comment's photo path, and openPhoto hands the same address to a viewer
 * app.
 */
package com.cyvedex.wmnavigator.picasso;

import com.squareup.picasso.Picasso;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvedex.wmnavigator.R;
import com.cyvedex.wmnavigator.wmap.Comment;
import com.cyvedex.wmnavigator.wmap.ObjectInfo;
import com.cyvedex.wmnavigator.wmap.WikimapiaApi;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public final class CommentListAdapter extends BaseAdapter {
	private final List imageUrls = new ArrayList();
	private final Context context;

	/**
	 * Same list object as placeInfo.comments, taken at construction; getCount follows its size.
	 */
	private ArrayList comments=null;
	private ObjectInfo placeInfo;
	
	public CommentListAdapter(Context context, ObjectInfo placeInfo) {
		this.context = context;
				
		Collections.addAll(imageUrls, ImageUrls.imageUrls);
		// placeInfo is dereferenced here, so the constructor needs a non-null ObjectInfo.
		comments=placeInfo.comments;
		this.placeInfo = placeInfo;    

	}

  public final String getPhotoPath(int position) {
	Comment comment = (Comment)comments.get(position);
    return comment.userPhoto;
  }

  /** The author's photo on the site, or the site's no-photo image when the comment has none. */
  private String getPhotoUrl(int position) {
			String url;
			
			String photoPath = getPhotoPath(position);
			if("".equals(photoPath))
			    url = WikimapiaApi.siteUrl + "img/nofoto_50.png";
			else
			    url = WikimapiaApi.siteUrl + photoPath;
			return url;
  }

  /** A row click opens its author's photo in a viewer app. */
  public final void openPhoto(int position) {
	context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getPhotoUrl(position))));
  }

  @Override public final int getCount() {
    return comments.size();
  }

  /**
   * The item is the raw photo path, not the full address built by getPhotoUrl.
   */
  @Override public final Object getItem(int position) {
    return getPhotoPath(position);
  }

  @Override public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    // A null convertView means there is no recycled row, so a new row is inflated and its views
    // are cached in the tag. Otherwise the cached holder is read back, so every row passed in must
    // have come from this adapter.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.list_item_image, parent, false);
      holder = new ViewHolder();

      holder.photo = (ImageView) convertView.findViewById(R.id.photo);
      holder.title = (TextView) convertView.findViewById(R.id.title);
      
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    
    if(placeInfo!=null)
    {
			String url = getPhotoUrl(position);
	
	        // Day and month names come from the default locale, and the time from the default time
	        // zone.
	        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm");
	        // The stored date is treated as seconds and scaled to milliseconds for Date, e.g.
	        // 1400000000 becomes 1400000000000.
	        long date = 1000l * ((Comment)placeInfo.comments.get(position)).date;
	        String dateString = dateFormat.format(new Date(date));
			
	        String authorName = ((Comment)placeInfo.comments.get(position)).authorName;  
	        
			String authorHtml = "<p><a href=\"http://qwe\">"+authorName+"</a></p>";
			String messageHtml = "<p>"+((Comment)placeInfo.comments.get(position)).message+"</p>";
			String dateHtml = "<font color=#A9A9A9>"+dateString;
			Spanned content = Html.fromHtml(authorHtml+messageHtml+dateHtml);
	        
			holder.title.setText(content);
			
			Picasso
				.with(context) // Context Activity
				.load(url) // Load Path String
				.placeholder(R.drawable.placeholder)
				.error(R.drawable.error)
				.resizeDimen(R.dimen.list_detail_image_size, R.dimen.list_detail_image_size)
				.centerInside()
				.into(holder.photo); // Target ImageView
    }
	
    return convertView;
  }

}
