/*
 * Holds the settings for a search screen: the source that opened it, which panels it shows, and
 * whether a picked result goes on to another page or goes back. The class is Serializable so that
 * one object can travel in an Intent. fromIntent reads that object back if it is there. Otherwise
 * it builds one from separate extras and works out each missing flag from the source number.
 */
package com.briretia.paylater.moudle.search

import android.content.Intent
import java.io.Serializable

data class SearchArgs(
    val source: Int,
    val showHotWords: Boolean = false, // show hot words view
    val enableHistory: Boolean = false, // enable search history
    val showFollow: Boolean = false,
    val showTitle: Boolean = false, // show search title
    val showLinkWords: Boolean = false, // show link words
    val searchResultAction: String = ACTION_SEARCH_RESULT_GOTO // back or goto page
) : Serializable {
    /**
     * Two fields print under other names: showHotWords appears as showHotSearch and enableHistory
     * as showHistory.
     */
    override fun toString(): String {
        return "SearchArgs:" +
            "{" +
            "source : $source, " +
            "showHotSearch : $showHotWords, " +
            "showHistory : $enableHistory, " +
            "showFollow : $showFollow, " +
            "showTitle : $showTitle, " +
            "showLinkWords : $showLinkWords, " +
            "searchResultAction : $searchResultAction" +
            "}"
    }

    companion object {
        const val ACTION_SEARCH_RESULT_GOTO = "gotoPage"
        const val ACTION_SEARCH_RESULT_BACK = "backPage"
        fun fromIntent(intent: Intent): SearchArgs {
            // A whole serialized object wins, and the separate extras are read only when it is
            // absent.
            return if (intent.hasExtra("search_args")) {
                intent.getSerializableExtra("search_args") as SearchArgs
            } else {
                // A missing source becomes -1, which turns on hot words, history, title and link
                // words and picks the goto action. For example, source 3 with no flag extras gives
                // hot words on, history off, title and link words off, and the back action.
                val source = intent.getIntExtra("search_source", -1)
                // Any non-null action string here overrides the default that depends on the
                // source.
                val action = intent.getStringExtra("search_action_result")
                SearchArgs(
                    source = source,
                    showHotWords = intent.getBooleanExtra("search_show_hot", !listOf(
                        0,
                        1,
                        4,
                        2).contains(source)),
                    enableHistory = intent.getBooleanExtra(
                        "search_show_history",
                        !listOf(
                            0,
                            1,
                            4,
                            2,
                            3).contains(source)
                    ),
                    showFollow = intent.getBooleanExtra("search_show_follow", false),
                    showTitle = intent.getBooleanExtra("search_show_title", listOf(-1).contains(source)),
                    showLinkWords = intent.getBooleanExtra("search_show_link_word", listOf(-1).contains(source)),
                    searchResultAction = action ?: if ( listOf(
                            -1,
                            1,
                            4).contains(source)) ACTION_SEARCH_RESULT_GOTO else ACTION_SEARCH_RESULT_BACK
                )
            }
        }
    }
}
