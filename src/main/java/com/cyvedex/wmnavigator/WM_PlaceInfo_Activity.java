package com.cyvedex.wmnavigator;

import android.support.v7.app.ActionBarActivity;

/**
 * The place info screen; PlaceInfoRequest names it as its owner. Its content comes with the
 * place-info work.
 */
public class WM_PlaceInfo_Activity extends ActionBarActivity {
}
