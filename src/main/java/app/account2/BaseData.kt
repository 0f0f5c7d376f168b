/*
 * Base for account event payloads, holding the account metadata they belong to.
 */
package app.account2

abstract class BaseData internal constructor(internal val accountMeta: AccountMeta) {

    override fun toString(): String = "BaseData(accountMeta=$accountMeta)"
}
