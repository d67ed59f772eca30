/*
 * Background service that refreshes app data and reports the outcome through an optional
 * ResultReceiver passed as "result_receiver". It sends 0 when an online update succeeded and its
 * time was stored, 1 when offline or failed, and 2 when an update was already running.
 */
package dk.mitador.gocook;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.ResultReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

public class DataLoaderService extends IntentService {
    public static boolean isDataStale() {
        long lastUpdateTime = App.getPreferences().getLong("last_data_update_time", -1);
        // Data counts as stale after 604800000 ms, which is seven days. With no stored time the
        // default -1 makes the difference huge, so data never updated is always stale.
        return System.currentTimeMillis() - lastUpdateTime > 604800000L;
    }

    private static AtomicBoolean running = new AtomicBoolean(false);

    public DataLoaderService() {
        super("DataLoaderService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ResultReceiver receiver = intent.getParcelableExtra("result_receiver");

        final int result;
        // The flag is static, so it is shared by every instance; compareAndSet lets only one
        // caller start an update while any others get 2.
        if (running.compareAndSet(false, true)) {
            // We weren't running, so we now are.
            DataUpdater dataUpdater = new DataUpdater();
            if (App.isOnline() && dataUpdater.update()) {
                // We loaded the data
                SharedPreferences.Editor edit = App.getPreferences().edit();
                edit.putLong("last_data_update_time", System.currentTimeMillis());
                edit.commit();
                result = 0;
            } else {
                result = 1;
            }

            running.set(false);
        } else {
            result = 2;
        }

        if (receiver != null) {
            receiver.send(result, null);
        }
    }
}
