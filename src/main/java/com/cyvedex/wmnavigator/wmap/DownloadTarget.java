package com.cyvedex.wmnavigator.wmap;

import java.net.URL;

/**
 * Receiver of one download. A non-null getData skips the network request.
 */
interface DownloadTarget {
    byte[] getData();

    URL getUrl();

    void setData(byte[] data);

    void setState(HttpState httpState);

    void setThread(Thread thread);
}
