/*
 * Callback that CloseButtonLayout invokes when its frame or close button is clicked.
 */
package overlay;

public interface CloseListener
{

    public abstract void onCloseClicked();
}
