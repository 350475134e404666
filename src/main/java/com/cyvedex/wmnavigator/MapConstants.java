/*
 * Empty final class with no fields or methods.
 */
package com.cyvedex.wmnavigator;

public final class MapConstants {
}
