/*
 * Wraps a CallDao so it can be passed as one holder object.
 */
package app.settings

import app.calls2.CallDao

class DaoHolder(val dao: CallDao)
