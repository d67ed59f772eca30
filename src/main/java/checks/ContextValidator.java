package checks;

/**
 * Checks a context handed to a view model: the application context must be there.
 */
public final class ContextValidator {
  private ContextValidator() {}

  public static void validate(android.content.Context context) {
    if (context == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
