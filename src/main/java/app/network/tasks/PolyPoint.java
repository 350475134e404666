/*
 * Holder for one vertex's scaled offset from the bounding-box minimum.
 */
package app.network.tasks;

final class PolyPoint {
	Long x;
	Long y;

	public PolyPoint() {

	}
}
