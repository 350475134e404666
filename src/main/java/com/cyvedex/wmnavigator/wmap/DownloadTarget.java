package com.cyvedex.wmnavigator.wmap;

import java.net.URL;

/**
 * Receiver of one download. A non-null getImageBytes skips the network request.
 */
interface DownloadTarget {
    byte[] getImageBytes();

    URL getUrl();

    void setData(byte[] data);

    void setState(HttpState httpState);

    void setThread(Thread thread);
}
