package overlay;

/**
 * Stand-in for the ads SDK's overlay that OverlayFactory builds (no member is called).
 */
public interface Overlay {
}
