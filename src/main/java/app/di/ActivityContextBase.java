package app.di;

import components.InjectionComponent;
import scopes.ActivityLevelComponent;

/**
 * Activity-level base that combines the activity scope with the manager entry points.
 */
public abstract class ActivityContextBase
    implements ActivityLevelComponent, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3,
        InjectionComponent {}
