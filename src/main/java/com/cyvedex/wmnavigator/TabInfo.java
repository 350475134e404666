/*
 * Plain holder for a tab's tag, class, arguments and fragment.
 */
package com.cyvedex.wmnavigator;

import android.os.Bundle;
import android.support.v4.app.Fragment;

final class TabInfo
{
    String tag;
    Class clazz;
    Bundle args;
    Fragment fragment;

    TabInfo() {
    }
}
