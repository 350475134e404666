package com.cyvedex.wmnavigator.picasso;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A {@link android.widget.ImageView} that maintains a square aspect ratio by matching its height to its width.
 */
final class SquaredImageView extends ImageView {

  /** {@inheritDoc} */
  public SquaredImageView(Context context) {
    super(context);
  }

  /** {@inheritDoc} */
  public SquaredImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Sets the view's height to match its width. */
  @Override protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // The width from the pass just made is used for both sides. The height spec is ignored, so the
    // height can exceed what the parent offered.
    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }
}
