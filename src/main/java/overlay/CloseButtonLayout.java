package overlay;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import util.DisplayUtil;

public final class CloseButtonLayout extends FrameLayout
    implements android.view.View.OnClickListener
{

    private final CloseListener closeListener;
    private final ImageButton closeButton;

    /**
     * size is given in dp and is converted to pixels before the button is laid out.
     */
    public CloseButtonLayout(Context context, int size, CloseListener listener)
    {
        super(context);
        closeListener = listener;
        // Both the frame and the button forward clicks to onClick, so a tap anywhere in this
        // layout counts as close.
        setOnClickListener(this);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.btn_dialog);
        closeButton.setBackgroundColor(0);
        closeButton.setOnClickListener(this);
        closeButton.setPadding(0, 0, 0, 0);
        closeButton.setContentDescription("Interstitial close button");
        com.google.android.gms.ads.internal.client.SharedAdClient.getInstance();
        size = DisplayUtil.dipToPixels(context, size);
        // Gravity 17 is Gravity.CENTER, so the size by size button sits centred in the frame.
        addView(closeButton, new android.widget.FrameLayout.LayoutParams(size, size, 17));
    }

    /**
     * If hidden and keepSpace are both true, the button is INVISIBLE (4) and keeps its space. If
     * hidden is true alone, it is GONE (8). If hidden is false, it is VISIBLE (0).
     */
    public final void updateVisibility(boolean keepSpace, boolean hidden)
    {
        if(hidden)
            if(keepSpace)
            {
                closeButton.setVisibility(4);
                return;
            } else
            {
                closeButton.setVisibility(8);
                return;
            }
        else
        {
            closeButton.setVisibility(0);
            return;
        }
    }

    @Override
    public final void onClick(View view)
    {
        // With no listener, clicks do nothing.
        if(closeListener != null)
            closeListener.onCloseClicked();
    }
}
