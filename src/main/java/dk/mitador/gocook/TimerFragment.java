/*
 * Keeps one row view per timer of the app's TimerManager inside timerContainer and keeps each
 * row's time and icon current. refreshTimerViews matches rows to timers through the TIMER_ID_KEY
 * tag: it drops rows for the ids its first loop yields, inflates rows for new ids and restarts
 * every row's TimerTicker. A TimerTicker is stored on its row under TIMER_RUNNABLE_KEY; it redraws
 * the row and posts itself again while the timer runs or rings. d() prunes long-ringing timers,
 * refreshes and registers timerObserver, so each manager change triggers a refresh; e()
 * unregisters it.
 */
package dk.mitador.gocook;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.b.s;

import dk.mitador.gocook.model.CookingTimer;
import dk.greenerpastures.android.TimerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragmento que mostra os cronómetros ativos.
 */
public class TimerFragment extends Fragment
{
	/**
	 * Key under which each row stores its timer id as an Integer. The click handlers and
	 * refreshTimerViews read the id back through it.
	 */
	public static final int TIMER_ID_KEY = "timer_id".hashCode();
	
	/**
	 * Key under which each row stores its own TimerTicker, so the same instance can be cancelled
	 * and posted again.
	 */
	public static final int TIMER_RUNNABLE_KEY = "timer_runnable".hashCode();
	
	private LinearLayout timerContainer;
	
	/**
	 * Registered with the TimerManager in d() and removed in e(). Every change notice rebuilds the
	 * rows.
	 */
	private DataSetObserver timerObserver = new DataSetObserver()
	{
		@Override
		public void
		onChanged()
		{
			refreshTimerViews();
		}
	};
	
	/**
	 * Redraws one row from the timer's current state and reschedules itself on that row's view. It
	 * holds only the id, so a timer removed from the manager ends the chain at the null check.
	 */
	static final class TimerTicker implements Runnable
	{
		private int timerId;
		
		private View view;
		
		TimerTicker(final int timerId, final View view)
		{
			this.timerId = timerId;
			this.view = view;
		}
		
		@SuppressWarnings("synthetic-access")
		@Override
		public final void
		run()
		{
			final CookingTimer timer = App.getTimerManager().getTimer(this.timerId);
			if (timer == null)
				return;
			
			final ImageView imageView = (ImageView) this.view.findViewById(R.id.timer_icon);
			final TextView timerText = (TextView) this.view.findViewById(R.id.time);
			// Shows whole seconds left, clamped so a timer past its end shows 00:00. For example,
			// 61500 ms gives 61 s, shown as 01:01.
			timerText.setText(DateUtils.formatElapsedTime(Math.max(timer.getMillisLeft() / 1000, 0)));
			
			switch (timer.getState())
			{
			case RUNNING:
				imageView.setImageResource(R.drawable.ic_timerbar_timer);
				// Waits until the next whole-second boundary: with 61500 ms left, the next run
				// comes 500 ms later, at 61000.
				this.view.postDelayed(this, timer.getMillisLeft() % 1000);
				break;
			case RINGING:
				imageView.setImageResource(R.drawable.ic_timerbar_timer);
				final Animation animation = imageView.getAnimation();
				// Starting the animation only when none is running keeps the two-second reposts
				// from restarting the ring in mid-play.
				if (animation == null || animation.hasEnded())
					imageView.startAnimation(AnimationUtils.loadAnimation(App.getContext(), R.anim.ring));
				this.view.postDelayed(this, 2000);
				break;
			// A paused timer is not posted again. The next refresh, e.g. after a resume, posts the
			// ticker again.
			case PAUSED:
				imageView.setImageResource(R.drawable.ic_timerbar_timer_paused);
				break;
			default:
				break;
			}
		}
	}
	
	private View.OnClickListener timerClickListener = new View.OnClickListener()
	{
		@Override
		public void
		onClick(final View v)
		{
			// The id tag set when the row was inflated.
			final Integer timerId = (Integer) v.getTag(TIMER_ID_KEY);
			final TimerManager<CookingTimer> timerManager = App
					.getTimerManager();
			final CookingTimer timer = timerManager.getTimer(timerId);
			// The timer may already be gone from the manager while its row still shows.
			if (timer == null)
				return;
			
			// A tap cycles the timer: a ringing timer is removed, a paused one is resumed and any
			// other is paused.
			if (timer.getState() == TimerManager.Timer.State.RINGING)
			{
				timerManager.removeTimer(timerId);
			}
			else
				if (timer.getState() == TimerManager.Timer.State.PAUSED)
				{
					timerManager.resumeTimer(timerId);
				}
				else
				{
					timerManager.pauseTimer(timerId);
				}
		}
	};
	
