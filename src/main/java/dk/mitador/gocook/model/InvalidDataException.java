/*
 * Checked exception the validate methods here throw, with a message naming the bad data.
 */
package dk.mitador.gocook.model;

public class InvalidDataException extends Exception {
    private static final long serialVersionUID = -6164163981071352887L;

    public InvalidDataException(final String message) {
        super(message);
    }
}
