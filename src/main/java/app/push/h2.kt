package app.push

/**
 * The dispatcher type that RequestConfig holds.
 */
interface h2
