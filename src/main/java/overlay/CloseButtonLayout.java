package overlay;

import android.content.Context;
import android.view.Gravity;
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
        size = DisplayUtil.dipToPixels(context, size);
        // The size by size button sits centred in the frame.
        addView(closeButton, new android.widget.FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * If hidden and keepSpace are both true, the button is INVISIBLE and keeps its space. If
     * hidden is true alone, it is GONE. If hidden is false, it is VISIBLE.
     */
    public final void updateVisibility(boolean keepSpace, boolean hidden)
    {
        if(hidden)
            if(keepSpace)
            {
                closeButton.setVisibility(View.INVISIBLE);
            } else
            {
                closeButton.setVisibility(View.GONE);
            }
        else
        {
            closeButton.setVisibility(View.VISIBLE);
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
