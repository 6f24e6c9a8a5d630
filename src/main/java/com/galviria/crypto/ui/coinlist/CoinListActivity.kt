package com.galviria.crypto.ui.coinlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.galviria.crypto.R
import com.galviria.crypto.ui.base.BaseActivity

class CoinListActivity : BaseActivity() {
    //region LIFE CYCLE METHODS

    /**
     * Called when the activity is created.
     *
     * @param savedInstanceState Activity state bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list content comes from the layout itself; this activity adds nothing else.
        setContentView(R.layout.activity_coin_list)
    }

    //endregion
    //region COMPANION

    companion object {
        /**
         * Creates an intent to launch this activity.
         *
         * @param context App context.
         * @return Intent.
         */
        fun newIntent(context: Context): Intent {
            // With CLEAR_TOP, if this activity already runs in the task, the activities above it
            // are finished rather than stacking a second copy.
            return Intent(context, CoinListActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
    }

    //endregion
}
