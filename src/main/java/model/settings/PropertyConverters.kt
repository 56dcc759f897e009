package model.settings

/** Value an unset [KeyValueModel.key] reads as: empty text. */
object StringPropertyConverter : () -> String {
    override fun invoke(): String = ""
}

/** Value an unset [KeyValueModel.value] reads as: empty text. */
object AnyPropertyConverter : () -> Any {
    /**
     * Typed Any, but it still reads as empty text, like the key's default.
     */
    override fun invoke(): Any = ""
}
