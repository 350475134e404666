/*
 * Holds the outcome of sending a comment. The constructor starts it as not loading and not valid,
 * with status 0 and an empty message; timestamp and count stay 0.
 */
package com.cyvedex.wmnavigator;

public final class CommentResult {
    public boolean isLoading;
    public boolean isValid;
    public int status;
    public String message;
    public long timestamp;
    public int count;
    final WM_PlaceInfo_Fragment fragment;

    public CommentResult(WM_PlaceInfo_Fragment fragment) {
        this.fragment = fragment;
        isLoading = false;
        isValid = false;
        status = 0;
        message = "";
    }
}
