/*
 * Class with one private static String constant, set to null.
 */
package com.cyvedex.wmnavigator;

public final class LogTags
{
    private static final String logTag = null;
}
