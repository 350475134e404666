/*
 * Three constant choices of map source, one of them NO_SOURCE.
 */
package com.cyvedex.wmnavigator.wmap;

public enum MapSource {
    NO_SOURCE,
    Google_Maps,
    Yandex_Maps
}
