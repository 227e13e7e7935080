package records

/** A news item from the remote store's "news" collection; [date] reads "dd.MM.yyyy". */
data class DatedRecord(
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val date: String
)
