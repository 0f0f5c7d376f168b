/*
 * Logout payload holding only account metadata; toString names this subclass.
 */
package app.account2

class LogoutData(
    accountMeta: AccountMeta,
) : BaseData(accountMeta) {

    override fun toString(): String = "LogoutData(accountMeta=$accountMeta)"
}
