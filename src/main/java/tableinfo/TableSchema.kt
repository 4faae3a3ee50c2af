package tableinfo

import androidx.room.util.TableInfo
import sqlite.SqlDatabase

/**
 * A table's expected or found shape ([TableInfo]); two compare equal when Room would accept one
 * for the other.
 */
class TableSchema(val info: TableInfo) {
    constructor(
        name: String,
        columns: Map<String, ColumnSchema>,
        foreignKeys: Set<ForeignKeySchema>,
        indices: Set<IndexSchema>,
    ) : this(
        TableInfo(
            name,
            columns.mapValues { it.value.column },
            foreignKeys.mapTo(HashSet()) { it.key },
            indices.mapTo(HashSet()) { it.index },
        ),
    )

    override fun equals(other: Any?) = other is TableSchema && info == other.info
    override fun hashCode() = info.hashCode()
    override fun toString() = info.toString()

    companion object {
        @JvmStatic
        fun read(db: SqlDatabase, tableName: String) = TableSchema(TableInfo.read(db, tableName))
    }
}

/** One column: name, type, not-null flag, primary key position, default and origin. */
class ColumnSchema(name: String, type: String, notNull: Boolean, primaryKeyPosition: Int, defaultValue: String?, createdFrom: Int) {
    val column = TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
}

/** One foreign key: referenced table, delete and update actions, and the column pairs. */
class ForeignKeySchema(referenceTable: String, onDelete: String, onUpdate: String, columnNames: List<String>, referenceColumnNames: List<String>) {
    val key = TableInfo.ForeignKey(referenceTable, onDelete, onUpdate, columnNames, referenceColumnNames)
}

/** One index; the two-argument form is a plain, non-unique index. */
class IndexSchema(name: String, unique: Boolean, columns: List<String>, orders: List<String>) {
    constructor(name: String, columns: List<String>) : this(name, false, columns, columns.map { "ASC" })

    val index = TableInfo.Index(name, unique, columns, orders)
}
