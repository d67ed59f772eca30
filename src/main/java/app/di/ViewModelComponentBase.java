package app.di;

import components.InjectionComponent;
import factories.ViewModelFactory;

/**
 * ViewModelComponent extends this to serve getViewModelMap through ViewModelMapEntryPoint.
 */
public abstract class ViewModelComponentBase
    implements ViewModelFactory.ViewModelMapEntryPoint, InjectionComponent {}
