package overlay;

/**
 * Stand-in for the ads SDK's ad click listener that an AdOverlayInfo carries (no member is called).
 */
public interface AdListener {
}
