package com.cyvedex.wmnavigator.picasso;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds a row's views so CommentListAdapter can skip findViewById when it reuses a row.
 */
final class ViewHolder {
  ImageView photo;
  TextView title;
}
