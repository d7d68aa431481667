/*
 * Declares an empty public class with no fields or methods.
 */
package in.ixvevan.bplatform.activities;

public class Launcher {
}
