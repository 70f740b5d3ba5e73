/*
 * Filter contract: accepts decides whether an Item applies, and transform returns the Item to use
 * in its place.
 */
package app.filter;

import app.shared.core.Item;

public interface Interceptor {
    boolean accepts(Item item);

    Item transform(Item item);
}
