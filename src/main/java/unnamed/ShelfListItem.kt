package unnamed

/** A row of the AI shelf check's list (AiShelfSkuAdapter): a SKU or a header. */
interface ShelfListItem
