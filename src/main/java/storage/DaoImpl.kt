/*
 * Names app.transcriptdao.DaoHolder DaoImpl inside the storage package.
 */
package storage

typealias DaoImpl = app.transcriptdao.DaoHolder
