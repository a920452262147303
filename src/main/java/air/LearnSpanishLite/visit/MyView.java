/*
 * Declares an empty class with no fields or methods.
 */
package air.LearnSpanishLite.visit;

public class MyView
{
}
