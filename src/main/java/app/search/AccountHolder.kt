/*
 * Holds an AccountRepository as a public property and adds no behavior.
 */
package app.search

import app.account.AccountRepository

class AccountHolder(
    val repository: AccountRepository,
) {}
