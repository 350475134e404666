/*
 * Runnable that, when it runs, adds the web view from its ViewSource to the container's layout.
 */
package parcelable;

import com.google.android.gms.internal.AdWebView;

final class ViewAttacher
    implements Runnable
{

    final ViewContainer container;
    final ViewSource source;

    ViewAttacher(ViewContainer viewContainer, ViewSource viewSource)
    {
        container = viewContainer;
        source = viewSource;
    }

    /**
     * The web view is fetched when run executes, not when this task is constructed.
     */
    @Override
    public final void run()
    {
        // A null web view is ignored and leaves the layout unchanged.
        AdWebView webView = source.getWebView();
        if(webView != null)
        {
            container.layout.addView(webView.getView());
        }
    }
}
