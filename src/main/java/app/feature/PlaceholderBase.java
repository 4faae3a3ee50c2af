/*
 * Abstract class with no members, so it adds no state or behavior to any subclass.
 */
package app.feature;

public abstract class PlaceholderBase {
}
