/*
 * Base activity for the app's screens. It copies the title into a custom title view when one
 * exists and handles the home (up) button. It also reports each onStart and onStop to App's
 * activity tracker, which AlarmReceiver reads to choose between an in-app alert and a
 * notification.
 */
package dk.mitador.gocook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.q;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.TextView;

public class BaseActivity extends android.support.v7.app.c {
    /** Is the screen of the device large */
    public final boolean isLargeScreen() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Measures raw pixels, not density-independent units: a 720-pixel-wide screen counts as
        // large, a 480-pixel one does not.
        return metrics.widthPixels > 480;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Re-applying the current title routes it through the override below, so the custom title
        // view is filled when the activity is created.
        setTitle(getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        android.support.v7.app.a_2 actionBar = e().a();
        if (actionBar != null) {
            TextView titleView = (TextView) actionBar.a().findViewById(R.id.title);
            if (titleView != null) {
                titleView.setText(title);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
        case android.R.id.home:
            Intent upIntent = q.a(this);
            if (upIntent == null) {
                // Throws when q.a(this) yields no up intent, instead of silently ignoring the
                // press.
                throw new IllegalArgumentException("Activity " +
                        getClass().getSimpleName() +
                        " does not have a parent activity name specified." +
                        " (Did you forget to add the android.support.PARENT_ACTIVITY <meta-data>  " +
                        "element in your manifest?)");
            }
            q.a(this, upIntent);
            return true;
        default:
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        App.getActivityTracker().activityStarted(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        App.getActivityTracker().activityStopped(this);
    }
}
