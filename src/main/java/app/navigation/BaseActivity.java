/*
 * Sets up Hilt for MainActivity in a fixed order. A component manager is created once on first
 * use, and injection runs once when the activity gets a context. A saved-state holder is taken
 * from the component in onCreate and cleared in onDestroy. The view-model factory wraps the
 * platform default.
 */
package app.navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dk.mitador.gocook.main.MainActivity;

import navigation.NavigationHandler;

/**
 * The Hilt base of MainActivity (Hilt_MainActivity): injects the activity through its component
 * (MainActivityInjector) once a context is available, and supplies the view-model factory that
 * hiltViewModel() uses.
 */
public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * Volatile so the unlocked null check in componentManager() sees a fully built manager written
   * by another thread.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  protected BaseActivity() {
    super();
    // Context-available listeners run inside super.onCreate, so injection is done before onCreate
    // reads the component's saved-state holder.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the activity's default creation extras; a valid one keeps
    // its own.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Guards the case where onCreate never set the holder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner one stops two threads that both saw null from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    // The flag makes injection happen at most once even if the listener fires again.
    if (!injected) {
      injected = true;
      ((NavigationHandler) generatedComponent()).c((MainActivity) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
