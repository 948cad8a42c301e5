/*
 * Handles a menu click by passing the RemoteAction's PendingIntent to OpenNodeUpdater.sendPendingIntent.
 */
package unnamed;

import android.app.RemoteAction;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {
    public final RemoteAction action;

    public RemoteActionClickListener(RemoteAction action) {
        this.action = action;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem p0) {
        OpenNodeUpdater.sendPendingIntent(this.action.getActionIntent());
        // Returning true marks the click as consumed.
        return true;
    }
}
