/*
 * Three availability values: an empty state, available and not available.
 */
package com.cyvedex.wmnavigator;

enum AvailabilityState
{
    EMPTY,
    AVAILABLE,
    NOT_AVAILABLE
}
