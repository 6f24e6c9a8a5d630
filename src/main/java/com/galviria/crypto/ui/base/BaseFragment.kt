/*
 * Shared base for data-bound fragments whose view models talk to the screen through events. In
 * onCreate it subscribes to the view model's toast, snackbar, title and refreshing events and
 * routes each one to a public helper, so a view model changes the UI only by sending events. The
 * swipe-refresh helpers expect every subclass layout to contain three SwipeRefreshLayouts
 * (content, offline, empty) and drive them together. Lifecycle overrides log each step, and
 * onDestroy registers the fragment with the application's leak watcher, and also its view model
 * when the activity is finishing.
 */
package com.galviria.crypto.ui.base

import android.content.Context
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.galviria.crypto.CryptoApplication
import com.galviria.crypto.R
import com.galviria.crypto.event.RefreshingEvent
import com.galviria.crypto.event.SnackbarEvent
import com.galviria.crypto.event.TitleEvent
import com.galviria.crypto.event.ToastEvent

import org.soldevia.arch.SoldeviaBindingFragment
import org.soldevia.arch.event.EventObserver
import org.soldevia.utility.Logcat

/**
 * Base fragment that has common functionality for all the fragments in the app.
 */

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment<T: BaseViewModel, B: ViewDataBinding>: SoldeviaBindingFragment<T, B>() {

    /**
     * LifeCycle
     */

    override fun onAttach(context: Context) {
        Logcat.v("")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logcat.v("")
        super.onCreate(savedInstanceState)
        // Needed so the framework calls onCreateOptionsMenu on subclasses; without it their menus
        // never appear.
        setHasOptionsMenu(true)
        // Runs after super.onCreate because it reads viewModel, which must already be set up by
        // then; the observers are bound to this fragment's lifecycle.
        setupObservers()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        Logcat.v("")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logcat.v("")
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Logcat.v("")
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        Logcat.v("")
        super.onStart()
    }

    override fun onResume() {
        Logcat.v("")
        super.onResume()
    }

    override fun onPause() {
        Logcat.v("")
        super.onPause()
    }

    override fun onStop() {
        Logcat.v("")
        super.onStop()
    }

    override fun onDestroyView() {
        Logcat.v("")
        super.onDestroyView()
    }

    override fun onDestroy() {
        Logcat.v("")
        super.onDestroy()
        // Log memory leaks
        CryptoApplication.refWatcher.watch(this)

        // Watch the view model only when the activity is finishing
        if (activity!=null && activity!!.isFinishing) {
            // A ViewModel outlives configuration changes, so watching it on every destroy would
            // flag a model that is meant to be kept; only a finishing activity ends its life.
            CryptoApplication.refWatcher.watch(viewModel)
        }
    }

    override fun onDetach() {
        Logcat.v("")
        super.onDetach()
    }

    /**
     * Public functions
     */

    fun setupSwipeRefreshLayout(onRefresh: () -> Unit) {
        // All three ids must exist in the inflated layout, because a missing id yields null and
        // the calls below then throw.
        val contentSwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_content_swipeable)
        val offlineSwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_offline_swipeable)
        val emptySwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_empty_swipeable)
        // One listener is shared, so pulling any of the three layouts triggers the same onRefresh
        // callback.
        val listener = SwipeRefreshLayout.OnRefreshListener {
            onRefresh()
        }
        contentSwipeRefreshLayout.setOnRefreshListener(listener)
        offlineSwipeRefreshLayout.setOnRefreshListener(listener)
        emptySwipeRefreshLayout.setOnRefreshListener(listener)
        contentSwipeRefreshLayout.setColorSchemeResources(R.color.global_color_accent,
            R.color.global_color_primary)
        offlineSwipeRefreshLayout.setColorSchemeResources(R.color.global_color_accent,
            R.color.global_color_primary)
        emptySwipeRefreshLayout.setColorSchemeResources(R.color.global_color_accent,
            R.color.global_color_primary)
    }

    fun showToast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    fun showSnackbar(message: String) {
        // view is null before onCreateView and after onDestroyView, so a snackbar event that
        // arrives then is dropped.
        if (view != null) {
            Snackbar.make(view!!, message, Snackbar.LENGTH_LONG).show()
        }
    }

    fun setTitle(title: String) {
        // Does nothing when soldeviaActivity or its support action bar is null.
        soldeviaActivity?.supportActionBar?.setTitle(title)
    }

    fun showRefreshingProgress(refreshing: Boolean) {
        val contentSwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_content_swipeable)
        val offlineSwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_offline_swipeable)
        val emptySwipeRefreshLayout =
            binding.root.findViewById<SwipeRefreshLayout>(R.id.container_empty_swipeable)

        // All three are set alike, so whichever layout is showing reflects the same state, and
        // passing false stops every spinner.
        contentSwipeRefreshLayout.isRefreshing = refreshing
        offlineSwipeRefreshLayout.isRefreshing = refreshing
        emptySwipeRefreshLayout.isRefreshing = refreshing
    }

    /**
     * Private functions
     */

    private fun setupObservers() {
        // Each event type maps to one helper above: ToastEvent to a long toast, SnackbarEvent to a
        // long snackbar, TitleEvent to the action bar title, and RefreshingEvent to the spinners.
        viewModel.observeEvent(this, ToastEvent::class.java,
            EventObserver<ToastEvent> {
                showToast(it.message)
            }
        )
        viewModel.observeEvent(this, SnackbarEvent::class.java,
            EventObserver<SnackbarEvent> {
                showSnackbar(it.message)
            }
        )
        viewModel.observeEvent(this, TitleEvent::class.java,
            EventObserver<TitleEvent> {
                setTitle(it.title)
            }
        )
        viewModel.observeEvent(this, RefreshingEvent::class.java,
            EventObserver<RefreshingEvent> {
                showRefreshingProgress(it.refreshing)
            }
        )
    }
}
