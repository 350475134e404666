package services;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

/**
 * Stand-in for Play services' service connection tracker (Play services are not served here):
 * binds and unbinds through the Context, without the tracking.
 */
public final class ServiceBinder {
    private static final ServiceBinder INSTANCE = new ServiceBinder();

    public static ServiceBinder getInstance() {
        return INSTANCE;
    }

    public boolean bindService(Context context, Intent intent, ServiceConnection connection, int flags) {
        return context.bindService(intent, connection, flags);
    }

    public void unbindService(Context context, ServiceConnection connection) {
        context.unbindService(connection);
    }
}