	private View.OnLongClickListener timerLongClickListener = new View.OnLongClickListener()
	{
		@Override
		public boolean
		onLongClick(final View v)
		{
			// Captured for the dialog callback, which runs after this method returns.
			final Integer timerId = (Integer) v.getTag(TIMER_ID_KEY);
			final CharSequence timerTitle = ((TextView) v.findViewById(R.id.title)).getText();
			
			AlertDialog.Builder builder = new AlertDialog.Builder(TimerFragment.this.j())
					// Set Dialog Title
					.setTitle(R.string.dialog_timer_delete_title)
					// Set Dialog Message
					.setMessage(TimerFragment.this.a(R.string.dialog_timer_delete_message, timerTitle))
					// Positive button
					.setPositiveButton(R.string.dialog_timer_delete_ok, new DialogInterface.OnClickListener()
					{
						@Override
						public void
						onClick(final DialogInterface dialog, final int which)
						{
							if (which == DialogInterface.BUTTON_POSITIVE)
							{
								App.getTimerManager().removeTimer(timerId);
							}
						}
					})
					// Negative Button
					.setNegativeButton(R.string.dialog_timer_delete_cancel, new DialogInterface.OnClickListener()
					{
						@Override
						public void
						onClick(final DialogInterface dialog, final int which)
						{
							// Ignore
						}
					});
			builder.create().show();
			
			// Returning true consumes the long press, so the row's click listener does not also
			// fire.
			return true;
		}
	};
	
	private void
	refreshTimerViews()
	{
		final Map<Integer, CookingTimer> timers = com.google.common.b.j.a(App
				.getTimerManager().timers);
		// Rows without an id tag are ignored and stay in the container.
		final Map<Integer, View> views = new HashMap<Integer, View>();
		for (int i = this.timerContainer.getChildCount() - 1; i >= 0; i--)
		{
			final View child = this.timerContainer.getChildAt(i);
			final Integer childTimerId = (Integer) child.getTag(TIMER_ID_KEY);
			if (childTimerId != null)
				views.put(childTimerId, child);
		}
		
		// For each id yielded here, the pending ticker is cancelled first, so no callback keeps
		// running on a detached view. Then the row is removed and its entry is dropped from views.
		for (final Integer toRemoveTimerId : com.google.common.b.k.a(s.a(views.keySet(), timers.keySet())))
		{
			final View toRemoveView = views.get(toRemoveTimerId);
			final TimerTicker runnable = (TimerTicker) toRemoveView.getTag(TIMER_RUNNABLE_KEY);
			if (runnable != null)
				toRemoveView.removeCallbacks(runnable);
			this.timerContainer.removeView(views
					.get(toRemoveTimerId));
			views
					.remove(toRemoveTimerId);
		}
		
		for (final Integer newTimerId : s.a(timers.keySet(), views.keySet()))
		{
			final CookingTimer timer = timers.get(newTimerId);
			// Inflated against timerContainer for its layout parameters, but attached only by the
			// addView below.
			final View view = m().inflate(R.layout.timer, this.timerContainer, false);
			// Associa a tag view do temporizador
			view.setTag(TIMER_ID_KEY, newTimerId);
			view.setTag(TIMER_RUNNABLE_KEY, new TimerTicker(newTimerId, view));
			// Registra "click & longclick" ouvintes
			view.setOnClickListener(this.timerClickListener);
			view.setOnLongClickListener(this.timerLongClickListener);
			// Define o título
			((TextView) view.findViewById(R.id.title)).setText(timer.getTitle());
			this.timerContainer.addView(view);
			views.put(newTimerId, view);
		}
		
		// Every row, old or new, has its ticker removed before it is posted. This leaves each row
		// at most one pending chain, so it ticks once per second rather than twice.
		for (final Map.Entry<Integer, View> entry : views.entrySet())
		{
			final TimerTicker timerTicker = (TimerTicker) entry.getValue().getTag(TIMER_RUNNABLE_KEY);
			entry.getValue().removeCallbacks(timerTicker);
			entry.getValue().post(timerTicker);
		}
	}
	
	@Override
	public View
	a(final LayoutInflater inflater, final ViewGroup container)
	{
		final View result = inflater.inflate(R.layout.fragment_timers, container, false);
		this.timerContainer = (LinearLayout) result.findViewById(R.id.timer_container);
		// timerContainer is set here, and refreshTimerViews needs it.
		return result;
	}
	
	@Override
	public void
	d()
	{
		super.d();
		// Remove timers that have been ringing for more than 30 minutes
		for (final int expiredTimerId : com.google.common.b.j
				.a(App
						.getTimerManager().timers)
				.b())
		{
			final CookingTimer timer = App.getTimerManager().getTimer(expiredTimerId);
			// -1800000 ms is 30 minutes past the end. For example, a timer ringing for 31 minutes
			// has about -1860000 ms left and is removed.
			if (timer.getState() == TimerManager.Timer.State.RINGING && timer.getMillisLeft() < -1800000)
				App.getTimerManager().removeTimer(expiredTimerId);
		}
		// The rows are brought up to date before the observer is registered, so the first change
		// notice finds them current.
		refreshTimerViews();
		App
				.getTimerManager()
				.registerObserver(this.timerObserver);
	}
	
	@Override
	public void
	e()
	{
		super.e();
		// After this call, manager changes no longer refresh the rows.
		App
				.getTimerManager()
				.unregisterObserver(this.timerObserver);
	}
}
