/*
 * Injects the app's fields; GeneratedApplicationBase.onCreate calls it once.
 */
package app.di;

import dk.mitador.gocook.GoCookApp;

public interface ApplicationInjector {

  void injectApplication(GoCookApp app);
}
