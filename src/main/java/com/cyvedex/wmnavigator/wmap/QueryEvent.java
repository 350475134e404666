/*
 * Single message kind for QueryHandler; its ordinal 0 is matched against msg.what.
 */
package com.cyvedex.wmnavigator.wmap;

public enum QueryEvent {
    QUERY_RECEIVED;
}
