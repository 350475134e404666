/*
 * Empty fragment holding only a logging tag; it defines no behaviour.
 */
package com.cyvedex.wmnavigator;

public class WM_Comments_Fragment extends android.support.v4.app.Fragment {

	 private final String tag = "WM_Comments_Fragment";
}
