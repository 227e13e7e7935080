package rows

/** The content type of each row of a LazyColumn built from list: rows have no content type. */
class RowContentTypeFunction(val list: List<*>, val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
