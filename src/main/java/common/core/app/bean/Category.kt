package common.core.app.bean

/**
 * A material category: its id and name.
 */
class Category(val id: Int, val name: String)
