/*
 * Abstract service-scoped component type that also performs injection for the timer service.
 */
package app.di;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import timer.TimerServiceInjector;

public abstract class FragmentBase implements ServiceComponent, GeneratedComponent, TimerServiceInjector {}
