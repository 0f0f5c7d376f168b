/*
 * Routes a category's action URL through the home fragment's deep link handler.
 */
package com.briretia.paylater.moudle.main.ui

import com.briretia.commonbiz.network.Category

suspend fun openCategoryLink(fragment: NewHomeFragment, category: Category) {
    fragment.deepLinkHandler.handleUrl(url = category.actionUrl)
}
