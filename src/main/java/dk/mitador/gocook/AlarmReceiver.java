/*
 * Handles a timer alarm broadcast by looking up the cooking timer whose id came in the "timer_id"
 * extra and alerting the user in one of two ways. When App's activity tracker reports a current
 * activity, it refreshes the timer list, vibrates, shows a toast and plays a bundled sound.
 * Otherwise it posts a system notification that opens the recipe. BaseActivity's onStart and
 * onStop report to that same tracker, so which branch runs depends on those calls.
 */
package dk.mitador.gocook;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.aa;
import android.support.v4.app.r;
import android.support.v4.app.s;
import android.widget.Toast;

import dk.mitador.gocook.model.CookingTimer;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra yields -1, and any id whose lookup gives null makes the receiver do
        // nothing at all.
        final int id = intent.getIntExtra("timer_id", -1);
        CookingTimer timer = (CookingTimer) App.getTimers().get(id);

        if (timer != null) {
            String text = context.getString(R.string.x_is_ready, timer.getTitle());
            if (App.getActivityTracker().currentActivity.get() != null) {
                // An activity of the app is visible, notify directly
                App.getTimers().notifyChanged();

                // Vibrate for 500 milliseconds
                Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(500);

                // Toast notification
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show();

                // Play alarm
                final MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.alarm);
                // The player resets and releases itself once playback ends, so no reference has to
                // be kept after onReceive returns.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mediaPlayer2) {
                        mediaPlayer.reset();
                        mediaPlayer.release();
                    }
                });
                mediaPlayer.start();

            } else {
                // User is not in the app, show notification
                r.b builder = new r.b(context, (byte) 0);
                Uri alarmURL = Uri.parse("android.resource://dk.mitador.gocook/2131492864");
                builder.N.icon = R.drawable.ic_action_logo;
                builder.d = r.b.a(context.getString(R.string.app_name));
                builder.e = r.b.a(text);

                // Both the list intent and the detail intent carry the recipe id of the timer.
                Intent intent1 = new Intent(context, RecipesActivity.class);
                intent1.putExtra("recipe_id", timer.getRecipeId());
                Intent pendingIntent = new Intent(context, RecipeDetailsActivity.class);
                pendingIntent.putExtra("recipe_id", timer.getRecipeId());
                aa taskStackBuilder = aa.a(context);
                aa taskStack = taskStackBuilder.a(new ComponentName(taskStackBuilder.b, RecipesActivity.class))
                        .a(intent1).a(pendingIntent);
                if (taskStack.a.isEmpty()) {
                    throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
                }
                Intent[] intents = taskStack.a.toArray(new Intent[taskStack.a.size()]);
                // Only the first intent gets NEW_TASK, CLEAR_TASK and TASK_ON_HOME, and it is
                // copied first so the stored one is left as it was. Tapping the notification then
                // starts a fresh task in place of any existing one, with the home screen behind
                // it.
                intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
                // API 16 and above use the getActivities overload that takes an options Bundle,
                // passed here as null; older versions use the four-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    builder.f = PendingIntent.getActivities(taskStack.b, 0, intents, 0, null);
                } else {
                    builder.f = PendingIntent.getActivities(taskStack.b, 0, intents, 0);
                }

                builder.N.sound = alarmURL;
                builder.N.audioStreamType = Notification.STREAM_DEFAULT;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // Audio attributes exist only from API 21; earlier versions rely on the stream
                    // type set just above.
                    builder.N.audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
                }

                builder.N.defaults = Notification.DEFAULT_VIBRATE;
                // FLAG_AUTO_CANCEL removes the notification when the user taps it.
                builder.N.flags |= Notification.FLAG_AUTO_CANCEL;

                s notificationManager2 = new s(builder);
                // The timer id doubles as the notification id, so a later alarm for the same timer
                // replaces its earlier notification instead of adding another.
                Notification v4 = notificationManager2.a();
                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, v4);
            }
        }
    }
}
