package overlay;

/**
 * Stand-in for the ads SDK's tick callback that RepeatingTask runs.
 */
public interface TickListener {

    void onTick();
}
