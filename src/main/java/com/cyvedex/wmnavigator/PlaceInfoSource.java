/*
 * Gives access to a place and accepts comment results through deliverResult.
 */
package com.cyvedex.wmnavigator;

import com.cyvedex.wmnavigator.wmap.ObjectInfo;

interface PlaceInfoSource {

  public abstract void deliverResult(CommentResult placeinforesult);

  public abstract ObjectInfo getPlace();
}
