/*
 * Runs the coin search as a support action mode whose custom view is a SearchView. Each text
 * change asks the CoinListView for suggestion rows and swaps them into a SimpleCursorAdapter as a
 * new MatrixCursor. Submitting the text calls onSearch, and so does clicking a suggestion, which
 * resubmits its name. Preparing and destroying the mode are passed on to the view.
 */
package com.galviria.crypto.ui.coinlist

import android.app.SearchManager
import android.database.MatrixCursor
import android.provider.BaseColumns
import android.support.v4.widget.SimpleCursorAdapter
import android.support.v7.app.AppCompatActivity
import android.support.v7.view.ActionMode
import android.support.v7.view.ContextThemeWrapper
import android.support.v7.widget.SearchView
import android.view.Menu
import android.view.MenuItem

import com.galviria.crypto.R

/**
 * Search action mode: a search field with suggestions in place of the toolbar.
 */
class SearchActionModeCallback(
    private val activity: AppCompatActivity,
    private val view: CoinListView
) : ActionMode.Callback {

    /**
     * Shows only the suggestion text column in text1, and has no cursor until the first text
     * change.
     */
    private val adapter = SimpleCursorAdapter(activity, android.R.layout.simple_list_item_1, null,
        arrayOf(SearchManager.SUGGEST_COLUMN_TEXT_1), intArrayOf(android.R.id.text1), 0)

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Light text on the dark action mode bar.
        val searchView = SearchView(ContextThemeWrapper(activity, R.style.ThemeOverlay_AppCompat_Dark_ActionBar))
        // CursorAdapter needs the _id column; the order matches the rows from onSuggest, id first
        // and name second.
        val columns = arrayOf(BaseColumns._ID, SearchManager.SUGGEST_COLUMN_TEXT_1)
        searchView.queryHint = activity.getString(R.string.coin_list_search_hint)
        // Opens the field expanded, so no tap on the search icon is needed.
        searchView.isIconified = false
        searchView.suggestionsAdapter = adapter
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                view.onSearch(query)
                searchView.clearFocus()
                return true
            }

            override fun onQueryTextChange(newText: String): Boolean {
                val cursor = MatrixCursor(columns)
                view.onSuggest(newText).forEach { cursor.addRow(it) }
                // changeCursor closes the previous cursor, so each keystroke leaves just one open.
                adapter.changeCursor(cursor)
                return true
            }
        })
        searchView.setOnSuggestionListener(object : SearchView.OnSuggestionListener {
            // Returning false leaves selection to SearchView's default handling.
            override fun onSuggestionSelect(position: Int): Boolean = false

            override fun onSuggestionClick(position: Int): Boolean {
                val cursor = adapter.cursor
                // Column 1 holds the coin name, by the order in columns.
                if (cursor.moveToPosition(position)) {
                    // Submitting the picked name runs onQueryTextSubmit.
                    searchView.setQuery(cursor.getString(1), true)
                }
                // Returning true marks the click handled, so SearchView's default click handling
                // is skipped.
                return true
            }
        })
        mode.customView = searchView
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        view.onPrepareActionMode()
        return true
    }

    /**
     * No menu item is handled here.
     */
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

    override fun onDestroyActionMode(mode: ActionMode) {
        // Closes the last suggestion cursor.
        adapter.changeCursor(null)
        view.onDestroyActionMode()
    }
}
