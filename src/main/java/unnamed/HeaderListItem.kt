package unnamed

/** A header row of the AI shelf check. */
class HeaderListItem(@JvmField val title: String) : ShelfListItem
