package data.store

/**
 * 数据库查询参数，用于封装查询条件
 */
class QueryParams(
    val projection: Array<String>,
    val filter: WhereClause?,
    val selection: String? = null,
    val sortOrder: String? = null,
    val groupBy: String? = null,
    val limit: Int = -1
)
