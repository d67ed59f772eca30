package app.di;

import components.InjectionComponent;
import factories.ActivityCreatorEntryPoint;
import factories.ActivityFactoryEntryPoint;
import navigation.NavigationHandler;

/**
 * Gathers the entry-point interfaces that a single component class implements.
 */
public abstract class ComponentBase
    implements ActivityFactoryEntryPoint, ActivityCreatorEntryPoint, InjectionComponent,
        NavigationHandler {}
