package parcelable;

import com.google.android.gms.internal.qt;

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

    @Override
    public final void run()
    {
        // A null view is ignored and leaves the layout unchanged.
        qt view = source.getView();
        if(view != null)
        {
            container.layout.addView(view.b());
        }
    }
}
