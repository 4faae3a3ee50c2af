/*
 * Holds a TypedDao as its only member, with no behavior of its own.
 */
package app.settings

import app.calls2.TypedDao

class TypedDaoHolder(val dao: TypedDao) {
}
