/*
 * Login payload that carries only the account metadata held by BaseData.
 */
package app.account2

class LoginData(accountMeta: AccountMeta) : BaseData(accountMeta)
