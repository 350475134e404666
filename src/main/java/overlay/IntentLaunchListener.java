/*
 * Called by IntentLauncher.launchIntent after its launch call returns without an
 * ActivityNotFoundException.
 */
package overlay;

public interface IntentLaunchListener
{

    public abstract void onIntentLaunched();
}
