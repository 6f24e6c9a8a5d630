package org.soldevia.arch

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

// Binding variable ids, the same as in the app's BR.
private const val BR_VIEW = 1
private const val BR_VIEW_MODEL = 3

/**
 * Fragment with a view model and a binding layout. The view model is created in onCreate, the
 * binding in onCreateView, where it receives this fragment as `view` and the view model as
 * `viewModel`.
 */
abstract class SoldeviaBindingFragment<T : SoldeviaViewModel, B : ViewDataBinding> : Fragment() {

    lateinit var viewModel: T
    lateinit var binding: B

    /**
     * The hosting activity, or null when detached or hosted by another activity type.
     */
    val soldeviaActivity: SoldeviaActivity?
        get() = activity as? SoldeviaActivity

    abstract fun setupViewModel(): T

    abstract fun inflateBindingLayout(inflater: LayoutInflater): B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = setupViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = inflateBindingLayout(inflater)
        binding.setVariable(BR_VIEW, this)
        binding.setVariable(BR_VIEW_MODEL, viewModel)
        binding.setLifecycleOwner(this)
        return binding.root
    }

    /**
     * Called by SoldeviaActivity on a back press.
     *
     * @return True when the fragment handled the press, so the activity does nothing more.
     */
    open fun onBackPressed(): Boolean = false
}
