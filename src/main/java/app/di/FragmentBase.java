package app.di;

import components.InjectionComponent;
import timer.TimerServiceInjector;

/**
 * Fragment-level base that also exposes the TimerServiceInjector entry point.
 */
public abstract class FragmentBase implements InjectionComponent, TimerServiceInjector {}
