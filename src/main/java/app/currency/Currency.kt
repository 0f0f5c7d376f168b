/*
 * Wraps a CurrencyInfo, which the string constructor looks up in the registry by code. Equality
 * and hashCode use only name, so instances with equal names are equal even if their codes differ.
 * default re-reads the registry's first currency on every access.
 */
package app.currency

class Currency(val value: CurrencyInfo) {
    constructor(currencyCode: String) : this(CurrencyRegistry.getInstance().getCurrencyInfo(currencyCode))

    /**
     * 币种缩写字符串
     */
    val code get() = value.code

    /**
     * 币种前缀符号
     */
    val symbol get() = value.symbol

    /**
     * 币种全名
     */
    val name get() = value.name

    /**
     * Identity is checked only after the null and type checks. Otherwise the result is name
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return if (other === null) {
            false
        } else if (other !is Currency) {
            false
        } else if (this === other) {
            true
        } else {
            name == other.name
        }
    }

    override fun hashCode(): Int {
        return name.hashCode()
    }

    override fun toString(): String {
        return name
    }

    companion object {

        val default: Currency get() = CurrencyRegistry.getInstance().currencies.getCurrency(0)
    }
}
