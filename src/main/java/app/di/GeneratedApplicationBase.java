/*
 * Application base that owns the app-wide Hilt component manager and injects the application
 * during onCreate. The manager builds a SingletonComponent from this application's context when it
 * is first requested. onCreate fetches that component and injects the app before the framework's
 * own onCreate runs.
 */
package app.di;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dk.mitador.gocook.GoCookApp;

public abstract class GeneratedApplicationBase extends android.app.Application
    implements GeneratedComponentManagerHolder {
  /**
   * Guards onCreate so that a repeated call does not inject a second time.
   */
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return new SingletonComponent(new ApplicationContextModule(GeneratedApplicationBase.this));
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The cast requires the concrete application to be GoCookApp; any other subclass throws
    // ClassCastException here.
    if (!injected) {
      injected = true;
      ((ApplicationInjector) componentManager.generatedComponent()).injectApplication(((GoCookApp) this));
    }
    super.onCreate();
  }
}
