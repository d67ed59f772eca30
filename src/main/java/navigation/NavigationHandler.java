package navigation;

import dk.mitador.gocook.main.MainActivity;

/**
 * The injector of MainActivity (MainActivity_GeneratedInjector): BaseActivity casts the activity
 * component to this and calls c with the activity.
 */
public interface NavigationHandler {

  void c(MainActivity activity);
}
