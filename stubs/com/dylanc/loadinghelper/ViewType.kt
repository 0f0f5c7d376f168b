// Stand-in for LoadingHelper's ViewType (com.dylanc:loadinghelper, served only by JitPack): the states a
// LoadingHelper switches between.
package com.dylanc.loadinghelper

enum class ViewType {
    LOADING, CONTENT, ERROR, EMPTY
}
