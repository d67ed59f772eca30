package app.di;

import components.InjectionComponent;

/**
 * Implements ApplicationInjector, so components of this type satisfy the cast in onCreate.
 */
public abstract class InjectorBase
    implements dagger.hilt.android.internal.managers.c_2.a_2,
        dagger.hilt.android.internal.managers.g_2.a_2, InjectionComponent, ApplicationInjector {}
