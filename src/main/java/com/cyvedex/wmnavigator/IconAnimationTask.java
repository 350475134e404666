package com.cyvedex.wmnavigator;

import android.os.AsyncTask;

import java.util.concurrent.TimeUnit;

/**
 * Sets one icon on the warning item, waits 150 ms off the UI thread, then sets another. Each
 * change is made only while the item is visible.
 */
final class IconAnimationTask extends AsyncTask
{
    final LayersDemoActivity activity;

    IconAnimationTask(LayersDemoActivity layersDemoActivity)
    {
        super();
        activity = layersDemoActivity;
    }

    /**
     * An interrupt only cuts the pause short and is printed. It is not rethrown.
     */
    private static Void pauseQuietly()
    {
        try
        {
            TimeUnit.MILLISECONDS.sleep(150L);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    protected final Object doInBackground( Object[] params )
    {
        return pauseQuietly();
    }

    @Override
    protected final void onPostExecute( Object result )
    {
        super.onPostExecute((Void) result);

        // Visibility is checked again because it can change during the pause.
        if (activity.warningMenuItem.isVisible()) {
            activity.warningMenuItem.setIcon(R.drawable.ic_action_warning);
        }
    }

    @Override
    protected final void onPreExecute()
    {
        super.onPreExecute();

        if (activity.warningMenuItem.isVisible()) {
            activity.warningMenuItem.setIcon(R.drawable.ic_action_warning_red);
        }
    }
}
