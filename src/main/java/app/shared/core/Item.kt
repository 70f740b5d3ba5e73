package app.shared.core

/**
 * An item that an app.filter.Interceptor accepts and transforms.
 */
interface Item
