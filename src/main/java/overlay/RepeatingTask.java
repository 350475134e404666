/*
 * Drives repeated onTick calls through postDelayed and removeCallbacks on ov.a until cancel is
 * called.
 */
package overlay;

import com.google.android.gms.internal.ov;

// Re-posts itself every 250 ms until cancelled
final class RepeatingTask
    implements Runnable
{

    private TickListener target;
    private boolean cancelled;

    RepeatingTask(TickListener callback)
    {
        cancelled = false;
        target = callback;
    }

    public final void cancel()
    {
        // The flag stops a run that is already executing from rescheduling, since removeCallbacks
        // only drops pending posts.
        cancelled = true;
        ov.a.removeCallbacks(this);
    }

    public final void schedule()
    {
        ov.a.postDelayed(this, 250L);
    }

    @Override
    public final void run()
    {
        if(!cancelled)
        {
            target.onTick();
            // Rescheduling after onTick places the next tick 250 ms after this one finishes.
            schedule();
        }
    }
}
