package org.soldevia.arch

import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.MenuItem

import org.soldevia.arch.widget.ToolbarIndicator

/**
 * Activity hosting SoldeviaBindingFragments: sets up the toolbar as the action bar, treats the up
 * arrow as back, and offers back presses to its fragments first.
 */
abstract class SoldeviaActivity : AppCompatActivity() {

    /**
     * Uses the view with id `toolbar` as the action bar, with the given title (the activity's own
     * when null) and the up arrow for BACK.
     */
    fun setupActionBar(indicator: ToolbarIndicator, title: String? = null) {
        val toolbar: Toolbar? = findViewById(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
        }
        val actionBar = supportActionBar ?: return
        if (title != null) {
            actionBar.title = title
        }
        actionBar.setDisplayHomeAsUpEnabled(indicator == ToolbarIndicator.BACK)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        for (fragment in supportFragmentManager.fragments) {
            if (fragment is SoldeviaBindingFragment<*, *> && fragment.onBackPressed()) {
                return
            }
        }
        @Suppress("DEPRECATION")
        super.onBackPressed()
    }
}
