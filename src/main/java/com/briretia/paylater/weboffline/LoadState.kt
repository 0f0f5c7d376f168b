/*
 * Lists three loading stages: Initialized, Update and Done.
 */
package com.briretia.paylater.weboffline

enum class LoadState {
    Initialized,
    Update,
    Done
}
