/*
 * Holder for a polygon's scaled bounding-box corners and its vertex string.
 */
package app.network.tasks;

final class PlaceArea {
	int x;
	int y;
	int x2;
	int y2;
	String poly;

	public PlaceArea() {

	}
}
